/*
 * Shows the last part of checklist 2: three checkboxes, a battery switch that flips between "Baik"
 * and "Rusak", and free-text fields for the battery code, a description and a note. It starts the
 * same way as the other checklist screens, with defaults first, then Data.setBundle, then drawing
 * the views from Data. Checkbox clicks and switch changes are saved into Data at once. The
 * EditText contents are read only in getCollectData, which runs when the user presses next or
 * previous. Pressing next adds an "ActionForm" entry and opens Persetujuan, and pressing previous
 * goes back to Checklist_2_Perlengkapan.
 */
package dravavel.seino.myapplication.fragment.qc_pool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.fragment.Persetujuan

class Checklist_2_Lain : Fragment(), View.OnClickListener,CompoundButton.OnCheckedChangeListener{
    /**
     * Stores the checkbox answers as "true" or "false", the battery state as "Baik" or "Rusak",
     * and the three text fields as plain strings.
     */
    private val data : Data = Data()
    /**
     * This Bundle is reused on every navigation click. Any "ActionForm" entry put here earlier
     * stays in it for later clicks.
     */
    private val bundle : Bundle = Bundle()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.checklist_2_lain, container, false)
        initContent(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    override fun onClick(read: View) {
        if(read.id == R.id.constraintLayoutFabNext){
            getData()
            // The key is written before getBundle fills the bundle from Data, so it travels to
            // Persetujuan along with the answers.
            bundle.putString("ActionForm", Config.FORM.CHECKLIST_2)
            PropertyFragment().LoadFragment(R.id.frameLayoutChild,activity, Persetujuan(),getBundle())

        }else if(read.id == R.id.constraintLayoutFabPrevious){
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutChild,activity, Checklist_2_Perlengkapan(),getBundle())

        } else if(read.id == R.id.checkGPS){
            // Each checkbox branch reads the box straight from the view and stores its state as
            // "true" or "false".
            data.gps = requireView().findViewById<CheckBox>(R.id.checkGPS).isChecked.toString()
        }else if(read.id == R.id.checkHidrolikBox){
            data.hidrolikBox = requireView().findViewById<CheckBox>(R.id.checkHidrolikBox).isChecked.toString()
        }
        else if(read.id == R.id.checkKelayakan){
            data.kelayakan = requireView().findViewById<CheckBox>(R.id.checkKelayakan).isChecked.toString()
        }
    }




    /**
     * Data.setBundle runs after the "false" and "Rusak" defaults are set, so any values it
     * supplies win before setContentView draws the screen.
     */
    private fun initContent(content : View){
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(content)
        setData(content)
        setBundle()
        setContentView(content)

    }


    private fun setContentView(content : View){
        // Only the exact value "Baik" turns the switch on. Any other value, including "null", is
        // shown as "Rusak" and written back to Data as "Rusak", so after this step Data holds one
        // of the two labels.
        if(data.kodeProduksiBatteryKondisi.equals("Baik")){
            // detach the listener so restoring the state does not trigger onCheckedChanged
            content.findViewById<Switch>(R.id.switchBattery).setOnCheckedChangeListener(null)
            content.findViewById<Switch>(R.id.switchBattery).isChecked = true
            content.findViewById<Switch>(R.id.switchBattery).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBattery).text =  "Baik"
        }else{
            content.findViewById<TextView>(R.id.labelSwitchBattery).text =  "Rusak"
            data.kodeProduksiBatteryKondisi = "Rusak"
        }


        if(data.gps.equals("true")){
            content.findViewById<CheckBox>(R.id.checkGPS).isChecked = true
        }

        if(data.hidrolikBox.equals("true")){
            content.findViewById<CheckBox>(R.id.checkHidrolikBox).isChecked = true
        }

        if(data.kelayakan.equals("true")){
            content.findViewById<CheckBox>(R.id.checkKelayakan).isChecked = true
        }






        // A missing code, stored either as a real null or as the text "null", is shown as an empty
        // field rather than the word "null". The description and note fields below follow the same
        // rule.
        if(data.kodeProduksiBattery == "null" || data.kodeProduksiBattery == null){
            content.findViewById<EditText>(R.id.txtBattery).setText("")
        }else{
            content.findViewById<EditText>(R.id.txtBattery).setText(data.kodeProduksiBattery)
        }


        if(data.keterangan == "null" || data.keterangan == null){
            content.findViewById<EditText>(R.id.txtKeterangan).setText("")
        }else{
            content.findViewById<EditText>(R.id.txtKeterangan).setText(data.keterangan)
        }

        if(data.catatan == "null" || data.catatan == null){
            content.findViewById<EditText>(R.id.txtCatatan).setText("")
        }else{
            content.findViewById<EditText>(R.id.txtCatatan).setText(data.catatan)
        }








    }

    private fun event(content: View){
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkGPS).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkHidrolikBox).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKelayakan).setOnClickListener(this)
        // The switch uses a change listener rather than a click listener, so a change made in code
        // also fires onCheckedChanged unless the listener is detached first, as setContentView
        // does.
        content.findViewById<Switch>(R.id.switchBattery).setOnCheckedChangeListener(this)



    }

    private fun setData(content: View){
        setCollectDataCheckbox()
        setCollectDataSwitch()


    }



    private fun setCollectDataCheckbox(){
        data.gps = "false"
        data.hidrolikBox = "false"
        data.kelayakan = "false"
    }

    /**
     * The battery is "Rusak" until the switch says otherwise, which matches the switch starting in
     * the off position.
     */
    private fun setCollectDataSwitch(){
        data.kodeProduksiBatteryKondisi = "Rusak"
    }

    private fun getCollectDataCheckbox(){
        if(data.gps.equals("null")){
            data.gps = "false"
        }
        if(data.hidrolikBox.equals("null")){
            data.hidrolikBox = "false"
        }
        if(data.kelayakan.equals("null")){
            data.kelayakan = "false"
        }
    }
    /**
     * As with the checkboxes, this compares against the text "null". For example, a null state
     * becomes "null" in getCollectData and then "Rusak" here.
     */
    private fun getCollectDataSwitch(){
        if(data.kodeProduksiBatteryKondisi.equals("null")){
            data.kodeProduksiBatteryKondisi = "Rusak"
        }

    }


    /**
     * getCollectData runs first. It reads the three EditTexts, so text typed on this screen
     * reaches Data only when the user navigates away.
     */
    private fun getData(){
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
        getCollectDataSwitch()
    }


    private fun getCollectData(){
        // An empty field is stored as "", which setContentView later shows as an empty field
        // again.
        data.kodeProduksiBattery = requireView().findViewById<EditText>(R.id.txtBattery).text.toString()
        data.kodeProduksiBatteryKondisi = data.kodeProduksiBatteryKondisi.toString()
        data.gps = data.gps.toString()
        data.keterangan = requireView().findViewById<EditText>(R.id.txtKeterangan).text.toString()
        data.catatan= requireView().findViewById<EditText>(R.id.txtCatatan).text.toString()
        data.kelayakan = data.kelayakan.toString()

    }

    private fun setBundle(){
        data.setBundle(this)
    }
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }
    private fun getCollectComment(){

    }
    private fun getCollectQTY(){

    }

    /**
     * This reads the switch from the view instead of using isChecked. Only the battery switch is
     * registered, so the result is the same. On gives "Baik" for both the label and Data, and off
     * gives "Rusak".
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(requireView().findViewById<Switch>(R.id.switchBattery).isChecked){
            requireView().findViewById<TextView>(R.id.labelSwitchBattery).text =  "Baik"
            data.kodeProduksiBatteryKondisi = "Baik"
        }else{
            requireView().findViewById<TextView>(R.id.labelSwitchBattery).text =  "Rusak"
            data.kodeProduksiBatteryKondisi = "Rusak"
        }

    }
}
