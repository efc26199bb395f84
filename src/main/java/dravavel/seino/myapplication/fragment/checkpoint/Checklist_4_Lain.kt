/*
 * Runs the fourth checklist screen, which keeps the answers for the battery code and condition,
 * gps, hidrolikBox, kelayakan, keterangan and catatan as strings in one Data object. When the view
 * is built, initContent registers the listeners, writes default answers into data, calls
 * data.setBundle(this) and then copies data into the widgets. Checkbox taps and the battery switch
 * update data at once, but the three text fields are read only when next or previous is pressed.
 * Either button collects the inputs, puts ActionForm into the shared bundle and replaces
 * frameLayoutChild with Persetujuan or Checklist_4_Perlengkapan through
 * PropertyFragment.LoadFragment.
 */
package dravavel.seino.myapplication.fragment.checkpoint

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

/**
 * Acts as its own click listener for the navigation buttons and checkboxes and as the
 * checked-change listener for the battery switch, so every handler either dispatches on view id or
 * reads the switch directly.
 */
class Checklist_4_Lain : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /** Inisialisasi Variabel */
    private val data: Data = Data()
    /**
     * Reused for every navigation: each press of next or previous puts ActionForm into this same
     * instance before getBundle passes it on.
     */
    private val bundle: Bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
    View? {

        /** Request view */
        val v = inflater.inflate(R.layout.checklist_4_lain, container,false)

        /** Init view */
        initContent(v)

        /** Return view */
        return v
    }

    /**
     * Uses arguments!!, so the fragment must have been created with arguments or this throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * Checkbox answers are stored as the strings "true" or "false", which setContentView compares
     * against when redrawing; a click listener fires only on user taps, so the isChecked
     * assignments in setContentView do not reach here.
     */
    override fun onClick(read: View) {

        when (read.id) {
            R.id.constraintLayoutFabNext->{

                /** Mengambil data yang telah diinput */
                getData()

                /** Setting Bundle */
                bundle.putString("ActionForm", Config.FORM.CHECKLIST_4)

                /** Load Fragment */
                val lf = PropertyFragment()
                // getData runs before getBundle, so the bundle given to Persetujuan carries the
                // text typed into the fields at the moment of the tap.
                lf.LoadFragment(R.id.frameLayoutChild, activity, Persetujuan(), getBundle())

            }
            R.id.constraintLayoutFabPrevious->{

                /** Mengambil data yang telah diinput */
                getData()

                /** Setting Bundle */
                bundle.putString("ActionForm", Config.FORM.CHECKLIST_4)

                /** Load Fragment */
                val lf = PropertyFragment()
                // Going back hands over the same collected answers, so Checklist_4_Perlengkapan
                // receives what was entered here.
                lf.LoadFragment(R.id.frameLayoutChild, activity, Checklist_4_Perlengkapan(), getBundle())

            }
            R.id.checkGPS->{
                val cb = requireView().findViewById<CheckBox>(R.id.checkGPS)
                data.gps = cb.isChecked.toString()
            }
            R.id.checkHidrolikBox->{
                val cb = requireView().findViewById<CheckBox>(R.id.checkHidrolikBox)
                data.hidrolikBox = cb.isChecked.toString()
            }
            R.id.checkKelayakan->{
                val cb = requireView().findViewById<CheckBox>(R.id.checkKelayakan)
                data.kelayakan = cb.isChecked.toString()
            }
        }
    }

    /**
     * Both parameters are ignored; the handler reads the switch itself, mapping checked to "Baik"
     * and unchecked to "Rusak" in both the label and data.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        val switchBattery = requireView().findViewById<SwitchCompat>(R.id.switchBattery)

        if(switchBattery.isChecked){
            requireView().findViewById<TextView>(R.id.labelSwitchBattery).text = "Baik"
            data.kodeProduksiBatteryKondisi = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBattery).text = "Rusak"
            data.kodeProduksiBatteryKondisi = "Rusak"
        }

    }

    /**
     * Listeners are registered first, and the defaults go into data before setBundle, so any value
     * setBundle writes replaces them; setContentView runs last, so the widgets show the combined
     * result.
     */
    private fun initContent(v: View){

        /** Inisialisasi Actionbar Title */
        val t = activity as AppCompatActivity
        // Needs the host to be an AppCompatActivity with a support action bar; the cast or the !!
        // throws otherwise.
        t.supportActionBar!!.title = "Checklist 4"

        /** Set Listener */
        event(v)

        /** Set nilai awal data */
        setData(v)

        /** Bundle */
        setBundle()

        /** Set data yang sudah ditexttview dan lain-lain */
        setContentView(v)

    }

    private fun setContentView(v: View) {

        if(data.kodeProduksiBatteryKondisi == "Baik"){

            // The listener is detached while the switch is set, because onCheckedChanged calls
            // requireView(), which throws while onCreateView has not yet returned the view.
            v.findViewById<SwitchCompat>(R.id.switchBattery).setOnCheckedChangeListener(null)
            v.findViewById<SwitchCompat>(R.id.switchBattery).isChecked = true
            v.findViewById<SwitchCompat>(R.id.switchBattery).setOnCheckedChangeListener(this)
            v.findViewById<TextView>(R.id.labelSwitchBattery).text = "Baik"

        } else {

            // Any value other than "Baik", including null or the text "null", is shown and stored
            // as "Rusak".
            v.findViewById<TextView>(R.id.labelSwitchBattery).text = "Rusak"
            data.kodeProduksiBatteryKondisi = "Rusak"

        }
        /** Check Data Checkbox */
        if (data.gps == "true") {
            // Only the exact string "true" ticks a box; any other value leaves the box untouched.
            val g = v.findViewById<CheckBox>(R.id.checkGPS)
            g.isChecked = true
        }

        if (data.hidrolikBox == "true") {
            val g = v.findViewById<CheckBox>(R.id.checkHidrolikBox)
            g.isChecked = true
        }

        if (data.kelayakan == "true") {
            val g = v.findViewById<CheckBox>(R.id.checkKelayakan)
            g.isChecked = true
        }

        /** Set EditText */
        if (data.kodeProduksiBattery == "null" || data.kodeProduksiBattery == null) {
            // A null field and the literal text "null" both show as an empty field, so a
            // stringified null is not displayed.
            v.findViewById<EditText>(R.id.txtBattery).setText("")
        }else{
            v.findViewById<EditText>(R.id.txtBattery).setText(data.kodeProduksiBattery)
        }

        if (data.keterangan == "null" || data.keterangan == null) {
            v.findViewById<EditText>(R.id.txtKeterangan).setText("")
        }else{
            v.findViewById<EditText>(R.id.txtKeterangan).setText(data.keterangan)
        }

        if (data.catatan == "null" || data.catatan == null) {
            v.findViewById<EditText>(R.id.txtCatatan).setText("")
        }else{
            v.findViewById<EditText>(R.id.txtCatatan).setText(data.catatan)
        }

    }

    private fun event(v: View){
        /** Previous Listener */
        val prev = v.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)
        prev.setOnClickListener(this)

        /** Next Listener */
        val next = v.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext)
        next.setOnClickListener(this)

        /** Checkbox dan Switch Listener */
        v.findViewById<CheckBox>(R.id.checkGPS).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkHidrolikBox).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkKelayakan).setOnClickListener(this)
        // The switch is the one input with a checked-change listener, whose handler can also fire
        // from code, which is why setContentView detaches it.
        v.findViewById<SwitchCompat>(R.id.switchBattery).setOnCheckedChangeListener(this)

    }

    private fun setData(v: View){

        // Defaults: every box unticked and the battery marked "Rusak".
        setCollectDataCheckbox()
        setCollectDataSwitch()

    }

    private fun setCollectDataCheckbox(){
        data.gps = "false"
        data.hidrolikBox = "false"
        data.kelayakan = "false"
    }

    private fun setCollectDataSwitch(){

        data.kodeProduksiBatteryKondisi = "Rusak"
    }

    private fun getCollectDataCheckbox(){


        // Replaces the literal text "null" with "false"; for example, a null gps passed through
        // toString() in getCollectData arrives here as "null" and ends as "false".
        if(data.gps == "null") {
            data.gps = "false"
        }

        if(data.hidrolikBox == "null"){
            data.hidrolikBox = "false"
        }

        if(data.kelayakan == "null"){
            data.kelayakan = "false"
        }

    }

    private fun getCollectDataSwitch(){

        // Same rule for the switch: the text "null" becomes "Rusak".
        if(data.kodeProduksiBatteryKondisi == "null"){
            data.kodeProduksiBatteryKondisi = "Rusak"
        }

    }

    /**
     * Text fields are read first and normalised afterwards, so fields holding the text "null" end
     * as "false" or "Rusak" before the bundle is built.
     */
    private fun getData(){

        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
        getCollectDataSwitch()

    }

    private fun getCollectData(){

        // Reads through requireView(), so getData only works while the view exists, as it does
        // during the click handlers that call it.
        val battery = requireView().findViewById<EditText>(R.id.txtBattery)
        data.kodeProduksiBattery = battery.text.toString()

        data.kodeProduksiBatteryKondisi = data.kodeProduksiBatteryKondisi.toString()
        data.gps = data.gps.toString()

        val ket = requireView().findViewById<EditText>(R.id.txtKeterangan)
        data.keterangan = ket.text.toString()

        val catatan = requireView().findViewById<EditText>(R.id.txtCatatan)
        data.catatan = catatan.text.toString()

        data.kelayakan = data.kelayakan.toString()


    }

    private fun getCollectComment(){

    }

    private fun getCollectQTY(){

    }

    private fun setBundle(){
        data.setBundle(this)
    }

    /**
     * Passes the shared bundle, already carrying ActionForm, to data.getBundle and returns that
     * same instance.
     */
    private fun getBundle() : Bundle{

        data.getBundle(bundle)
        return bundle

    }

}
