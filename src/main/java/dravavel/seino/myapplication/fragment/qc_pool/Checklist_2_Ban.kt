/*
 * Shows a tyre checklist screen with eleven condition switches and twenty-two text fields, and
 * mirrors them into one Data instance. On creation it attaches listeners, defaults every condition
 * to "Rusak", calls data.setBundle(this), and then fills the views from whatever Data holds.
 * Toggling any switch re-syncs all eleven labels and condition fields at once. Pressing next or
 * previous first copies the text fields into Data. It then passes a Bundle filled by
 * data.getBundle, together with a new Checklist_2_Kebersihan or Checklist_2_Dokumen, to
 * PropertyFragment().LoadFragment for frameLayoutChild.
 */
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
 * Acts as its own click listener for the two navigation layouts and its own checked-change
 * listener for all eleven switches, so every registration made in event points back to this class.
 */
class Checklist_2_Ban : Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Holds every value the screen shows or collects. There is one per fragment instance, so a
     * newly constructed fragment starts from a fresh Data until setBundle runs.
     */
    private val data = Data()
    /**
     * Reused by getBundle on every navigation click: the same Bundle object is filled and handed
     * on each time rather than a new one being built.
     */
    private val bundle = Bundle()
    /**
     * Builds the view and fully initialises it before returning. Until this method returns, the
     * fragment has no view of its own, so anything reached from here that calls requireView would
     * throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.checklist_2_ban, container, false)
        initContent(view)
        return view
    }

    /**
     * Ids other than the two navigation layouts are ignored. Both branches collect the screen
     * first, so the Bundle passed on reflects the current inputs.
     */
    override fun onClick(read: View) {
        when (read.id) {
            R.id.constraintLayoutFabNext -> {
                // getData must run before getBundle here, because getBundle fills the Bundle from
                // whatever Data holds at that moment; swapping them would hand on values from
                // before the latest edits.
                getData()
                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_2_Kebersihan(),
                    getBundle(),
                )
            }
            // Same collection and hand-off as the next button, but targeting Checklist_2_Dokumen,
            // so data entered here is carried backwards as well.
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
     * Ignores buttonView and isChecked and re-reads every switch instead, so one toggle rewrites
     * all eleven labels and Data fields: "Baik" when checked, "Rusak" when not. For example,
     * turning on switchBanKondisi3 while the others stay off leaves kodeBanKondisi3 as "Baik" and
     * the other ten as "Rusak". It relies on requireView, so it must only fire after onCreateView
     * has returned.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Each of the eleven blocks below follows this pattern: look up the switch, then set its
        // label and its Data field to the same word.
        val switchBanKondisiStip = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisiStip)
        if (switchBanKondisiStip.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisiStip).text = "Baik"
            data.kodeBanKondisiStip = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisiStip).text = "Rusak"
            data.kodeBanKondisiStip = "Rusak"
        }
        val switchBanKondisi1 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi1)
        if (switchBanKondisi1.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi1).text = "Baik"
            data.kodeBanKondisi1 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi1).text = "Rusak"
            data.kodeBanKondisi1 = "Rusak"
        }
        val switchBanKondisi2 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi2)
        if (switchBanKondisi2.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi2).text = "Baik"
            data.kodeBanKondisi2 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi2).text = "Rusak"
            data.kodeBanKondisi2 = "Rusak"
        }
        val switchBanKondisi3 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi3)
        if (switchBanKondisi3.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi3).text = "Baik"
            data.kodeBanKondisi3 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi3).text = "Rusak"
            data.kodeBanKondisi3 = "Rusak"
        }
        val switchBanKondisi4 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi4)
        if (switchBanKondisi4.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi4).text = "Baik"
            data.kodeBanKondisi4 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi4).text = "Rusak"
            data.kodeBanKondisi4 = "Rusak"
        }
        val switchBanKondisi5 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi5)
        if (switchBanKondisi5.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi5).text = "Baik"
            data.kodeBanKondisi5 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi5).text = "Rusak"
            data.kodeBanKondisi5 = "Rusak"
        }
        val switchBanKondisi6 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi6)
        if (switchBanKondisi6.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi6).text = "Baik"
            data.kodeBanKondisi6 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi6).text = "Rusak"
            data.kodeBanKondisi6 = "Rusak"
        }
        val switchBanKondisi7 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi7)
        if (switchBanKondisi7.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi7).text = "Baik"
            data.kodeBanKondisi7 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi7).text = "Rusak"
            data.kodeBanKondisi7 = "Rusak"
        }
        val switchBanKondisi8 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi8)
        if (switchBanKondisi8.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi8).text = "Baik"
            data.kodeBanKondisi8 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi8).text = "Rusak"
            data.kodeBanKondisi8 = "Rusak"
        }
        val switchBanKondisi9 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi9)
        if (switchBanKondisi9.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi9).text = "Baik"
            data.kodeBanKondisi9 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi9).text = "Rusak"
            data.kodeBanKondisi9 = "Rusak"
        }
        // Last switch block. A new switch needs a block here, a registration in event, a default
        // in setCollectDataSwitch and a restore block in setContentView.
        val switchBanKondisi10 = requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi10)
        if (switchBanKondisi10.isChecked) {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi10).text = "Baik"
            data.kodeBanKondisi10 = "Baik"
        } else {
            requireView().findViewById<TextView>(R.id.labelSwitchBanKondisi10).text = "Rusak"
            data.kodeBanKondisi10 = "Rusak"
        }
    }

    /**
     * Order matters: listeners are attached first, then every condition is defaulted to "Rusak",
     * then data.setBundle(this) runs, and only then are the views filled from Data. Whatever
     * setBundle leaves in Data therefore wins over the defaults.
     */
    private fun initContent(content: View) {
        // The cast assumes the host activity is an AppCompatActivity, and the !! assumes it has a
        // support action bar; either failing throws during view creation.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar!!.title = "Checklist 2"
        event(content)
        setData(content)
        setBundle()
        setContentView(content)
    }

    /**
     * Copies Data into the views. A condition switch is checked only when its field equals "Baik"
     * exactly; any other value, including null or a lowercase "baik", is shown and stored as
     * "Rusak". After this method every condition field holds either "Baik" or "Rusak".
     */
    private fun setContentView(content: View) {
        if (data.kodeBanKondisiStip.equals("Baik", ignoreCase = false)) {
            // The listener is removed while isChecked is set because the change would otherwise
            // call onCheckedChanged, whose requireView throws while still inside onCreateView. It
            // is reattached straight after so later user toggles are still handled.
            content.findViewById<SwitchCompat>(R.id.switchBanKondisiStip).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisiStip).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisiStip).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisiStip).text = "Baik"
        } else {
            // The switch itself keeps whatever state the inflated layout gave it; only the label
            // and the field are forced to "Rusak".
            content.findViewById<TextView>(R.id.labelSwitchBanKondisiStip).text = "Rusak"
            data.kodeBanKondisiStip = "Rusak"
        }
        if (data.kodeBanKondisi1.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi1).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi1).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi1).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi1).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi1).text = "Rusak"
            data.kodeBanKondisi1 = "Rusak"
        }
        if (data.kodeBanKondisi2.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi2).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi2).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi2).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi2).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi2).text = "Rusak"
            data.kodeBanKondisi2 = "Rusak"
        }
        if (data.kodeBanKondisi3.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi3).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi3).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi3).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi3).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi3).text = "Rusak"
            data.kodeBanKondisi3 = "Rusak"
        }
        if (data.kodeBanKondisi4.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi4).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi4).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi4).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi4).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi4).text = "Rusak"
            data.kodeBanKondisi4 = "Rusak"
        }
        if (data.kodeBanKondisi5.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi5).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi5).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi5).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi5).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi5).text = "Rusak"
            data.kodeBanKondisi5 = "Rusak"
        }
        if (data.kodeBanKondisi6.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi6).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi6).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi6).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi6).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi6).text = "Rusak"
            data.kodeBanKondisi6 = "Rusak"
        }
        if (data.kodeBanKondisi7.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi7).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi7).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi7).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi7).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi7).text = "Rusak"
            data.kodeBanKondisi7 = "Rusak"
        }
        if (data.kodeBanKondisi8.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi8).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi8).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi8).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi8).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi8).text = "Rusak"
            data.kodeBanKondisi8 = "Rusak"
        }
        if (data.kodeBanKondisi9.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi9).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi9).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi9).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi9).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi9).text = "Rusak"
            data.kodeBanKondisi9 = "Rusak"
        }
        if (data.kodeBanKondisi10.equals("Baik", ignoreCase = false)) {
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi10).setOnCheckedChangeListener(null)
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi10).isChecked = true
            content.findViewById<SwitchCompat>(R.id.switchBanKondisi10).setOnCheckedChangeListener(this)
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi10).text = "Baik"
        } else {
            content.findViewById<TextView>(R.id.labelSwitchBanKondisi10).text = "Rusak"
            data.kodeBanKondisi10 = "Rusak"
        }
        // Text fields are filled in a fixed order: ProduksiStip, SILStip, SIL1 to SIL10, then
        // Produksi1 to Produksi10. The first field that is null or holds the text "null" ends the
        // method, so it and every later field keep the layout's initial text. For example, if
        // kodeBanSIL2 is null, ProduksiStip, SILStip and SIL1 are filled and the remaining
        // nineteen are not. The equals(null) check is true only when the field itself is null, and
        // an empty string passes and is written as empty text.
        if (data.kodeBanProduksiStip.equals("null", ignoreCase = false) or data.kodeBanProduksiStip.equals(null, ignoreCase = false)) {
            return
        } else {
            // setText replaces whatever text the layout put in the field; toString leaves a
            // non-null string unchanged.
            content.findViewById<EditText>(R.id.txtBanProduksiStip).setText(data.kodeBanProduksiStip.toString())
        }
        if (data.kodeBanSILStip.equals("null", ignoreCase = false) or data.kodeBanSILStip.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSILStip).setText(data.kodeBanSILStip.toString())
        }
        if (data.kodeBanSIL1.equals("null", ignoreCase = false) or data.kodeBanSIL1.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL1).setText(data.kodeBanSIL1.toString())
        }
        if (data.kodeBanSIL2.equals("null", ignoreCase = false) or data.kodeBanSIL2.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL2).setText(data.kodeBanSIL2.toString())
        }
        if (data.kodeBanSIL3.equals("null", ignoreCase = false) or data.kodeBanSIL3.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL3).setText(data.kodeBanSIL3.toString())
        }
        if (data.kodeBanSIL4.equals("null", ignoreCase = false) or data.kodeBanSIL4.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL4).setText(data.kodeBanSIL4.toString())
        }
        if (data.kodeBanSIL5.equals("null", ignoreCase = false) or data.kodeBanSIL5.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL5).setText(data.kodeBanSIL5.toString())
        }
        if (data.kodeBanSIL6.equals("null", ignoreCase = false) or data.kodeBanSIL6.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL6).setText(data.kodeBanSIL6.toString())
        }
        if (data.kodeBanSIL7.equals("null", ignoreCase = false) or data.kodeBanSIL7.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL7).setText(data.kodeBanSIL7.toString())
        }
        if (data.kodeBanSIL8.equals("null", ignoreCase = false) or data.kodeBanSIL8.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL8).setText(data.kodeBanSIL8.toString())
        }
        if (data.kodeBanSIL9.equals("null", ignoreCase = false) or data.kodeBanSIL9.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL9).setText(data.kodeBanSIL9.toString())
        }
        if (data.kodeBanSIL10.equals("null", ignoreCase = false) or data.kodeBanSIL10.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanSIL10).setText(data.kodeBanSIL10.toString())
        }
        // Produksi1 to Produksi10 are reached only if all twelve earlier fields (ProduksiStip,
        // SILStip and SIL1 to SIL10) passed the check.
        if (data.kodeBanProduksi1.equals("null", ignoreCase = false) or data.kodeBanProduksi1.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi1).setText(data.kodeBanProduksi1.toString())
        }
        if (data.kodeBanProduksi2.equals("null", ignoreCase = false) or data.kodeBanProduksi2.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi2).setText(data.kodeBanProduksi2.toString())
        }
        if (data.kodeBanProduksi3.equals("null", ignoreCase = false) or data.kodeBanProduksi3.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi3).setText(data.kodeBanProduksi3.toString())
        }
        if (data.kodeBanProduksi4.equals("null", ignoreCase = false) or data.kodeBanProduksi4.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi4).setText(data.kodeBanProduksi4.toString())
        }
        if (data.kodeBanProduksi5.equals("null", ignoreCase = false) or data.kodeBanProduksi5.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi5).setText(data.kodeBanProduksi5.toString())
        }
        if (data.kodeBanProduksi6.equals("null", ignoreCase = false) or data.kodeBanProduksi6.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi6).setText(data.kodeBanProduksi6.toString())
        }
        if (data.kodeBanProduksi7.equals("null", ignoreCase = false) or data.kodeBanProduksi7.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi7).setText(data.kodeBanProduksi7.toString())
        }
        if (data.kodeBanProduksi8.equals("null", ignoreCase = false) or data.kodeBanProduksi8.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi8).setText(data.kodeBanProduksi8.toString())
        }
        if (data.kodeBanProduksi9.equals("null", ignoreCase = false) or data.kodeBanProduksi9.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi9).setText(data.kodeBanProduksi9.toString())
        }
        // Last check; reaching it requires every one of the twenty-one previous text fields to
        // have been non-null and not "null".
        if (data.kodeBanProduksi10.equals("null", ignoreCase = false) or data.kodeBanProduksi10.equals(null, ignoreCase = false)) {
            return
        } else {
            content.findViewById<EditText>(R.id.txtBanProduksi10).setText(data.kodeBanProduksi10.toString())
        }
    }

    /**
     * Registers this fragment for the two navigation layouts and all eleven switches. It runs
     * before setContentView, which is why that method detaches each listener while it sets a
     * switch.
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

    /**
     * Only delegates to setCollectDataSwitch, so the "Rusak" defaults are in place before
     * setBundle runs.
     */
    private fun setData(content: View) {
        setCollectDataSwitch()
    }

    /**
     * Defaults all eleven condition fields to "Rusak", so a condition stays "Rusak" unless
     * data.setBundle stores "Baik" or the user turns its switch on.
     */
    private fun setCollectDataSwitch() {
        data.kodeBanKondisiStip = "Rusak"
        data.kodeBanKondisi1 = "Rusak"
        data.kodeBanKondisi2 = "Rusak"
        data.kodeBanKondisi3 = "Rusak"
        data.kodeBanKondisi4 = "Rusak"
        data.kodeBanKondisi5 = "Rusak"
        data.kodeBanKondisi6 = "Rusak"
        data.kodeBanKondisi7 = "Rusak"
        data.kodeBanKondisi8 = "Rusak"
        data.kodeBanKondisi9 = "Rusak"
        data.kodeBanKondisi10 = "Rusak"
    }

    private fun getCollectDataCheckbox() {}
    /**
     * Sets data.dashboard to "Rusak" when any condition field holds the literal text "null"; if
     * none do, dashboard keeps its previous value. Only the string "null" is compared, but
     * getCollectData runs first, and its toString calls would turn a null condition into that
     * text.
     */
    private fun getCollectDataSwitch() {
        if (data.kodeBanKondisiStip.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi1.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi2.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi3.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi4.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi5.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi6.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi7.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi8.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi9.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
        if (data.kodeBanKondisi10.equals("null", ignoreCase = false)) {
            data.dashboard = "Rusak"
        }
    }

    private fun getCollectComment() {}
    private fun getCollectQTY() {}
    /**
     * Collects the screen into Data in a fixed order. getCollectData writes the text fields and
     * conditions first, and getCollectDataSwitch runs last, because its check reads the values
     * just written.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
        getCollectDataSwitch()
    }

    /**
     * Reads the twenty-two text fields as strings, which are empty rather than null when nothing
     * was typed, and passes each condition field through toString. The conditions themselves come
     * from the switches via onCheckedChanged and setContentView, not from this method. It uses
     * requireView, so it is only valid while the view exists, as it is during onClick.
     */
    private fun getCollectData() {
        data.kodeBanProduksiStip = requireView().findViewById<EditText>(R.id.txtBanProduksiStip).text.toString()
        data.kodeBanSILStip = requireView().findViewById<EditText>(R.id.txtBanSILStip).text.toString()
        // A non-null value is left unchanged; a null would become the text "null", which is the
        // value getCollectDataSwitch tests for.
        data.kodeBanKondisiStip = data.kodeBanKondisiStip.toString()
        data.kodeBanProduksi1 = requireView().findViewById<EditText>(R.id.txtBanProduksi1).text.toString()
        data.kodeBanSIL1 = requireView().findViewById<EditText>(R.id.txtBanSIL1).text.toString()
        data.kodeBanKondisi1 = data.kodeBanKondisi1.toString()
        data.kodeBanProduksi2 = requireView().findViewById<EditText>(R.id.txtBanProduksi2).text.toString()
        data.kodeBanSIL2 = requireView().findViewById<EditText>(R.id.txtBanSIL2).text.toString()
        data.kodeBanKondisi2 = data.kodeBanKondisi2.toString()
        data.kodeBanProduksi3 = requireView().findViewById<EditText>(R.id.txtBanProduksi3).text.toString()
        data.kodeBanSIL3 = requireView().findViewById<EditText>(R.id.txtBanSIL3).text.toString()
        data.kodeBanKondisi3 = data.kodeBanKondisi3.toString()
        data.kodeBanProduksi4 = requireView().findViewById<EditText>(R.id.txtBanProduksi4).text.toString()
        data.kodeBanSIL4 = requireView().findViewById<EditText>(R.id.txtBanSIL4).text.toString()
        data.kodeBanKondisi4 = data.kodeBanKondisi4.toString()
        data.kodeBanProduksi5 = requireView().findViewById<EditText>(R.id.txtBanProduksi5).text.toString()
        data.kodeBanSIL5 = requireView().findViewById<EditText>(R.id.txtBanSIL5).text.toString()
        data.kodeBanKondisi5 = data.kodeBanKondisi5.toString()
        data.kodeBanProduksi6 = requireView().findViewById<EditText>(R.id.txtBanProduksi6).text.toString()
        data.kodeBanSIL6 = requireView().findViewById<EditText>(R.id.txtBanSIL6).text.toString()
        data.kodeBanKondisi6 = data.kodeBanKondisi6.toString()
        data.kodeBanProduksi7 = requireView().findViewById<EditText>(R.id.txtBanProduksi7).text.toString()
        data.kodeBanSIL7 = requireView().findViewById<EditText>(R.id.txtBanSIL7).text.toString()
        data.kodeBanKondisi7 = data.kodeBanKondisi7.toString()
        data.kodeBanProduksi8 = requireView().findViewById<EditText>(R.id.txtBanProduksi8).text.toString()
        data.kodeBanSIL8 = requireView().findViewById<EditText>(R.id.txtBanSIL8).text.toString()
        data.kodeBanKondisi8 = data.kodeBanKondisi8.toString()
        data.kodeBanProduksi9 = requireView().findViewById<EditText>(R.id.txtBanProduksi9).text.toString()
        data.kodeBanSIL9 = requireView().findViewById<EditText>(R.id.txtBanSIL9).text.toString()
        data.kodeBanKondisi9 = data.kodeBanKondisi9.toString()
        data.kodeBanProduksi10 = requireView().findViewById<EditText>(R.id.txtBanProduksi10).text.toString()
        data.kodeBanSIL10 = requireView().findViewById<EditText>(R.id.txtBanSIL10).text.toString()
        data.kodeBanKondisi10 = data.kodeBanKondisi10.toString()
    }

    /**
     * Runs after the defaults are set and before the views are filled, so any values
     * data.setBundle stores in Data are what setContentView displays.
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * Fills the shared bundle field from Data and returns that same instance, so the next call
     * refills the object a caller already received.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }
}
