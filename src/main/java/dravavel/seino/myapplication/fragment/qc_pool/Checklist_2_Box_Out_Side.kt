/*
 * Runs a checklist screen of nine checkboxes for the outside of a box, and keeps each answer as
 * the text "true" or "false" in a Data instance. When the view is created, the fields are first
 * reset to "false", then data.setBundle is given the fragment, and only then are the boxes ticked
 * from the fields. Each tap on a box writes its new checked state back into the matching field.
 * The next and previous buttons normalise the fields, let data.getBundle fill the shared Bundle,
 * and load Checklist_2_Box_In_Side or Checklist_2_Kebersihan into frameLayoutChild with it.
 */
package dravavel.seino.myapplication.fragment.qc_pool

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

class Checklist_2_Box_Out_Side : Fragment(), View.OnClickListener {
    /**
     * Holds the nine answers for this fragment instance; view setup, click handling and navigation
     * all read and write these same fields.
     */
    private val data = Data()
    /**
     * One Bundle is kept for the fragment's lifetime, so every navigation hands over this same
     * instance.
     */
    private val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.checklist_2_box_out_side, container, false)
        // initContent works on the freshly inflated view passed in, because requireView() throws
        // until onCreateView has returned.
        initContent(view)
        return view
    }

    private fun initContent(content: View) {
        // Set judul Toolbar
        val actionbar =
            (activity as AppCompatActivity).supportActionBar
        // The host must be an AppCompatActivity with a support action bar, or the cast or the !!
        // throws here.
        actionbar!!.title = "Checklist 2"

        // The order matters: fields are reset to "false" before data.setBundle runs, and the boxes
        // are ticked last, so they show the values left after that call.
        event(content)
        setData(content)
        setBundle()
        setContentView(content)
    }

    private fun setContentView(content: View) {
        // Only the exact text "true" ticks a box; "false", "null" or any other value leaves it
        // untouched.
        if (data.outSideBoxDepan.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxDepan)
            box.isChecked = true
        }
        if (data.outSideBoxAtapKiri.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKiri)
            box.isChecked = true
        }
        if (data.outSideBoxAtapKanan.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKanan)
            box.isChecked = true
        }
        if (data.outSideBoxBelakangKiri.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKiri)
            box.isChecked = true
        }
        if (data.outSideBoxBelakangKanan.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKanan)
            box.isChecked = true
        }
        if (data.outSideBoxSampingKiri.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiri)
            box.isChecked = true
        }
        if (data.outSideBoxSampingKanan.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKanan)
            box.isChecked = true
        }
        if (data.outSideBoxSampingKiriBawah.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiriBawah)
            box.isChecked = true
        }
        if (data.outSideBoxSampingKananBawah.equals("true")) {
            val box = content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKananBawah)
            box.isChecked = true
        }
    }

    /**
     * Every checkbox and both button layouts send their clicks to this fragment's onClick, which
     * tells them apart by view id.
     */
    private fun event(content: View) {
        // ===== Get event =====
        val checkOutSideBoxDepan = content.findViewById<CheckBox>(R.id.checkOutSideBoxDepan)
        checkOutSideBoxDepan.setOnClickListener(this)
        val checkOutSideBoxAtapKiri = content.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKiri)
        checkOutSideBoxAtapKiri.setOnClickListener(this)
        val checkOutSideBoxAtapKanan = content.findViewById<CheckBox>(R.id.checkOutSideBoxAtapKanan)
        checkOutSideBoxAtapKanan.setOnClickListener(this)
        val checkOutSideBoxBelakangKiri =
            content.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKiri)
        checkOutSideBoxBelakangKiri.setOnClickListener(this)
        val checkOutSideBoxBelakangKanan =
            content.findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKanan)
        checkOutSideBoxBelakangKanan.setOnClickListener(this)
        val checkOutSideBoxSampingKiri =
            content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiri)
        checkOutSideBoxSampingKiri.setOnClickListener(this)
        val checkOutSideBoxSampingKanan =
            content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKanan)
        checkOutSideBoxSampingKanan.setOnClickListener(this)
        val checkOutSideBoxSampingKiriBawah =
            content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiriBawah)
        checkOutSideBoxSampingKiriBawah.setOnClickListener(this)
        val checkOutSideBoxSampingKananBawah =
            content.findViewById<CheckBox>(R.id.checkOutSideBoxSampingKananBawah)
        checkOutSideBoxSampingKananBawah.setOnClickListener(this)

        // ===== FAB setOnClick =====
        val fabPrevious = content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)
        fabPrevious.setOnClickListener(this)
        val fabNext = content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext)
        fabNext.setOnClickListener(this)
    }

    private fun setData(content: View) {
        // The content view is not used; this only resets the checkbox fields.
        setCollectDataCheckbox()
    }

    private fun setCollectDataCheckbox() {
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

    /**
     * Replaces the text "null" with "false", so that a saved answer is always either "true" or
     * "false".
     */
    private fun getCollectDataCheckbox() {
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

    /**
     * getCollectData must run before getCollectDataCheckbox, because a null field only becomes the
     * text "null" in the first step and is turned into "false" in the second.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    private fun getCollectData() {
        // Kotlin's toString() on a null value gives "null". So a field still holding null leaves
        // this line as "null", which getCollectDataCheckbox then changes to "false".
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

    private fun getCollectComment() {
    }

    private fun getCollectQTY() {
    }

    private fun setBundle() {
        // Passes the whole fragment to Data, which runs after the reset in setData and before the
        // boxes are ticked.
        data.setBundle(this)
    }

    private fun getBundle(): Bundle {
        // Fills the shared bundle field from data and returns that same instance, not a fresh
        // Bundle.
        data.getBundle(bundle)
        return bundle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * Dispatches by the clicked view's id. The two buttons navigate away, and each checkbox
     * updates only its own field.
     */
    override fun onClick(read: View) {
        // next
        if (read.id == R.id.constraintLayoutFabNext) {
            // getData runs before getBundle, so the bundle is built from normalised "true"/"false"
            // values.
            getData()
            PropertyFragment().LoadFragment(
                R.id.frameLayoutChild,
                activity,
                Checklist_2_Box_In_Side(),
                getBundle()
            )
        } else if (read.id == R.id.constraintLayoutFabPrevious) {
            // back
            getData()
            PropertyFragment().LoadFragment(
                R.id.frameLayoutChild,
                activity,
                Checklist_2_Kebersihan(),
                getBundle()
            )
        } else if (read.id == R.id.checkOutSideBoxDepan) {
            // By the time the click arrives the box has already toggled. For example, tapping an
            // unchecked Depan box makes isChecked true, so the field becomes "true".
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxDepan)
            data.outSideBoxDepan = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxAtapKiri) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxAtapKiri)
            data.outSideBoxAtapKiri = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxAtapKanan) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxAtapKanan)
            data.outSideBoxAtapKanan = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxBelakangKiri) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKiri)
            data.outSideBoxBelakangKiri = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxBelakangKanan) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxBelakangKanan)
            data.outSideBoxBelakangKanan = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKiri) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiri)
            data.outSideBoxSampingKiri = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKanan) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxSampingKanan)
            data.outSideBoxSampingKanan = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKiriBawah) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxSampingKiriBawah)
            data.outSideBoxSampingKiriBawah = box.isChecked.toString()
        } else if (read.id == R.id.checkOutSideBoxSampingKananBawah) {
            val box = requireView().findViewById<CheckBox>(R.id.checkOutSideBoxSampingKananBawah)
            data.outSideBoxSampingKananBawah = box.isChecked.toString()
        }
    }
}
