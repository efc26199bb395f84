/*
 * Drives the second checklist screen of the vehicle inspection, where the inspector ticks document
 * and equipment items, writes a reason for any unticked item, enters the kilometer reading and
 * takes a photo. Every answer lives as a string field on one Data object: checkboxes store "true"
 * or "false", reasons are free text, and the photo is the content Uri of the captured image. When
 * the view is built, defaults are written first, then values from the fragment's arguments are
 * applied, and the result is pushed into the widgets. Each tap is routed through onClick. Before
 * moving to another fragment, getData normalizes every field, and getBundle copies them into a
 * Bundle for the next screen.
 */
package dravavel.seino.myapplication.fragment.qc_pool

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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

/**
 * Acts as its own click listener, so every clickable widget wired in event is told apart in
 * onClick by its view id. The deprecated startActivityForResult and onActivityResult pair carries
 * the camera round trip.
 */
@Suppress("DEPRECATION")
class Checklist_2_Kelayakan : Fragment(), View.OnClickListener {

    // Kept in the arguments, which are saved with the fragment, so a screen rebuilt while the
    // camera app was open still knows where the photo went.
    private var imageUri: Uri?
        get() = arguments!!.getParcelable("ImageUri")
        set(value) = arguments!!.putParcelable("ImageUri", value)
    /**
     * Single holder of this screen's answers, read and written by nearly every method below. Any
     * value the screen restores, edits or passes on goes through it.
     */
    private val data = Data()
    /**
     * One Bundle instance that both navigation paths reuse. Each call to getBundle refills it from
     * data before it is handed to the next fragment.
     */
    private val bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listeners, defaults and restored values are all applied before the view is returned.
        // The user therefore never sees the widgets in an unwired or unfilled state.
        val view = inflater.inflate(R.layout.checklist_2_kelayakan, container, false)
        initContent(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.constraintLayoutFabNext) {
            // The photo check relies on the label still reading "Take Photo", which
            // onActivityResult replaces with "Photo Verified" after a successful capture. An empty
            // kilometer field also blocks moving on, and errorText reapplies both checks to decide
            // which errors to show.
            if (requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo" || requireView().findViewById<EditText>(R.id.txtKilometer).text.isNullOrEmpty()) {
                errorText()
            } else {
                // getData has to run before getBundle so that the Bundle receives normalized
                // strings ("false" instead of "null", "" for missing reasons) and the current
                // kilometer text rather than stale values.
                getData()
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Checklist_2_Dokumen(), getBundle())
            }
        } else if (view.id == R.id.constraintLayoutFabPrevious) {
            // Going back skips the photo and kilometer checks, but the answers are still collected
            // and sent along so the Search screen receives them.
            getData()
            PropertyFragment().LoadFragment(R.id.frameLayoutParent,activity, Search(), getBundle())
        } else if (view.id == R.id.checkSTNK) {
            // Each checkbox branch stores its state as the string "true" or "false" and shows the
            // reason button only while the box is unticked. For example, unticking STNK sets
            // data.stnk to "false" and makes btnReason_STNK visible.
            data.stnk = requireView().findViewById<CheckBox>(R.id.checkSTNK).isChecked.toString()
            if (data.stnk.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkPajak) {
            data.pajak = requireView().findViewById<CheckBox>(R.id.checkPajak).isChecked.toString()
            // Among the toggles in this method, Pajak is the only one that also discards its
            // stored reason when the box is ticked again. The other items keep their reason in
            // data until getCollectComment or a rebuild of the view clears it.
            if (data.pajak.equals("true")){
                data.pajakComment = null
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkKEUR) {
            data.keur = requireView().findViewById<CheckBox>(R.id.checkKEUR).isChecked.toString()
            if (data.keur.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkBanStip) {
            data.banStip = requireView().findViewById<CheckBox>(R.id.checkBanStip).isChecked.toString()
            if (data.banStip.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkSpionLuarKiri) {
            data.spionLuarKiri = requireView().findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()
            if (data.spionLuarKiri.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkSpionLuarKanan) {
            data.spionLuarKanan = requireView().findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()
            if (data.spionLuarKanan.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkSpionBulat) {
            data.spionBulat = requireView().findViewById<CheckBox>(R.id.checkSpionBulat).isChecked.toString()
            if (data.spionBulat.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkSuratJalan) {
            data.suratJalan = requireView().findViewById<CheckBox>(R.id.checkSuratJalan).isChecked.toString()
            if (data.suratJalan.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkSegelBox) {
            data.segelBox = requireView().findViewById<CheckBox>(R.id.checkSegelBox).isChecked.toString()
            if (data.segelBox.equals("true")){
                requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            }else{
                requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.btnReason_STNK) {
            // A reason that has never been set is null, and toString turns it into the string
            // "null". alertComment treats that string as empty and leaves the text box blank
            // instead of showing the word "null". The first argument must match a label handled in
            // generateComment.
            alertComment("STNK", data.stnkComment.toString())
        } else if (view.id == R.id.btnReason_Pajak) {
            alertComment("Pajak", data.pajakComment.toString())
        } else if (view.id == R.id.btnReason_KEUR) {
            alertComment("KEUR", data.keurComment.toString())
        } else if (view.id == R.id.btnReason_BanStip) {
            alertComment("BanStip", data.banStipComment.toString())
        } else if (view.id == R.id.btnReason_SpionLuarKiri) {
            alertComment("SpionLuarKiri", data.spionLuarKiriComment.toString())
        } else if (view.id == R.id.btnReason_SpionLuarKanan) {
            alertComment("SpionLuarKanan", data.spionLuarKananComment.toString())
        } else if (view.id == R.id.btnReason_SpionBulat) {
            alertComment("SpionBulat", data.spionBulatComment.toString())
        } else if (view.id == R.id.btnReason_SuratJalan) {
            alertComment("SuratJalan", data.suratJalanComment.toString())
        } else if (view.id == R.id.btnReason_SegelBox) {
            alertComment("SegelBox", data.segelBoxComment.toString())
        } else if (view.id == R.id.IVTakePhoto) {
            // The Uri chosen here is stored in the arguments, so onActivityResult can still find
            // it even if the screen was rebuilt while the camera app was in front.
            openCamera()
        }

    }

    /**
     * The request code is not inspected, so any successful result is taken to be the photo written
     * to imageUri. On success, that Uri string becomes dokumenFoto, the image is shown in the
     * photo view, and the label changes to the text that the Next button checks for.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activityActivity = activity as AppCompatActivity
        if (resultCode == Activity.RESULT_OK) {
            // this.data is needed because the parameter named data, the result Intent, shadows the
            // field. The Intent itself is never read, because the camera wrote its output to
            // imageUri.
            this.data.dokumenFoto = imageUri.toString()
            val bitmap = PropertyImage().getBitmap(activity as AppCompatActivity,this.data.dokumenFoto!!)
            activityActivity.findViewById<ImageView>(R.id.IVTakePhoto).setImageBitmap(bitmap)
            if (!this.data.dokumenFoto.isNullOrEmpty()){
                requireView().findViewById<TextView>(R.id.txtPhoto).text = "Photo Verified"
                requireView().findViewById<TextView>(R.id.txtPhoto).error = null
            }
        } else if (imageUri != null) {
            // No photo was taken, so the empty entry openCamera inserted is removed.
            activityActivity.contentResolver.delete(imageUri!!, null, null)
        }
    }

    /**
     * The order matters. Listeners are attached first, then setData writes "false" defaults, then
     * setBundle lets values tied to the fragment replace them, and only then does setContentView
     * copy the final values into the widgets.
     */
    private fun initContent(view: View) {
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 2"
        event(view)
        setData(view)
        setBundle()
        setContentView(view)
    }

    /**
     * Turns the values in data back into ticked boxes and hidden reason buttons. Any item restored
     * as ticked also has its reason cleared, because reasons belong only to unticked items.
     */
    private fun setContentView(view: View) {
        // The SerahTerima value is taken straight from the arguments instead of going through the
        // STNK-style restore. A missing key therefore leaves it null.
        this.data.serahTerima = this.arguments!!.getString("SerahTerima")
        if (this.data.stnk.equals("true")){
            view.findViewById<CheckBox>(R.id.checkSTNK).isChecked = true
            this.data.stnkComment = null
            view.findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
        }
        if (this.data.pajak.equals("true")){
            view.findViewById<CheckBox>(R.id.checkPajak).isChecked = true
            this.data.pajakComment = null
            view.findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
        }
        if (this.data.keur.equals("true")){
            view.findViewById<CheckBox>(R.id.checkKEUR).isChecked = true
            this.data.keurComment = null
            view.findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
        }
        // The remaining fields are only restored once a kilometer value has been saved
        if (this.data.kilometer.equals("null") || this.data.kilometer.equals(null)) return
        // For example, if kilometer is "1250", the text field shows 1250 and the later items are
        // restored. If kilometer is "null" or null, the method returns early, and BanStip through
        // SegelBox keep their unticked layout even when data holds "true" for them.
        view.findViewById<EditText>(R.id.txtKilometer).setText(this.data.kilometer.toString())
        if (this.data.banStip.equals("true")){
            view.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true
            this.data.banStipComment = null
            view.findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
        }
        if (this.data.spionLuarKiri.equals("true")){
            view.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true
            this.data.spionLuarKiriComment = null
            view.findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
        }
        if (this.data.spionLuarKanan.equals("true")){
            view.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true
            this.data.spionLuarKananComment = null
            view.findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
        }
        if (this.data.spionBulat.equals("true")){
            view.findViewById<CheckBox>(R.id.checkSpionBulat).isChecked = true
            this.data.spionBulatComment = null
            view.findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
        }
        if (this.data.suratJalan.equals("true")){
            view.findViewById<CheckBox>(R.id.checkSuratJalan).isChecked = true
            this.data.suratJalanComment = null
            view.findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
        }
        if (this.data.segelBox.equals("true")){
            view.findViewById<CheckBox>(R.id.checkSegelBox).isChecked = true
            this.data.segelBoxComment = null
            view.findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
        }
    }

    /**
     * Routes every navigation area, checkbox, reason button and the photo view to onClick. A
     * widget left out of this list would silently ignore taps.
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
     * Builds a small dialog in code with a label and a single-line text box, pre-filled with the
     * current reason unless that reason is the string "null". Pressing Ok stores whatever was
     * typed, even an empty string, while pressing Cancel leaves the previous reason untouched.
     */
    private fun alertComment(action: String, comment: String) {
        val alertDialog = AlertDialog.Builder(activity as Context)
        val textView = TextView(activity as Context)
        val message = EditText(activity as Context)

        textView.text = "Reason"
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        message.setSingleLine()
        message.hint = "Enter your reason"
        if (!(comment.equals("null") || comment.equals(null))) {
            message.setText(comment)
        }

        val container = LinearLayout(activity as Context)
        container.orientation = LinearLayout.VERTICAL
        container.addView(textView)
        container.addView(message)
        // The padding values are in pixels, not density-independent units, so the spacing changes
        // with screen density.
        container.setPadding(50, 70, 50, 20)

        alertDialog.setView(container)
        alertDialog.setPositiveButton("Ok", DialogInterface.OnClickListener { _, _ ->
            generateComment(action, message.text.toString())
        })
        alertDialog.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
        })
        val dialog = alertDialog.create()
        dialog.show()
        // Because the dialog is marked non-cancelable, a back press or a tap outside it does not
        // close it. Only the Ok or Cancel button can dismiss it.
        dialog.setCancelable(false)
    }

    /**
     * Maps the label passed to alertComment onto the matching reason field. A label that matches
     * no branch is dropped without effect, so any new checklist item needs an entry here as well
     * as a branch in onClick.
     */
    private fun generateComment(action: String, comment: String) {
        when(action){
            "STNK" -> data.stnkComment = comment
            "Pajak" -> data.pajakComment = comment
            "KEUR" -> data.keurComment = comment
            "BanStip" -> data.banStipComment = comment
            "SpionLuarKiri" -> data.spionLuarKiriComment = comment
            "SpionLuarKanan" -> data.spionLuarKananComment = comment
            "SpionBulat" -> data.spionBulatComment = comment
            "SuratJalan" -> data.suratJalanComment = comment
            "SegelBox" -> data.segelBoxComment = comment
        }
    }

    /**
     * The view parameter is accepted but not used. The only step taken is resetting the checkbox
     * defaults.
     */
    private fun setData(view: View) {
        setCollectDataCheckbox()
    }

    /**
     * Makes every item start unticked, so any item that setBundle does not supply still reads
     * "false" rather than null when setContentView checks it.
     */
    private fun setCollectDataCheckbox() {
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
     * Runs after getCollectData has turned null fields into the string "null", and maps that
     * placeholder to "false". For example, a null spionBulat becomes "null" and then "false", so
     * the next screen never receives a null checkbox value.
     */
    private fun getCollectDataCheckbox() {
        if (data.stnk.equals("null")) {
            data.stnk = "false"
        }
        if (data.pajak.equals("null")) {
            data.pajak = "false"
        }
        if (data.keur.equals("null")) {
            data.keur = "false"
        }
        if (data.banStip.equals("null")) {
            data.banStip = "false"
        }
        if (data.spionLuarKiri.equals("null")) {
            data.spionLuarKiri = "false"
        }
        if (data.spionLuarKanan.equals("null")) {
            data.spionLuarKanan = "false"
        }
        if (data.spionBulat.equals("null")) {
            data.spionBulat = "false"
        }
        if (data.suratJalan.equals("null")) {
            data.suratJalan = "false"
        }
        if (data.segelBox.equals("null")) {
            data.segelBox = "false"
        }
    }

    /**
     * The call order is significant. getCollectData converts every field to a string and reads the
     * kilometer text, and getCollectComment blanks missing reasons. The checkbox cleanup must come
     * last because it looks for the "null" strings that the first step produces.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    private fun getCollectData() {
        // toString on a null value yields "null", so after this block none of these fields is
        // null. They hold either their previous text or the literal "null". For example,
        // dokumenFoto stays "null" when no photo was taken.
        this.data.stnk = this.data.stnk.toString()
        this.data.pajak = this.data.pajak.toString()
        this.data.keur = this.data.keur.toString()
        this.data.dokumenFoto = this.data.dokumenFoto.toString()
        // The kilometer is the only field here read from a widget at collection time. An untouched
        // field gives "", which onClick would already have rejected on the Next path.
        this.data.kilometer = requireView().findViewById<EditText>(R.id.txtKilometer).text.toString()
        this.data.banStip = this.data.banStip.toString()
        this.data.spionLuarKiri = this.data.spionLuarKiri.toString()
        this.data.spionLuarKanan = this.data.spionLuarKanan.toString()
        this.data.spionBulat = this.data.spionBulat.toString()
        this.data.suratJalan = this.data.suratJalan.toString()
        this.data.segelBox = this.data.segelBox.toString()
    }

    private fun getCollectComment() {
        // Both a real null and the string "null" left by an earlier toString are turned into "".
        // For example, a null stnkComment becomes "", while "scratched" stays "scratched".
        if (data.stnkComment.equals("null") || data.stnkComment.equals(null)) {
            data.stnkComment = ""
        } else {
            data.stnkComment = data.stnkComment.toString()
        }
        if (data.pajakComment.equals("null") || data.pajakComment.equals(null)) {
            data.pajakComment = ""
        } else {
            data.pajakComment = data.pajakComment.toString()
        }
        if (data.keurComment.equals("null") || data.keurComment.equals(null)) {
            data.keurComment = ""
        } else {
            data.keurComment = data.keurComment.toString()
        }
        if (data.banStipComment.equals("null") || data.banStipComment.equals(null)) {
            data.banStipComment = ""
        } else {
            data.banStipComment = data.banStipComment.toString()
        }
        if (data.spionLuarKiriComment.equals("null") || data.spionLuarKiriComment.equals(null)) {
            data.spionLuarKiriComment = ""
        } else {
            data.spionLuarKiriComment = data.spionLuarKiriComment.toString()
        }
        if (data.spionLuarKananComment.equals("null") || data.spionLuarKananComment.equals(null)) {
            data.spionLuarKananComment = ""
        } else {
            data.spionLuarKananComment = data.spionLuarKananComment.toString()
        }
        if (data.spionBulatComment.equals("null") || data.spionBulatComment.equals(null)) {
            data.spionBulatComment = ""
        } else {
            data.spionBulatComment = data.spionBulatComment.toString()
        }
        if (data.suratJalanComment.equals("null") || data.suratJalanComment.equals(null)) {
            data.suratJalanComment = ""
        } else {
            data.suratJalanComment = data.suratJalanComment.toString()
        }
        if (data.segelBoxComment.equals("null") || data.segelBoxComment.equals(null)) {
            data.segelBoxComment = ""
        } else {
            data.segelBoxComment = data.segelBoxComment.toString()
        }
    }

    private fun getCollectQTY() {

    }

    /**
     * Hands the fragment itself to Data, which lets the values carried in the arguments take the
     * place of the defaults written just before.
     */
    private fun setBundle() = data.setBundle(this)

    /**
     * Fills the shared Bundle from data and returns that same instance. Callers receive the object
     * held in the bundle field, not a fresh copy.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }

    /**
     * Inserts an empty image entry into the shared media store to obtain a Uri, then asks the
     * camera app to write the full-size photo there through EXTRA_OUTPUT. The Uri is kept through
     * the imageUri property, so onActivityResult can either show the photo or delete the empty
     * entry.
     */
    private fun openCamera() {
        val activityCompact = activity as AppCompatActivity
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = activityCompact.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(cameraIntent, Config.CODE.IMAGE_CAPTURE_CODE)
    }

    /**
     * The two checks are independent, so a missing photo and an empty kilometer field each get
     * their own error mark and toast. Both can appear from a single tap on Next.
     */
    private fun errorText() {
        if (requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo"){
            requireView().findViewById<TextView>(R.id.txtPhoto).error = "Cannot be Empty"
            PropertyToast().Toast(activity,"Please take photo")
        }
        if (requireView().findViewById<EditText>(R.id.txtKilometer).text.isNullOrEmpty()){
            requireView().findViewById<EditText>(R.id.txtKilometer).error = "Cannot be Empty"
            PropertyToast().Toast(activity,"Please input kilometer")
        }
    }
}
