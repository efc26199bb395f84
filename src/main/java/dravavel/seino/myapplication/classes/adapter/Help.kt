/*
 * Lists help entries in a RecyclerView, each row showing an item's number and title. The holder
 * looks up its two text views once, and each bind copies the item's two strings into them.
 */
package dravavel.seino.myapplication.classes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyHelp

class Help(val data: ArrayList<PropertyHelp>) : RecyclerView.Adapter<Help.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_help, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Both fields are overwritten on every bind, so a reused holder never shows the previous row's
     * text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item_help = data[position]
        holder.txtNumber.text = item_help.number
        holder.txtTitle.text = item_help.title
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)
        val txtNumber = itemView.findViewById<TextView>(R.id.txtNumber)

    }

}
