/*
 * Displays synchronization records as rows in a RecyclerView and lets the user delete a record
 * that is already on the server. onCreateViewHolder inflates a row, ViewHolder looks up its views
 * once, and onBindViewHolder fills them from data[position] and attaches a long-press handler.
 * Deleting first removes the record from the local database by its id, then removes it from the
 * shared list, then redraws every row.
 */
package dravavel.seino.myapplication.classes.adapter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.DatabaseHelper
import dravavel.seino.myapplication.classes.DatabaseHelperData
import dravavel.seino.myapplication.classes.PropertySynchronize

/**
 * The list is used as passed in, not copied, so a delete here also shrinks the caller's list;
 * context builds the dialog and the database helper.
 */
class Adapter_Synchronize(
    val data: ArrayList<PropertySynchronize>,
    val context: Context
) : RecyclerView.Adapter<Adapter_Synchronize.ViewHolder>() {



    private var dbLocal: DatabaseHelper? = null

    private var removeItem: String = ""
    private var removePosition: Int = 0
    private var actionForm: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v= LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_synchronize,parent,false)

        return ViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Runs for every row shown, including recycled holders, so each bind replaces the long-press
     * listener with one bound to this row's record and position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item_synchronize: Bundle = Bundle()
        val synchronize = data[position]
        holder.txtNoPolisi.text = synchronize.noPolisi
        holder.txtNoUnit.text = synchronize.noUnit
        holder.txtTipeUnit.text = synchronize.tipeUnit
        holder.txtProject.text=synchronize.project
        holder.txtNIK.text=synchronize.nik
        holder.txtNamaKaryawan.text=synchronize.namaKaryawan
        holder.txtLokasi.text=synchronize.lokasi
        holder.txtTanggal.text=synchronize.tanggal

        // An unsent record shows the sync icon. Any other status shows the check icon.
        if(synchronize.status==Config.SYNC.NAME_NOT_SYNCED_WITH_SERVER){
            holder.IVStatus.setBackgroundResource(R.drawable.ic_menu_sync)
        }else{
            holder.IVStatus.setBackgroundResource(R.drawable.ic_content_check)
        }


        holder.itemView.setOnLongClickListener(object: View.OnLongClickListener{
            override fun onLongClick(view: View?):
                    Boolean {

                // Only already synchronized items may be deleted
                if (synchronize.status==Config.SYNC.NAME_SYNCED_WITH_SERVER){
                    Log.i("LIST_DELETE",synchronize.noPolisi+" "+
                            synchronize.project+" "+
                            synchronize.nik+" "+
                            synchronize.lokasi
                    )
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Delete data synchronize")
                    builder.setIcon(R.drawable.image_logo_sil)
                    builder.setMessage("Are you sure delete data : \nTanggal : "+synchronize.tanggal+" \nNo Polisi "+synchronize.noPolisi+" ?")

                    // A new DatabaseHelper is created on each confirm, and it deletes the row in
                    // TABLE_NAME whose FIELD_ID equals the record's id.
                    builder.setPositiveButton("YES", DialogInterface.OnClickListener { dialog, which ->

                        DatabaseHelper(context).deleteData(
                            DatabaseHelperData().TABLE_NAME,
                            DatabaseHelperData().FIELD_ID,
                            synchronize.id
                        )
                        Log.i("LIST_DELETE", synchronize.id+" "+
                                DatabaseHelperData().TABLE_NAME+" "+
                                DatabaseHelperData().FIELD_ID)

                        // The list changes only after the database call returns;
                        // notifyDataSetChanged rebinds all rows, so the other rows' listeners get
                        // their new positions.
                        data.removeAt(position)
                        notifyDataSetChanged()

                    })
                    // Cancel only closes the dialog and leaves the database and the list
                    // unchanged.
                    builder.setNegativeButton("CANCEL",
                        DialogInterface.OnClickListener { dialog, which ->

                            dialog.dismiss()
                        })

                    // Because the dialog cannot be cancelled, tapping outside it or pressing Back
                    // does nothing, and only YES or CANCEL closes it.
                    builder.setCancelable(false)
                    builder.show()
                }

                // Returns true for every status, so the long press is consumed even on an unsynced
                // row, where nothing is shown.
                return true
            }
        })
    }


    /**
     * Removes the item, animates its slot away, then marks the following rows as changed so they
     * rebind with shifted positions; a position outside the list makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data.size)
    }

    /**
     * Each view is looked up once when the holder is created, so a bind only sets text or a
     * background.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val txtNoPolisi = itemView.findViewById<TextView>(R.id.txtNoPolisi)
        val txtNoUnit = itemView.findViewById<TextView>(R.id.txtNoUnit)
        val txtTipeUnit  = itemView.findViewById<TextView>(R.id.txtTipeUnit)
        val txtProject = itemView.findViewById<TextView>(R.id.txtProject)
        val txtNIK = itemView.findViewById<TextView>(R.id.txtNIK)
        val txtNamaKaryawan = itemView.findViewById<TextView>(R.id.txtNamaKaryawan)
        val txtLokasi  = itemView.findViewById<TextView>(R.id.txtLokasi)
        val txtTanggal=itemView.findViewById<TextView>(R.id.txtTanggal)
        val IVStatus=itemView.findViewById<ImageView>(R.id.IVStatus)
    }

}
