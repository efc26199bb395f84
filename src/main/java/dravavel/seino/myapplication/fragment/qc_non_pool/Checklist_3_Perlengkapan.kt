/*
 * Shows one page of a vehicle equipment checklist and keeps each answer in a Data object as text.
 * Each checkbox is stored as "true" or "false". Seven items get a reason button while unchecked,
 * and five items get a count row with plus and minus buttons while checked. On view creation,
 * initContent registers listeners, resets the checkbox answers to "false", lets data.setBundle act
 * on the fragment, and then copies data into the views. Later clicks update data at once. Next and
 * Previous first run getData to read the counts and normalise null text, then load the
 * neighbouring checklist fragment into frameLayoutChild with the bundle from getBundle.
 */
package dravavel.seino.myapplication.fragment.qc_non_pool

import android.annotation.SuppressLint
import android.os.Bundle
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
 * The fragment itself is the click listener for every view registered in event, and onClick tells
 * these views apart only by their view id.
 */
class Checklist_3_Perlengkapan : Fragment(), View.OnClickListener {
    /**
     * Holds every answer on this page as text. Checkbox fields hold "true" or "false"; reason and
     * count fields hold free text or null. onClick, setContentView and getData keep this object
     * and the views in step.
     */
    private var data: Data =
        Data()
    /**
     * The count written into a count row when its item is checked. For example, checking Terpal
     * sets txtJumlah_Terpal to "1", and unchecking it writes "0" instead.
     */
    private val jml = 1
    /**
     * Reused for every navigation: getBundle passes this same instance to data.getBundle and then
     * hands it to the fragment being loaded.
     */
    private var bundle: Bundle =
        Bundle()

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(
            R.layout.checklist_3_perlengkapan,
            container,
            false
        )

        // Runs before the view is returned, so every listener is attached and every checkbox
        // reflects data before the screen is first drawn.
        initContent(root)

