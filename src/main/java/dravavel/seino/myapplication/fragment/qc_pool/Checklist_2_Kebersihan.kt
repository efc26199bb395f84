/*
 * Shows a cleanliness checklist of six checkboxes and carries its answers between neighbouring
 * checklist screens. When the view is built, initContent sets every answer to "false", lets
 * Data.setBundle load from the fragment, and then ticks each box whose answer is "true". Each
 * checkbox click writes that box's state into the shared Data object as "true" or "false". The
 * next and previous buttons first run getData, which turns missing answers into "false", and then
 * open the neighbouring screen with a Bundle filled from Data.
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

class Checklist_2_Kebersihan : Fragment(), View.OnClickListener {
    /**
     * Holds the answers as the strings "true" and "false", not as booleans. initContent, onClick,
     * onSaveInstanceState and getBundle all read or write this one object.
     */
    private val data : Data = Data()
    /**
     * This one Bundle lives as long as the fragment. getBundle refills it and passes the same
     * object on every navigation click.
     */
    private val bundle : Bundle = Bundle()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.checklist_2_kebersihan, container, false)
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
        // Both navigation branches call getData before getBundle, so the Bundle that is sent never
        // holds the text "null" for a checkbox.
        if(read.id == R.id.constraintLayoutFabNext){
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutChild,activity,Checklist_2_Box_Out_Side(),getBundle())

        }else if(read.id == R.id.constraintLayoutFabPrevious){
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutChild,activity,Checklist_2_Ban(),getBundle())

        } else if(read.id == R.id.checkBodyLuar){
            // A box the user has just ticked is stored as "true", and one just unticked is stored
            // as "false".
            data.bodyLuar = requireView().findViewById<CheckBox>(R.id.checkBodyLuar).isChecked.toString()
        }
        else if(read.id == R.id.checkKabinDalam){
            data.kabinDalam = requireView().findViewById<CheckBox>(R.id.checkKabinDalam).isChecked.toString()
        }
        else if(read.id == R.id.checkJok){
            data.jok = requireView().findViewById<CheckBox>(R.id.checkJok).isChecked.toString()
        }
        else if(read.id == R.id.checkLaciAsbak){
            data.laciAsbak = requireView().findViewById<CheckBox>(R.id.checkLaciAsbak).isChecked.toString()
        }
        else if(read.id == R.id.checkKarpetDasar){
            data.karpetDasar = requireView().findViewById<CheckBox>(R.id.checkKarpetDasar).isChecked.toString()
        }
        else if(read.id == R.id.checkKacaDepan){
            data.kacaDepan = requireView().findViewById<CheckBox>(R.id.checkKacaDepan).isChecked.toString()
        }

    }




    /**
     * The order matters. Defaults are written first, then setBundle runs and can overwrite them,
     * and only then are the checkboxes drawn from the result.
     */
    private fun initContent(content : View){
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(content)
        setData(content)
        setBundle()
        setContentView(content)

    }


    /**
     * This only ever ticks boxes and never unticks them. A box whose answer is "false" or anything
     * other than "true" keeps whatever state the freshly inflated layout gives it.
     */
    private fun setContentView(content : View){
        if(data.bodyLuar.equals("true")){
            content.findViewById<CheckBox>(R.id.checkBodyLuar).isChecked = true
        }
        if(data.kabinDalam.equals("true")){
            content.findViewById<CheckBox>(R.id.checkKabinDalam).isChecked = true
        }
        if(data.jok.equals("true")){
            content.findViewById<CheckBox>(R.id.checkJok).isChecked = true
        }
        if(data.laciAsbak.equals("true")){
            content.findViewById<CheckBox>(R.id.checkLaciAsbak).isChecked = true
        }
        if(data.karpetDasar.equals("true")){
            content.findViewById<CheckBox>(R.id.checkKarpetDasar).isChecked = true
        }
        if(data.kacaDepan.equals("true")){
            content.findViewById<CheckBox>(R.id.checkKacaDepan).isChecked = true
        }


    }

    /**
     * All eight views send their clicks to this fragment's onClick, which tells them apart by view
     * id.
     */
    private fun event(content: View){
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)

        content.findViewById<CheckBox>(R.id.checkBodyLuar).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKabinDalam).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkJok).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLaciAsbak).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKarpetDasar).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKacaDepan).setOnClickListener(this)





    }

    private fun setData(content: View){
        setCollectDataCheckbox()
    }



    /**
     * These are the starting answers before any saved values are loaded, so a screen opened with
     * no arguments shows every box unticked.
     */
    private fun setCollectDataCheckbox(){
        data.bodyLuar = "false"
        data.kabinDalam = "false"
        data.jok = "false"
        data.laciAsbak = "false"
        data.karpetDasar = "false"
        data.kacaDepan = "false"
    }

    /**
     * Works on the text "null", not on a real null. For example, if kacaDepan is null,
     * getCollectData turns it into "null" and this step turns that into "false".
     */
    private fun getCollectDataCheckbox(){
        if(data.bodyLuar.equals("null")){
            data.bodyLuar = "false"
        }
        if(data.kabinDalam.equals("null")){
            data.kabinDalam = "false"
        }
        if(data.jok.equals("null")){
            data.jok = "false"
        }
        if(data.laciAsbak.equals("null")){
            data.laciAsbak = "false"
        }
        if(data.karpetDasar.equals("null")){
            data.karpetDasar = "false"
        }
        if(data.kacaDepan.equals("null")){
            data.kacaDepan = "false"
        }
    }



    /**
     * getCollectData must run before getCollectDataCheckbox, because only after toString has run
     * do missing answers appear as the "null" text that the second step replaces.
     */
    private fun getData(){
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    private fun getCollectData(){
        // a null value becomes the string "null" here
        data.bodyLuar = data.bodyLuar.toString()
        data.kabinDalam = data.kabinDalam.toString()
        data.jok = data.jok.toString()
        data.laciAsbak = data.laciAsbak.toString()
        data.karpetDasar = data.karpetDasar.toString()
        data.kacaDepan = data.kacaDepan.toString()

    }

    private fun setBundle(){
        data.setBundle(this)
    }
    /**
     * Data.getBundle is given the fragment's own bundle field, and that same instance is returned
     * to the caller.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }
    private fun getCollectComment(){

    }
    private fun getCollectQTY(){

    }

}
