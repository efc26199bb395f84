/*
 * Runs one page of a vehicle equipment checklist. Each item is a checkbox, and some items also
 * have a reason button, a quantity counter, or both. Every answer is kept as text in `data`: item
 * flags are "true" or "false", and reasons and quantities are strings. Tapping a control updates
 * `data` at once, and setContentView copies `data` back into the views when the page is built. On
 * creation the flags are defaulted to "false", the fragment is handed to data.setBundle, and the
 * views are then filled. Moving to the next or previous page first normalises every field through
 * getData, then writes `data` into the shared bundle passed to the target fragment through
 * PropertyFragment.LoadFragment.
 */
package dravavel.seino.myapplication.fragment.checkpoint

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
 * One listener for every control wired in event(), so onClick tells the controls apart only by
 * view id.
 */
class Checklist_4_Perlengkapan : Fragment(), View.OnClickListener {

    /**
     * Checklist state for this page. Item flags are compared with equals("true") and
     * equals("false") rather than used as Booleans, and a flag set from a checkbox is always the
     * text of isChecked.
     */
    private val data = Data()
    /**
     * A single Bundle reused by getBundle, so each navigation refills and hands on this same
     * object.
     */
    private val bundle = Bundle()
    /**
     * Starting quantity written into an item's counter when its checkbox is ticked. Nothing here
     * changes it, so ticking a counter item always shows "1".
     */
    private var jml: Int = 1

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view.
     * initContent runs before the view is returned, so listeners and the initial state are in
     * place before the user can interact.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.checklist_4_perlengkapan, container, false)
        initContent(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The superclass call comes first. The arguments!! below throws if this fragment was
        // created without an arguments Bundle.
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * Dispatches on the id of the tapped view. The when has no else branch, so ids not listed are
     * ignored. Checkbox branches store isChecked as "true" or "false" immediately, so `data` stays
     * in step with the screen without a later pass over the checkboxes.
     */
    override fun onClick(read: View) {
        when {
            // getData must run before getBundle, so the bundle is built from normalised fields and
            // from the counter texts as they are on screen now.
            read.id == R.id.constraintLayoutFabNext -> {
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_4_Lain(), getBundle())
            }
            // Same save-then-navigate step as Next, but going back to Checklist_4_Aksesoris.
            read.id == R.id.constraintLayoutFabPrevious -> {
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_4_Aksesoris(), getBundle())
            }
            // Plain items only record their state; they have no reason button or counter.
            read.id == R.id.checkDongkrak -> {
                data.dongkrak = requireView().findViewById<CheckBox>(R.id.checkDongkrak).isChecked.toString()
            }
            read.id == R.id.checkStangDongkrak -> {
                data.stangDongkrak = requireView().findViewById<CheckBox>(R.id.checkStangDongkrak).isChecked.toString()
            }
            read.id == R.id.checkPipaDongkrak -> {
                data.pipaDongkrak = requireView().findViewById<CheckBox>(R.id.checkPipaDongkrak).isChecked.toString()
            }
            read.id == R.id.checkKunciRoda -> {
                data.kunciRoda = requireView().findViewById<CheckBox>(R.id.checkKunciRoda).isChecked.toString()
            }
            read.id == R.id.checkStangKunciRoda -> {
                data.stangKunciRoda = requireView().findViewById<CheckBox>(R.id.checkStangKunciRoda).isChecked.toString()
            }
            // Kunci-kunci has a reason button but no counter. Ticking it discards any reason typed
            // earlier and hides the button. Unticking shows the button so a reason for the missing
            // item can be entered.
            read.id == R.id.checkKunciKunci -> {
                data.kunciKunci = requireView().findViewById<CheckBox>(R.id.checkKunciKunci).isChecked.toString()

                if (data.kunciKunci.equals("true")) {
                    data.kunciKunciComment = null
                    requireView().findViewById<Button>(R.id.btnReason_KunciKunci).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnReason_KunciKunci).visibility = View.VISIBLE
                }
            }
            read.id == R.id.checkKotakObat -> {
                data.kotakObat = requireView().findViewById<CheckBox>(R.id.checkKotakObat).isChecked.toString()
            }
            read.id == R.id.checkSegitigaPengaman -> {
                data.segitigaPengaman = requireView().findViewById<CheckBox>(R.id.checkSegitigaPengaman).isChecked.toString()
            }
            // Counter items also reset their counter. Ticking writes jml into it and shows the
            // quantity row; unticking writes "0" and hides the row. Example: after unticking and
            // ticking Terpal again, the counter reads "1" whatever it showed before.
            read.id == R.id.checkTerpal -> {
                data.terpal = requireView().findViewById<CheckBox>(R.id.checkTerpal).isChecked.toString()

                if (data.terpal.equals("true")) {
                    data.terpalComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_Terpal).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_Terpal).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.GONE
                }
            }
            // Same counter and reason handling as Terpal, for the triplek controls.
            read.id == R.id.checkTriplek -> {
                data.triplek = requireView().findViewById<CheckBox>(R.id.checkTriplek).isChecked.toString()

                if (data.triplek.equals("true")) {
                    data.triplekComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_Triplek).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_Triplek).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.GONE
                }
            }
            // Same counter and reason handling as Terpal, for the track belt controls.
            read.id == R.id.checkTrackBelt -> {
                data.trackBelt = requireView().findViewById<CheckBox>(R.id.checkTrackBelt).isChecked.toString()

                if (data.trackBelt.equals("true")) {
                    data.trackBeltComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_TrackBelt).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_TrackBelt).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkPemadamAPAR -> {
                data.pemadamAPAR = requireView().findViewById<CheckBox>(R.id.checkPemadamAPAR).isChecked.toString()
            }
            // Same counter and reason handling as Terpal. The quantity row is looked up as
            // linearGanjalBanStoppperQTY, the id used for it everywhere in this file.
            read.id == R.id.checkGanjalBanStopper -> {
                data.ganjalBanStopper = requireView().findViewById<CheckBox>(R.id.checkGanjalBanStopper).isChecked.toString()

                if (data.ganjalBanStopper.equals("true")) {
                    data.ganjalBanStopperComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_GanjalBanStopper).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_GanjalBanStopper).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.GONE
                }
            }
            // Ban stip follows the Kunci-kunci pattern: a reason button only, no counter.
            read.id == R.id.checkBanStip -> {
                data.banStip = requireView().findViewById<CheckBox>(R.id.checkBanStip).isChecked.toString()

                if (data.banStip.equals("true")) {
                    data.banStipComment = null
                    requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.VISIBLE
                }
            }
            read.id == R.id.checkEngkolanStrip -> {
                data.engkolanStrip = requireView().findViewById<CheckBox>(R.id.checkEngkolanStrip).isChecked.toString()
            }
            read.id == R.id.checkHelmet -> {
                data.helmet = requireView().findViewById<CheckBox>(R.id.checkHelmet).isChecked.toString()
            }
            read.id == R.id.checkRompi -> {
                data.rompi = requireView().findViewById<CheckBox>(R.id.checkRompi).isChecked.toString()
            }
            // Same counter and reason handling as Terpal, for the gembok controls.
            read.id == R.id.checkGembok -> {
                data.gembok = requireView().findViewById<CheckBox>(R.id.checkGembok).isChecked.toString()

                if (data.gembok.equals("true")) {
                    data.gembokComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = jml.toString()
                    requireView().findViewById<Button>(R.id.btnReason_Gembok).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = "0"
                    requireView().findViewById<Button>(R.id.btnReason_Gembok).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.GONE
                }
            }
            read.id == R.id.checkBukuService -> {
                data.bukuService = requireView().findViewById<CheckBox>(R.id.checkBukuService).isChecked.toString()
            }
            // Each reason button passes a fixed key, which generateComment maps back to a field,
            // plus the stored reason. toString turns a null reason into the text "null", which
            // alertComment treats as nothing to prefill.
            read.id == R.id.btnReason_KunciKunci -> {
                alertComment("KunciKunci", data.kunciKunciComment.toString())
            }
            read.id == R.id.btnReason_BanStip -> {
                alertComment("BanStip", data.banStipComment.toString())
            }
            read.id == R.id.btnReason_Terpal -> {
                alertComment("Terpal", data.terpalComment.toString())
            }
            read.id == R.id.btnReason_Triplek -> {
                alertComment("Triplek", data.triplekComment.toString())
            }
            read.id == R.id.btnReason_TrackBelt -> {
                alertComment("TrackBelt", data.trackBeltComment.toString())
            }
            read.id == R.id.btnReason_GanjalBanStopper -> {
                alertComment("GanjalBanStopper", data.ganjalBanStopperComment.toString())
            }
            read.id == R.id.btnReason_Gembok -> {
                alertComment("Gembok", data.gembokComment.toString())
            }
            // Plus and minus parse the counter text with toInt, so that text must be a plain
            // integer such as "1" or "0". The new value comes from PropertyContent().QTY with the
            // direction "Plus" or "Minus" and is written back into the same TextView.
            read.id == R.id.btnPlus_Terpal -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString().toInt(), "Plus")
            }
            // The minus button reads and writes the same counter as the plus button above; only
            // the direction string differs.
            read.id == R.id.btnMin_Terpal -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString().toInt(), "Minus")
            }
            read.id == R.id.btnPlus_Triplek -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString().toInt(), "Plus")
            }
            read.id == R.id.btnMin_Triplek -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString().toInt(), "Minus")
            }
            read.id == R.id.btnPlus_TrackBelt -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString().toInt(), "Plus")
            }
            read.id == R.id.btnMin_TrackBelt -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString().toInt(), "Minus")
            }
            read.id == R.id.btnPlus_GanjalBanStopper -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString().toInt(), "Plus")
            }
            read.id == R.id.btnMin_GanjalBanStopper -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString().toInt(), "Minus")
            }
            read.id == R.id.btnPlus_Gembok -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString().toInt(), "Plus")
            }
            read.id == R.id.btnMin_Gembok -> {
                val view = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok)
                view.text = PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString().toInt(), "Minus")
            }
        }
    }

    /**
     * Builds the page state in a fixed order: listeners, hidden rows, "false" defaults,
     * data.setBundle, then view filling. Requires the host activity to be an AppCompatActivity
     * with a support action bar, or the cast or the !! throws.
     */
    private fun initContent(content: View) {
        // Set ActionBar title
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 4"

        // Initialisasi Event OnClick
        event(content)

        // Sembunyikan LinearLayout "QTY"
        hideQTY(content)

        // Default all checklist items to "false"
        setData(content)

        // Runs after setData, so any flag that data.setBundle does not replace keeps its "false"
        // default. It also runs before setContentView, so the views show `data` as it stands after
        // this call.
        setBundle()

        // Set Data To View
        setContentView(content)
    }

    /**
     * Copies `data` into the views. It never sets isChecked to false, so a box changes here only
     * when its flag is "true". The quantity rows are hidden first, so only rows of counter items
     * whose flag is "true" end up visible.
     */
    private fun setContentView(content: View) {
        hideQTY(content)

        if (data.dongkrak.equals("true")) content.findViewById<CheckBox>(R.id.checkDongkrak).isChecked = true
        if (data.stangDongkrak.equals("true")) content.findViewById<CheckBox>(R.id.checkStangDongkrak).isChecked = true
        if (data.pipaDongkrak.equals("true")) content.findViewById<CheckBox>(R.id.checkPipaDongkrak).isChecked = true
        if (data.kunciRoda.equals("true")) content.findViewById<CheckBox>(R.id.checkKunciRoda).isChecked = true
        if (data.stangKunciRoda.equals("true")) content.findViewById<CheckBox>(R.id.checkStangKunciRoda).isChecked = true

        // For reason-only items, a "true" flag hides the reason button and drops any stored
        // reason, since an item that is present needs no reason.
        if (data.kunciKunci.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkKunciKunci).isChecked = true
            content.findViewById<Button>(R.id.btnReason_KunciKunci).visibility = View.GONE
            data.kunciKunciComment = null
        }

        if (data.kotakObat.equals("true")) content.findViewById<CheckBox>(R.id.checkKotakObat).isChecked = true
        if (data.segitigaPengaman.equals("true")) content.findViewById<CheckBox>(R.id.checkSegitigaPengaman).isChecked = true

        // For counter items, "true" restores the saved quantity text into the counter and shows
        // its row, and "false" drops the saved quantity. A flag that is neither value leaves the
        // row hidden and the quantity untouched.
        if (data.terpal.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkTerpal).isChecked = true
            // The saved quantity is shown as it is. The plus and minus handlers later parse this
            // text as an Int.
            content.findViewById<TextView>(R.id.txtJumlah_Terpal).text = data.terpalQTY
            data.terpalComment = null
            content.findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.VISIBLE
            content.findViewById<Button>(R.id.btnReason_Terpal).visibility = View.GONE
        } else if (data.terpal.equals("false")) {
            data.terpalQTY = null
            content.findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.GONE
        }

        // Same restore logic as Terpal, for triplek.
        if (data.triplek.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkTriplek).isChecked = true
            content.findViewById<TextView>(R.id.txtJumlah_Triplek).text = data.triplekQTY
            data.triplekComment = null
            content.findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.VISIBLE
            content.findViewById<Button>(R.id.btnReason_Triplek).visibility = View.GONE
        } else if (data.triplek.equals("false")) {
            data.triplekQTY = null
            content.findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.GONE
        }

        // Same restore logic as Terpal, for track belt.
        if (data.trackBelt.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkTrackBelt).isChecked = true
            content.findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = data.trackBeltQTY
            data.trackBeltComment = null
            content.findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.VISIBLE
            content.findViewById<Button>(R.id.btnReason_TrackBelt).visibility = View.GONE
        } else if (data.trackBelt.equals("false")) {
            data.trackBeltQTY = null
            content.findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.GONE
        }

        if (data.pemadamAPAR.equals("true")) content.findViewById<CheckBox>(R.id.checkPemadamAPAR).isChecked = true

        // Same restore logic as Terpal, for ganjal ban stopper.
        if (data.ganjalBanStopper.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkGanjalBanStopper).isChecked = true
            content.findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = data.ganjalBanStopperQTY
            data.ganjalBanStopperComment = null
            content.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.VISIBLE
            content.findViewById<Button>(R.id.btnReason_GanjalBanStopper).visibility = View.GONE
        } else if (data.ganjalBanStopper.equals("false")) {
            data.ganjalBanStopperQTY = null
            content.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.GONE
        }

        // Same reason-only restore as Kunci-kunci: ticks the box, hides the reason button and
        // clears the stored reason.
        if (data.banStip.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true

            if (data.banStip.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true
                content.findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
                data.banStipComment = null
            }
        }

        if (data.engkolanStrip.equals("true")) content.findViewById<CheckBox>(R.id.checkEngkolanStrip).isChecked = true
        if (data.helmet.equals("true")) content.findViewById<CheckBox>(R.id.checkHelmet).isChecked = true
        if (data.rompi.equals("true")) content.findViewById<CheckBox>(R.id.checkRompi).isChecked = true

        // Same restore logic as Terpal, for gembok.
        if (data.gembok.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkGembok).isChecked = true
            content.findViewById<TextView>(R.id.txtJumlah_Gembok).text = data.gembokQTY
            data.gembokComment = null
            content.findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.VISIBLE
            content.findViewById<Button>(R.id.btnReason_Gembok).visibility = View.GONE
        } else if (data.gembok.equals("false")) {
            data.gembokQTY = null
            content.findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.GONE
        }

        if (data.bukuService.equals("true")) content.findViewById<CheckBox>(R.id.checkBukuService).isChecked = true
    }

    /**
     * Hides all five quantity rows. setContentView relies on this so that rows reappear only for
     * ticked counter items.
     */
    private fun hideQTY(content: View) {
        content.findViewById<LinearLayout>(R.id.linearTriplekQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearTerpalQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearTrackBeltQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.linearGembokQTY).visibility = View.GONE
    }

    /**
     * Makes this fragment the click listener for both navigation areas and for every checkbox,
     * reason button and plus/minus button handled in onClick. A control left out here never
     * reaches onClick, even if it has a branch there.
     */
    private fun event(content: View) {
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
        content.findViewById<Button>(R.id.btnReason_BanStip).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkEngkolanStrip).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkHelmet).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkRompi).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkGembok).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkBukuService).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_KunciKunci).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Terpal).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Triplek).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_TrackBelt).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkPemadamAPAR).setOnClickListener(this)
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
     * Shows a reason editor built in code: a label above a single-line EditText, with padding
     * given in pixels. The action key passes through unchanged to generateComment, which picks the
     * field to store into.
     */
    private fun alertComment(action: String, comment: String) {
        val builder = AlertDialog.Builder(activity!!)

        // The views are created with the activity as context instead of being inflated from a
        // layout file.
        val layoutName = LinearLayout(activity)
        val labelName = TextView(activity)
        val nameType = EditText(activity)

        labelName.text = "Reason"
        labelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        nameType.setSingleLine()
        nameType.hint = "Enter your reason"

        // Skips the prefill when no reason is stored. onClick passes a missing reason as the text
        // "null", and any other text, including an empty string, is placed in the field for
        // editing.
        if (comment.equals("null") or comment.equals(null)) {
            // Do Nothing
        } else {
            nameType.setText(comment)
        }

        // A vertical orientation puts the label above the input field.
        layoutName.orientation = LinearLayout.VERTICAL
        layoutName.addView(labelName)
        layoutName.addView(nameType)
        layoutName.setPadding(50, 70, 50, 20)
        builder.setView(layoutName)

        // Ok stores whatever was typed, even an empty string, under the action key. AlertDialog
        // buttons close the dialog after their handler runs.
        builder.setPositiveButton("Ok") { dialog, id ->
            generateComment(action, nameType.text.toString())
        }

        // Cancel closes the dialog and leaves the stored reason unchanged.
        builder.setNegativeButton("Cancel") { dialog, id ->
            dialog!!.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
        // Set after show. With cancelable false the back key does not dismiss the dialog, so it
        // ends through Ok or Cancel.
        dialog.setCancelable(false)
    }

    /**
     * Maps the keys sent by the reason buttons in onClick to the matching reason field. An unknown
     * key changes nothing, so a new reason item needs a branch here spelled exactly like its key
     * in onClick.
     */
    private fun generateComment(action: String, comment: String) {
        if (action == "KunciKunci") {
            data.kunciKunciComment = comment
        }
        else if (action == "BanStip") {
            data.banStipComment = comment
        }
        else if (action == "Terpal") {
            data.terpalComment = comment
        }
        else if (action == "Triplek") {
            data.triplekComment = comment
        }
        else if (action == "TrackBelt") {
            data.trackBeltComment = comment
        }
        else if (action == "GanjalBanStopper") {
            data.ganjalBanStopperComment = comment
        }
        else if (action == "Gembok") {
            data.gembokComment = comment
        }
    }

    /**
     * Delegates to setCollectDataCheckbox, which defaults every item flag.
     */
    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    /**
     * Writes the text "false" into all 19 item flags, so the equals checks in setContentView meet
     * a defined value for any flag data.setBundle leaves alone. Reasons and quantities are not
     * touched.
     */
    private fun setCollectDataCheckbox() {
        data.dongkrak = "false"
        data.stangDongkrak = "false"
        data.pipaDongkrak = "false"
        data.kunciRoda = "false"
        data.stangKunciRoda = "false"
        data.kunciKunci = "false"
        data.kotakObat = "false"
        data.segitigaPengaman = "false"
        data.terpal = "false"
        data.triplek = "false"
        data.trackBelt = "false"
        data.pemadamAPAR = "false"
        data.ganjalBanStopper = "false"
        data.banStip = "false"
        data.engkolanStrip = "false"
        data.helmet = "false"
        data.rompi = "false"
        data.gembok = "false"
        data.bukuService = "false"
    }

    /**
     * Replaces only the exact text "null" with "false"; "true" and "false" are kept. It runs last
     * in getData, after getCollectData has turned null flags into "null", so those flags end as
     * "false".
     */
    private fun getCollectDataCheckbox() {
        if (data.dongkrak.equals("null")) data.dongkrak = "false"
        if (data.stangDongkrak.equals("null")) data.stangDongkrak = "false"
        if (data.pipaDongkrak.equals("null")) data.pipaDongkrak = "false"
        if (data.kunciRoda.equals("null")) data.kunciRoda = "false"
        if (data.stangKunciRoda.equals("null")) data.stangKunciRoda = "false"
        if (data.kunciKunci.equals("null")) data.kunciKunci = "false"
        if (data.kotakObat.equals("null")) data.kotakObat = "false"
        if (data.segitigaPengaman.equals("null")) data.segitigaPengaman = "false"
        if (data.terpal.equals("null")) data.terpal = "false"
        if (data.triplek.equals("null")) data.triplek = "false"
        if (data.trackBelt.equals("null")) data.trackBelt = "false"
        if (data.pemadamAPAR.equals("null")) data.pemadamAPAR = "false"
        if (data.ganjalBanStopper.equals("null")) data.ganjalBanStopper = "false"
        if (data.banStip.equals("null")) data.banStip = "false"
        if (data.engkolanStrip.equals("null")) data.engkolanStrip = "false"
        if (data.helmet.equals("null")) data.helmet = "false"
        if (data.rompi.equals("null")) data.rompi = "false"
        if (data.gembok.equals("null")) data.gembok = "false"
        if (data.bukuService.equals("null")) data.bukuService = "false"
    }

    /**
     * Normalises `data` before it is written to the bundle, in a required order. getCollectData
     * turns values into text and reads the counters, getCollectComment and getCollectQTY reduce
     * missing reasons and quantities to "", and getCollectDataCheckbox turns the "null" flags into
     * "false". Example: a null flag becomes "null" and then "false", and a reason never typed ends
     * as "".
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Quantities are always taken from the counter texts on screen, so after this call each holds
     * what its counter shows. For an item unticked during this visit, that is "0".
     */
    private fun getCollectData() {
        // Store each value as a String (null becomes "null") and read the QTY fields from the view
        data.dongkrak = data.dongkrak.toString()
        data.stangDongkrak = data.stangDongkrak.toString()
        data.pipaDongkrak = data.pipaDongkrak.toString()
        data.kunciRoda = data.kunciRoda.toString()
        data.stangKunciRoda = data.stangKunciRoda.toString()
        data.kunciKunci = data.kunciKunci.toString()
        data.kotakObat = data.kotakObat.toString()
        data.segitigaPengaman = data.segitigaPengaman.toString()
        data.terpal = data.terpal.toString()
        data.terpalQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString()
        data.triplek = data.triplek.toString()
        data.triplekQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString()
        data.trackBelt = data.trackBelt.toString()
        data.trackBeltQTY= requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString()
        data.ganjalBanStopper = data.ganjalBanStopper.toString()
        data.ganjalBanStopperQTY = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString()
        data.banStip = data.banStip.toString()
        data.engkolanStrip = data.engkolanStrip.toString()
        data.helmet = data.helmet.toString()
        data.rompi = data.rompi.toString()
        data.gembok = data.gembok.toString()
        data.gembokQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString()
        data.bukuService = data.bukuService.toString()
    }

    /**
     * A reason that is null or the text "null" becomes "", so the bundle carries an empty string
     * for items without a reason. Any other reason is kept as its text.
     */
    private fun getCollectComment() {
        if (data.kunciKunciComment.equals("null") or data.kunciKunciComment.equals(null)) data.kunciKunciComment = "" else data.kunciKunciComment = data.kunciKunciComment.toString()
        if (data.banStipComment.equals("null") or data.banStipComment.equals(null)) data.banStipComment = "" else data.banStipComment = data.banStipComment.toString()
        if (data.terpalComment.equals("null") or data.terpalComment.equals(null)) data.terpalComment = "" else data.terpalComment = data.terpalComment.toString()
        if (data.triplekComment.equals("null") or data.triplekComment.equals(null)) data.triplekComment = "" else data.triplekComment = data.triplekComment.toString()
        if (data.trackBeltComment.equals("null") or data.trackBeltComment.equals(null)) data.trackBeltComment = "" else data.trackBeltComment = data.trackBeltComment.toString()
        if (data.ganjalBanStopperComment.equals("null") or data.ganjalBanStopperComment.equals(null)) data.ganjalBanStopperComment = "" else data.ganjalBanStopperComment = data.ganjalBanStopperComment.toString()
        if (data.gembokComment.equals("null") or data.gembokComment.equals(null)) data.gembokComment = "" else data.gembokComment = data.gembokComment.toString()
    }

    /**
     * A quantity that is null or the text "null" becomes "". Otherwise the counter text is read
     * from the view again, which matches what getCollectData stored a moment earlier.
     */
    private fun getCollectQTY() {
        if (data.terpalQTY.equals("null") or data.terpalQTY.equals(null)) data.terpalQTY = "" else data.terpalQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString()
        if (data.triplekQTY.equals("null") or data.triplekQTY.equals(null)) data.triplekQTY = "" else data.triplekQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString()
        if (data.trackBeltQTY.equals("null") or data.trackBeltQTY.equals(null)) data.trackBeltQTY = "" else data.trackBeltQTY = requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString()
        if (data.ganjalBanStopperQTY.equals("null") or data.ganjalBanStopperQTY.equals(null)) data.ganjalBanStopperQTY = "" else data.ganjalBanStopperQTY = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString()
        if (data.gembokQTY.equals("null") or data.gembokQTY.equals(null)) data.gembokQTY = "" else data.gembokQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString()
    }
    
    /**
     * Hands this fragment to data.setBundle. It is called once, from initContent, after the
     * "false" defaults are set and before the views are filled.
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * Fills the single `bundle` field from `data` and returns it. The same Bundle object is
     * returned on every call, so the next fragment receives this instance with whatever
     * data.getBundle wrote into it.
     */
    private fun getBundle(): Bundle {
        data.getBundle(this.bundle)
        return this.bundle
    }
}