        return root
    }

    /**
     * The arguments!! below requires the fragment to have been opened with an arguments Bundle;
     * without one, saving state throws a NullPointerException.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * The lint check is silenced because this handler writes literal text, such as "0", into the
     * count views.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(read: View) {
        // Branches on the clicked view's id. For a CheckBox, Android toggles the box before
        // calling the listener, so isChecked already holds the new state when a branch reads it.
        when (read.id) {
            // Action - Data

            R.id.constraintLayoutFabNext -> {
                // getData has to run before getBundle. It copies the visible counts into data and
                // turns null text into "" or "false", so the bundle passed on carries the current
                // answers rather than stale ones.
                getData()

                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_3_Lain(),
                    getBundle()
                )
            }

            // Same steps as Next, but this loads the previous page. Answers are collected in both
            // directions, so going back does not drop what was entered here.
            R.id.constraintLayoutFabPrevious -> {
                getData()

                PropertyFragment().LoadFragment(
                    R.id.frameLayoutChild,
                    activity,
                    Checklist_3_Aksesoris(),
                    getBundle()
                )
            }

            R.id.checkDongkrak -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkDongkrak)
                // Plain items like this one only record their state as "true" or "false"; they
                // have no reason button and no count row.
                this.data.dongkrak = box.isChecked.toString()
            }

            R.id.checkStangDongkrak -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkStangDongkrak)
                this.data.stangDongkrak = box.isChecked.toString()
            }

            R.id.checkPipaDongkrak -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkPipaDongkrak)
                this.data.pipaDongkrak = box.isChecked.toString()
            }

            R.id.checkKunciRoda -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkKunciRoda)
                this.data.kunciRoda = box.isChecked.toString()
            }

            R.id.checkStangKunciRoda -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkStangKunciRoda)
                this.data.stangKunciRoda = box.isChecked.toString()
            }

            R.id.checkKunciKunci -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkKunciKunci)
                this.data.kunciKunci = box.isChecked.toString()

                // equals("true") compares text, so any value other than exactly "true" takes the
                // unchecked branch. A checked box drops any stored reason and hides the button. An
                // unchecked box shows the button so a reason can be entered through alertComment.
                if(this.data.kunciKunci.equals("true")) {
                    this.data.kunciKunciComment = null

                    val button = requireView().findViewById<Button>(R.id.btnReason_KunciKunci)
                    button.visibility = View.GONE
                } else {
                    val button = requireView().findViewById<Button>(R.id.btnReason_KunciKunci)
                    button.visibility = View.VISIBLE
                }
            }

            R.id.checkKotakObat -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkKotakObat)
                this.data.kotakObat = box.isChecked.toString()
            }

            R.id.checkSegitigaPengaman -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkSegitigaPengaman)
                this.data.segitigaPengaman = box.isChecked.toString()
            }

            R.id.checkTerpal -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkTerpal)
                this.data.terpal = box.isChecked.toString()

                // For items with a count: checking clears the reason, hides its button, shows the
                // count row and restarts the count at jml. Unchecking does the reverse. Because
                // the count is rewritten in both directions, a count raised to 4 with plus is back
                // to 1 after the box is unchecked and checked again.
                if(this.data.terpal.equals("true")) {
                    this.data.terpalComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = jml.toString()

                    val button = requireView().findViewById<Button>(R.id.btnReason_Terpal)
                    button.visibility = View.GONE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearTerpalQTY)
                    layout.visibility = View.VISIBLE
                } else {
                    // "0" marks an unchecked count. getCollectData still copies it into terpalQTY
                    // when the user navigates away.
                    requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text = "0"

                    val button = requireView().findViewById<Button>(R.id.btnReason_Terpal)
                    button.visibility = View.VISIBLE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearTerpalQTY)
                    layout.visibility = View.GONE
                }
            }

            R.id.checkTriplek -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkTriplek)
                // Same pattern as Terpal, applied to the Triplek box, count and reason views.
                this.data.triplek = box.isChecked.toString()

                if(this.data.triplek.equals("true")) {
                    this.data.triplekComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = jml.toString()

                    val button = requireView().findViewById<Button>(R.id.btnReason_Triplek)
                    button.visibility = View.GONE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearTriplekQTY)
                    layout.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text = "0"

                    val button = requireView().findViewById<Button>(R.id.btnReason_Triplek)
                    button.visibility = View.VISIBLE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearTriplekQTY)
                    layout.visibility = View.GONE
                }
            }

            R.id.checkTrackBelt -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkTrackBelt)
                // Same pattern as Terpal, applied to the TrackBelt views and fields.
                this.data.trackBelt = box.isChecked.toString()

                if(this.data.trackBelt.equals("true")) {
                    this.data.trackBeltComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = jml.toString()

                    val button = requireView().findViewById<Button>(R.id.btnReason_TrackBelt)
                    button.visibility = View.GONE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearTrackBeltQTY)
                    layout.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = "0"

                    val button = requireView().findViewById<Button>(R.id.btnReason_TrackBelt)
                    button.visibility = View.VISIBLE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearTrackBeltQTY)
                    layout.visibility = View.GONE
                }
            }

            R.id.checkPemadamAPAR -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkPemadamAPAR)
                this.data.pemadamAPAR = box.isChecked.toString()
            }

            R.id.checkGanjalBanStopper -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkGanjalBanStopper)
                this.data.ganjalBanStopper = box.isChecked.toString()
                // Same pattern as Terpal, applied to the GanjalBanStopper views and fields.
                if(this.data.ganjalBanStopper.equals("true")) {
                    this.data.ganjalBanStopperComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = jml.toString()

                    val button = requireView().findViewById<Button>(R.id.btnReason_GanjalBanStopper)
                    button.visibility = View.GONE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY)
                    layout.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = "0"

                    val button = requireView().findViewById<Button>(R.id.btnReason_GanjalBanStopper)
                    button.visibility = View.VISIBLE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY)
                    layout.visibility = View.GONE
                }
            }

            R.id.checkBanStip -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkBanStip)
                this.data.banStip = box.isChecked.toString()

                // Reason-only item, handled like KunciKunci: checking clears banStipComment and
                // hides the button, and unchecking shows the button again.
                if(this.data.banStip.equals("true")) {
                    this.data.banStipComment = null
                    val button = requireView().findViewById<Button>(R.id.btnReason_BanStip)
                    button.visibility = View.GONE
                } else {
                    val button = requireView().findViewById<Button>(R.id.btnReason_BanStip)
                    button.visibility = View.VISIBLE
                }
            }

            R.id.checkEngkolanStrip -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkEngkolanStrip)
                this.data.engkolanStrip = box.isChecked.toString()
            }

            R.id.checkHelmet -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkHelmet)
                this.data.helmet = box.isChecked.toString()
            }

            R.id.checkRompi -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkRompi)
                this.data.rompi = box.isChecked.toString()
            }

            R.id.checkGembok -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkGembok)
                this.data.gembok = box.isChecked.toString()

                // Same pattern as Terpal, applied to the Gembok views and fields.
                if(this.data.gembok.equals("true")) {
                    this.data.gembokComment = null
                    requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = jml.toString()

                    val button = requireView().findViewById<Button>(R.id.btnReason_Gembok)
                    button.visibility = View.GONE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearGembokQTY)
                    layout.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text = "0"

                    val button = requireView().findViewById<Button>(R.id.btnReason_Gembok)
                    button.visibility = View.VISIBLE

                    val layout = requireView().findViewById<LinearLayout>(R.id.linearGembokQTY)
                    layout.visibility = View.GONE
                }
            }

            R.id.checkBukuService -> {
                val box = requireView().findViewById<CheckBox>(R.id.checkBukuService)
                this.data.bukuService = box.isChecked.toString()
            }

            R.id.btnReason_KunciKunci -> {
                // toString() turns a missing reason into the text "null", which alertComment
                // checks for so that the field opens empty. The first argument is the key that
                // generateComment uses to pick the field to write.
                alertComment(
                    "KunciKunci",
                    this.data.kunciKunciComment.toString()
                )
            }

            R.id.btnReason_BanStip -> {
                alertComment(
                    "BanStip",
                    this.data.banStipComment.toString()
                )
            }

            R.id.btnReason_Terpal -> {
                alertComment(
                    "Terpal",
                    this.data.terpalComment.toString()
                )
            }

            R.id.btnReason_Triplek -> {
                alertComment(
                    "Triplek",
                    this.data.triplekComment.toString()
                )
            }

            R.id.btnReason_TrackBelt -> {
                alertComment(
                    "TrackBelt",
                    this.data.trackBeltComment.toString()
                )
            }

            R.id.btnReason_GanjalBanStopper -> {
                alertComment(
                    "GanjalBanStopper",
                    this.data.ganjalBanStopperComment.toString()
                )
            }

            R.id.btnReason_Gembok -> {
                alertComment(
                    "Gembok",
                    this.data.gembokComment.toString()
                )
            }

            R.id.btnPlus_Terpal -> {
                // Reads the shown count, which must be plain integer text for toInt, and writes
                // back whatever PropertyContent().QTY returns for "Plus". The count lives only in
                // the TextView until getData copies it into data.
                requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString().toInt(), "Plus")
            }

            R.id.btnMin_Terpal -> {
                // Same as plus, but with "Minus". The result comes entirely from QTY; this code
                // applies no limit of its own.
                requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString().toInt(), "Minus")
            }

            // The remaining plus and minus pairs repeat this for the other four count items, each
            // reading and writing only its own txtJumlah view.
            R.id.btnPlus_Triplek -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString().toInt(), "Plus")
            }

            R.id.btnMin_Triplek -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString().toInt(), "Minus")
            }

            R.id.btnPlus_TrackBelt -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString().toInt(), "Plus")
            }

            R.id.btnMin_TrackBelt -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString().toInt(), "Minus")
            }

            R.id.btnPlus_GanjalBanStopper -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString().toInt(), "Plus")
            }

            R.id.btnMin_GanjalBanStopper -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString().toInt(), "Minus")
            }

            R.id.btnPlus_Gembok -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString().toInt(), "Plus")
            }

            R.id.btnMin_Gembok -> {
                requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text =
                    PropertyContent().QTY(requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString().toInt(), "Minus")
            }
        }
    }

    /**
     * The order matters. setData resets every checkbox field to "false" before setBundle runs, so
     * any value that setBundle writes into data wins over the defaults. setContentView comes last
     * because it only reads data and must see the final values.
     */
    private fun initContent(root: View) {
        // Toolbar
        val toolbar = (activity as AppCompatActivity).supportActionBar!!
        toolbar.title = "Checklist 3"

        // Event
        event(root)

        // Set Data
        setData(root)

        // Set Bundle
        setBundle()

        // Set ContentView
        setContentView(root)
    }

    /**
     * Copies data into a freshly inflated layout. It only ever checks boxes and never unchecks
     * them, since new views start from their layout defaults. Reason buttons are hidden only for
     * items marked "true"; otherwise they keep the visibility the layout gives them.
     */
    private fun setContentView(root: View) {
        // All five count rows start hidden, so an item whose value is neither "true" nor "false"
        // also ends up with no visible row.
        hideQTY(root)

        if (this.data.dongkrak.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkDongkrak)
            box.isChecked = true
        }

        if (this.data.stangDongkrak.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkStangDongkrak)
            box.isChecked = true
        }

        if (this.data.pipaDongkrak.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkPipaDongkrak)
            box.isChecked = true
        }

        if (this.data.kunciRoda.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkKunciRoda)
            box.isChecked = true
        }

        if (this.data.stangKunciRoda.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkStangKunciRoda)
            box.isChecked = true
        }

        if (this.data.kunciKunci.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkKunciKunci)
            box.isChecked = true

            // A checked KunciKunci needs no reason, so any reason that came in with data is
            // dropped and the button is hidden.
            this.data.kunciKunciComment = null
            val button = root.findViewById<Button>(R.id.btnReason_KunciKunci)
            button.visibility = View.GONE
        }

        if (this.data.kotakObat.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkKotakObat)
            box.isChecked = true
        }

        if (this.data.segitigaPengaman.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkSegitigaPengaman)
            box.isChecked = true
        }

        // For example, terpal "true" with terpalQTY "3" checks the box, shows the row with 3,
        // hides the reason button and drops terpalComment. terpal "false" sets terpalQTY to null
        // and keeps the row hidden.
        if (this.data.terpal.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkTerpal)
            box.isChecked = true

            root.findViewById<TextView>(R.id.txtJumlah_Terpal).text = this.data.terpalQTY

            this.data.terpalComment = null
            val layout = root.findViewById<LinearLayout>(R.id.linearTerpalQTY)
            layout.visibility = View.VISIBLE

            val button = root.findViewById<Button>(R.id.btnReason_Terpal)
            button.visibility = View.GONE
        } else if (this.data.terpal.equals("false")) {
            this.data.terpalQTY = null
            val layout = root.findViewById<LinearLayout>(R.id.linearTerpalQTY)
            layout.visibility = View.GONE
        }

        // Triplek, TrackBelt, GanjalBanStopper and Gembok below repeat the Terpal handling on
        // their own views and fields.
        if (this.data.triplek.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkTriplek)
            box.isChecked = true

            root.findViewById<TextView>(R.id.txtJumlah_Triplek).text = this.data.triplekQTY

            this.data.triplekComment = null
            val layout = root.findViewById<LinearLayout>(R.id.linearTriplekQTY)
            layout.visibility = View.VISIBLE

            val button = root.findViewById<Button>(R.id.btnReason_Triplek)
            button.visibility = View.GONE
        } else if (this.data.triplek.equals("false")) {
            this.data.triplekQTY = null
            val layout = root.findViewById<LinearLayout>(R.id.linearTriplekQTY)
            layout.visibility = View.GONE
        }

        if (this.data.trackBelt.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkTrackBelt)
            box.isChecked = true

            root.findViewById<TextView>(R.id.txtJumlah_TrackBelt).text = this.data.trackBeltQTY

            this.data.trackBeltComment = null
            val layout = root.findViewById<LinearLayout>(R.id.linearTrackBeltQTY)
            layout.visibility = View.VISIBLE

            val button = root.findViewById<Button>(R.id.btnReason_TrackBelt)
            button.visibility = View.GONE
        } else if (this.data.trackBelt.equals("false")) {
            this.data.trackBeltQTY = null
            val layout = root.findViewById<LinearLayout>(R.id.linearTrackBeltQTY)
            layout.visibility = View.GONE
        }

        if (this.data.pemadamAPAR.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkPemadamAPAR)
            box.isChecked = true
        }

        if (this.data.ganjalBanStopper.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkGanjalBanStopper)
            box.isChecked = true

            root.findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text = this.data.ganjalBanStopperQTY

            this.data.ganjalBanStopperComment = null
            val layout = root.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY)
            layout.visibility = View.VISIBLE

            val button = root.findViewById<Button>(R.id.btnReason_GanjalBanStopper)
            button.visibility = View.GONE
        } else if (this.data.ganjalBanStopper.equals("false")) {
            this.data.ganjalBanStopperQTY = null
            val layout = root.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY)
            layout.visibility = View.GONE
        }

        // Reason-only item like KunciKunci: when "true", the box is checked, the reason button is
        // hidden and any stored reason is dropped.
        if (this.data.banStip.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkBanStip)
            box.isChecked = true
            if (this.data.banStip.equals("true")) {
                val boxBanStip = root.findViewById<CheckBox>(R.id.checkBanStip)
                boxBanStip.isChecked = true

                val button = root.findViewById<Button>(R.id.btnReason_BanStip)
                button.visibility = View.GONE

                this.data.banStipComment = null
            }
        }

        if (this.data.engkolanStrip.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkEngkolanStrip)
            box.isChecked = true
        }

        if (this.data.helmet.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkHelmet)
            box.isChecked = true
        }

        if (this.data.rompi.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkRompi)
            box.isChecked = true
        }

        if (this.data.gembok.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkGembok)
            box.isChecked = true

            root.findViewById<TextView>(R.id.txtJumlah_Gembok).text = this.data.gembokQTY

            this.data.gembokComment = null
            val layout = root.findViewById<LinearLayout>(R.id.linearGembokQTY)
            layout.visibility = View.VISIBLE

            val button = root.findViewById<Button>(R.id.btnReason_Gembok)
            button.visibility = View.GONE
        } else if (this.data.gembok.equals("false")) {
            this.data.gembokQTY = null
            val layout = root.findViewById<LinearLayout>(R.id.linearGembokQTY)
            layout.visibility = View.GONE
        }

        if (this.data.bukuService.equals("true")) {
            val box = root.findViewById<CheckBox>(R.id.checkBukuService)
            box.isChecked = true
        }
    }

    /**
     * Hides every count row. setContentView calls this first and then re-shows rows only for items
     * marked "true".
     */
    private fun hideQTY(root: View) {
        val layout = root.findViewById<LinearLayout>(R.id.linearTerpalQTY)
        layout.visibility = View.GONE

        val layout1 = root.findViewById<LinearLayout>(R.id.linearTriplekQTY)
        layout1.visibility = View.GONE

        val layout2 = root.findViewById<LinearLayout>(R.id.linearTrackBeltQTY)
        layout2.visibility = View.GONE

        val layout3 = root.findViewById<LinearLayout>(R.id.linearGanjalBanStoppperQTY)
        layout3.visibility = View.GONE

        val layout4 = root.findViewById<LinearLayout>(R.id.linearGembokQTY)
        layout4.visibility = View.GONE
    }

    /**
     * Registers this fragment on 2 navigation layouts, 19 checkboxes, 7 reason buttons, 5 plus
     * buttons and 5 minus buttons. A new clickable view in the layout needs both a line here and a
     * matching branch in onClick, or its clicks do nothing.
     */
    private fun event(root: View) {
        root.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)
            .setOnClickListener(this)
        root.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext)
            .setOnClickListener(this)

        root.findViewById<CheckBox>(R.id.checkDongkrak)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkStangDongkrak)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkPipaDongkrak)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkKunciRoda)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkStangKunciRoda)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkKunciKunci)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkKotakObat)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkSegitigaPengaman)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkTerpal)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkTriplek)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkTrackBelt)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkPemadamAPAR)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkGanjalBanStopper)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkBanStip)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkEngkolanStrip)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkHelmet)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkRompi)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkGembok)
            .setOnClickListener(this)
        root.findViewById<CheckBox>(R.id.checkBukuService)
            .setOnClickListener(this)

        root.findViewById<Button>(R.id.btnReason_KunciKunci)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnReason_Terpal)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnReason_BanStip)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnReason_Triplek)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnReason_TrackBelt)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnReason_GanjalBanStopper)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnReason_Gembok)
            .setOnClickListener(this)

        root.findViewById<Button>(R.id.btnPlus_Terpal)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnPlus_Triplek)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnPlus_TrackBelt)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnPlus_GanjalBanStopper)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnPlus_Gembok)
            .setOnClickListener(this)

        root.findViewById<Button>(R.id.btnMin_Terpal)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnMin_Triplek)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnMin_TrackBelt)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnMin_GanjalBanStopper)
            .setOnClickListener(this)
        root.findViewById<Button>(R.id.btnMin_Gembok)
            .setOnClickListener(this)
    }

    /**
     * Builds the reason dialog in code: a title and a single-line text field in a vertical layout.
     * comment arrives as text, so a stored reason such as "torn" is shown for editing, while a
     * missing reason arrives as "null" and leaves only the hint.
     */
    private fun alertComment(action: String, comment: String) {
        val builder = AlertDialog.Builder(requireActivity())

        val layout = LinearLayout(requireActivity())
        val title = TextView(requireActivity())
        val etMessage = EditText(requireActivity())
        title.text = "Reason"
        title.textSize = 16f
        etMessage.setSingleLine()
        etMessage.hint = "Enter your reason"
        // Null reasons reach here as the text "null", produced by toString() in onClick. That text
        // is kept out of the field so the hint shows instead.
        if(!(comment.equals("null") or comment.equals(null))) {
            etMessage.setText(comment)
        }

        layout.orientation = LinearLayout.VERTICAL
        layout.addView(title)
        layout.addView(etMessage)

        // setPadding takes raw pixels, so the visible spacing around the title and field changes
        // with screen density.
        layout.setPadding(50, 70, 50, 20)
        builder.setView(layout)

        // Action Button
        builder.setPositiveButton("Ok") { _, _ ->
            generateComment(action, etMessage.text.toString())
        }
        // Ok, set just above, saves the typed text through generateComment, even when it is empty.
        // Cancel closes without calling it, so the earlier reason in data stays as it was.
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
        // Applied after show. With it, the back button and touches outside the dialog do not close
        // it, which leaves Ok and Cancel as the only ways out.
        dialog.setCancelable(false)
    }

    /**
     * Maps the key from alertComment to its reason field in data. Keys must match the strings used
     * in onClick exactly, including case; an unknown key writes nothing.
     */
    private fun generateComment(action: String, comment: String) {
        when {
            action.equals("KunciKunci") -> {
                this.data.kunciKunciComment = comment
            }

            action.equals("BanStip") -> {
                this.data.banStipComment = comment
            }

            action.equals("Terpal") -> {
                this.data.terpalComment = comment
            }

            action.equals("Triplek") -> {
                this.data.triplekComment = comment
            }

            action.equals("TrackBelt") -> {
                this.data.trackBeltComment = comment
            }

            action.equals("GanjalBanStopper") -> {
                this.data.ganjalBanStopperComment = comment
            }

            action.equals("Gembok") -> {
                this.data.gembokComment = comment
            }
        }
    }

    /**
     * Only sets checkbox defaults; reason and count fields keep whatever data already held at this
     * point.
     */
    private fun setData(root: View) {
        setCollectDataCheckbox()
    }

    /**
     * Gives all 19 checkbox fields the starting value "false". Each one keeps that value until
     * setBundle or a click on its box changes it.
     */
    private fun setCollectDataCheckbox() {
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
     * Turns the text "null" back into "false" for each checkbox field. It runs last in getData,
     * after getCollectData, whose toString() calls produce "null" from a null field. For example,
     * helmet null becomes "null" and then "false".
     */
    private fun getCollectDataCheckbox() {
        if(this.data.dongkrak.equals("null")) {
            this.data.dongkrak = "false"
        }

        if(this.data.stangDongkrak.equals("null")) {
            this.data.stangDongkrak = "false"
        }

        if(this.data.pipaDongkrak.equals("null")) {
            this.data.pipaDongkrak = "false"
        }

        if(this.data.kunciRoda.equals("null")) {
            this.data.kunciRoda = "false"
        }

        if(this.data.stangKunciRoda.equals("null")) {
            this.data.stangKunciRoda = "false"
        }

        if(this.data.kunciKunci.equals("null")) {
            this.data.kunciKunci = "false"
        }

        if(this.data.kotakObat.equals("null")) {
            this.data.kotakObat = "false"
        }

        if(this.data.segitigaPengaman.equals("null")) {
            this.data.segitigaPengaman = "false"
        }

        if(this.data.terpal.equals("null")) {
            this.data.terpal = "false"
        }

        if(this.data.triplek.equals("null")) {
            this.data.triplek = "false"
        }

        if(this.data.trackBelt.equals("null")) {
            this.data.trackBelt = "false"
        }

        if(this.data.pemadamAPAR.equals("null")) {
            this.data.pemadamAPAR = "false"
        }

        if(this.data.ganjalBanStopper.equals("null")) {
            this.data.ganjalBanStopper = "false"
        }

        if(this.data.banStip.equals("null")) {
            this.data.banStip = "false"
        }

        if(this.data.engkolanStrip.equals("null")) {
            this.data.engkolanStrip = "false"
        }

        if(this.data.helmet.equals("null")) {
            this.data.helmet = "false"
        }

        if(this.data.rompi.equals("null")) {
            this.data.rompi = "false"
        }

        if(this.data.gembok.equals("null")) {
            this.data.gembok = "false"
        }

        if(this.data.bukuService.equals("null")) {
            this.data.bukuService = "false"
        }
    }

    /**
     * The order matters. getCollectData reads the counts from the views and stringifies the
     * checkbox fields. getCollectComment and getCollectQTY then turn null or "null" into "".
     * getCollectDataCheckbox finally maps "null" checkbox values to "false". The view must exist,
     * since the count steps use requireView.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Copies each listed checkbox field onto itself via toString(), which turns null into "null".
     * It also reads the five count TextViews into their QTY fields whether or not the item is
     * checked. An unchecked item therefore carries "0" from onClick, or the layout's own text if
     * its box was never clicked.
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
        this.data.terpal = this.data.terpal.toString()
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
     * Normalises the seven reason fields: null or the text "null" becomes "", and anything else is
     * kept. For example, a reason cleared to null by checking its box leaves here as "".
     */
    private fun getCollectComment() {
        if(this.data.kunciKunciComment.equals("null") or this.data.kunciKunciComment.equals(null)) {
            this.data.kunciKunciComment = ""
        } else {
            this.data.kunciKunciComment = this.data.kunciKunciComment.toString()
        }

        if(this.data.banStipComment.equals("null") or this.data.banStipComment.equals(null)) {
            this.data.banStipComment = ""
        } else {
            this.data.banStipComment = this.data.banStipComment.toString()
        }

        if(this.data.terpalComment.equals("null") or this.data.terpalComment.equals(null)) {
            this.data.terpalComment = ""
        } else {
            this.data.terpalComment = this.data.terpalComment.toString()
        }

        if(this.data.triplekComment.equals("null") or this.data.triplekComment.equals(null)) {
            this.data.triplekComment = ""
        } else {
            this.data.triplekComment = this.data.triplekComment.toString()
        }

        if(this.data.trackBeltComment.equals("null") or this.data.trackBeltComment.equals(null)) {
            this.data.trackBeltComment = ""
        } else {
            this.data.trackBeltComment = this.data.trackBeltComment.toString()
        }

        if(this.data.ganjalBanStopperComment.equals("null") or this.data.ganjalBanStopperComment.equals(null)) {
            this.data.ganjalBanStopperComment = ""
        } else {
            this.data.ganjalBanStopperComment = this.data.ganjalBanStopperComment.toString()
        }

        if(this.data.gembokComment.equals("null") or this.data.gembokComment.equals(null)) {
            this.data.gembokComment = ""
        } else {
            this.data.gembokComment = this.data.gembokComment.toString()
        }
    }

    /**
     * Same normalisation for the five counts, except that a usable value is read again from its
     * TextView rather than kept. Since getCollectData has just filled these from the same views,
     * the stored count matches what is shown.
     */
    private fun getCollectQTY() {
        if(this.data.terpalQTY.equals("null") or this.data.terpalQTY.equals(null)) {
            this.data.terpalQTY = ""
        } else {
            this.data.terpalQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Terpal).text.toString()
        }

        if(this.data.triplekQTY.equals("null") or this.data.triplekQTY.equals(null)) {
            this.data.triplekQTY = ""
        } else {
            this.data.triplekQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Triplek).text.toString()
        }

        if(this.data.trackBeltQTY.equals("null") or this.data.trackBeltQTY.equals(null)) {
            this.data.trackBeltQTY = ""
        } else {
            this.data.trackBeltQTY = requireView().findViewById<TextView>(R.id.txtJumlah_TrackBelt).text.toString()
        }

        if(this.data.ganjalBanStopperQTY.equals("null") or this.data.ganjalBanStopperQTY.equals(null)) {
            this.data.ganjalBanStopperQTY = ""
        } else {
            this.data.ganjalBanStopperQTY = requireView().findViewById<TextView>(R.id.txtJumlah_GanjalBanStopper).text.toString()
        }

        if(this.data.gembokQTY.equals("null") or this.data.gembokQTY.equals(null)) {
            this.data.gembokQTY = ""
        } else {
            this.data.gembokQTY = requireView().findViewById<TextView>(R.id.txtJumlah_Gembok).text.toString()
        }
    }

    /**
     * Passes this fragment to data.setBundle. It runs during view creation after the "false"
     * defaults are set, and whatever it leaves in data is what setContentView then displays.
     */
    private fun setBundle() {
        this.data.setBundle(this)
    }

    /**
     * Lets data.getBundle act on the reused bundle field and returns that same instance. It is
     * called after getData, so the answers it sees are the collected ones.
     */
    private fun getBundle() : Bundle {
        this.data.getBundle(this.bundle)
        return bundle
    }
}
