/*
 * Runs one checklist screen of checkboxes whose answers are kept as the text "true" or "false" in
 * a Data object. When the view is created, every answer is reset to "false", data.setBundle(this)
 * then gets a chance to replace them, and each box whose answer is "true" is ticked. Each tap on a
 * box writes the box's new state into the matching Data field. The Previous and Next controls
 * first normalize the answers with getData. They then pass them through getBundle to
 * Checklist_2_Box_In_Side or Checklist_2_Perlengkapan, loaded into R.id.frameLayoutChild.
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
 * The fragment is its own click listener: one onClick serves both navigation controls and all
 * seventeen checkboxes, telling them apart by view id.
 */
class Checklist_2_Aksesoris : Fragment(), View.OnClickListener {

    /**
     * Each fragment instance has its own Data, and initContent refills it every time the view is
     * created, so answers live here only between creation and navigation.
     */
    private val data: Data = Data()

    /**
     * A single Bundle reused for every navigation: getBundle refills and returns this same object,
     * so both buttons hand over one instance.
     */
    private val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here (attachToRoot is false); the returned view is added to
        // container by the fragment machinery.
        val view = inflater.inflate(R.layout.checklist_2_aksesoris, container, false)
        initContent(view)
        return view
    }

    /**
     * Requires the fragment to carry arguments, because arguments!! throws if it was loaded
     * without any.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * A CompoundButton toggles itself before its click listener runs, so isChecked read here is
     * already the new state. For example, tapping an unticked Wiper box stores "true" in
     * data.wiper, and tapping it again stores "false". view!! holds because these clicks come from
     * views inside the fragment's own view.
     */
    override fun onClick(read: View) {
        when {
            read.id == R.id.constraintLayoutFabNext -> {
                // getData must run before getBundle so the bundle is built from normalized text,
                // with any null field already turned into "false".
                getData()
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_2_Perlengkapan(),
                    getBundle()
                )
            }
            // Same sequence as the Next branch; only the target screen differs.
            read.id == R.id.constraintLayoutFabPrevious -> {
                getData()
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_2_Box_In_Side(),
                    getBundle()
                )
            }
            read.id == R.id.checkDashboard -> data.dashboard = view!!.findViewById<CheckBox>(R.id.checkDashboard).isChecked.toString()
            read.id == R.id.checkLampuBox -> data.lampuBox = view!!.findViewById<CheckBox>(R.id.checkLampuBox).isChecked.toString()
            read.id == R.id.checkSpeedometer -> data.speedometer = view!!.findViewById<CheckBox>(R.id.checkSpeedometer).isChecked.toString()
            read.id == R.id.checkLampuRotary -> data.lampuRotary = view!!.findViewById<CheckBox>(R.id.checkLampuRotary).isChecked.toString()
            read.id == R.id.checkLampuKota -> data.lampuKota = view!!.findViewById<CheckBox>(R.id.checkLampuKota).isChecked.toString()
            read.id == R.id.checkLampuBesar -> data.lampuBesar = view!!.findViewById<CheckBox>(R.id.checkLampuBesar).isChecked.toString()
            read.id == R.id.checkLampuRem -> data.lampuRem = view!!.findViewById<CheckBox>(R.id.checkLampuRem).isChecked.toString()
            read.id == R.id.checkLampuSein -> data.lampuSein = view!!.findViewById<CheckBox>(R.id.checkLampuSein).isChecked.toString()
            read.id == R.id.checkLampuHazard -> data.lampuHazard = view!!.findViewById<CheckBox>(R.id.checkLampuHazard).isChecked.toString()
            read.id == R.id.checkLampuMundur -> data.lampuMundur = view!!.findViewById<CheckBox>(R.id.checkLampuMundur).isChecked.toString()
            read.id == R.id.checkLampuKabin -> data.lampuKabin = view!!.findViewById<CheckBox>(R.id.checkLampuKabin).isChecked.toString()
            read.id == R.id.checkWiper -> data.wiper = view!!.findViewById<CheckBox>(R.id.checkWiper).isChecked.toString()
            read.id == R.id.checkKlakson -> data.klakson = view!!.findViewById<CheckBox>(R.id.checkKlakson).isChecked.toString()
            read.id == R.id.checkRadioTape -> data.radioTape = view!!.findViewById<CheckBox>(R.id.checkRadioTape).isChecked.toString()
            read.id == R.id.checkSpionDalam -> data.spionDalam = view!!.findViewById<CheckBox>(R.id.checkSpionDalam).isChecked.toString()
            read.id == R.id.checkSpionLuarKiri -> data.spionLuarKiri = view!!.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()
            read.id == R.id.checkSpionLuarKanan -> data.spionLuarKanan = view!!.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()
        }
    }

    private fun initContent(content: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(content)
        // Resets every answer to "false" before setBundle runs, so whatever data.setBundle(this)
        // assigns overrides these defaults, and any field it does not assign stays "false".
        setData(content)
        setBundle()
        // Runs last so the ticks reflect the values left after setBundle. Setting isChecked from
        // code does not call onClick, so ticking boxes here never writes back into data.
        setContentView(content)
    }

    /**
     * This method only ticks boxes and never clears them. Any value other than exactly "true"
     * (case-sensitive), including "false" or "null", leaves the box in the state the inflated
     * layout gives it.
     */
    private fun setContentView(content: View) {
        if (data.dashboard.equals("true")) content.findViewById<CheckBox>(R.id.checkDashboard).isChecked = true
        if (data.lampuBox.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuBox).isChecked = true
        if (data.speedometer.equals("true")) content.findViewById<CheckBox>(R.id.checkSpeedometer).isChecked = true
        if (data.lampuRotary.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuRotary).isChecked = true
        if (data.lampuKota.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuKota).isChecked = true
        if (data.lampuBesar.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuBesar).isChecked = true
        if (data.lampuRem.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuRem).isChecked = true
        if (data.lampuSein.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuSein).isChecked = true
        if (data.lampuHazard.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuHazard).isChecked = true
        if (data.lampuMundur.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuMundur).isChecked = true
        if (data.lampuKabin.equals("true")) content.findViewById<CheckBox>(R.id.checkLampuKabin).isChecked = true
        if (data.wiper.equals("true")) content.findViewById<CheckBox>(R.id.checkWiper).isChecked = true
        if (data.klakson.equals("true")) content.findViewById<CheckBox>(R.id.checkKlakson).isChecked = true
        if (data.radioTape.equals("true")) content.findViewById<CheckBox>(R.id.checkRadioTape).isChecked = true
        if (data.spionDalam.equals("true")) content.findViewById<CheckBox>(R.id.checkSpionDalam).isChecked = true
        if (data.spionLuarKiri.equals("true")) content.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true
        if (data.spionLuarKanan.equals("true")) content.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true
    }

    /**
     * Every checkbox and both navigation controls route their clicks to this fragment's onClick. A
     * checkbox added to the layout needs a line here and a branch in onClick, or its state never
     * reaches data.
     */
    private fun event(content: View) {
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkDashboard).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuBox).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpeedometer).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuRotary).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuKota).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuBesar).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuRem).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuSein).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuHazard).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuMundur).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLampuKabin).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkWiper).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKlakson).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkRadioTape).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpionDalam).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpionLuarKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpionLuarKanan).setOnClickListener(this)
    }

    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    /**
     * Also resets pemadamAPAR, which no checkbox on this screen writes, so it reaches setBundle as
     * "false" like the other fields.
     */
    private fun setCollectDataCheckbox() {
        data.dashboard = "false"
        data.lampuBox = "false"
        data.speedometer = "false"
        data.lampuRotary = "false"
        data.lampuKota = "false"
        data.lampuBesar = "false"
        data.lampuRem = "false"
        data.lampuSein = "false"
        data.lampuHazard = "false"
        data.lampuMundur = "false"
        data.lampuKabin = "false"
        data.wiper = "false"
        data.pemadamAPAR = "false"
        data.klakson = "false"
        data.radioTape = "false"
        data.spionDalam = "false"
        data.spionLuarKiri = "false"
        data.spionLuarKanan = "false"
    }

    // Values stored as the text "null" are reset to "false"
    private fun getCollectDataCheckbox() {
        // Relies on getCollectData having run first, since that is where a null field becomes the
        // text "null". The match is exact and case-sensitive, so only that exact text is replaced.
        if (data.dashboard.equals("null")) data.dashboard = "false"
        if (data.lampuBox.equals("null")) data.lampuBox = "false"
        if (data.speedometer.equals("null")) data.speedometer = "false"
        if (data.lampuRotary.equals("null")) data.lampuRotary = "false"
        if (data.lampuKota.equals("null")) data.lampuKota = "false"
        if (data.lampuBesar.equals("null")) data.lampuBesar = "false"
        if (data.lampuRem.equals("null")) data.lampuRem = "false"
        if (data.lampuSein.equals("null")) data.lampuSein = "false"
        if (data.lampuHazard.equals("null")) data.lampuHazard = "false"
        if (data.lampuMundur.equals("null")) data.lampuMundur = "false"
        if (data.lampuKabin.equals("null")) data.lampuKabin = "false"
        if (data.wiper.equals("null")) data.wiper = "false"
        if (data.pemadamAPAR.equals("null")) data.pemadamAPAR = "false"
        if (data.klakson.equals("null")) data.klakson = "false"
        if (data.radioTape.equals("null")) data.radioTape = "false"
        if (data.spionDalam.equals("null")) data.spionDalam = "false"
        if (data.spionLuarKiri.equals("null")) data.spionLuarKiri = "false"
        if (data.spionLuarKanan.equals("null")) data.spionLuarKanan = "false"
    }

    /**
     * The order matters: getCollectData turns a null field into the text "null", and
     * getCollectDataCheckbox then turns that text into "false". For example, a null lampuRem ends
     * as "false", while swapping the two calls would leave "null" in data.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Kotlin's toString on a null reference yields "null", so a null field leaves this method as
     * the text "null". A field already holding "true" or "false" comes out unchanged.
     */
    private fun getCollectData() {
        data.dashboard = data.dashboard.toString()
        data.lampuBox = data.lampuBox.toString()
        data.speedometer = data.speedometer.toString()
        data.lampuRotary = data.lampuRotary.toString()
        data.lampuKota = data.lampuKota.toString()
        data.lampuBesar = data.lampuBesar.toString()
        data.lampuRem = data.lampuRem.toString()
        data.lampuSein = data.lampuSein.toString()
        data.lampuHazard = data.lampuHazard.toString()
        data.lampuMundur = data.lampuMundur.toString()
        data.lampuKabin = data.lampuKabin.toString()
        data.wiper = data.wiper.toString()
        data.pemadamAPAR = data.pemadamAPAR.toString()
        data.klakson = data.klakson.toString()
        data.radioTape = data.radioTape.toString()
        data.spionDalam = data.spionDalam.toString()
        data.spionLuarKiri = data.spionLuarKiri.toString()
        data.spionLuarKanan = data.spionLuarKanan.toString()
    }

    private fun getCollectComment() {

    }

    private fun getCollectQTY() {

    }

    /**
     * Hands this fragment to Data. Because it runs after setCollectDataCheckbox and before
     * setContentView, any value it assigns is what the checkboxes end up showing.
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * Passes the shared bundle field to data.getBundle and returns that same instance, so each
     * navigation reuses and refills one Bundle.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }
}
