/*
 * Shows checklist documents from two lists: data, the full set the caller passes in, and
 * dataFilter, the rows shown now. getItemCount and onBindViewHolder read only dataFilter. The
 * Filter builds a new list from data in performFiltering and swaps it in through publishResults.
 * The FragmentActivity is kept only to start the PDF download when a row is clicked.
 */
package dravavel.seino.myapplication.classes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyDokumen
import dravavel.seino.myapplication.classes.PropertyPDF

/**
 * Adapter listing checklist documents. The filter narrows the shown rows by plate, driver or
 * location; tapping a row downloads that checklist's PDF.
 */
class Adapter_Dokumen(
    val data: ArrayList<PropertyDokumen>,
    val context: FragmentActivity
) : RecyclerView.Adapter<Adapter_Dokumen.ViewHolder>(), Filterable {

    /**
     * This starts as the same list object as data, not a copy, so until the first filter runs the
     * shown rows are data itself.
     */
    private var dataFilter: ArrayList<PropertyDokumen> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_dokumen, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return dataFilter.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dokumen = dataFilter[position]
        holder.txtNoPolisi.text = dokumen.noPolisi
        holder.txtDriver.text = dokumen.driver
        holder.txtLokasi.text = dokumen.lokasi
        holder.txtSerahTerima.text = dokumen.serahTerima
        holder.txtPemeriksaan.text = dokumen.pemeriksaan

        // The listener captures this row's dokumen, so a recycled holder gets a new listener for
        // its new item on each bind.
        holder.itemView.setOnClickListener {
            PropertyPDF().downloadPDF(context, dokumen.id)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the empty string. Both sides are lowercased, so the
                // query "bekasi" matches the lokasi "Bekasi".
                val query = constraint?.toString()?.lowercase() ?: ""
                val results = FilterResults()
                // An empty query returns the full data list. Otherwise the matches are wrapped in
                // a new ArrayList, which is the type the cast in publishResults needs.
                results.values = if (query.isEmpty()) data else ArrayList(data.filter {
                    it.noPolisi.lowercase().contains(query) ||
                    it.driver.lowercase().contains(query) ||
                    it.lokasi.lowercase().contains(query)
                })
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                dataFilter = results.values as ArrayList<PropertyDokumen>
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val txtNoPolisi = itemView.findViewById<TextView>(R.id.txtNoPolisi)
        val txtDriver = itemView.findViewById<TextView>(R.id.txtDriver)
        val txtLokasi = itemView.findViewById<TextView>(R.id.txtLokasi)
        val txtSerahTerima = itemView.findViewById<TextView>(R.id.txtSerahTerima)
        val txtPemeriksaan = itemView.findViewById<TextView>(R.id.txtPemeriksaan)

    }

}
