/*
 * Collects one page of checklist answers into a Data object and passes them on when the user moves
 * to the next or previous screen. On creation, listeners are attached, defaults are written into
 * data, data.setBundle(this) is applied, and the widgets are then filled from the result. While
 * the page is open, check box clicks and switch changes are written straight into data as the
 * strings "true"/"false" and "Baik"/"Rusak". Before leaving, getData copies the text fields into
 * data and replaces leftover "null" values, then getBundle copies data into the bundle handed to
 * the next fragment.
 */
package dravavel.seino.myapplication.fragment.qc_non_pool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.fragment.Persetujuan

class Checklist_3_Lain : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds every answer on this page as strings; listeners update it as the user acts, and
     * getData adds the text field contents before navigation.
     */
    private val data = Data()
    /**
     * One Bundle reused for each navigation; ActionForm is put into it before getBundle fills it
     * from data.
     */
    private val bundle = Bundle()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.checklist_3_lain, container, false)
        initContent(v)
        return v
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    override fun onClick(read: View) {
        when {
            // Answers are collected first so the bundle built by getBundle carries the latest text
            // field values.
            read.id == R.id.constraintLayoutFabNext -> {
                getData()
                bundle.putString("ActionForm", Config.FORM.CHECKLIST_3)
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Persetujuan(), getBundle())
            }
            read.id == R.id.constraintLayoutFabPrevious -> {
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_3_Perlengkapan(), getBundle())
            }
            read.id == R.id.checkGPS -> {
                // Stored as the text form of the check state, so a tick gives "true", which is the
                // exact text setContentView later matches.
                data.gps = view!!.findViewById<CheckBox>(R.id.checkGPS).isChecked.toString()
            }
            read.id == R.id.checkHidrolikBox -> {
                data.hidrolikBox = view!!.findViewById<CheckBox>(R.id.checkHidrolikBox).isChecked.toString()
            }
            read.id == R.id.checkKelayakan -> {
                data.kelayakan = view!!.findViewById<CheckBox>(R.id.checkKelayakan).isChecked.toString()
            }
        }
    }

    /**
     * Both parameters are ignored; the state is read back from switchBattery through the
     * fragment's view, so this only works once that view exists.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val checkSwitch = view!!.findViewById<SwitchCompat>(R.id.switchBattery)
        if (checkSwitch.isChecked) {
            view!!.findViewById<TextView>(R.id.labelSwitchBattery).text = "Baik"
            data.kodeProduksiBatteryKondisi = "Baik"
        } else {
            view!!.findViewById<TextView>(R.id.labelSwitchBattery).text = "Rusak"
            data.kodeProduksiBatteryKondisi = "Rusak"
        }
    }

    private fun initContent(v: View) {
        // Initial Toolbar
        val toolbar = (activity as AppCompatActivity).supportActionBar
        toolbar!!.title = "Checklist 3"

        // Order matters: setData writes defaults before data.setBundle(this) runs, so any values
        // that call writes take precedence, and setContentView runs last so the widgets show
        // whatever data then holds.
        event(v)
        setData(v)
        setBundle()
        setContentView(v)
    }

    private fun setContentView(v: View) {
        // Case-sensitive match; any other value, null included, takes the else branch and is
        // stored as "Rusak".
        if (data.kodeProduksiBatteryKondisi.equals("Baik", false)) {
            // The listener attached in event is detached while the switch is checked, because
            // getView() still returns null during onCreateView and onCheckedChanged's view!! would
            // throw.
            v.findViewById<SwitchCompat>(R.id.switchBattery).setOnCheckedChangeListener(null)
            v.findViewById<SwitchCompat>(R.id.switchBattery).isChecked = true
            v.findViewById<SwitchCompat>(R.id.switchBattery).setOnCheckedChangeListener(this)
            v.findViewById<TextView>(R.id.labelSwitchBattery).text = "Baik"
        } else {
            v.findViewById<TextView>(R.id.labelSwitchBattery).text = "Rusak"
            data.kodeProduksiBatteryKondisi = "Rusak"
        }

        // Boxes are only ever ticked here, never cleared, so any value other than the exact text
        // "true" leaves the box as inflated.
        if (data.gps.equals("true", false)) {
            v.findViewById<CheckBox>(R.id.checkGPS).isChecked = true
        }

        if (data.hidrolikBox.equals("true", false)) {
            v.findViewById<CheckBox>(R.id.checkHidrolikBox).isChecked = true
        }

        if (data.kelayakan.equals("true", false)) {
            v.findViewById<CheckBox>(R.id.checkKelayakan).isChecked = true
        }

        // A literal "null" text, as produced by calling toString on a null value, is treated like
        // null and shown as an empty field.
        if (data.kodeProduksiBattery == "null" || data.kodeProduksiBattery == null) {
            v.findViewById<EditText>(R.id.txtBattery).setText("")
        } else {
            v.findViewById<EditText>(R.id.txtBattery).setText(data.kodeProduksiBattery)
        }

        if (data.keterangan == "null" || data.keterangan == null) {
            v.findViewById<EditText>(R.id.txtKeterangan).setText("")
        } else {
            v.findViewById<EditText>(R.id.txtKeterangan).setText(data.keterangan)
        }

        if (data.catatan == "null" || data.catatan == null) {
            v.findViewById<EditText>(R.id.txtCatatan).setText("")
        } else {
            v.findViewById<EditText>(R.id.txtCatatan).setText(data.catatan)
        }
    }

    private fun event(v: View) {
        //Initial Action
        v.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)!!.setOnClickListener(this)
        v.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext)!!.setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkGPS)!!.setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkHidrolikBox)!!.setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkKelayakan)!!.setOnClickListener(this)
        v.findViewById<SwitchCompat>(R.id.switchBattery)!!.setOnCheckedChangeListener(this)
    }

    private fun setData(v: View) {
        // Intituasi Data
        setCollectDataCheckbox()
        setCollectDataSwitch()
    }

    private fun setCollectDataCheckbox() {
        //Data CheckBox
        data.gps = "false"
        data.hidrolikBox = "false"
        data.kelayakan = "false"
    }

    private fun setCollectDataSwitch() {
        //Data Switch
        data.kodeProduksiBatteryKondisi = "Rusak"
    }

    private fun getCollectDataCheckbox() {
        //Data CheckBox
        if (data.gps.equals("null", false)) {
            data.gps = "false"
        }
        if (data.hidrolikBox.equals("null", false)) {
            data.hidrolikBox = "false"
        }
        if (data.kelayakan.equals("null", false)) {
            data.kelayakan = "false"
        }
    }

    private fun getCollectDataSwitch() {
        //Data Switch
        if (data.kodeProduksiBatteryKondisi.equals("null", false)) {
            data.kodeProduksiBatteryKondisi = "Rusak"
        }
    }

    private fun getCollectComment() {

    }

    private fun getCollectQTY() {

    }

    /**
     * getCollectData must run before the check box and switch steps: its toString calls turn a
     * null field into the text "null". For example, a null gps becomes "null" there and then
     * "false" in getCollectDataCheckbox.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
        getCollectDataSwitch()
    }

    private fun getCollectData() {
        // The text fields have no listeners; their contents reach data only here, when the Next or
        // Previous handler calls getData.
        data.kodeProduksiBattery = view!!.findViewById<EditText>(R.id.txtBattery).text.toString()
        data.kodeProduksiBatteryKondisi = data.kodeProduksiBatteryKondisi.toString()
        data.gps = data.gps.toString()
        data.keterangan = view!!.findViewById<EditText>(R.id.txtKeterangan).text.toString()
        data.catatan = view!!.findViewById<EditText>(R.id.txtCatatan).text.toString()
        data.kelayakan = data.kelayakan.toString()
    }

    private fun setBundle() {
        data.setBundle(this)
    }

    private fun getBundle(): Bundle {
        // Copies data into the bundle field and returns that same instance, so each navigation
        // hands over the one reused Bundle object.
        data.getBundle(bundle)
        return bundle
    }
}
