/*
 * Shows contact entries in a RecyclerView, one row per PropertyContactUs, with five text fields in
 * each row. onCreateViewHolder inflates recycler_item_contact_us, the nested ViewHolder looks up
 * the text views once, and onBindViewHolder copies the item at that position into them. The list
 * is only read here.
 */
package dravavel.seino.myapplication.classes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyContactUs

class ContactUs(val data: ArrayList<PropertyContactUs>) : RecyclerView.Adapter<ContactUs.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_contact_us, parent, false)
        return ViewHolder(v)
    }

    /**
     * The row count follows data.size, so items added to the list appear only after the owner
     * calls a notify method.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * All five fields are set on every bind, so a recycled holder keeps no text from its previous
     * row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item_us = data[position]
        holder.txtTitleComp.text = item_us.titleComp
        holder.txtSubTitleComp.text = item_us.subTitleComp
        holder.txtTitleDept.text = item_us.titleDept
        holder.txtSubTitleDept1.text = item_us.subTitleDept1
        holder.txtSubTitleDept2.text = item_us.subTitleDept2

    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val txtTitleComp = itemView.findViewById<TextView>(R.id.txtTitleComp)
        val txtSubTitleComp = itemView.findViewById<TextView>(R.id.txtSubTitleComp)
        val txtTitleDept = itemView.findViewById<TextView>(R.id.txtTitleDept)
        val txtSubTitleDept1 = itemView.findViewById<TextView>(R.id.txtSubTitleDept1)
        val txtSubTitleDept2 = itemView.findViewById<TextView>(R.id.txtSubTitleDept2)

    }

}
