/*
 * Runs the "Checklist 3" screen: nine checkboxes, a kilometer field and a required photo. All
 * answers live as strings in one Data object. On creation the nine flags are set to "false",
 * data.setBundle(this) is applied, and the boxes whose flags read "true" are ticked. Checkbox
 * clicks update a flag and show or hide that item's reason button, whose dialog stores a comment
 * through generateComment. The photo path runs openCamera, then onActivityResult. Leaving the
 * screen runs getData to normalise every field before getBundle copies the fields into the Bundle
 * handed to the next fragment.
 */
package dravavel.seino.myapplication.fragment.qc_non_pool

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyImage
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.fragment.Search

class Checklist_3_Kelayakan : Fragment(), View.OnClickListener {
    // Kept in the arguments, which are saved with the fragment, so a screen rebuilt while the
    // camera app was open still knows where the photo went.
    private var imageUri: Uri?
        get() = arguments!!.getParcelable("ImageUri")
        set(value) = arguments!!.putParcelable("ImageUri", value)
    /**
     * Holds every answer on this screen as strings, so a checkbox state is "true" or "false", not
     * a Boolean; every read and write in this class goes through it.
     */
    private val data = Data()
    /**
     * A single Bundle reused by getBundle on each navigation, so both Next and Previous hand over
     * this same instance, refilled from data.
     */
    private val bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated detached (attachToRoot false); the fragment machinery attaches it
        // after it is returned.
        val view = inflater.inflate(R.layout.checklist_3_kelayakan, container, false)
        initContent(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    /**
     * One listener serves every clickable view registered in event, dispatching on the view id.
     * Each of the nine checkbox branches follows one pattern. A ticked box stores "true", clears
     * that item's comment and hides its reason button. An unticked box stores "false" and shows
     * the button. Example: untick STNK, then tap its button and enter "expired" to get stnkComment
     * = "expired". Ticking the box again sets stnkComment back to null.
     */
    override fun onClick(read: View) {
        if (read.id == R.id.constraintLayoutFabNext) {
            // Next is allowed only once onActivityResult has changed the photo label away from
            // "Take Photo" and the kilometer field has text. Otherwise errorText flags whichever
            // of the two is missing.
            if((requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo") or (requireView().findViewById<EditText>(R.id.txtKilometer).text.isNullOrEmpty())) {
                errorText()
            } else {
                // getData must run before getBundle so that nulls have become "false" or "" and
                // the typed kilometer is captured.
                getData()
                // Forward navigation replaces the content of frameLayoutChild, while going back
                // below replaces frameLayoutParent with Search.
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_3_Box_Out_Side(), getBundle())
            }
        } else if (read.id == R.id.constraintLayoutFabPrevious) {
            // Going back skips the photo and kilometer check but still normalises and passes on
            // the answers.
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Search(), getBundle())
        } else if (read.id == R.id.checkSTNK) {
            data.stnk = requireView().findViewById<CheckBox>(R.id.checkSTNK).isChecked.toString()
            if(data.stnk == "true") {
                data.stnkComment = null
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkPajak) {
            data.pajak = requireView().findViewById<CheckBox>(R.id.checkPajak).isChecked.toString()
            if(data.pajak == "true") {
                data.pajakComment = null
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkKEUR) {
            data.keur = requireView().findViewById<CheckBox>(R.id.checkKEUR).isChecked.toString()
            if(data.keur == "true") {
                data.keurComment = null
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkBanStip) {
            data.banStip = requireView().findViewById<CheckBox>(R.id.checkBanStip).isChecked.toString()
            if(data.banStip == "true") {
                data.banStipComment = null
                requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkSpionLuarKiri) {
            data.spionLuarKiri = requireView().findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()
            if(data.spionLuarKiri == "true") {
                data.spionLuarKiriComment = null
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkSpionLuarKanan) {
            data.spionLuarKanan = requireView().findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()
            if(data.spionLuarKanan == "true") {
                data.spionLuarKananComment = null
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkSpionBulat) {
            data.spionBulat = requireView().findViewById<CheckBox>(R.id.checkSpionBulat).isChecked.toString()
            if(data.spionBulat == "true") {
                data.spionBulatComment = null
                requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkSuratJalan) {
            data.suratJalan = requireView().findViewById<CheckBox>(R.id.checkSuratJalan).isChecked.toString()
            if(data.suratJalan == "true") {
                data.suratJalanComment = null
                requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.checkSegelBox) {
            data.segelBox = requireView().findViewById<CheckBox>(R.id.checkSegelBox).isChecked.toString()
            if(data.segelBox == "true") {
                data.segelBoxComment = null
                requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.VISIBLE
            }
        } else if (read.id == R.id.btnReason_STNK) {
            // A null comment reaches alertComment as the four-letter string "null" via toString,
            // which alertComment treats as no comment, so the edit box starts empty.
            alertComment("STNK", data.stnkComment.toString())
        } else if (read.id == R.id.btnReason_Pajak) {
            alertComment("Pajak", data.pajakComment.toString())
        } else if (read.id == R.id.btnReason_KEUR) {
            alertComment("KEUR", data.keurComment.toString())
        } else if (read.id == R.id.btnReason_BanStip) {
            alertComment("BanStip", data.banStipComment.toString())
        } else if (read.id == R.id.btnReason_SpionLuarKiri) {
            alertComment("SpionLuarKiri", data.spionLuarKiriComment.toString())
        } else if (read.id == R.id.btnReason_SpionLuarKanan) {
            alertComment("SpionLuarKanan", data.spionLuarKananComment.toString())
        } else if (read.id == R.id.btnReason_SpionBulat) {
            alertComment("SpionBulat", data.spionBulatComment.toString())
        } else if (read.id == R.id.btnReason_SuratJalan) {
            alertComment("SuratJalan", data.suratJalanComment.toString())
        } else if (read.id == R.id.btnReason_SegelBox) {
            alertComment("SegelBox", data.segelBoxComment.toString())
        } else if (read.id == R.id.IVTakePhoto) { openCamera() }
    }

    /**
     * Handles results by resultCode alone. On success, the URI prepared by openCamera becomes
     * dokumenFoto, and the picture is decoded by PropertyImage and shown in the photo view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        val appCompatActivity = activity as AppCompatActivity
        if(resultCode == AppCompatActivity.RESULT_OK) {
            this.data.dokumenFoto = imageUri.toString()
            val bitmap = PropertyImage().getBitmap(activity as AppCompatActivity, this.data.dokumenFoto!!)
            appCompatActivity.findViewById<ImageView>(R.id.IVTakePhoto).setImageBitmap(bitmap)
            if (!this.data.dokumenFoto.isNullOrEmpty()) {
                // This label text is the flag Next tests, so setting it is what marks the photo
                // requirement as met.
                requireView().findViewById<TextView>(R.id.txtPhoto).text = "Photo Verified"
                requireView().findViewById<TextView>(R.id.txtPhoto).error = null
            }
        } else if (imageUri != null) {
            // No photo was taken, so the empty entry openCamera inserted is removed.
            appCompatActivity.contentResolver.delete(imageUri!!, null, null)
        }
    }

    private fun initContent(view: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 3"
        event(view)
        // Sets all nine flags to "false" before setBundle, so any value data.setBundle(this)
        // assigns replaces these defaults.
        setData(view)
        setBundle()
        setContentView(view)
    }

    /**
     * Copies restored answers into the freshly inflated views and reads SerahTerima from the
     * arguments. Only flags equal to "true" change a box: it is ticked, its comment cleared and
     * its reason button hidden. STNK, Pajak and KEUR are restored unconditionally.
     */
    private fun setContentView(view: View) {
        data.serahTerima = arguments!!.getString("SerahTerima")
        if(data.stnk == "true") {
            view.findViewById<CheckBox>(R.id.checkSTNK).isChecked = true
            data.stnkComment = null
            view.findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
        }
        if(data.pajak == "true") {
            view.findViewById<CheckBox>(R.id.checkPajak).isChecked = true
            data.pajakComment = null
            view.findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
        }
        if(data.keur == "true") {
            view.findViewById<CheckBox>(R.id.checkKEUR).isChecked = true
            data.keurComment = null
            view.findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
        }
        // The kilometer text and the remaining six checkboxes are restored only when kilometer is
        // neither null nor the string "null", which getCollectData produces from a null value.
        if((data.kilometer == "null") or (data.kilometer == null)) {

        } else {
            view.findViewById<EditText>(R.id.txtKilometer).setText(data.kilometer.toString())
            if(data.banStip == "true") {
                view.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true
                data.banStipComment = null
                view.findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            }
            if(data.spionLuarKiri == "true") {
                view.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true
                data.spionLuarKiriComment = null
                view.findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
            }
            if(data.spionLuarKanan == "true") {
                view.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true
                data.spionLuarKananComment = null
                view.findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
            }
            if(data.spionBulat == "true") {
                view.findViewById<CheckBox>(R.id.checkSpionBulat).isChecked = true
                data.spionBulatComment = null
                view.findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            }
            if(data.suratJalan == "true") {
                view.findViewById<CheckBox>(R.id.checkSuratJalan).isChecked = true
                data.suratJalanComment = null
                view.findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
            }
            if(data.segelBox == "true") {
                view.findViewById<CheckBox>(R.id.checkSegelBox).isChecked = true
                data.segelBoxComment = null
                view.findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            }
        }
    }

    /**
     * Registers this fragment as the click listener for both navigation controls, the nine
     * checkboxes, their nine reason buttons and the photo view. A view missing from this list
     * would never reach onClick.
     */
    private fun event(view: View) {
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)

        view.findViewById<CheckBox>(R.id.checkSTNK).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkPajak).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkKEUR).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkBanStip).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkSpionLuarKiri).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkSpionLuarKanan).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkSpionBulat).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkSuratJalan).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.checkSegelBox).setOnClickListener(this)

