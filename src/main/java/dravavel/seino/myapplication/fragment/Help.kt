/*
 * Shows a fixed, read-only help list: when its view is created it inflates the recycler layout,
 * sets the action bar title and fills a vertical RecyclerView with hard-coded rows through the
 * Help adapter from the adapter package. Nothing is loaded or saved, so the list is rebuilt every
 * time the view is created.
 */
package dravavel.seino.myapplication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyHelp

class Help : Fragment() {

    /**
     * The list is filled before the view is returned, so it is in place when the fragment first
     * appears.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View = inflater!!.inflate(R.layout.recycler, container, false)
        initContent(view)

        return view
    }

    /**
     * The host must be an AppCompatActivity with a support action bar, because the cast and the !!
     * throw otherwise.
     */
    private fun initContent(content: View) {
        var supportActionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        supportActionBar!!.setTitle("Help")

        var recyclerView: RecyclerView? = content.findViewById(R.id.recyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(context)

        // Each row is a marker and a text. "+ " starts a section header, "1." to "5." number that
        // section's steps, and an empty pair follows each section as a spacer row. List order is
        // display order.
        var classList:ArrayList<PropertyHelp> = ArrayList()
        classList.add(PropertyHelp("+ ", "CHECKLIST - SECURITY : "))
        classList.add(PropertyHelp("1.","Scan No Polisi atau Search dengan memasukkan No Polisi terlebih dahulu."))
        classList.add(PropertyHelp("2.","Lakukan pengisian atau pendataan Dokumen."))
        classList.add(PropertyHelp("3.","Lakukan pengisian atau pendataan Aksesoris."))
        classList.add(PropertyHelp("4.","Lakukan pengisian atau pendataan Perlengkapan."))
        classList.add(PropertyHelp("5.","Proses checklist selesai."))
        classList.add(PropertyHelp("",""))
        classList.add(PropertyHelp("+ ", "CHECKLIST - DMS QC POOL : "))
        classList.add(PropertyHelp("1.","Scan No Polisi atau Search dengan memasukkan No Polisi terlebih dahulu."))
        classList.add(PropertyHelp("",""))
        classList.add(PropertyHelp("+ ", "CHECKLIST - DMS QC PARKIRAN : "))
        classList.add(PropertyHelp("1.","Scan No Polisi atau Search dengan memasukkan No Polisi terlebih dahulu."))
        classList.add(PropertyHelp("",""))
        classList.add(PropertyHelp("+ ", "CHECKLIST - CHECKPOINT AREA : "))
        classList.add(PropertyHelp("1.","Scan No Polisi atau Search dengan memasukkan No Polisi terlebih dahulu."))
        classList.add(PropertyHelp("",""))
        classList.add(PropertyHelp("+ ", "CHECKLIST - WORKSHOP : "))
        classList.add(PropertyHelp("1.","Scan No Polisi atau Search dengan memasukkan No Polisi terlebih dahulu."))
        classList.add(PropertyHelp("",""))

        // Inside the fragment class, the bare name Help means the fragment itself, so the adapter
        // needs its fully qualified name.
        val recyclerViewContent = content!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerViewContent!!.adapter = dravavel.seino.myapplication.classes.adapter.Help(classList)
    }


}
