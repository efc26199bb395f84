/*
 * Shows nine checkboxes for the outside of the box in checklist 3 and keeps each answer as the
 * text "true" or "false" in a Data object. On creation every field is reset to "false" and the
 * fragment is handed to Data.setBundle. After that, boxes whose field reads "true" are ticked.
 * Each checkbox click copies that box's checked state into its field. The previous and next
 * buttons normalise the fields through getData, pass them through Data.getBundle into a Bundle,
 * and load Checklist_3_Kelayakan or Checklist_3_Box_In_Side into frameLayoutChild with that
 * Bundle.
 */
package dravavel.seino.myapplication.fragment.qc_non_pool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment

class Checklist_3_Box_Out_Side : Fragment(), View.OnClickListener {
    /**
     * Each fragment instance has its own Data: onClick fills it, and getBundle copies it out when
     * the user moves to another screen.
     */
    private val data = Data()
    /**
     * A single Bundle is reused for every navigation from this instance, because getBundle hands
     * this same object to Data.getBundle and returns it.
     */
    private val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val rootView = inflater.inflate(R.layout.checklist_3_box_out_side, container, false)
        // initContent is given the freshly inflated view because the fragment's own view property
        // stays null until onCreateView returns.
        initContent(rootView)

        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    override fun onClick(read: View) {
        // Both navigation branches run getData before getBundle, so a null field has already
        // become "false" when the values are copied out.
        if (read.id == R.id.constraintLayoutFabPrevious) {
            getData()
            val propertyFragment = PropertyFragment()
            propertyFragment.LoadFragment(
                R.id.frameLayoutChild,
                activity,
                Checklist_3_Kelayakan(),
                getBundle()
            )
        } else if (read.id == R.id.constraintLayoutFabNext) {
            getData()
            val propertyFragment = PropertyFragment()
            propertyFragment.LoadFragment(
                R.id.frameLayoutChild,
                activity,
                Checklist_3_Box_In_Side(),
                getBundle()
            )
        } else if (read.id == R.id.checkOutSideBoxDepan) {
            // CheckBox toggles before it notifies its listener, so isChecked is already the new
            // state and is stored as "true" or "false". view!! is the root from onCreateView and
            // throws if the view has been destroyed. The branches below do the same for their own
            // checkbox.
            data.outSideBoxDepan =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxDepan).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxAtapKiri) {
            data.outSideBoxAtapKiri =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKiri).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxAtapKanan) {
            data.outSideBoxAtapKanan =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKanan).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxBelakangKiri) {
            data.outSideBoxBelakangKiri =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKiri).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxBelakangKanan) {
            data.outSideBoxBelakangKanan =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKanan).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKiri) {
            data.outSideBoxSampingKiri =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiri).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKanan) {
            data.outSideBoxSampingKanan =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKanan).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKiriBawah) {
            data.outSideBoxSampingKiriBawah =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiriBawah).isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKananBawah) {
            data.outSideBoxSampingKananBawah =
                view!!.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKananBawah).isChecked.toString()
        }
    }

    private fun initContent(view: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 3"
        // Order matters here. setData resets every field to "false" before setBundle runs, and
        // setContentView runs last, so it ticks boxes from whatever the fields hold after
        // setBundle.
        event(view)
        setData(view)
        setBundle()
        setContentView(view)
    }

    private fun setContentView(view: View) {
        // Only an exact "true" ticks a box. "false", "null" or a null field leave the box as the
        // layout inflated it, and no box is ever unticked here.
        if (data.outSideBoxDepan.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxDepan).isChecked = true
        }
        if (data.outSideBoxAtapKiri.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKiri).isChecked = true
        }
        if (data.outSideBoxAtapKanan.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKanan).isChecked = true
        }
        if (data.outSideBoxBelakangKiri.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKiri).isChecked = true
        }
        if (data.outSideBoxBelakangKanan.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKanan).isChecked = true
        }
        if (data.outSideBoxSampingKiri.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiri).isChecked = true
        }
        if (data.outSideBoxSampingKanan.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKanan).isChecked = true
        }
        if (data.outSideBoxSampingKiriBawah.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiriBawah).isChecked = true
        }
        if (data.outSideBoxSampingKananBawah.equals("true")) {
            view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKananBawah).isChecked = true
        }
    }

    private fun event(view: View) {
        // Every checkbox and both button layouts share this fragment as their listener, so onClick
        // tells them apart by view id.
        view.findViewById<CheckBox>(R.id.checkOutSideBoxDepan).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKiri).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKanan).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKiri).setOnClickListener(
            this
        )
        view.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKanan).setOnClickListener(
            this
        )
        view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiri).setOnClickListener(
            this
        )
        view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKanan).setOnClickListener(
            this
        )
        view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiriBawah).setOnClickListener(
            this
        )
        view.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKananBawah).setOnClickListener(
            this
        )
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(
            this
        )
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(
            this
        )
    }

    //collect data section//
    private fun setData(view: View) {
        setCollectDataCheckbox()
    }

    //CHECKBOX
    private fun setCollectDataCheckbox() {
        // These are the defaults for a fresh screen, so an unanswered point counts as "false"
        // rather than null.
        data.outSideBoxDepan = "false"
        data.outSideBoxAtapKiri = "false"
        data.outSideBoxAtapKanan = "false"
        data.outSideBoxBelakangKiri = "false"
        data.outSideBoxBelakangKanan = "false"
        data.outSideBoxSampingKiri = "false"
        data.outSideBoxSampingKanan = "false"
        data.outSideBoxSampingKiriBawah = "false"
        data.outSideBoxSampingKananBawah = "false"
    }

    private fun getCollectDataCheckbox() {
        // Only the literal text "null" is replaced here, which is what getCollectData produces for
        // a null field. Any other value, such as "true", is kept.
        if (data.outSideBoxDepan.equals("null")) {
            data.outSideBoxDepan = "false"
        }
        if (data.outSideBoxAtapKiri.equals("null")) {
            data.outSideBoxAtapKiri = "false"
        }
        if (data.outSideBoxAtapKanan.equals("null")) {
            data.outSideBoxAtapKanan = "false"
        }
        if (data.outSideBoxBelakangKiri.equals("null")) {
            data.outSideBoxBelakangKiri = "false"
        }
        if (data.outSideBoxBelakangKanan.equals("null")) {
            data.outSideBoxBelakangKanan = "false"
        }
        if (data.outSideBoxSampingKiri.equals("null")) {
            data.outSideBoxSampingKiri = "false"
        }
        if (data.outSideBoxSampingKanan.equals("null")) {
            data.outSideBoxSampingKanan = "false"
        }
        if (data.outSideBoxSampingKiriBawah.equals("null")) {
            data.outSideBoxSampingKiriBawah = "false"
        }
        if (data.outSideBoxSampingKananBawah.equals("null")) {
            data.outSideBoxSampingKananBawah = "false"
        }
    }

    ///get data
    private fun getData() {
        // getCollectData must run before getCollectDataCheckbox. For example, a null field becomes
        // "null" in the first step and "false" in the last, while "true" passes through both steps
        // unchanged.
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    private fun getCollectData() {
        // If a field holds null, Kotlin's toString on it gives the text "null" instead of
        // throwing. The values "true" and "false" come back unchanged.
        data.outSideBoxDepan = data.outSideBoxDepan.toString()
        data.outSideBoxAtapKiri = data.outSideBoxAtapKiri.toString()
        data.outSideBoxAtapKanan = data.outSideBoxAtapKanan.toString()
        data.outSideBoxBelakangKiri = data.outSideBoxBelakangKiri.toString()
        data.outSideBoxBelakangKanan = data.outSideBoxBelakangKanan.toString()
        data.outSideBoxSampingKiri = data.outSideBoxSampingKiri.toString()
        data.outSideBoxSampingKanan = data.outSideBoxSampingKanan.toString()
        data.outSideBoxSampingKiriBawah = data.outSideBoxSampingKiriBawah.toString()
        data.outSideBoxSampingKananBawah = data.outSideBoxSampingKananBawah.toString()
    }

    //bundle
    private fun setBundle() {
        // The whole fragment is handed to Data.setBundle. This runs after the defaults are set and
        // before the checkboxes are drawn.
        data.setBundle(this)
    }

    private fun getBundle(): Bundle {
        // This is called only from the two navigation branches, each time after getData, so the
        // values handed to Data.getBundle are already normalised.
        data.getBundle(bundle)
        return bundle
    }

    private fun getCollectComment() {
    }

    private fun getCollectQTY() {
    }
}
