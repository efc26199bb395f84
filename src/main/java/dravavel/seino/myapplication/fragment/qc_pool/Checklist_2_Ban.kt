package dravavel.seino.myapplication.fragment.qc_pool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment

/**
 * Screen for the tyre section of Checklist 2. It keeps its own Data and Bundle per instance, so
 * values reach the next screen only through the Bundle that getBundle() builds.
 */
class Checklist_2_Ban : Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private val data = Data()
    /**
     * The same Bundle instance is filled and handed on for both Next and Previous, so keys written
     * on an earlier tap stay in it unless Data overwrites them.
     */
    private val bundle = Bundle()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.checklist_2_ban, container, false)
        // The view is not yet returned here, so requireView() would throw inside anything
        // initContent triggers. This is why setContentView detaches the switch listener before
        // setting isChecked.
        initContent(view)
        return view
    }

    override fun onClick(read: View) {
        when (read.id) {
            // Both buttons collect the form into Data before navigating. Going back to
            // Checklist_2_Dokumen therefore carries the entered values, just like going forward to
            // Checklist_2_Kebersihan.
            R.id.constraintLayoutFabNext -> {
                // getData must run before getBundle(), or the Bundle would be built from the codes
                // that were set when the screen opened, not from what was typed.
                getData()
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_2_Kebersihan(),
                    getBundle(),
                )
            }
            R.id.constraintLayoutFabPrevious -> {
                getData()
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_2_Dokumen(),
                    getBundle(),
                )
            }
        }
    }

    /**
     * buttonView and isChecked are ignored. Any switch change rereads all eleven switches and
     * rewrites every label and code, so Data always mirrors the full switch state after a toggle.
     * This needs the fragment view to exist, because requireView() throws otherwise.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A checked switch maps to "Baik" and an unchecked one to "Rusak". The label and the Data
        // code are always written together, so they never disagree after a toggle.
        val switch1 = requireView().findViewById<View>(R.id.switchBanKondisiStip) as androidx.appcompat.widget.SwitchCompat
        if (switch1.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisiStip).text = "Baik"
            data.setKodeBanKondisiStip("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisiStip).text = "Rusak"
            data.setKodeBanKondisiStip("Rusak")
        }
        val switch2 = requireView().findViewById<View>(R.id.switchBanKondisi1) as androidx.appcompat.widget.SwitchCompat
        if (switch2.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi1).text = "Baik"
            data.setKodeBanKondisi1("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi1).text = "Rusak"
            data.setKodeBanKondisi1("Rusak")
        }
        val switch3 = requireView().findViewById<View>(R.id.switchBanKondisi2) as androidx.appcompat.widget.SwitchCompat
        if (switch3.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi2).text = "Baik"
            data.setKodeBanKondisi2("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi2).text = "Rusak"
            data.setKodeBanKondisi2("Rusak")
        }
        val switch4 = requireView().findViewById<View>(R.id.switchBanKondisi3) as androidx.appcompat.widget.SwitchCompat
        if (switch4.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi3).text = "Baik"
            data.setKodeBanKondisi3("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi3).text = "Rusak"
            data.setKodeBanKondisi3("Rusak")
        }
        val switch5 = requireView().findViewById<View>(R.id.switchBanKondisi4) as androidx.appcompat.widget.SwitchCompat
        if (switch5.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi4).text = "Baik"
            data.setKodeBanKondisi4("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi4).text = "Rusak"
            data.setKodeBanKondisi4("Rusak")
        }
        val switch6 = requireView().findViewById<View>(R.id.switchBanKondisi5) as androidx.appcompat.widget.SwitchCompat
        if (switch6.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi5).text = "Baik"
            data.setKodeBanKondisi5("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi5).text = "Rusak"
            data.setKodeBanKondisi5("Rusak")
        }
        val switch7 = requireView().findViewById<View>(R.id.switchBanKondisi6) as androidx.appcompat.widget.SwitchCompat
        if (switch7.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi6).text = "Baik"
            data.setKodeBanKondisi6("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi6).text = "Rusak"
            data.setKodeBanKondisi6("Rusak")
        }
        val switch8 = requireView().findViewById<View>(R.id.switchBanKondisi7) as androidx.appcompat.widget.SwitchCompat
        if (switch8.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi7).text = "Baik"
            data.setKodeBanKondisi7("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi7).text = "Rusak"
            data.setKodeBanKondisi7("Rusak")
        }
        val switch9 = requireView().findViewById<View>(R.id.switchBanKondisi8) as androidx.appcompat.widget.SwitchCompat
        if (switch9.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi8).text = "Baik"
            data.setKodeBanKondisi8("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi8).text = "Rusak"
            data.setKodeBanKondisi8("Rusak")
        }
        val switch10 = requireView().findViewById<View>(R.id.switchBanKondisi9) as androidx.appcompat.widget.SwitchCompat
        if (switch10.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi9).text = "Baik"
            data.setKodeBanKondisi9("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi9).text = "Rusak"
            data.setKodeBanKondisi9("Rusak")
        }
        val switch11 = requireView().findViewById<View>(R.id.switchBanKondisi10) as androidx.appcompat.widget.SwitchCompat
        if (switch11.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi10).text = "Baik"
            data.setKodeBanKondisi10("Baik")
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi10).text = "Rusak"
            data.setKodeBanKondisi10("Rusak")
        }
    }

    /**
     * Preconditions: the host must be an AppCompatActivity with a support action bar. Otherwise
     * the cast or the !! throws here.
     */
    private fun initContent(content: View) {
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar!!.title = "Checklist 2"
        // Listeners are attached before the state is restored. setContentView relies on this order
        // and detaches each listener while it sets isChecked.
        event(content)
        // setData resets every condition code to "Rusak" before setBundle runs, so "Rusak" is the
        // default whenever setBundle leaves a code unset.
        setData(content)
        setBundle()
        setContentView(content)
    }

    /**
     * Restores switches, labels and text fields from Data. Only the exact, case-sensitive value
     * "Baik" turns a switch on. Any other value, including null, leaves the switch as the layout
     * defines it and forces the code to "Rusak".
     */
    private fun setContentView(content: View) {
        if (data.getKodeBanKondisiStip().equals("Baik", ignoreCase = false)) {
            // The listener is removed around isChecked, because a programmatic check would call
            // onCheckedChanged, which uses requireView() and would throw while onCreateView is
            // still running.
            content.findViewById<SwitchCompat>(R.id.switchBanKondisiStip).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisiStip) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisiStip).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisiStip) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisiStip) as TextView).text = "Rusak"
            // Normalises anything that is not "Baik", for example null or "baik", to "Rusak" in
            // Data as well as in the label.
            data.setKodeBanKondisiStip("Rusak")
        }
        if (data.getKodeBanKondisi1().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi1).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi1) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi1).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi1) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi1) as TextView).text = "Rusak"
            data.setKodeBanKondisi1("Rusak")
        }
        if (data.getKodeBanKondisi2().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi2).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi2) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi2).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi2) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi2) as TextView).text = "Rusak"
            data.setKodeBanKondisi2("Rusak")
        }
        if (data.getKodeBanKondisi3().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi3).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi3) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi3).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi3) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi3) as TextView).text = "Rusak"
            data.setKodeBanKondisi3("Rusak")
        }
        if (data.getKodeBanKondisi4().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi4).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi4) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi4).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi4) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi4) as TextView).text = "Rusak"
            data.setKodeBanKondisi4("Rusak")
        }
        if (data.getKodeBanKondisi5().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi5).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi5) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi5).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi5) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi5) as TextView).text = "Rusak"
            data.setKodeBanKondisi5("Rusak")
        }
        if (data.getKodeBanKondisi6().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi6).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi6) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi6).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi6) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi6) as TextView).text = "Rusak"
            data.setKodeBanKondisi6("Rusak")
        }
        if (data.getKodeBanKondisi7().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi7).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi7) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi7).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi7) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi7) as TextView).text = "Rusak"
            data.setKodeBanKondisi7("Rusak")
        }
        if (data.getKodeBanKondisi8().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi8).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi8) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi8).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi8) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi8) as TextView).text = "Rusak"
            data.setKodeBanKondisi8("Rusak")
        }
        if (data.getKodeBanKondisi9().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi9).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi9) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi9).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi9) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi9) as TextView).text = "Rusak"
            data.setKodeBanKondisi9("Rusak")
        }
        if (data.getKodeBanKondisi10().equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi10).setOnCheckedChangeListener(null)
            (content.findViewById<View>(R.id.switchBanKondisi10) as androidx.appcompat.widget.SwitchCompat).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi10).setOnCheckedChangeListener(this)
            (content.findViewById<View>(R.id.labelSwitchBanKondisi10) as TextView).text = "Baik"
        } else {
            (content.findViewById<View>(R.id.labelSwitchBanKondisi10) as TextView).text = "Rusak"
            data.setKodeBanKondisi10("Rusak")
        }
        // Each text field is filled only while values are present. The first field holding null or
        // the string "null" returns from the whole method, so every field after it in this order
        // stays empty: ProduksiStip, SILStip, SIL1 to SIL10, then Produksi1 to Produksi10.
        // Example: if SIL3 is null, SIL4 to SIL10 and all Produksi1 to Produksi10 are left blank.
        // The string "null" is checked because getCollectData stores toString() of a nullable
        // value.
        if (data.getKodeBanProduksiStip().equals("null", ignoreCase = false) or data.getKodeBanProduksiStip().equals(null, ignoreCase = false)) {
            // This returns from setContentView, not just from this field. The switch restoration
            // above has already finished by this point.
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksiStip) as EditText).setText(data.getKodeBanProduksiStip().toString())
        }
        if (data.getKodeBanSILStip().equals("null", ignoreCase = false) or data.getKodeBanSILStip().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSILStip) as EditText).setText(data.getKodeBanSILStip().toString())
        }
        if (data.getKodeBanSIL1().equals("null", ignoreCase = false) or data.getKodeBanSIL1().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL1) as EditText).setText(data.getKodeBanSIL1().toString())
        }
        if (data.getKodeBanSIL2().equals("null", ignoreCase = false) or data.getKodeBanSIL2().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL2) as EditText).setText(data.getKodeBanSIL2().toString())
        }
        if (data.getKodeBanSIL3().equals("null", ignoreCase = false) or data.getKodeBanSIL3().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL3) as EditText).setText(data.getKodeBanSIL3().toString())
        }
        if (data.getKodeBanSIL4().equals("null", ignoreCase = false) or data.getKodeBanSIL4().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL4) as EditText).setText(data.getKodeBanSIL4().toString())
        }
        if (data.getKodeBanSIL5().equals("null", ignoreCase = false) or data.getKodeBanSIL5().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL5) as EditText).setText(data.getKodeBanSIL5().toString())
        }
        if (data.getKodeBanSIL6().equals("null", ignoreCase = false) or data.getKodeBanSIL6().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL6) as EditText).setText(data.getKodeBanSIL6().toString())
        }
        if (data.getKodeBanSIL7().equals("null", ignoreCase = false) or data.getKodeBanSIL7().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL7) as EditText).setText(data.getKodeBanSIL7().toString())
        }
        if (data.getKodeBanSIL8().equals("null", ignoreCase = false) or data.getKodeBanSIL8().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL8) as EditText).setText(data.getKodeBanSIL8().toString())
        }
        if (data.getKodeBanSIL9().equals("null", ignoreCase = false) or data.getKodeBanSIL9().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL9) as EditText).setText(data.getKodeBanSIL9().toString())
        }
        if (data.getKodeBanSIL10().equals("null", ignoreCase = false) or data.getKodeBanSIL10().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanSIL10) as EditText).setText(data.getKodeBanSIL10().toString())
        }
        if (data.getKodeBanProduksi1().equals("null", ignoreCase = false) or data.getKodeBanProduksi1().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi1) as EditText).setText(data.getKodeBanProduksi1().toString())
        }
        if (data.getKodeBanProduksi2().equals("null", ignoreCase = false) or data.getKodeBanProduksi2().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi2) as EditText).setText(data.getKodeBanProduksi2().toString())
        }
        if (data.getKodeBanProduksi3().equals("null", ignoreCase = false) or data.getKodeBanProduksi3().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi3) as EditText).setText(data.getKodeBanProduksi3().toString())
        }
        if (data.getKodeBanProduksi4().equals("null", ignoreCase = false) or data.getKodeBanProduksi4().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi4) as EditText).setText(data.getKodeBanProduksi4().toString())
        }
        if (data.getKodeBanProduksi5().equals("null", ignoreCase = false) or data.getKodeBanProduksi5().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi5) as EditText).setText(data.getKodeBanProduksi5().toString())
        }
        if (data.getKodeBanProduksi6().equals("null", ignoreCase = false) or data.getKodeBanProduksi6().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi6) as EditText).setText(data.getKodeBanProduksi6().toString())
        }
        if (data.getKodeBanProduksi7().equals("null", ignoreCase = false) or data.getKodeBanProduksi7().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi7) as EditText).setText(data.getKodeBanProduksi7().toString())
        }
        if (data.getKodeBanProduksi8().equals("null", ignoreCase = false) or data.getKodeBanProduksi8().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi8) as EditText).setText(data.getKodeBanProduksi8().toString())
        }
        if (data.getKodeBanProduksi9().equals("null", ignoreCase = false) or data.getKodeBanProduksi9().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi9) as EditText).setText(data.getKodeBanProduksi9().toString())
        }
        if (data.getKodeBanProduksi10().equals("null", ignoreCase = false) or data.getKodeBanProduksi10().equals(null, ignoreCase = false)) {
            return
        } else {
            (content.findViewById<View>(R.id.txtBanProduksi10) as EditText).setText(data.getKodeBanProduksi10().toString())
        }
    }

    /**
     * Registers this fragment for the two navigation buttons and all eleven condition switches.
     * Each of these IDs must exist in checklist_2_ban, or findViewById returns null and the call
     * throws.
     */
    private fun event(content: View) {
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisiStip).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi1).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi2).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi3).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi4).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi5).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi6).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi7).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi8).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi9).setOnCheckedChangeListener(this)
        content.findViewById<SwitchCompat>(R.id.switchBanKondisi10).setOnCheckedChangeListener(this)
    }

    private fun setData(content: View) {
        setCollectDataSwitch()
    }

    /**
     * Every condition starts as "Rusak", which matches an unchecked switch. Without this, a switch
     * nobody toggles would carry no code at all.
     */
    private fun setCollectDataSwitch() {
        data.setKodeBanKondisiStip("Rusak")
        data.setKodeBanKondisi1("Rusak")
        data.setKodeBanKondisi2("Rusak")
        data.setKodeBanKondisi3("Rusak")
        data.setKodeBanKondisi4("Rusak")
        data.setKodeBanKondisi5("Rusak")
        data.setKodeBanKondisi6("Rusak")
        data.setKodeBanKondisi7("Rusak")
        data.setKodeBanKondisi8("Rusak")
        data.setKodeBanKondisi9("Rusak")
        data.setKodeBanKondisi10("Rusak")
    }

    private fun getCollectDataCheckbox() {}
    /**
     * Called after getCollectData, which has already turned any null condition into the string
     * "null". If any of the eleven conditions is "null", setDashboard receives "Rusak". Otherwise
     * setDashboard is not called here.
     */
    private fun getCollectDataSwitch() {
        if (data.getKodeBanKondisiStip().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi1().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi2().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi3().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi4().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi5().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi6().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi7().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi8().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi9().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
        if (data.getKodeBanKondisi10().equals("null", ignoreCase = false)) {
            data.setDashboard("Rusak")
        }
    }

    private fun getCollectComment() {}
    private fun getCollectQTY() {}
    /**
     * Order matters: getCollectData first turns null codes into "null", and getCollectDataSwitch
     * then reads those strings.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
        getCollectDataSwitch()
    }

    /**
     * Text fields are read with text.toString(), so an empty field is stored as "" rather than
     * null. Each condition code is written back as toString() of itself. A null code becomes the
     * string "null", while "Baik" and "Rusak" are unchanged.
     */
    private fun getCollectData() {
        data.setKodeBanProduksiStip((requireView().findViewById<View>(R.id.txtBanProduksiStip) as EditText).text.toString())
        data.setKodeBanSILStip((requireView().findViewById<View>(R.id.txtBanSILStip) as EditText).text.toString())
        // Rewrites the condition with its own value. The only change this makes is null to "null",
        // which getCollectDataSwitch checks for.
        data.setKodeBanKondisiStip(data.getKodeBanKondisiStip().toString())
        data.setKodeBanProduksi1((requireView().findViewById<View>(R.id.txtBanProduksi1) as EditText).text.toString())
        data.setKodeBanSIL1((requireView().findViewById<View>(R.id.txtBanSIL1) as EditText).text.toString())
        data.setKodeBanKondisi1(data.getKodeBanKondisi1().toString())
        data.setKodeBanProduksi2((requireView().findViewById<View>(R.id.txtBanProduksi2) as EditText).text.toString())
        data.setKodeBanSIL2((requireView().findViewById<View>(R.id.txtBanSIL2) as EditText).text.toString())
        data.setKodeBanKondisi2(data.getKodeBanKondisi2().toString())
        data.setKodeBanProduksi3((requireView().findViewById<View>(R.id.txtBanProduksi3) as EditText).text.toString())
        data.setKodeBanSIL3((requireView().findViewById<View>(R.id.txtBanSIL3) as EditText).text.toString())
        data.setKodeBanKondisi3(data.getKodeBanKondisi3().toString())
        data.setKodeBanProduksi4((requireView().findViewById<View>(R.id.txtBanProduksi4) as EditText).text.toString())
        data.setKodeBanSIL4((requireView().findViewById<View>(R.id.txtBanSIL4) as EditText).text.toString())
        data.setKodeBanKondisi4(data.getKodeBanKondisi4().toString())
        data.setKodeBanProduksi5((requireView().findViewById<View>(R.id.txtBanProduksi5) as EditText).text.toString())
        data.setKodeBanSIL5((requireView().findViewById<View>(R.id.txtBanSIL5) as EditText).text.toString())
        data.setKodeBanKondisi5(data.getKodeBanKondisi5().toString())
        data.setKodeBanProduksi6((requireView().findViewById<View>(R.id.txtBanProduksi6) as EditText).text.toString())
        data.setKodeBanSIL6((requireView().findViewById<View>(R.id.txtBanSIL6) as EditText).text.toString())
        data.setKodeBanKondisi6(data.getKodeBanKondisi6().toString())
        data.setKodeBanProduksi7((requireView().findViewById<View>(R.id.txtBanProduksi7) as EditText).text.toString())
        data.setKodeBanSIL7((requireView().findViewById<View>(R.id.txtBanSIL7) as EditText).text.toString())
        data.setKodeBanKondisi7(data.getKodeBanKondisi7().toString())
        data.setKodeBanProduksi8((requireView().findViewById<View>(R.id.txtBanProduksi8) as EditText).text.toString())
        data.setKodeBanSIL8((requireView().findViewById<View>(R.id.txtBanSIL8) as EditText).text.toString())
        data.setKodeBanKondisi8(data.getKodeBanKondisi8().toString())
        data.setKodeBanProduksi9((requireView().findViewById<View>(R.id.txtBanProduksi9) as EditText).text.toString())
        data.setKodeBanSIL9((requireView().findViewById<View>(R.id.txtBanSIL9) as EditText).text.toString())
        data.setKodeBanKondisi9(data.getKodeBanKondisi9().toString())
        data.setKodeBanProduksi10((requireView().findViewById<View>(R.id.txtBanProduksi10) as EditText).text.toString())
        data.setKodeBanSIL10((requireView().findViewById<View>(R.id.txtBanSIL10) as EditText).text.toString())
        data.setKodeBanKondisi10(data.getKodeBanKondisi10().toString())
    }

    /**
     * Delegates to Data with this fragment. It runs after the condition codes are reset to "Rusak"
     * and before setContentView reads them, so any code it sets is what the switches show.
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * Data writes into the shared Bundle instance, and that same instance is returned each time.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }
}
