/*
 * Drives one checklist page where each item is a checkbox whose answer Data holds as the text
 * "true" or "false"; some items also take a typed reason while unchecked and a count while
 * checked. On creation the listeners are wired, every answer is reset to "false",
 * data.setBundle(this) runs, and setContentView copies Data onto the checkboxes, count rows and
 * reason buttons. onClick then keeps Data in step with each tap, and the reason dialog stores its
 * text through generateComment. Before moving to another page, getData normalises every field and
 * getBundle packs Data into the Bundle passed along.
 */
package dravavel.seino.myapplication.fragment.qc_pool

import android.content.DialogInterface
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
import dravavel.seino.myapplication.classes.PropertyContent
import dravavel.seino.myapplication.classes.PropertyFragment

/**
 * Also acts as the single click listener for every wired view; onClick tells them apart only by
 * view id, so each new control needs both a setOnClickListener call in event and a branch in
 * onClick.
 */
class Checklist_2_Perlengkapan : Fragment(), View.OnClickListener {

    /**
     * The one working copy of this page's answers; clicks, the reason dialog and setContentView
     * all read and write it directly, and it is written out to a Bundle only in getBundle and
     * onSaveInstanceState.
     */
    private val data = Data()
    /**
     * Reused for every navigation: getBundle refills this same instance each time, so the Bundle
     * handed to one page is the same object refilled on the next move.
     */
    private val bundle = Bundle()
    /**
     * Count shown when a counted item is checked by a tap; nothing here changes it, so a freshly
     * checked item always starts at 1.
     */
    private var jml      = 1

