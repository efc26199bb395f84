/*
 * Binds a fixed list of PropertyAbout entries to RecyclerView rows. onCreateViewHolder inflates
 * recycler_item_about, the ViewHolder finds its two TextViews, and onBindViewHolder copies title
 * and subTitle into them for each position. The row count reads data.size on every call, so the
 * caller must notify the adapter before changes to the list appear.
 */
package dravavel.seino.myapplication.classes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyAbout

/**
 * Read-only adapter for about entries. Each row shows a title and its value.
 */
class About(val data: ArrayList<PropertyAbout>) : RecyclerView.Adapter<About.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_about, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item_about = data[position]
        holder.txtTitle.text = item_about.title
        holder.txtSubTitle.text = item_about.subTitle
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The lookups run once per holder, and recycled holders keep these views, so binding only
         * has to set text.
         */
        val txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)
        val txtSubTitle = itemView.findViewById<TextView>(R.id.txtSubTitle)

    }

}
