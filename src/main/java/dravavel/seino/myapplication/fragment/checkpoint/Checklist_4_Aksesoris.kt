/*
 * Shows a checklist screen of accessory checkboxes and carries their answers between neighbouring
 * checklist screens through a Data object and Bundles. Each time the view is inflated, every
 * checkbox and both navigation controls get this fragment as click listener, the Data fields are
 * reset to "false", data.setBundle receives this fragment, and each box whose field reads "true"
 * is checked. Each checkbox tap writes the box's state into its field as the text "true" or
 * "false". The previous and next controls normalise the fields, copy data into the reused bundle,
 * and load Checklist_4_Kelayakan or Checklist_4_Perlengkapan into frameLayoutChild.
 */
package dravavel.seino.myapplication.fragment.checkpoint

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
 * Acts as the single View.OnClickListener for all of its controls and tells them apart in onClick
 * by view id, so every id registered in event needs a matching case there.
 */
class Checklist_4_Aksesoris : Fragment(), View.OnClickListener {

    /**
     * Holds one string field per checklist item; initContent resets and reloads it every time the
     * view is inflated, and onClick updates it as boxes are tapped.
     */
    private val data : Data = Data()
    /**
     * One Bundle reused for every navigation: getBundle writes data into it and hands this same
     * instance to whichever fragment is loaded next.
     */
    private val bundle : Bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var Root = inflater.inflate(R.layout.checklist_4_aksesoris, container, false)
        initContent(Root)
        return Root
    }

    /**
     * The arguments!! call throws a NullPointerException if this fragment was added without an
     * arguments bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * Called for both navigation controls and all 17 checkboxes; an id with no matching case falls
     * through the when and nothing happens.
     */
    override fun onClick(read: View) {
       when (read.id) {
            R.id.constraintLayoutFabPrevious -> {
                // getData runs before getBundle so the bundle receives the normalised values
                // rather than raw ones.
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_4_Kelayakan(), getBundle())
            }
            R.id.constraintLayoutFabNext -> {
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_4_Perlengkapan(), getBundle())
            }
            // A CheckBox toggles itself before its click listener fires, so isChecked is already
            // the new state; tapping an unchecked Dashboard box stores "true", and tapping it
            // again stores "false".
            R.id.checkDashboard -> {data.dashboard = view!!.findViewById<CheckBox>(R.id.checkDashboard).isChecked.toString()}
            R.id.checkLampuBox -> {data.lampuBox = view!!.findViewById<CheckBox>(R.id.checkLampuBox).isChecked.toString()}
            R.id.checkSpeedometer -> {data.speedometer = view!!.findViewById<CheckBox>(R.id.checkSpeedometer).isChecked.toString()}
            R.id.checkLampuRotary -> {data.lampuRotary = view!!.findViewById<CheckBox>(R.id.checkLampuRotary).isChecked.toString()}
            R.id.checkLampuKota -> {data.lampuKota = view!!.findViewById<CheckBox>(R.id.checkLampuKota).isChecked.toString()}
            R.id.checkLampuBesar -> {data.lampuBesar = view!!.findViewById<CheckBox>(R.id.checkLampuBesar).isChecked.toString()}
            R.id.checkLampuRem -> {data.lampuRem = view!!.findViewById<CheckBox>(R.id.checkLampuRem).isChecked.toString()}
            R.id.checkLampuSein -> {data.lampuSein = view!!.findViewById<CheckBox>(R.id.checkLampuSein).isChecked.toString()}
            R.id.checkLampuHazard -> {data.lampuHazard = view!!.findViewById<CheckBox>(R.id.checkLampuHazard).isChecked.toString()}
            R.id.checkLampuMundur -> {data.lampuMundur = view!!.findViewById<CheckBox>(R.id.checkLampuMundur).isChecked.toString()}
            R.id.checkLampuKabin -> {data.lampuKabin = view!!.findViewById<CheckBox>(R.id.checkLampuKabin).isChecked.toString()}
            R.id.checkWiper -> {data.wiper = view!!.findViewById<CheckBox>(R.id.checkWiper).isChecked.toString()}
            R.id.checkKlakson -> {data.klakson = view!!.findViewById<CheckBox>(R.id.checkKlakson).isChecked.toString()}
            R.id.checkRadioTape -> {data.radioTape = view!!.findViewById<CheckBox>(R.id.checkRadioTape).isChecked.toString()}
            R.id.checkSpionDalam -> {data.spionDalam = view!!.findViewById<CheckBox>(R.id.checkSpionDalam).isChecked.toString()}
            R.id.checkSpionLuarKiri -> {data.spionLuarKiri = view!!.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()}
            R.id.checkSpionLuarKanan -> {data.spionLuarKanan = view!!.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()}

        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity, and
     * supportActionBar!! throws if that activity has no action bar.
     */
    private fun initContent(Root: View) {

        (activity as AppCompatActivity).supportActionBar!!.setTitle("Checklist 4")

        // The order matters: setData resets before data.setBundle runs, so the reset cannot
        // overwrite anything setBundle puts into data, and setContentView runs last so it reads
        // the final values.
        event(Root)
        setData(Root)
        setBundle()
        setContentView(Root)

    }

    /**
     * Only checks boxes and never unchecks them; a field holding "false", "null" or any other text
     * leaves its box as the layout inflated it, while "true" in data.wiper checks checkWiper.
     */
    private fun setContentView(Root: View) {

        if (data.dashboard.equals("true")) {Root.findViewById<CheckBox>(R.id.checkDashboard).isChecked = true}
        if (data.lampuBox.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuBox).isChecked = true}
        if (data.speedometer.equals("true")) {Root.findViewById<CheckBox>(R.id.checkSpeedometer).isChecked = true}
        if (data.lampuRotary.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuRotary).isChecked = true}
        if (data.lampuKota.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuKota).isChecked = true}
        if (data.lampuBesar.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuBesar).isChecked = true}
        if (data.lampuRem.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuRem).isChecked = true}
        if (data.lampuSein.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuSein).isChecked = true}
        if (data.lampuHazard.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuHazard).isChecked = true}
        if (data.lampuMundur.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuMundur).isChecked = true}
        if (data.lampuKabin.equals("true")) {Root.findViewById<CheckBox>(R.id.checkLampuKabin).isChecked = true}
        if (data.wiper.equals("true")) {Root.findViewById<CheckBox>(R.id.checkWiper).isChecked = true}
        if (data.klakson.equals("true")) {Root.findViewById<CheckBox>(R.id.checkKlakson).isChecked = true}
        if (data.radioTape.equals("true")) {Root.findViewById<CheckBox>(R.id.checkRadioTape).isChecked = true}
        if (data.spionDalam.equals("true")) {Root.findViewById<CheckBox>(R.id.checkSpionDalam).isChecked = true}
        if (data.spionLuarKiri.equals("true")) {Root.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true}
        if (data.spionLuarKanan.equals("true")) {Root.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true}

    }

    /**
     * Registers 2 navigation controls and 17 checkboxes; a checkbox added to the layout but not
     * listed here never updates its field.
     */
    private fun event(Root: View) {
        Root.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        Root.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkDashboard).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuBox).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkSpeedometer).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuRotary).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuKota).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuBesar).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuRem).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuSein).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuHazard).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuMundur).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkLampuKabin).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkWiper).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkKlakson).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkRadioTape).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkSpionDalam).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkSpionLuarKiri).setOnClickListener(this)
        Root.findViewById<CheckBox>(R.id.checkSpionLuarKanan).setOnClickListener(this)
    }

    private fun setData(Root: View) {
        setCollectDataCheckbox()
    }

    /**
     * Sets all 18 fields to "false", including pemadamAPAR, which has no checkbox or click case in
     * this class and so only changes through data.setBundle or stays "false".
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

    // Turns values stored as the text "null" back into "false"
    private fun getCollectDataCheckbox() {

        // Only the exact text "null" is replaced; "true", "false" and any other text pass through
        // unchanged.
        if (data.dashboard.equals("null")) {data.dashboard = "false"}
        if (data.lampuBox.equals("null")) {data.lampuBox = "false"}
        if (data.speedometer.equals("null")) {data.speedometer = "false"}
        if (data.lampuRotary.equals("null")) {data.lampuRotary = "false"}
        if (data.lampuKota.equals("null")) {data.lampuKota = "false"}
        if (data.lampuBesar.equals("null")) {data.lampuBesar = "false"}
        if (data.lampuRem.equals("null")) {data.lampuRem = "false"}
        if (data.lampuSein.equals("null")) {data.lampuSein = "false"}
        if (data.lampuHazard.equals("null")) {data.lampuHazard = "false"}
        if (data.lampuMundur.equals("null")) {data.lampuMundur = "false"}
        if (data.lampuKabin.equals("null")) {data.lampuKabin = "false"}
        if (data.wiper.equals("null")) {data.wiper = "false"}
        if (data.pemadamAPAR.equals("null")) {data.pemadamAPAR = "false"}
        if (data.klakson.equals("null")) {data.klakson = "false"}
        if (data.radioTape.equals("null")) {data.radioTape = "false"}
        if (data.spionDalam.equals("null")) {data.spionDalam = "false"}
        if (data.spionLuarKiri.equals("null")) {data.spionLuarKiri = "false"}
        if (data.spionLuarKanan.equals("null")) {data.spionLuarKanan = "false"}

    }

    /**
     * getCollectData must come before getCollectDataCheckbox, because the conversion to text can
     * produce the "null" values that the last step turns into "false".
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * For a String, toString returns the same text; if a field is null, Kotlin's toString on a
     * nullable receiver yields the text "null" instead of throwing, so after this step no field is
     * null.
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

    /**
     * Passes this fragment to data.setBundle; initContent calls it after the reset and before the
     * boxes are checked.
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * Returns the shared bundle field rather than a new Bundle, so keys written on an earlier
     * navigation stay in it unless data.getBundle removes or overwrites them.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }

    private fun getCollectComment() {
    }

    private fun getCollectQTY() {
    }

}