        view.findViewById<Button>(R.id.btnReason_STNK).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_Pajak).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_KEUR).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_BanStip).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_SpionLuarKiri).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_SpionLuarKanan).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_SpionBulat).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_SuratJalan).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_SuratJalan).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnReason_SegelBox).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.IVTakePhoto).setOnClickListener(this)
    }

    /**
     * Builds a dialog at runtime: a vertical LinearLayout holding a "Reason" label and a
     * single-line EditText. The EditText is prefilled unless the incoming comment is the string
     * "null". Ok passes the typed text and the action key to generateComment. Cancel closes the
     * dialog without touching data.
     */
    private fun alertComment(action: String, comment: String) {
        val builder = AlertDialog.Builder(activity!!)
        val layout = LinearLayout(activity)
        val textView = TextView(activity)
        val editText = EditText(activity)
        textView.text = "Reason"
        textView.setTextSize(Dimension.SP, 16f)
        editText.setSingleLine()
        editText.hint = "Enter your reason"
        if(!(comment == "null" || comment == null)) {
            editText.setText(comment)
        }
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(textView)
        layout.addView(editText)
        // setPadding takes raw pixels, so this spacing is not scaled by screen density.
        layout.setPadding(50, 70, 50, 20)
        builder.setView(layout)
        builder.setPositiveButton("Ok") { _, _ ->
            generateComment(action, editText.text.toString())
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
        // Once not cancelable, the dialog ignores back presses and outside touches, so only Ok or
        // Cancel closes it.
        dialog.setCancelable(false)
    }

    /**
     * Maps the action key sent by alertComment to the matching comment field. The keys must match
     * those strings exactly; an unknown key is silently ignored. An empty entry stores "", not
     * null.
     */
    private fun generateComment(action: String, comment: String) {
        if (action == "STNK") {
            data.stnkComment = comment
        } else if (action == "Pajak") {
            data.pajakComment = comment
        } else if (action == "KEUR") {
            data.keurComment = comment
        } else if (action == "BanStip") {
            data.banStipComment = comment
        } else if (action == "SpionLuarKiri") {
            data.spionLuarKiriComment = comment
        } else if (action == "SpionLuarKanan") {
            data.spionLuarKananComment = comment
        } else if (action == "SpionBulat") {
            data.spionBulatComment = comment
        } else if (action == "SuratJalan") {
            data.suratJalanComment = comment
        } else if (action == "SegelBox") {
            data.segelBoxComment = comment
        }
    }

    private fun setData(view: View) {
        // Setup Data Collect Checklist 3
        setCollectDataCheckbox()
    }

    /**
     * Defaults every checkbox flag to unchecked, matching the boxes as inflated until
     * setContentView ticks them.
     */
    private fun setCollectDataCheckbox() {
        // Data Collect Checklist 3
        data.stnk = "false"
        data.pajak = "false"
        data.keur = "false"
        data.banStip = "false"
        data.spionLuarKiri = "false"
        data.spionLuarKanan = "false"
        data.spionBulat = "false"
        data.suratJalan = "false"
        data.segelBox = "false"
    }

    /**
     * Turns any flag that getCollectData changed from null into "null" back into "false". It must
     * run after getCollectData, so every flag leaves the screen as "true" or "false".
     */
    private fun getCollectDataCheckbox() {
        if(data.stnk == "null") { data.stnk = "false" }
        if(data.pajak == "null") { data.pajak = "false" }
        if(data.keur == "null") { data.keur = "false" }
        if(data.banStip == "null") { data.banStip = "false" }
        if(data.spionLuarKiri == "null") { data.spionLuarKiri = "false" }
        if(data.spionLuarKanan == "null") { data.spionLuarKanan = "false" }
        if(data.spionBulat == "null") { data.spionBulat = "false" }
        if(data.suratJalan == "null") { data.suratJalan = "false" }
        if(data.segelBox == "null") { data.segelBox = "false" }
    }

    /**
     * Normalises every field in a fixed order before the answers are bundled. Flags go through
     * toString and then the "null" to "false" fix. Comments that are null or "null" become "".
     * Kilometer is read from the EditText.
     */
    private fun getData() {
        // Get Data Collect
        getCollectData()
        // Get Data Comment Collect
        getCollectComment()
        // Get Data QTY Collect
        getCollectQTY()
        // Get Data Checkbox Collect
        getCollectDataCheckbox()
    }

    /**
     * toString on a null field yields the string "null". That is why getCollectDataCheckbox and
     * setContentView compare against "null" rather than only null.
     */
    private fun getCollectData() {
        // Data Collect Checklist 3
        data.stnk = data.stnk.toString()
        data.pajak = data.pajak.toString()
        data.keur = data.keur.toString()
        // Before any photo is taken dokumenFoto becomes "null" here. It cannot be forwarded
        // through Next, which requires the photo label to have changed first.
        data.dokumenFoto = data.dokumenFoto.toString()
        data.kilometer = requireView().findViewById<EditText>(R.id.txtKilometer).text.toString()
        data.banStip = data.banStip.toString()
        data.spionLuarKiri = data.spionLuarKiri.toString()
        data.spionLuarKanan = data.spionLuarKanan.toString()
        data.spionBulat = data.spionBulat.toString()
        data.suratJalan = data.suratJalan.toString()
        data.segelBox = data.segelBox.toString()
    }

    /**
     * A comment that is null or "null" becomes "". Any text the user entered is kept. For example,
     * a null pajakComment becomes "", and "expired" stays "expired".
     */
    private fun getCollectComment() {
        // Data Collect Comment Checklist 3
        if((data.stnkComment == "null") or (data.stnkComment == null)) { data.stnkComment = "" } else { data.stnkComment = data.stnkComment.toString() }
        if((data.pajakComment == "null") or (data.pajakComment == null)) { data.pajakComment = "" } else { data.pajakComment = data.pajakComment.toString() }
        if((data.keurComment == "null") or (data.keurComment == null)) { data.keurComment = "" } else { data.keurComment = data.keurComment.toString() }
        if((data.banStipComment == "null") or (data.banStipComment == null)) { data.banStipComment = "" } else { data.banStipComment = data.banStipComment.toString() }
        if((data.spionLuarKiriComment == "null") or (data.spionLuarKiriComment == null)) { data.spionLuarKiriComment = "" } else { data.spionLuarKiriComment = data.spionLuarKiriComment.toString() }
        if((data.spionLuarKananComment == "null") or (data.spionLuarKananComment == null)) { data.spionLuarKananComment = "" } else { data.spionLuarKananComment = data.spionLuarKananComment.toString() }
        if((data.spionBulatComment == "null") or (data.spionBulatComment == null)) { data.spionBulatComment = "" } else { data.spionBulatComment = data.spionBulatComment.toString() }
        if((data.suratJalanComment == "null") or (data.suratJalanComment == null)) { data.suratJalanComment = "" } else { data.suratJalanComment = data.suratJalanComment.toString() }
        if((data.segelBoxComment == "null") or (data.segelBoxComment == null)) { data.segelBoxComment = "" } else { data.segelBoxComment = data.segelBoxComment.toString() }
    }

    private fun getCollectQTY() {

    }

    /**
     * Passes this fragment to Data, which is given the whole fragment rather than a Bundle.
     */
    private fun setBundle() { data.setBundle(this) }

    /**
     * Writes data into the shared bundle field and returns that same instance.
     */
    private fun getBundle() : Bundle {
        data.getBundle(bundle)
        return bundle
    }

    /**
     * Asks the MediaStore for a new empty image entry and keeps its URI in imageUri, which is
     * stored in the arguments. Passing that URI as EXTRA_OUTPUT makes the camera app write the
     * full-size picture there instead of returning a thumbnail. onActivityResult then either keeps
     * the entry or deletes it.
     */
    private fun openCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = (activity as AppCompatActivity).contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // The result comes back to this fragment's onActivityResult under
        // Config.CODE.IMAGE_CAPTURE_CODE.
        startActivityForResult(cameraIntent, Config.CODE.IMAGE_CAPTURE_CODE)
    }

    /**
     * The two checks are independent, so when both the photo and the kilometer are missing, both
     * fields get an error and two toasts are shown.
     */
    private fun errorText() {
        if(requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo") {
            requireView().findViewById<TextView>(R.id.txtPhoto).error = "Cannot be Empty"
            PropertyToast().Toast(activity, "Please take photo")
        }
        if(requireView().findViewById<EditText>(R.id.txtKilometer).text.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.txtKilometer).error = "Cannot be Empty"
            PropertyToast().Toast(activity, "Please input kilometer")
        }
    }
}
