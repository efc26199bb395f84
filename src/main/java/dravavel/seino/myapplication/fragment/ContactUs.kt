/*
 * Shows a single contact entry in a RecyclerView under a "Contact Us" title. It follows the same
 * steps as the About screen: inflate the shared recycler layout, set the title, fill a list, then
 * attach an adapter.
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
import dravavel.seino.myapplication.classes.PropertyContactUs

class ContactUs : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.recycler, container, false)
        initContent(view)
        return view
    }

    private fun initContent(content: View) {

        (activity as AppCompatActivity).supportActionBar!!.setTitle("Contact Us")

        val recyclerView: RecyclerView = content.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Holds exactly one entry, so the list shows one row.
        val adapter = ArrayList<PropertyContactUs>()
        // PropertyContactUs takes five strings here: a name, a phone number, a department, an
        // extension line and an email address.
        adapter.add(
            PropertyContactUs(
                "NORTHWIND FREIGHT CO.",
                "021-555 0100",
                "IS & T Department",
                "021-555 0100 Ext. 100",
                "it.support@company.example"
            )
        )

        // This looks up the same RecyclerView as above, so the layout manager set there applies.
        content.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            dravavel.seino.myapplication.classes.adapter.ContactUs(
                adapter
            )
    }

}
