/*
 * Shows the accessories page of checklist 3, where each tick box records one item in a shared Data
 * object as the text "true" or "false". On creation the listeners are attached, the fields are
 * reset to "false", data.setBundle(this) runs, and every box whose field then reads "true" is
 * ticked. Each box click writes its new state back into data. The Previous and Next buttons
 * normalize the fields, pass a reused Bundle through data.getBundle and ask PropertyFragment to
 * load the neighbouring page with it. When state is saved, the fragment's own arguments go through
 * data.getBundle as well.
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

/**
 * Acts as the single click listener for the two navigation buttons and all seventeen boxes, and
 * tells them apart by view id in onClick.
 */
class Checklist_3_Aksesoris : Fragment(), View.OnClickListener {
    /**
     * Holds this screen's answers for the fragment's whole life; they are kept as text, so state
     * is tested by comparing with "true" and "null".
     */
    private val data = Data()
    /**
     * One instance serves every navigation: getBundle passes this same object each time instead of
     * creating a new one.
     */
    private val bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view itself. initContent runs on the new view before it is returned, because
        // this.view is still unset inside onCreateView.
        return inflater.inflate(R.layout.checklist_3_aksesoris, container, false)?.apply {
            initContent(this)
        }
    }

    /**
     * Arguments must be present: without them the !! below throws when the system saves state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * Branches on the id of the clicked view; an id not listed matches no branch and the click
     * does nothing.
     */
    override fun onClick(view: View) {
        when {
            view.id == R.id.constraintLayoutFabNext -> {
                // getData normalizes the fields before getBundle hands them to data.getBundle, so
                // "null" text never reaches the bundle.
                getData()
                // Loads Checklist_3_Perlengkapan into frameLayoutChild, passing the host activity
                // and the answers bundle.
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    this.activity,
                    Checklist_3_Perlengkapan(),
                    getBundle()
                )
            }

            // Previous goes through the same normalize-and-bundle steps as Next, so answers travel
            // back to Checklist_3_Box_In_Side too.
            view.id == R.id.constraintLayoutFabPrevious -> {
                getData()
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    this.activity,
                    Checklist_3_Box_In_Side(),
                    getBundle()
                )
            }

            view.id == R.id.checkDashboard -> {
                // A CheckBox toggles before its click listener runs, so isChecked is already the
                // new state. Ticking an empty box stores "true", and unticking it stores "false".
                data.dashboard = this.view!!.findViewById<CheckBox>(R.id.checkDashboard).isChecked.toString()
            }

            // Every remaining box branch follows the same pattern, each id writing only its own
            // field.
            view.id == R.id.checkLampuBox -> {
                data.lampuBox = this.view!!.findViewById<CheckBox>(R.id.checkLampuBox).isChecked.toString()
            }

            view.id == R.id.checkSpeedometer -> {
                data.speedometer = this.view!!.findViewById<CheckBox>(R.id.checkSpeedometer).isChecked.toString()
            }

            view.id == R.id.checkLampuRotary -> {
                data.lampuRotary = this.view!!.findViewById<CheckBox>(R.id.checkLampuRotary).isChecked.toString()
            }

            view.id == R.id.checkLampuKota -> {
                data.lampuKota = this.view!!.findViewById<CheckBox>(R.id.checkLampuKota).isChecked.toString()
            }

            view.id == R.id.checkLampuBesar -> {
                data.lampuBesar = this.view!!.findViewById<CheckBox>(R.id.checkLampuBesar).isChecked.toString()
            }

            view.id == R.id.checkLampuRem -> {
                data.lampuRem = this.view!!.findViewById<CheckBox>(R.id.checkLampuRem).isChecked.toString()
            }

            view.id == R.id.checkLampuSein -> {
                data.lampuSein = this.view!!.findViewById<CheckBox>(R.id.checkLampuSein).isChecked.toString()
            }

            view.id == R.id.checkLampuHazard -> {
                data.lampuHazard = this.view!!.findViewById<CheckBox>(R.id.checkLampuHazard).isChecked.toString()
            }

            view.id == R.id.checkLampuMundur -> {
                data.lampuMundur = this.view!!.findViewById<CheckBox>(R.id.checkLampuMundur).isChecked.toString()
            }

            view.id == R.id.checkLampuKabin -> {
                data.lampuKabin = this.view!!.findViewById<CheckBox>(R.id.checkLampuKabin).isChecked.toString()
            }

            view.id == R.id.checkWiper -> {
                data.wiper = this.view!!.findViewById<CheckBox>(R.id.checkWiper).isChecked.toString()
            }

            view.id == R.id.checkKlakson -> {
                data.klakson = this.view!!.findViewById<CheckBox>(R.id.checkKlakson).isChecked.toString()
            }

            view.id == R.id.checkRadioTape -> {
                data.radioTape = this.view!!.findViewById<CheckBox>(R.id.checkRadioTape).isChecked.toString()
            }

            view.id == R.id.checkSpionDalam -> {
                data.spionDalam = this.view!!.findViewById<CheckBox>(R.id.checkSpionDalam).isChecked.toString()
            }

            view.id == R.id.checkSpionLuarKiri -> {
                data.spionLuarKiri = this.view!!.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()
            }

            view.id == R.id.checkSpionLuarKanan -> {
                data.spionLuarKanan = this.view!!.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()
            }
        }
    }

    private fun initContent(content: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 3"

        // Order matters: the fields are reset to "false", then data.setBundle(this) runs, so any
        // value that call writes overrides the defaults. Only after that are the boxes ticked from
        // the result.
        event(content)
        setData(content)
        setBundle()
        setContentView(content)
    }

    /**
     * This only ever ticks boxes. A field that is anything but exactly "true", "null" included,
     * leaves its box as the layout inflated it. For example, lampuRem = "true" ticks
     * checkLampuRem, while lampuSein = "false" leaves checkLampuSein alone. Setting isChecked from
     * code does not fire the click listener, so this step writes nothing back into data.
     */
    private fun setContentView(content: View) {
        when {
            data.dashboard.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkDashboard).isChecked = true
            }
        }

        when {
            data.lampuBox.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuBox).isChecked = true
            }
        }

        when {
            data.speedometer.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkSpeedometer).isChecked = true
            }
        }

        when {
            data.lampuRotary.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuRotary).isChecked = true
            }
        }

        when {
            data.lampuKota.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuKota).isChecked = true
            }
        }

        when {
            data.lampuBesar.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuBesar).isChecked = true
            }
        }

        when {
            data.lampuRem.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuRem).isChecked = true
            }
        }

        when {
            data.lampuSein.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuSein).isChecked = true
            }
        }

        when {
            data.lampuHazard.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuHazard).isChecked = true
            }
        }

        when {
            data.lampuMundur.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuMundur).isChecked = true
            }
        }

        when {
            data.lampuKabin.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkLampuKabin).isChecked = true
            }
        }

        when {
            data.wiper.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkWiper).isChecked = true
            }
        }

        when {
            data.klakson.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkKlakson).isChecked = true
            }
        }

        when {
            data.radioTape.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkRadioTape).isChecked = true
            }
        }

        when {
            data.spionDalam.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkSpionDalam).isChecked = true
            }
        }

        when {
            data.spionLuarKiri.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true
            }
        }

        when {
            data.spionLuarKanan.equals("true") -> {
                content.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true
            }
        }
    }

    private fun event(content: View) {
        // Each box must be registered here; an unregistered box would still toggle on screen but
        // never update data.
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

    /**
     * content is not used; the only effect is resetting the checkbox fields.
     */
    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    private fun getCollectComment() {
    }

    private fun getCollectQTY() {
    }

    /**
     * Resets eighteen fields: the seventeen that have boxes plus pemadamAPAR. pemadamAPAR has no
     * box on this screen, so no click here ever changes it.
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

    // Values stringified from null become "false"
    private fun getCollectDataCheckbox() {
        // Each when stands alone, so every field is tested. Only the exact text "null" is
        // replaced; "true", "false" or any other text is kept as it is.
        when {
            data.dashboard.equals("null") -> {
                data.dashboard = "false"
            }
        }

        when {
            data.lampuBox.equals("null") -> {
                data.lampuBox = "false"
            }
        }

        when {
            data.speedometer.equals("null") -> {
                data.speedometer = "false"
            }
        }

        when {
            data.lampuRotary.equals("null") -> {
                data.lampuRotary = "false"
            }
        }

        when {
            data.lampuKota.equals("null") -> {
                data.lampuKota = "false"
            }
        }

        when {
            data.lampuBesar.equals("null") -> {
                data.lampuBesar = "false"
            }
        }

        when {
            data.lampuRem.equals("null") -> {
                data.lampuRem = "false"
            }
        }

        when {
            data.lampuSein.equals("null") -> {
                data.lampuSein = "false"
            }
        }

        when {
            data.lampuHazard.equals("null") -> {
                data.lampuHazard = "false"
            }
        }

        when {
            data.lampuMundur.equals("null") -> {
                data.lampuMundur = "false"
            }
        }

        when {
            data.lampuKabin.equals("null") -> {
                data.lampuKabin = "false"
            }
        }

        when {
            data.wiper.equals("null") -> {
                data.wiper = "false"
            }
        }

        when {
            data.pemadamAPAR.equals("null") -> {
                data.pemadamAPAR = "false"
            }
        }

        when {
            data.klakson.equals("null") -> {
                data.klakson = "false"
            }
        }

        when {
            data.radioTape.equals("null") -> {
                data.radioTape = "false"
            }
        }

        when {
            data.spionDalam.equals("null") -> {
                data.spionDalam = "false"
            }
        }

        when {
            data.spionLuarKiri.equals("null") -> {
                data.spionLuarKiri = "false"
            }
        }

        when {
            data.spionLuarKanan.equals("null") -> {
                data.spionLuarKanan = "false"
            }
        }
    }

    /**
     * Order matters. getCollectData runs first so that a null field has already become the text
     * "null" when getCollectDataCheckbox turns it into "false". Traced: null, then "null", then
     * "false".
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Calls toString on every field. On a null value Kotlin's toString gives "null", and a string
     * passes through unchanged, so "true" stays "true".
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

    private fun setBundle() {
        // Passes this fragment itself to Data. It runs from initContent, after the reset and
        // before the boxes are ticked.
        data.setBundle(this)
    }

    private fun getBundle(): Bundle {
        // Hands the shared bundle field to data.getBundle and returns that same instance, so every
        // call returns one and the same Bundle object.
        data.getBundle(bundle)
        return bundle
    }
}
