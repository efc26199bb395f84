/*
 * Shows a fixed list of label and value pairs about the application in a RecyclerView. The list is
 * rebuilt each time the fragment's view is created. It sets the action bar title, fills a list of
 * PropertyAbout entries, and hands that list to the About list adapter.
 */
package dravavel.seino.myapplication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyAbout

class About : Fragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.recycler, container, false)
        initContent(view)
        return view
    }

    private fun initContent(content: View){

        (activity as AppCompatActivity).supportActionBar!!.setTitle("About")

        // The `!!` makes a layout without this id fail here, before the adapter is set.
        val recyclerView: RecyclerView = content.findViewById(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Despite its name this is the backing list; the RecyclerView adapter is built from it at
        // the end.
        val adapter: ArrayList<PropertyAbout> = ArrayList()

        // Rows appear on screen in the order they are added.
        adapter.add(PropertyAbout("Application Name", "Checklist Unit - S"))
        adapter.add(PropertyAbout("Application Version", "Alpha 1.2.3"))
        adapter.add(PropertyAbout("Android Version", "4.1.0"))
        adapter.add(PropertyAbout("Backend Language", "Kotlin"))

        adapter.add(PropertyAbout("Create Date", "14 November 2018"))
        adapter.add(PropertyAbout("Release Date", "09 Januari 2020"))

        adapter.add(PropertyAbout("Publisher", "Northwind Apps"))
        adapter.add(PropertyAbout("Development", "MIS"))
        adapter.add(PropertyAbout("Departement", "IS & T"))

        adapter.add(PropertyAbout("Company Name", "Northwind Freight Co."))

        // This is the same view found above, so the layout manager set there is the one this
        // adapter uses.
        content.findViewById<RecyclerView>(R.id.recyclerView).adapter = dravavel.seino.myapplication.classes.adapter.About(adapter)
    }

}
