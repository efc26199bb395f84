/*
 * Shows one page of a checklist as ten inside-box checkboxes plus previous and next buttons. Each
 * answer is kept as the text "true" or "false" in a Data object. When the view is built, every
 * answer is first set to "false", then data.setBundle is given the fragment, and the boxes whose
 * answer reads "true" are ticked. Each tick or untick copies the box's state into its field at
 * once, so nothing is read back from the screen later. The previous and next buttons tidy the
 * answers with getData, then load the neighbouring checklist page into frameLayoutChild with the
 * Bundle from getBundle.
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

class Checklist_3_Box_In_Side : Fragment(), View.OnClickListener {
    /**
     * Answers for this page, held as text with one field per checkbox. The ticked boxes and the
     * outgoing Bundle are both filled from here.
     */
    private val data = Data()
    /**
     * A single Bundle created with the fragment and reused. getBundle refills and returns this
     * same object on every navigation.
     */
    private val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.checklist_3_box_in_side, container, false)

        // Listeners, defaults and restored answers are all applied to the new view before it is
        // returned.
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
        // Both navigation branches run getData first, so an answer still holding the text "null"
        // is sent on as "false". Next opens Checklist_3_Aksesoris and previous opens
        // Checklist_3_Box_Out_Side, each in frameLayoutChild.
        if (read.id == R.id.constraintLayoutFabNext) {
            getData()

            PropertyFragment().LoadFragment(R.id.frameLayoutChild,activity, Checklist_3_Aksesoris(),getBundle())
        }else if (read.id == R.id.constraintLayoutFabPrevious) {
            getData()

            PropertyFragment().LoadFragment(R.id.frameLayoutChild,activity, Checklist_3_Box_Out_Side(),getBundle())
        }else if(read.id == R.id.checkInSideBoxDepan){
            data.inSideBoxDepan = view!!.findViewById<CheckBox>(R.id.checkInSideBoxDepan).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxAtapKiri){
            data.inSideBoxAtapKiri = view!!.findViewById<CheckBox>(R.id.checkInSideBoxAtapKiri).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxAtapKanan){
            data.inSideBoxAtapKanan = view!!.findViewById<CheckBox>(R.id.checkInSideBoxAtapKanan).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxBelakangKiri){
            data.inSideBoxBelakangKiri = view!!.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKiri).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxBelakangKanan){
            data.inSideBoxBelakangKanan = view!!.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKanan).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxSampingKiri){
            data.inSideBoxSampingKiri = view!!.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiri).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxSampingKanan){
            data.inSideBoxSampingKanan = view!!.findViewById<CheckBox>(R.id.checkInSideBoxSampingKanan).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxSampingKiriBawah){
            data.inSideBoxSampingKiriBawah = view!!.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiriBawah).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxSampingKananBawah){
            data.inSideBoxSampingKananBawah = view!!.findViewById<CheckBox>(R.id.checkInSideBoxSampingKananBawah).isChecked.toString()
        }else if(read.id == R.id.checkInSideBoxLantai){
            data.inSideBoxLantai = view!!.findViewById<CheckBox>(R.id.checkInSideBoxLantai).isChecked.toString()
        }
    }

    private fun initContent(content: View) {
        // The host must be an AppCompatActivity with a support action bar; otherwise the cast or
        // the !! throws before any listener is set.
        val parentActivity = activity as AppCompatActivity
        parentActivity.supportActionBar!!.title = "Checklist 3"

        event(content)

        // Order matters here. setData resets all ten answers to "false" first, so any value
        // setBundle assigns afterwards replaces the default. setContentView then draws whatever
        // data holds after both.
        setData(content)

        setBundle()

        setContentView(content)

    }

    /**
     * Only ticks boxes and never unticks them. A field that is exactly "true" checks its box, and
     * any other value, such as "false" or "null", leaves the box as the layout inflated it.
     */
    private fun setContentView(content: View) {
        if(data.inSideBoxDepan == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxDepan).isChecked = true
        }
        if(data.inSideBoxAtapKiri == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKiri).isChecked = true
        }
        if(data.inSideBoxAtapKanan == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKanan).isChecked = true
        }
        if(data.inSideBoxBelakangKiri == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKiri).isChecked = true
        }
        if(data.inSideBoxBelakangKanan == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKanan).isChecked = true
        }
        if(data.inSideBoxSampingKiri == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiri).isChecked = true
        }
        if(data.inSideBoxSampingKanan == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKanan).isChecked = true
        }
        if(data.inSideBoxSampingKiriBawah == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiriBawah).isChecked = true
        }
        if(data.inSideBoxSampingKananBawah == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKananBawah).isChecked = true
        }
        if(data.inSideBoxLantai == "true"){
            content.findViewById<CheckBox>(R.id.checkInSideBoxLantai).isChecked = true
        }
    }

    /**
     * All ten checkboxes and both buttons report to this fragment's onClick, which tells them
     * apart by view id.
     */
    private fun event(content: View) {
        content.findViewById<CheckBox>(R.id.checkInSideBoxDepan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxAtapKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxBelakangKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKiriBawah).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxSampingKananBawah).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkInSideBoxLantai).setOnClickListener(this)

        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(
            this
        )
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
    }

    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    /**
     * Defaults every answer to "false", so a box nobody touches is still passed on as unchecked.
     */
    private fun setCollectDataCheckbox() {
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

    private fun getCollectComment() {
    }

    private fun getCollectQTY() {
    }

    /**
     * Turns the literal text "null" into "false". For example, a field that was null becomes
     * "null" in getCollectData and leaves here as "false"; "true" and "false" pass unchanged.
     */
    private fun getCollectDataCheckbox() {
        if(data.inSideBoxDepan == "null"){
            data.inSideBoxDepan = "false"
        }
        if(data.inSideBoxAtapKiri == "null"){
            data.inSideBoxAtapKiri = "false"
        }
        if(data.inSideBoxAtapKanan == "null"){
            data.inSideBoxAtapKanan = "false"
        }
        if(data.inSideBoxBelakangKiri == "null"){
            data.inSideBoxBelakangKiri = "false"
        }
        if(data.inSideBoxBelakangKanan == "null"){
            data.inSideBoxBelakangKanan = "false"
        }
        if(data.inSideBoxSampingKiri == "null"){
            data.inSideBoxSampingKiri = "false"
        }
        if(data.inSideBoxSampingKanan == "null"){
            data.inSideBoxSampingKanan = "false"
        }
        if(data.inSideBoxSampingKiriBawah == "null"){
            data.inSideBoxSampingKiriBawah = "false"
        }
        if(data.inSideBoxSampingKananBawah == "null"){
            data.inSideBoxSampingKananBawah = "false"
        }
        if(data.inSideBoxLantai == "null"){
            data.inSideBoxLantai = "false"
        }
    }

    /**
     * getCollectData must run before getCollectDataCheckbox, because the text "null" it may
     * produce is only cleaned up by the later step.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Rewrites each field as its own toString. In Kotlin, calling toString on a null value yields
     * the four-letter text "null" rather than leaving the field null.
     */
    private fun getCollectData() {
        data.inSideBoxDepan = data.inSideBoxDepan.toString()
        data.inSideBoxAtapKiri = data.inSideBoxAtapKiri.toString()
        data.inSideBoxAtapKanan = data.inSideBoxAtapKanan.toString()
        data.inSideBoxBelakangKiri = data.inSideBoxBelakangKiri.toString()
        data.inSideBoxBelakangKanan = data.inSideBoxBelakangKanan.toString()
        data.inSideBoxSampingKiri = data.inSideBoxSampingKiri.toString()
        data.inSideBoxSampingKanan = data.inSideBoxSampingKanan.toString()
        data.inSideBoxSampingKiriBawah = data.inSideBoxSampingKiriBawah.toString()
        data.inSideBoxSampingKananBawah = data.inSideBoxSampingKananBawah.toString()
        data.inSideBoxLantai = data.inSideBoxLantai.toString()
    }

    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * Passes the shared bundle to data.getBundle and returns that same object for the next page's
     * LoadFragment call.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }

}
