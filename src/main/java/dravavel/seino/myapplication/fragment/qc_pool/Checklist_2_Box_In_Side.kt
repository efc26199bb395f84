/*
 * Shows a checklist of ten checkboxes for the inside of a box and keeps each answer as the text
 * "true" or "false" in a Data object. When the view is built, every answer is first reset to
 * "false". Then data.setBundle is given the fragment, and only after that are the boxes whose
 * value equals "true" ticked. Each checkbox click writes its current state into data at once. The
 * next and previous buttons normalize the values with getData and hand them in a Bundle to
 * Checklist_2_Aksesoris or Checklist_2_Box_Out_Side through PropertyFragment.LoadFragment. On
 * state saving, data is written into the fragment's arguments.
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

/**
 * The fragment is its own click listener, so every view registered in event routes through
 * onClick, which tells them apart only by view id.
 */
class Checklist_2_Box_In_Side : Fragment(), View.OnClickListener {

    /**
     * One Data instance lives as long as the fragment object; the click handler, setContentView
     * and both bundle methods all read and write this same instance.
     */
    private val data = Data()
    /**
     * Outgoing Bundle; getBundle fills this same object and it is passed to whichever screen the
     * next or previous button opens.
     */
    private val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.checklist_2_box_in_side, container, false)
        initContent(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // arguments!! throws a NullPointerException if the fragment was created without an
        // arguments Bundle.
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    override fun onClick(read: View) {
        // Next and previous both run getData before getBundle, so values are normalized before
        // they are handed on, and a field cannot leave this screen as the text "null".
        if (read.id == R.id.constraintLayoutFabNext) {
            getData()
            PropertyFragment().LoadFragment(
                R.id.frameLayoutChild,
                activity,
                Checklist_2_Aksesoris(),
                getBundle()
            )
        } else if (read.id == R.id.constraintLayoutFabPrevious) {
            getData()
            PropertyFragment().LoadFragment(
                R.id.frameLayoutChild,
                activity,
                Checklist_2_Box_Out_Side(),
                getBundle()
            )
        } else if (read.id == R.id.checkInSideBoxDepan) {
            // The state is read back from the box rather than toggled, so data always matches what
            // the user sees; a ticked box stores "true", an unticked one "false". view!! holds
            // because clicks only arrive while the view exists.
            data.inSideBoxDepan = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxDepan
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxAtapKiri) {
            data.inSideBoxAtapKiri = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxAtapKiri
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxAtapKanan) {
            data.inSideBoxAtapKanan = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxAtapKanan
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxBelakangKiri) {
            data.inSideBoxBelakangKiri = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxBelakangKiri
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxBelakangKanan) {
            data.inSideBoxBelakangKanan = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxBelakangKanan
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxSampingKiri) {
            data.inSideBoxSampingKiri = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxSampingKiri
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxSampingKanan) {
            data.inSideBoxSampingKanan = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxSampingKanan
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxSampingKiriBawah) {
            data.inSideBoxSampingKiriBawah = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxSampingKiriBawah
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxSampingKananBawah) {
            data.inSideBoxSampingKananBawah = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxSampingKananBawah
            ).isChecked.toString()
        } else if (read.id == R.id.checkInSideBoxLantai) {
            data.inSideBoxLantai = view!!.findViewById<CheckBox>(
                R.id.checkInSideBoxLantai
            ).isChecked.toString()
        }
    }

    private fun initContent(content: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(content)
        // Defaults must be written before setBundle so that whatever setBundle puts into data wins
        // over them; setContentView runs last so it reflects the final values.
        setData(content)
        setBundle()
        setContentView(content)
    }

    private fun setContentView(content: View) {
        // Boxes are only ticked here, never unticked, so a "false" value leaves a box in whatever
        // state the layout gave it.
        if (data.inSideBoxDepan == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxDepan).isChecked = true
        }

        if (data.inSideBoxAtapKiri == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKiri).isChecked = true
        }

        if (data.inSideBoxAtapKanan == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKanan).isChecked = true
        }

        if (data.inSideBoxBelakangKiri == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKiri).isChecked = true
        }

        if (data.inSideBoxBelakangKanan == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKanan).isChecked = true
        }

        if (data.inSideBoxSampingKiri == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiri).isChecked = true
        }

        if (data.inSideBoxSampingKanan == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKanan).isChecked = true
        }

        if (data.inSideBoxSampingKiriBawah == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiriBawah).isChecked = true
        }

        if (data.inSideBoxSampingKananBawah == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKananBawah).isChecked = true
        }

        if (data.inSideBoxLantai == "true") {
            content.findViewById<CheckBox>(R.id.checkInSideBoxLantai).isChecked = true
        }
    }

    private fun event(content: View) {
        // All ten checkboxes and both navigation containers must be registered here, or onClick
        // never receives their clicks and their answers are not stored.
        content.findViewById<CheckBox>(R.id.checkInSideBoxDepan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiriBawah).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKananBawah)
            .setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxLantai).setOnClickListener(this)

        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)
            .setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
    }

    /**
     * The content parameter is not read; only the checkbox defaults are applied.
     */
    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    private fun setCollectDataCheckbox() {
        // Runs on every onCreateView, so each newly built view starts from all "false" before
        // setBundle and the user's clicks change anything.
        data.inSideBoxDepan = "false"
        data.inSideBoxAtapKiri = "false"
        data.inSideBoxAtapKanan = "false"
        data.inSideBoxBelakangKiri = "false"
        data.inSideBoxBelakangKanan = "false"
        data.inSideBoxSampingKiri = "false"
        data.inSideBoxSampingKanan = "false"
        data.inSideBoxSampingKiriBawah = "false"
        data.inSideBoxSampingKananBawah = "false"
        data.inSideBoxLantai = "false"
    }

    private fun getCollectDataCheckbox() {
        // Only the exact text "null" is replaced, so "null" becomes "false" while "true" and
        // "false" pass through unchanged.
        if (data.inSideBoxDepan == "null") {
            data.inSideBoxDepan = "false"
        }

        if (data.inSideBoxAtapKiri == "null") {
            data.inSideBoxAtapKiri = "false"
        }

        if (data.inSideBoxAtapKanan == "null") {
            data.inSideBoxAtapKanan = "false"
        }

        if (data.inSideBoxBelakangKiri == "null") {
            data.inSideBoxBelakangKiri = "false"
        }

        if (data.inSideBoxBelakangKanan == "null") {
            data.inSideBoxBelakangKanan = "false"
        }

        if (data.inSideBoxSampingKiri == "null") {
            data.inSideBoxSampingKiri = "false"
        }

        if (data.inSideBoxSampingKanan == "null") {
            data.inSideBoxSampingKanan = "false"
        }

        if (data.inSideBoxSampingKiriBawah == "null") {
            data.inSideBoxSampingKiriBawah = "false"
        }

        if (data.inSideBoxSampingKananBawah == "null") {
            data.inSideBoxSampingKananBawah = "false"
        }

        if (data.inSideBoxLantai == "null") {
            data.inSideBoxLantai = "false"
        }
    }

    private fun getData() {
        // getCollectData must run before getCollectDataCheckbox, because a missing value only
        // becomes the text "null" in that step and can only then be reset to "false".
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    private fun getCollectComment() {

    }

    private fun getCollectQTY() {

    }

    // Turns missing values into the text "null", which getCollectDataCheckbox then resets to "false"
    private fun getCollectData() {
        data.inSideBoxDepan = "${data.inSideBoxDepan}"
        data.inSideBoxAtapKiri = "${data.inSideBoxAtapKiri}"
        data.inSideBoxAtapKanan = "${data.inSideBoxAtapKanan}"
        data.inSideBoxBelakangKiri = "${data.inSideBoxBelakangKiri}"
        data.inSideBoxBelakangKanan = "${data.inSideBoxBelakangKanan}"
        data.inSideBoxSampingKiri = "${data.inSideBoxSampingKiri}"
        data.inSideBoxSampingKanan = "${data.inSideBoxSampingKanan}"
        data.inSideBoxSampingKiriBawah = "${data.inSideBoxSampingKiriBawah}"
        data.inSideBoxSampingKananBawah = "${data.inSideBoxSampingKananBawah}"
        data.inSideBoxLantai = "${data.inSideBoxLantai}"
    }

    private fun setBundle() {
        // Called from initContent between the defaults and the checkbox update; it receives the
        // fragment itself rather than a Bundle.
        data.setBundle(this)
    }

    private fun getBundle(): Bundle {
        // The field bundle is filled on every navigation instead of creating a new Bundle, so
        // every screen opened from here receives the same object.
        data.getBundle(bundle)
        return bundle
    }

}