    /**
     * Inflates without attaching to container and fills the view before returning it, so every
     * lookup during initContent goes through the passed view; requireView is not usable until this
     * method has returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = inflater.inflate(R.layout.checklist_2_perlengkapan, container, false)
        initContent(content)
        return content
    }

    /**
     * arguments!! requires the fragment to have been given arguments, otherwise saving state
     * throws. getData is not run first, so what is written is the raw state left by the last
     * click, such as a null reason, not the normalised values sent on navigation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * Dispatches on the id of the tapped view; a when without a subject takes the first matching
     * branch. Checkbox branches store isChecked.toString(), so after a tap an answer is exactly
     * "true" or "false", and each branch looks its views up again through requireView.
     */
    override fun onClick(read: View) {

        when {
            // Both navigation branches run getData before getBundle so the packed Bundle holds
            // normalised values; swapping the two calls would pack the raw values instead.
            read.id == R.id.constraintLayoutFabNext -> {
                getData()
                // Forward passes a new Checklist_2_Lain and back a new Checklist_2_Aksesoris, each
                // with the refilled bundle, to LoadFragment for frameLayoutChild.
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_2_Lain(), getBundle())
            }
            read.id == R.id.constraintLayoutFabPrevious -> {
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_2_Aksesoris(), getBundle())
            }
            // Plain items have no reason or count, so the tap only records the box state.
            read.id == R.id.checkDongkrak -> this.data.dongkrak = requireView().findViewById<CheckBox>(R.id.checkDongkrak).isChecked.toString()
            read.id == R.id.checkStangDongkrak -> this.data.stangDongkrak = requireView().findViewById<CheckBox>(R.id.checkStangDongkrak).isChecked.toString()
            read.id == R.id.checkPipaDongkrak -> this.data.pipaDongkrak = requireView().findViewById<CheckBox>(R.id.checkPipaDongkrak).isChecked.toString()
            read.id == R.id.checkKunciRoda -> this.data.kunciRoda = requireView().findViewById<CheckBox>(R.id.checkKunciRoda).isChecked.toString()
            read.id == R.id.checkStangKunciRoda -> this.data.stangKunciRoda = requireView().findViewById<CheckBox>(R.id.checkStangKunciRoda).isChecked.toString()
            // Items with a reason button but no count: checking clears any stored reason and hides
            // the button; unchecking only shows the button, and the reason stays null until the
            // dialog is confirmed.
            read.id == R.id.checkKunciKunci -> {
                this.data.kunciKunci = requireView().findViewById<CheckBox>(R.id.checkKunciKunci).isChecked.toString()
                if (this.data.kunciKunci == "true") {
                    this.data.kunciKunciComment = null
                    requireView().findViewById<Button>(R.id.btnReason_KunciKunci).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnReason_KunciKunci).visibility = View.VISIBLE
                }
            }
            read.id == R.id.checkKotakObat -> this.data.kotakObat = requireView().findViewById<CheckBox>(R.id.checkKotakObat).isChecked.toString()
            read.id == R.id.checkSegitigaPengaman -> this.data.segitigaPengaman = requireView().findViewById<CheckBox>(R.id.checkSegitigaPengaman).isChecked.toString()
            // Counted items follow one pattern. Checked: reason cleared, count text reset to jml,
            // reason button hidden, count row shown. Unchecked: count text "0", reason button
            // shown, count row hidden. Example: check Terpal, raise the count, uncheck, check
            // again; the count shows 1 again, and a reason typed while unchecked is dropped.
            read.id == R.id.checkTerpal -> {
                this.data.terpal = requireView().findViewById<CheckBox>(R.id.checkTerpal).isChecked.toString()
                if (this.data.terpal == "true") {
                    this.data.terpalComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_Terpal).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.VISIBLE
                } else {
                    // The "0" written here is what getCollectData later reads as this item's
                    // quantity, since it reads every count text whatever the checkbox state.
                    requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_Terpal).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkTriplek -> {
                this.data.triplek = requireView().findViewById<CheckBox>(R.id.checkTriplek).isChecked.toString()
                if (this.data.triplek == "true") {
                    this.data.triplekComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_Triplek).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_Triplek).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkTrackBelt -> {
                this.data.trackBelt = requireView().findViewById<CheckBox>(R.id.checkTrackBelt).isChecked.toString()
                if (this.data.trackBelt == "true") {
                    this.data.trackBeltComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_TrackBelt).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_TrackBelt).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkPemadamAPAR -> this.data.pemadamAPAR = requireView().findViewById<CheckBox>(R.id.checkPemadamAPAR).isChecked.toString()
            read.id == R.id.checkGanjalBanStopper -> {
                this.data.ganjalBanStopper = requireView().findViewById<CheckBox>(R.id.checkGanjalBanStopper).isChecked.toString()
                if (this.data.ganjalBanStopper == "true") {
                    this.data.ganjalBanStopperComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_GanjalBanStopper).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_GanjalBanStopper).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkBanStip -> {
                this.data.banStip = requireView().findViewById<CheckBox>(R.id.checkBanStip).isChecked.toString()
                if (this.data.banStip == "true") {
                    this.data.banStipComment = null
                    requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.VISIBLE
                }
            }
            read.id == R.id.checkEngkolanStrip -> this.data.engkolanStrip = requireView().findViewById<CheckBox>(R.id.checkEngkolanStrip).isChecked.toString()
            read.id == R.id.checkHelmet -> this.data.helmet = requireView().findViewById<CheckBox>(R.id.checkHelmet).isChecked.toString()
            read.id == R.id.checkRompi -> this.data.rompi = requireView().findViewById<CheckBox>(R.id.checkRompi).isChecked.toString()
            read.id == R.id.checkGembok -> {
                this.data.gembok = requireView().findViewById<CheckBox>(R.id.checkGembok).isChecked.toString()
                if (this.data.gembok == "true") {
                    this.data.gembokComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_Gembok).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_Gembok).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkBukuService -> this.data.bukuService = requireView().findViewById<CheckBox>(R.id.checkBukuService).isChecked.toString()
            // The stored reason goes through toString, so a reason never set reaches alertComment
            // as the text "null". Each key string here must equal one in generateComment, or the
            // confirmed text is discarded.
            read.id == R.id.btnReason_KunciKunci -> alertComment("KunciKunci", this.data.kunciKunciComment.toString())
            read.id == R.id.btnReason_BanStip -> alertComment("BanStip", this.data.banStipComment.toString())
            read.id == R.id.btnReason_Terpal -> alertComment("Terpal", this.data.terpalComment.toString())
            read.id == R.id.btnReason_Triplek -> alertComment("Triplek", this.data.triplekComment.toString())
            read.id == R.id.btnReason_TrackBelt -> alertComment("TrackBelt", this.data.trackBeltComment.toString())
            read.id == R.id.btnReason_GanjalBanStopper -> alertComment("GanjalBanStopper", this.data.ganjalBanStopperComment.toString())
            read.id == R.id.btnReason_Gembok -> alertComment("Gembok", this.data.gembokComment.toString())
            // Counter buttons parse the shown count with toInt, so the text must be an integer or
            // toInt throws NumberFormatException; whatever PropertyContent().QTY returns for the
            // given direction replaces the text.
            read.id == R.id.btnPlus_Terpal -> requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString().toInt(), "Plus")
            read.id == R.id.btnMin_Terpal -> requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString().toInt(), "Minus")
            read.id == R.id.btnPlus_Triplek -> requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString().toInt(), "Plus")
            read.id == R.id.btnMin_Triplek -> requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString().toInt(), "Minus")
            read.id == R.id.btnPlus_TrackBelt -> requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString().toInt(), "Plus")
            read.id == R.id.btnMin_TrackBelt -> requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString().toInt(), "Minus")
            read.id == R.id.btnPlus_GanjalBanStopper -> requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString().toInt(), "Plus")
            read.id == R.id.btnMin_GanjalBanStopper -> requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString().toInt(), "Minus")
            read.id == R.id.btnPlus_Gembok -> requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString().toInt(), "Plus")
            read.id == R.id.btnMin_Gembok -> requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString().toInt(), "Minus")
        }

    }

    /**
     * The cast requires the host to be an AppCompatActivity, and supportActionBar!! throws if that
     * activity has no action bar.
     */
    private fun initContent(content : View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(content)
        // Defaults come before data.setBundle(this), so any answer that call assigns replaces the
        // "false" written by setData, and setContentView runs last so the views show the combined
        // result.
        setData(content)
        setBundle()
        setContentView(content)
    }

    /**
     * Only the checked state is pushed to the checkboxes; a box whose answer is not "true" keeps
     * the state the layout gives it.
     */
    private fun setContentView(content : View) {
        // All count rows start hidden; only items whose answer is "true" show theirs again below.
        hideQTY(content)

        if (this.data.dongkrak == "true"){ content.findViewById<CheckBox>(R.id.checkDongkrak).isChecked = true }
        if (this.data.stangDongkrak == "true"){ content.findViewById<CheckBox>(R.id.checkStangDongkrak).isChecked = true }
        if (this.data.pipaDongkrak == "true"){ content.findViewById<CheckBox>(R.id.checkPipaDongkrak).isChecked = true }
        if (this.data.kunciRoda == "true"){ content.findViewById<CheckBox>(R.id.checkKunciRoda).isChecked = true }
        if (this.data.stangKunciRoda == "true"){ content.findViewById<CheckBox>(R.id.checkStangKunciRoda).isChecked = true }
        // A "true" item also drops its stored reason and hides the reason button; for any other
        // value the button keeps its layout visibility and the reason is kept.
        if (this.data.kunciKunci == "true"){ content.findViewById<CheckBox>(R.id.checkKunciKunci).isChecked = true; this.data.kunciKunciComment = null; content.findViewById<Button>(R.id.btnReason_KunciKunci).visibility = View.GONE }
        if (this.data.kotakObat == "true"){ content.findViewById<CheckBox>(R.id.checkKotakObat).isChecked = true }
        if (this.data.segitigaPengaman == "true"){ content.findViewById<CheckBox>(R.id.checkSegitigaPengaman).isChecked = true }
        // For a checked counted item the stored terpalQTY text is shown as the count as it stands,
        // including empty text. For "false" the stored count is cleared to null and the row stays
        // hidden; any other value changes nothing.
        if (this.data.terpal == "true"){ content.findViewById<CheckBox>(R.id.checkTerpal).isChecked = true; content.findViewById<TextView>(R.id.txtJumlah_Terpal).text = this.data.terpalQTY; this.data.terpalComment = null; content.findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.VISIBLE ; content.findViewById<Button>(R.id.btnReason_Terpal).visibility = View.GONE }
        else if (this.data.terpal == "false") { this.data.terpalQTY = null; content.findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.GONE }

        if (this.data.triplek == "true"){ content.findViewById<CheckBox>(R.id.checkTriplek).isChecked = true; content.findViewById<TextView>(R.id.txtJumlah_Triplek).text = this.data.triplekQTY; this.data.triplekComment = null; content.findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.VISIBLE ; content.findViewById<Button>(R.id.btnReason_Triplek).visibility = View.GONE }
        else if (this.data.triplek == "false") { this.data.triplekQTY = null; content.findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.GONE }

        if (this.data.trackBelt == "true"){ content.findViewById<CheckBox>(R.id.checkTrackBelt).isChecked = true; content.findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = this.data.trackBeltQTY; this.data.trackBeltComment = null; content.findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.VISIBLE ; content.findViewById<Button>(R.id.btnReason_TrackBelt).visibility = View.GONE }
        else if (this.data.trackBelt == "false") { this.data.trackBeltQTY = null; content.findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.GONE }

        if (this.data.pemadamAPAR == "true"){ content.findViewById<CheckBox>(R.id.checkPemadamAPAR).isChecked = true }
        if (this.data.ganjalBanStopper == "true"){ content.findViewById<CheckBox>(R.id.checkGanjalBanStopper).isChecked = true; content.findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = this.data.ganjalBanStopperQTY; this.data.ganjalBanStopperComment = null; content.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.VISIBLE ; content.findViewById<Button>(R.id.btnReason_GanjalBanStopper).visibility = View.GONE }
        else if (this.data.ganjalBanStopper == "false") { this.data.ganjalBanStopperQTY = null; content.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.GONE }
        // Ban stip checked: box set, reason button hidden and its reason cleared, the same end
        // state as the other reason-only items.
        if (this.data.banStip == "true") {
            content.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true

            if (this.data.banStip == "true") {
                content.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true;
                content.findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE;
                this.data.banStipComment = null
            }
        }
        if (this.data.engkolanStrip == "true"){ content.findViewById<CheckBox>(R.id.checkEngkolanStrip).isChecked = true }
        if (this.data.helmet == "true"){ content.findViewById<CheckBox>(R.id.checkHelmet).isChecked = true }
        if (this.data.rompi == "true"){ content.findViewById<CheckBox>(R.id.checkRompi).isChecked = true }
        if (this.data.gembok == "true"){ content.findViewById<CheckBox>(R.id.checkGembok).isChecked = true; content.findViewById<TextView>(R.id.txtJumlah_Gembok).text = this.data.gembokQTY; this.data.gembokComment = null; content.findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.VISIBLE ; content.findViewById<Button>(R.id.btnReason_Gembok).visibility = View.GONE }
        else if (this.data.gembok == "false") { this.data.gembokQTY = null; content.findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.GONE }
        if (this.data.bukuService == "true"){ content.findViewById<CheckBox>(R.id.checkBukuService).isChecked = true }
    }

    /**
     * Hides the five count rows; the same ids also appear in setContentView and onClick, so a new
     * counted item has to be added in all three places.
     */
    private fun hideQTY(content : View) {
        content.findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.GONE
    }

    /**
     * Registers this fragment on the two navigation areas, 19 checkboxes, seven reason buttons,
     * and five plus and five minus buttons; a control not listed here never reaches onClick.
     */
    private fun event(content : View) {
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)

        content.findViewById<CheckBox>(R.id.checkDongkrak).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkStangDongkrak).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkPipaDongkrak).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKunciRoda).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkStangKunciRoda).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKunciKunci).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKotakObat).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSegitigaPengaman).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkTerpal).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkTriplek).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkTrackBelt).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkPemadamAPAR).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkGanjalBanStopper).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkBanStip).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkEngkolanStrip).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkHelmet).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkRompi).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkGembok).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkBukuService).setOnClickListener(this)

        content.findViewById<Button>(R.id.btnReason_KunciKunci).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Terpal).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_BanStip).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Triplek).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_TrackBelt).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_GanjalBanStopper).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Gembok).setOnClickListener(this)

        content.findViewById<Button>(R.id.btnPlus_Terpal).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnPlus_Triplek).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnPlus_TrackBelt).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnPlus_GanjalBanStopper).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnPlus_Gembok).setOnClickListener(this)

        content.findViewById<Button>(R.id.btnMin_Terpal).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnMin_Triplek).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnMin_TrackBelt).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnMin_GanjalBanStopper).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnMin_Gembok).setOnClickListener(this)
    }

    /**
     * Builds the reason dialog in code: a vertical layout holding a "Reason" label at 16sp and a
     * single-line input prefilled with the current reason. action is a key that only
     * generateComment interprets.
     */
    private fun alertComment(action : String, comment : String) {
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        val linearLayout = LinearLayout(activity)
        val textReason = TextView(activity)
        val editReason = EditText(activity)
        textReason.text = "Reason"
        textReason.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        editReason.setSingleLine()
        editReason.hint = "Enter your reason"
        // A reason that was never set arrives as "null", and the input is then left empty so only
        // the hint shows; any other value, even empty text, is filled in.
        if (comment == "null" || comment == null) {
        } else {
            editReason.setText(comment)
        }
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.addView(textReason)
        linearLayout.addView(editReason)
        // setPadding takes pixels, so the spacing around label and input varies with screen
        // density.
        linearLayout.setPadding(50, 70, 50, 20)
        alertDialogBuilder.setView(linearLayout)
        // Ok stores the typed text as given, so confirming an empty input stores an empty reason
        // rather than null; Cancel only dismisses and leaves the stored reason unchanged.
        alertDialogBuilder.setPositiveButton("Ok"
        ) { _, _ ->
            generateComment(action, editReason.text.toString())
        }
        alertDialogBuilder.setNegativeButton("Cancel"
        ) { dialogInterface: DialogInterface?, _ ->
            dialogInterface!!.dismiss()
        }
        val alert: AlertDialog = alertDialogBuilder.create()
        alert.show()
        // With cancelable off, back presses and taps outside do not close the dialog, so only Ok
        // or Cancel end it; the setting applies even though it is made after show.
        alert.setCancelable(false)
    }

    /**
     * Routes the dialog text to the reason field named by action; an unknown key matches no branch
     * and the text is discarded.
     */
    private fun generateComment(action : String, comment : String) {
        when {
            action == "KunciKunci" -> this.data.kunciKunciComment = comment
            action == "BanStip" -> this.data.banStipComment = comment
            action == "Terpal" -> this.data.terpalComment = comment
            action == "Triplek" -> this.data.triplekComment = comment
            action == "TrackBelt" -> this.data.trackBeltComment = comment
            action == "GanjalBanStopper" -> this.data.ganjalBanStopperComment = comment
            action == "Gembok" -> this.data.gembokComment = comment
        }
    }

    /**
     * Takes the view but only writes the Data defaults, so calling it has the same effect as
     * calling setCollectDataCheckbox.
     */
    private fun setData(content : View) {
        setCollectDataCheckbox()
    }

    /**
     * Resets all 19 checkbox answers to "false"; reasons and counts are left as Data holds them.
     */
    private fun setCollectDataCheckbox(){
        this.data.dongkrak = "false"
        this.data.stangDongkrak = "false"
        this.data.pipaDongkrak = "false"
        this.data.kunciRoda = "false"
        this.data.stangKunciRoda = "false"
        this.data.kunciKunci = "false"
        this.data.kotakObat = "false"
        this.data.segitigaPengaman = "false"
        this.data.terpal = "false"
        this.data.triplek = "false"
        this.data.trackBelt = "false"
        this.data.pemadamAPAR = "false"
        this.data.ganjalBanStopper = "false"
        this.data.banStip = "false"
        this.data.engkolanStrip = "false"
        this.data.helmet = "false"
        this.data.rompi = "false"
        this.data.gembok = "false"
        this.data.bukuService = "false"
    }

    /**
     * Turns the text "null" into "false" for the same 19 answers; any other text passes through
     * unchanged.
     */
    private fun getCollectDataCheckbox(){
        if (this.data.dongkrak == "null") { this.data.dongkrak = "false" }
        if (this.data.stangDongkrak == "null") { this.data.stangDongkrak = "false" }
        if (this.data.pipaDongkrak == "null") { this.data.pipaDongkrak = "false" }
        if (this.data.kunciRoda == "null") { this.data.kunciRoda = "false" }
        if (this.data.stangKunciRoda == "null") { this.data.stangKunciRoda = "false" }
        if (this.data.kunciKunci == "null") { this.data.kunciKunci = "false" }
        if (this.data.kotakObat == "null") { this.data.kotakObat = "false" }
        if (this.data.segitigaPengaman == "null") { this.data.segitigaPengaman = "false" }
        if (this.data.terpal == "null") { this.data.terpal = "false" }
        if (this.data.triplek == "null") { this.data.triplek = "false" }
        if (this.data.trackBelt == "null") { this.data.trackBelt = "false" }
        if (this.data.pemadamAPAR == "null") { this.data.pemadamAPAR = "false" }
        if (this.data.ganjalBanStopper == "null") { this.data.ganjalBanStopper = "false" }
        if (this.data.banStip == "null") { this.data.banStip = "false" }
        if (this.data.engkolanStrip == "null") { this.data.engkolanStrip = "false" }
        if (this.data.helmet == "null") { this.data.helmet = "false" }
        if (this.data.rompi == "null") { this.data.rompi = "false" }
        if (this.data.gembok == "null") { this.data.gembok = "false" }
        if (this.data.bukuService == "null") { this.data.bukuService = "false" }
    }

    /**
     * Order matters. getCollectData runs first, so an answer holding null has already become the
     * text "null" when getCollectDataCheckbox, which only recognises that text, rewrites it.
     * Example: a null answer becomes "null", then "false".
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Reassigning each answer to its own toString only changes a null value, which becomes the
     * text "null". The five counts are read from their count texts whether or not the item is
     * checked.
     */
    private fun getCollectData() {
        this.data.dongkrak = this.data.dongkrak.toString()
        this.data.stangDongkrak = this.data.stangDongkrak.toString()
        this.data.pipaDongkrak = this.data.pipaDongkrak.toString()
        this.data.kunciRoda = this.data.kunciRoda.toString()
        this.data.stangKunciRoda = this.data.stangKunciRoda.toString()
        this.data.kunciKunci = this.data.kunciKunci.toString()
        this.data.kotakObat = this.data.kotakObat.toString()
        this.data.segitigaPengaman = this.data.segitigaPengaman.toString()
        this.data.terpal= this.data.terpal.toString()
        this.data.terpalQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString()
        this.data.triplek = this.data.triplek.toString()
        this.data.triplekQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString()
        this.data.trackBelt = this.data.trackBelt.toString()
        this.data.trackBeltQTY = requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString()
        this.data.ganjalBanStopper = this.data.ganjalBanStopper.toString()
        this.data.ganjalBanStopperQTY = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString()
        this.data.banStip = this.data.banStip.toString()
        this.data.engkolanStrip = this.data.engkolanStrip.toString()
        this.data.helmet = this.data.helmet.toString()
        this.data.rompi = this.data.rompi.toString()
        this.data.gembok = this.data.gembok.toString()
        this.data.gembokQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString()
        this.data.bukuService = this.data.bukuService.toString()
    }

    /**
     * After this no reason is null or "null": missing ones become empty text, so the receiving
     * page sees "" for an item with no reason, while typed text is kept unchanged.
     */
    private fun getCollectComment() {
        if (this.data.kunciKunciComment == "null" || this.data.kunciKunciComment == null) { this.data.kunciKunciComment = "" } else { this.data.kunciKunciComment = this.data.kunciKunciComment.toString() }
        if (this.data.banStipComment == "null" || this.data.banStipComment == null) { this.data.banStipComment = "" } else { this.data.banStipComment = this.data.banStipComment.toString() }
        if (this.data.terpalComment == "null" || this.data.terpalComment == null) { this.data.terpalComment = "" } else { this.data.terpalComment = this.data.terpalComment.toString() }
        if (this.data.triplekComment == "null" || this.data.triplekComment == null) { this.data.triplekComment = "" } else { this.data.triplekComment = this.data.triplekComment.toString() }
        if (this.data.trackBeltComment == "null" || this.data.trackBeltComment == null) { this.data.trackBeltComment = "" } else { this.data.trackBeltComment = this.data.trackBeltComment.toString() }
        if (this.data.ganjalBanStopperComment == "null" || this.data.ganjalBanStopperComment == null) { this.data.ganjalBanStopperComment = "" } else { this.data.ganjalBanStopperComment = this.data.ganjalBanStopperComment.toString() }
        if (this.data.gembokComment == "null" || this.data.gembokComment == null) { this.data.gembokComment = "" } else { this.data.gembokComment = this.data.gembokComment.toString() }
    }

    /**
     * A count still null or "null" becomes empty text; otherwise the count text is read from the
     * view again, giving the same value getCollectData stored moments earlier.
     */
    private fun getCollectQTY() {
        if (this.data.terpalQTY == "null" || this.data.terpalQTY == null) { this.data.terpalQTY = "" } else { this.data.terpalQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString() }
        if (this.data.triplekQTY == "null" || this.data.triplekQTY == null) { this.data.triplekQTY = "" } else { this.data.triplekQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString() }
        if (this.data.trackBeltQTY == "null" || this.data.trackBeltQTY == null) { this.data.trackBeltQTY = "" } else { this.data.trackBeltQTY = requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString() }
        if (this.data.ganjalBanStopperQTY == "null" || this.data.ganjalBanStopperQTY == null) { this.data.ganjalBanStopperQTY = "" } else { this.data.ganjalBanStopperQTY = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString() }
        if (this.data.gembokQTY == "null" || this.data.gembokQTY == null) { this.data.gembokQTY = "" } else { this.data.gembokQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString() }
    }

    /**
     * The fragment itself, not a Bundle, is what gets passed to Data here.
     */
    private fun setBundle() {
        this.data.setBundle(this)
    }

    /**
     * Refills the shared bundle field and returns that same instance rather than a copy, so it
     * should be called only after getData has normalised the fields.
     */
    private fun getBundle() : Bundle {
        this.data.getBundle(this.bundle)
        return this.bundle
    }

}
