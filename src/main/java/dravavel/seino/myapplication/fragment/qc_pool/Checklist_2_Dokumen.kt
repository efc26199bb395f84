/*
 * Shows one checklist step as six checkboxes. Three of them have a reason button that appears
 * while the box is unticked and opens a dialog for typing why. Answers live in one Data object as
 * the strings "true" or "false", and reasons are kept as separate strings. When the view is built,
 * the fields are reset to "false", data.setBundle is given this fragment, and the boxes are then
 * ticked from the resulting values. Clicks update the fields as they happen. The previous and next
 * controls first normalise every field through getData, then load the neighbouring checklist
 * screen into frameLayoutChild with the bundle built from data.
 */
package dravavel.seino.myapplication.fragment.qc_pool

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment

/**
 * Registers itself as the click listener for every control, so onClick tells them apart by view
 * id.
 */
class Checklist_2_Dokumen : Fragment(), View.OnClickListener {
    /**
     * Holds this screen's answers; the checkbox fields are read back by comparing them with the
     * text "true".
     */
    private val data = Data()
    /**
     * The same instance is reused on every navigation: getBundle writes into it and returns it.
     */
    private val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val content = inflater.inflate(R.layout.checklist_2_dokumen, container, false)
        // initContent runs before the view is returned, so the listeners and ticked boxes are in
        // place when the screen first appears.
        initContent(content)
        return content
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    override fun onClick(read: View) {
        if (read.id == R.id.constraintLayoutFabPrevious) {
            // getData turns missing answers into "false" and missing reasons into empty text
            // before getBundle is called.
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_2_Kelayakan(), getBundle())
        } else if (read.id == R.id.constraintLayoutFabNext) {
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_2_Ban(), getBundle())
        } else if (read.id == R.id.checkSTNK) {
            // isChecked.toString() gives "true" or "false", which every later check compares
            // against.
            data.stnk = requireView().findViewById<CheckBox>(R.id.checkSTNK).isChecked.toString()
            if (data.stnk == "true") {
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkPajak) {
            data.pajak = requireView().findViewById<CheckBox>(R.id.checkPajak).isChecked.toString()
            if (data.pajak == "true") {
                // Only the Pajak branch drops its stored reason when the box is ticked; the STNK
                // and KEUR branches keep theirs.
                data.pajakComment = null
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkKEUR) {
            data.keur = requireView().findViewById<CheckBox>(R.id.checkKEUR).isChecked.toString()
            if (data.keur == "true") {
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkKIUSIPA) {
            // These three boxes have no reason button, so only the field is updated.
            data.kiusipa =
                requireView().findViewById<CheckBox>(R.id.checkKIUSIPA).isChecked.toString()
        } else if (read.id == R.id.checkIBM) {
            data.ibm = requireView().findViewById<CheckBox>(R.id.checkIBM).isChecked.toString()
        } else if (read.id == R.id.checkLAIN) {
            data.lain = requireView().findViewById<CheckBox>(R.id.checkLAIN).isChecked.toString()
        } else if (read.id == R.id.btnReason_STNK) {
            // toString turns a null reason into the text "null", which alertComment treats as no
            // reason, so the field opens empty and shows its hint.
            alertComment("STNK", data.stnkComment.toString())
        } else if (read.id == R.id.btnReason_Pajak) {
            alertComment("Pajak", data.pajakComment.toString())
        } else if (read.id == R.id.btnReason_KEUR) {
            alertComment("KEUR", data.keurComment.toString())
        }
    }

    private fun initContent(content: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(content)
        setData(content)
        // setData runs before setBundle, so any field that setBundle fills overrides the "false"
        // default, and setContentView then reads the result.
        setBundle()
        setContentView(content)
    }

    private fun event(content: View) {
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)
            .setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSTNK).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkPajak).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKEUR).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKIUSIPA).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkIBM).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkLAIN).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_STNK).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Pajak).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_KEUR).setOnClickListener(this)
    }

    /**
     * content is not used here; only the checkbox defaults are set.
     */
    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    /**
     * Every box starts as "false", so a field that setBundle leaves unset still reads as unticked.
     */
    private fun setCollectDataCheckbox() {
        data.stnk = "false"
        data.pajak = "false"
        data.keur = "false"
        data.kiusipa = "false"
        data.ibm = "false"
        data.lain = "false"
    }

    /**
     * Builds a one-field dialog in code, prefilled with the current reason, whose Ok button saves
     * the text under the given label.
     */
    private fun alertComment(action: String, comment: String) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val container = LinearLayout(activity)
        val title = TextView(activity)
        val msg = EditText(activity)
        title.text = "Reason"
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        msg.setSingleLine()
        msg.hint = "Enter your reason"
        // Prefills only when a reason was stored; a null reason arrives here as the text "null".
        if (!((comment == "null") or (comment == null))) msg.setText(comment)

        container.orientation = LinearLayout.VERTICAL
        container.addView(title)
        container.addView(msg)
        // setPadding takes pixels, so this spacing changes with screen density.
        container.setPadding(50, 70, 50, 20)
        alertDialog.setView(container)

        // Ok stores the typed text, even when it is empty, under the same label that was passed
        // in.
        alertDialog.setPositiveButton(
            "Ok"
        ) { _, _ ->
            generateComment(action, msg.text.toString())
        }
        alertDialog.setNegativeButton(
            "Cancel"
        ) { dialog, _ ->
            dialog.dismiss()
        }
        val alert = alertDialog.create()
        alert.show()
        // From here on, back presses and outside touches don't close the dialog; only Ok or Cancel
        // does.
        alert.setCancelable(false)
    }

    /**
     * Order matters: getCollectDataCheckbox looks for the "null" text that getCollectData
     * produces. For example, a null ibm becomes "null" and then "false".
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    // Replaces the "null" text left by getCollectData with "false"
    private fun getCollectDataCheckbox() {
        if (data.stnk == "null") data.stnk = "false"
        if (data.pajak == "null") data.pajak = "false"
        if (data.keur == "null") data.keur = "false"
        if (data.kiusipa == "null") data.kiusipa = "false"
        if (data.ibm == "null") data.ibm = "false"
        if (data.lain == "null") data.lain = "false"
    }

    /**
     * Example: a reason that was never entered is null or "null" and becomes "", while a typed
     * reason is kept unchanged.
     */
    private fun getCollectComment() {
        if ((data.stnkComment == "null") or (data.stnkComment == null)) {
            data.stnkComment = ""
        } else {
            data.stnkComment = data.stnkComment.toString()
        }
        if ((data.pajakComment == "null") or (data.pajakComment == null)) {
            data.pajakComment = ""
        } else {
            data.pajakComment = data.pajakComment.toString()
        }
        if ((data.keurComment == "null") or (data.keurComment == null)) {
            data.keurComment = ""
        } else {
            data.keurComment = data.keurComment.toString()
        }
    }

    private fun getCollectQTY() {

    }

    // Turns missing values into the text "null"
    private fun getCollectData() {
        data.stnk = data.stnk.toString()
        data.pajak = data.pajak.toString()
        data.keur = data.keur.toString()
        data.kiusipa = data.kiusipa.toString()
        data.ibm = data.ibm.toString()
        data.lain = data.lain.toString()
    }

    /**
     * The label must match one of the three passed from onClick exactly; any other label changes
     * nothing.
     */
    private fun generateComment(action: String, comment: String) {
        if (action == "STNK") {
            data.stnkComment = comment
        } else if (action == "Pajak") {
            data.pajakComment = comment
        } else if (action == "KEUR") {
            data.keurComment = comment
        }
    }

    /**
     * Only ever ticks boxes; a field that isn't "true" leaves its box and reason button as the
     * layout defines them.
     */
    private fun setContentView(content: View) {
        if (data.stnk == "true") {
            content.findViewById<CheckBox>(R.id.checkSTNK).isChecked = true
            content.findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
            // A ticked box needs no reason, so any reason restored with it is dropped.
            data.stnkComment = null
        }
        if (data.pajak == "true") {
            content.findViewById<CheckBox>(R.id.checkPajak).isChecked = true
            content.findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
            data.pajakComment = null
        }
        if (data.keur == "true") {
            content.findViewById<CheckBox>(R.id.checkKEUR).isChecked = true
            content.findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
            data.keurComment = null
        }
        if (data.kiusipa == "true") {
            content.findViewById<CheckBox>(R.id.checkKIUSIPA).isChecked = true
        }
        if (data.ibm == "true") {
            content.findViewById<CheckBox>(R.id.checkIBM).isChecked = true
        }
        if (data.lain == "true") {
            content.findViewById<CheckBox>(R.id.checkLAIN).isChecked = true
        }
    }

    private fun setBundle() {
        // Passes the whole fragment to data, which is why this runs after the defaults are set and
        // before setContentView reads the fields.
        data.setBundle(this)
    }

    private fun getBundle(): Bundle {
        // Because the same Bundle object is returned each time, every call refills and hands over
        // this one instance.
        data.getBundle(bundle)
        return bundle
    }
}
