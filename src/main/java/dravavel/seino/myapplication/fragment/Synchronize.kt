/*
 * Lists the local checklist records for the signed-in user's form in a RecyclerView, shows a count
 * badge for status-0 records in the navigation drawer, and lets rows be swiped away. onCreateView
 * inflates the layout and hands it to initContent, which sets the title and layout manager, then
 * calls onLoad and enableSwipe. onLoad opens dbLocal and registers two receivers before and after
 * the first setContentView call. setContentView derives actionForm from the session, queries the
 * table, rebuilds dataList and a fresh adapter, then refreshes the drawer badge. Each
 * DATA_SAVED_BROADCAST runs setContentView again, and onDestroyView unregisters both receivers.
 */
package dravavel.seino.myapplication.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Config.FORM
import dravavel.seino.myapplication.classes.Config.LEVEL
import dravavel.seino.myapplication.classes.Config.SUB_LEVEL
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.DatabaseHelper
import dravavel.seino.myapplication.classes.DatabaseHelperData
import dravavel.seino.myapplication.classes.PropertySynchronize
import dravavel.seino.myapplication.classes.adapter.Adapter_Synchronize
import dravavel.seino.myapplication.classes.network.NetworkChecker

import java.util.ArrayList

class Synchronize: Fragment() {

    private var viewManager: RecyclerView.LayoutManager? = null
    private lateinit var viewAdapter: Adapter_Synchronize
    /**
     * Shared by setContentView, which refills it, and the swipe handler, which indexes it by
     * adapter position, so its order must match the adapter's rows.
     */
    private val dataList = ArrayList<PropertySynchronize>()
    var nopol: String? = null
    private val data = Data()
    private var content: View? = null
    /**
     * Overwritten for every row read by setContentView, so these fields end up holding the last
     * row of the most recent query.
     */
    var tglData: String? = null
    var idData: Int? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var minuteRefreshReceiver: NetworkChecker? = null
    /**
     * Reused by every onChildDraw call, which sets its color before each background and icon.
     */
    private val p = Paint()
    private var actionForm: String? = null
    /**
     * Assigned in onLoad before the first setContentView, because initializeCountDrawer reads it
     * at the end of every refresh.
     */
    private lateinit var dbLocal: DatabaseHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        content = inflater.inflate(R.layout.recycler, container, false)
        // content must be set before initContent, since setContentView and enableSwipe find the
        // RecyclerView through content!!.
        initContent(content!!)
        return content
    }

    @SuppressLint("ResourceType")
    private fun initContent(content: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Synchronize"
        val recyclerView = content.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // onLoad fills the list first and enableSwipe then attaches the touch helper to the same
        // RecyclerView.
        onLoad()
        enableSwipe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes both receivers that onLoad registered when the view was created.
        activity!!.unregisterReceiver(broadcastReceiver)
        activity!!.unregisterReceiver(minuteRefreshReceiver)
    }

    fun onLoad() {
        minuteRefreshReceiver = NetworkChecker()
        // Registered on every onLoad, which runs once per created view; onDestroyView pairs each
        // registration with an unregister.
        activity!!.registerReceiver(minuteRefreshReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        dbLocal = DatabaseHelper(activity!!)
        setContentView()

        // Any broadcast matching the filter below reloads the list and the drawer count without
        // recreating the fragment.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                setContentView()
            }
        }
        activity!!.registerReceiver(
            broadcastReceiver, IntentFilter(
                Config.SYNC.DATA_SAVED_BROADCAST
            )
        )

    }

    @SuppressLint("ResourceType")
    private fun setContentView() {
        // The session must be loaded before getActionForm, which reads level and subLevel from
        // data.
        data.session(activity)
        getActionForm()

        // Cleared first so a reload replaces rows instead of appending duplicates.
        dataList.clear()

        // Selects only rows of the current form, with lower status values first and insertion id
        // order within each status.
        val selectData = "SELECT * FROM " + DatabaseHelperData().TABLE_NAME +
                " WHERE " + DatabaseHelperData().FIELD_FORM + " = '" + actionForm + "' ORDER BY " +
                DatabaseHelperData().FIELD_STATUS + " ASC," + DatabaseHelperData().FIELD_ID + " ASC"
        val dataLocalSelect = DatabaseHelper(activity!!).selectData(selectData)

        // moveToFirst returns false on an empty result, leaving dataList empty so the new adapter
        // shows no rows.
        if (dataLocalSelect.moveToFirst()) {
            do {
                // After the loop, tglData, nopol and idData hold the values of the last row read.
                tglData = dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_TANGGAL))
                nopol = dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_NO_POLISI))
                idData = dataLocalSelect.getInt(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_ID))
                dataList.add(
                    PropertySynchronize(
                        idData.toString(),
                        nopol.toString(),
                        dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_NO_UNIT)),
                        dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_JENIS_UNIT)),
                        dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_PROJECT)),
                        dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_NIK)),
                        dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_NAMA_KARYAWAN)),
                        dataLocalSelect.getString(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_LOKASI)),
                        tglData.toString(),
                        dataLocalSelect.getInt(dataLocalSelect.getColumnIndex(DatabaseHelperData().FIELD_STATUS))
                    )
                )
            }while (dataLocalSelect.moveToNext())
        }
        dataLocalSelect.close()

        val myRecyclerView = content!!.findViewById<RecyclerView>(R.id.recyclerView)
        // A new adapter is built on each refresh, which also resets viewAdapter used by the swipe
        // handler.
        viewAdapter = Adapter_Synchronize(dataList,context!!)
        myRecyclerView.setAdapter(viewAdapter)

        initializeCountDrawer()
    }

    @SuppressLint("ResourceType")
    private fun initializeCountDrawer() {
        // Counts only status-0 rows of the same form as the list, so the badge follows the
        // level-based form choice.
        val selectItemSync =
            "SELECT " + DatabaseHelperData().FIELD_ID + " FROM " + DatabaseHelperData().TABLE_NAME + " WHERE " +
                    DatabaseHelperData().FIELD_STATUS + " = 0 AND " +
                    DatabaseHelperData().FIELD_FORM + " = '" + actionForm + "';"
        val dataLocalSelect = dbLocal.selectData(selectItemSync)
        val dataSave = dataLocalSelect.count.toString()
        dataLocalSelect.close()
        @SuppressLint("Recycle") val navigationView = activity!!.findViewById<NavigationView>(R.id.nav_view)
        val synchronize: TextView?
        var baseDesign: String? = null
        // The nav_synchronize menu item's action view is cast to a TextView, and the count is
        // written into it as the badge.
        synchronize = MenuItemCompat.getActionView(navigationView.menu.findItem(R.id.nav_synchronize)) as TextView
        //Gravity property aligns the text
        synchronize.gravity = Gravity.CENTER_VERTICAL
        synchronize.setTypeface(null, Typeface.BOLD)
        synchronize.setTextColor(resources.getColor(R.color.colorAccent))

        // Turns the row count into badge text: 0 gives an empty badge, 150 gives "+99", and 7
        // gives "7".
        if (Integer.parseInt(dataSave) <= 0){
            baseDesign = ""
        }else if (Integer.parseInt(dataSave) > 99){
            baseDesign = "+99"
        }else if (Integer.parseInt(dataSave) > 0){
            baseDesign = dataSave
        }
        // If no branch matched, baseDesign would stay null and toString would give the text
        // "null"; the three ranges cover every integer.
        synchronize.text = baseDesign.toString()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("ResourceType")
    private fun enableSwipe() {
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, LEFT or RIGHT) {
            // Overrides the constructor flags: rows may be dragged up or down and swiped only to
            // the left.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return makeMovementFlags(UP or DOWN, LEFT)
            }

            // Returning false means a drag never moves an item, so list order stays as queried.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter position is used as an index into dataList, which relies on the
                // adapter and dataList holding rows in the same order.
                val position = viewHolder.adapterPosition

                // With only LEFT enabled in getMovementFlags, left swipes take this branch.
                if (direction == LEFT) {
                    val deletedModel = dataList.get(position)
                    viewAdapter.removeItem(position)

                    // The view is present while a swipe runs, because the helper is attached to a
                    // RecyclerView inside this fragment's view.
                    val snackbar = Snackbar.make(view!!, " removed from Recyclerview!", Snackbar.LENGTH_LONG)
                    snackbar.setActionTextColor(Color.YELLOW)
                    snackbar.show()
                } else {
                    val deletedModel = dataList.get(position)
                    viewAdapter.removeItem(position)

                    val snackbar = Snackbar.make(view!!, " removed from Recyclerview!", Snackbar.LENGTH_LONG)
                }
            }

            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                // Custom drawing applies only during swipes; drags fall straight through to the
                // default drawing below.
                if (actionState == ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                    // Icon side length is a third of the row height; for a 90 px row, width is 30,
                    // so the icon is a 30x30 square inset 30 px from the edge and centered
                    // vertically.
                    val width = height / 3

                    // Negative dX means the row is moving left, and a green background with the
                    // icon near the left edge is drawn.
                    if (dX < 0) {
                        p.color = Color.parseColor("#388E3C")
                        val background = RectF(itemView.left.toFloat(), itemView.top.toFloat(), dX, itemView.bottom.toFloat())
                        c.drawRect(background, p)
                        // The bitmap is decoded from resources on every frame that is drawn during
                        // a swipe.
                        val drawable = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_delete)
                        val icon_dest = RectF(itemView.left.toFloat() + width, itemView.top.toFloat() + width, itemView.left.toFloat() + 2 * width, itemView.bottom.toFloat() - width)

                        c.drawBitmap(drawable, null, icon_dest, p)
                    } else {
                        p.color = Color.parseColor("#D32F2F")
                        val background = RectF(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                        c.drawRect(background, p)
                        val drawable = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_delete)
                        val icon_dest = RectF(itemView.right.toFloat() - 2 * width, itemView.top.toFloat() + width, itemView.right.toFloat() - width, itemView.bottom.toFloat() - width)
                        c.drawBitmap(drawable, null, icon_dest, p)
                    }
                }

                // The superclass moves the row by dX after the background is painted, so the row
                // is drawn on top of it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)

        // The same RecyclerView that initContent configured and setContentView fills.
        @SuppressLint("ResourceType") val recyclerView = content!!.findViewById<RecyclerView>(R.id.recyclerView)

        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Maps session level and sub-level to the form whose rows are listed; for example, DMS with
     * QC_NON_POOL selects CHECKLIST_3, and WORKSHOP selects CHECKLIST_2.
     */
    private fun getActionForm() {
        if (data.level.equals(LEVEL.SECURITY)) {
            actionForm = FORM.CHECKLIST_1
        } else if (data.level.equals(LEVEL.DMS)) {
            // When no sub-level matches, actionForm keeps its previous value, which is null on the
            // first call, and that value is inserted into both queries.
            if (data.subLevel.equals(SUB_LEVEL.QC_POOL)) {
                actionForm = FORM.CHECKLIST_2
            } else if (data.subLevel.equals(SUB_LEVEL.QC_NON_POOL)) {
                actionForm = FORM.CHECKLIST_3
            }
        } else if (data.level.equals(LEVEL.WORKSHOP)) {
            actionForm = FORM.CHECKLIST_2
        } else if (data.level.equals(LEVEL.CHECKPOINT)) {
            if (data.subLevel.equals(SUB_LEVEL.CHECKPOINT_INTERNAL)) {
                actionForm = FORM.CHECKLIST_4
            } else if (data.subLevel.equals(SUB_LEVEL.CHECKPOINT_EKSTERNAL)) {
                actionForm = FORM.CHECKLIST_1
            }
        }
    }
}
