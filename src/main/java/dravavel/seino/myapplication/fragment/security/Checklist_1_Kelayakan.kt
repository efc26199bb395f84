/*
 * Runs one page of a vehicle checklist as a fragment: nine checkboxes, an optional reason for each
 * item that is left unchecked, a kilometer field and a photo taken with the camera. Every answer
 * is kept in the single `data` object; taps on checkboxes and reason buttons write to it, and the
 * reason dialog writes back through generateComment. Building the view calls event, then
 * setBundle, then setContentView, so listeners are attached before the restored answers are drawn.
 * On Next the photo and kilometer are checked, then getData normalizes every field, and the fields
 * are copied into `bundle` and passed to Persetujuan. The photo's URI is kept in the fragment
 * arguments, not in a field, so it is still there when the camera returns.
 */
package dravavel.seino.myapplication.fragment.security

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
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
import dravavel.seino.myapplication.fragment.Persetujuan
import dravavel.seino.myapplication.fragment.Search

/**
 * The parameter of initContent is named `data`, the same as the property below, and this
 * annotation keeps the compiler from warning about that shadowing.
 */
@Suppress("NAME_SHADOWING")
class Checklist_1_Kelayakan : Fragment(), View.OnClickListener  {

    /**
     * Holds every answer on this page; checkbox answers are kept as the strings "true" or "false",
     * and reasons and kilometer as strings.
     */
    private val data = Data()
    /**
     * Filled only when Next passes validation; it gets "ActionForm" and then every field of data,
     * and goes to Persetujuan.
     */
    private val bundle = Bundle()

    /**
     * This bundle and the two below are only read by the Log calls in onClick.
     */
    private val get_kelayakan = Bundle()
    private val get_kelayakan_komen = Bundle()
    private val get_header = Bundle()

    private var mIntMin: Int? = null
    private var mIntMax: Int? = null

    // Kept in the arguments, which are saved with the fragment, so a screen rebuilt while the
    // camera app was open still knows where the photo went.
    private var imageUri: Uri?
        get() = arguments!!.getParcelable("ImageUri")
        set(value) = arguments!!.putParcelable("ImageUri", value)

    /**
     * Inflates the checklist layout and hands the new view to initContent before returning it.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.checklist_1_kelayakan, container, false)

        //START EXECUTE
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
     * One listener serves every clickable view on the page and picks the branch by view id. A
     * checkbox branch stores the new state as a string; checking clears that item's reason and
     * hides its reason button, and unchecking shows the button again.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.constraintLayoutFabNext){


            //START VALIDATION
            val txtPhoto = this.requireView().findViewById<TextView>(R.id.txtPhoto)
            // The label text works as the flag for the photo: it reads "Take Photo" until
            // onActivityResult changes it to "Photo Verified".
            val isPhotoMissing = txtPhoto.text == "Take Photo"

            // The kilometer is required; both a null and an empty text count as missing.
            if (isPhotoMissing || this.requireView().findViewById<EditText>(R.id.txtKilometer).getText() == null || this.requireView().findViewById<EditText>(R.id.txtKilometer).getText().isEmpty()) {
                // errorText checks each condition again so that both errors are shown when both
                // inputs are missing.
                errorText()
            } else {

                //START GET ALL DATA IN THIS FORM
                getData()
                // Put before the call on the next line, because getBundle writes into and returns
                // this same bundle.
                bundle.putString("ActionForm", Config.FORM.CHECKLIST_1)
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, activity, Persetujuan(), getBundle())
                // Diagnostic output only; the three bundles read here are not passed anywhere.
                Log.i("GET_KELAYAKAN", this.data.getFromPemeriksaanKelayakan(get_kelayakan).toString())
                Log.i("GET_KELAYAKAN_KOMEN", this.data.getFromPemeriksaanKelayakanComment(get_kelayakan_komen).toString())
                Log.i("GET_HEADER", this.data.getFromHeaderData(get_header).toString())
            }
            //END VALIDATION

        }
        else if (v.id == R.id.constraintLayoutFabPrevious){
            // Going back opens Search with an empty Bundle, so nothing entered on this page is
            // passed to it.
            PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Search(), Bundle())
        }
        else if (v.id == R.id.checkSTNK) {

            // Stores "true" or "false" as text. For example, ticking STNK sets "true", clears
            // stnkComment and hides its reason button.
            data.stnk = this.requireView().findViewById<CheckBox>(R.id.checkSTNK).isChecked.toString()

            if (data.stnk!! == "true") {

                data.stnkComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkPajak) {

            data.pajak = this.requireView().findViewById<CheckBox>(R.id.checkPajak).isChecked.toString()

            if (data.pajak == "true") {
                data.pajakComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkKEUR) {

            data.keur = this.requireView().findViewById<CheckBox>(R.id.checkKEUR).isChecked.toString()

            if (data.keur!! == "true") {
                data.keurComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkBanStip) {

            data.banStip = this.requireView().findViewById<CheckBox>(R.id.checkBanStip).isChecked.toString()

            if (data.banStip!! == "true") {
                data.banStipComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkSpionLuarKiri) {

            data.spionLuarKiri = this.requireView().findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()

            if (data.spionLuarKiri!! == "true") {
                data.spionLuarKiriComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkSpionLuarKanan) {

            data.spionLuarKanan = this.requireView().findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()

            if (data.spionLuarKanan!! == "true") {
                data.spionLuarKananComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkSpionBulat) {

            data.spionBulat = this.requireView().findViewById<CheckBox>(R.id.checkSpionBulat).isChecked.toString()

            if (data.spionBulat!! == "true") {
                data.spionBulatComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkSuratJalan) {

            data.suratJalan = this.requireView().findViewById<CheckBox>(R.id.checkSuratJalan).isChecked.toString()

            if (data.suratJalan!! == "true") {
                data.suratJalanComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.checkSegelBox) {

            data.segelBox = this.requireView().findViewById<CheckBox>(R.id.checkSegelBox).isChecked.toString()

            if (data.segelBox!! == "true") {
                data.segelBoxComment = null
                this.requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            } else {
                this.requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.VISIBLE
            }

        }
        else if (v.id == R.id.btnReason_STNK) {
            // toString turns a null comment into the text "null", and alertComment treats that the
            // same as having no comment.
            alertComment("STNK", data.stnkComment.toString())
        }
        else if (v.id == R.id.btnReason_Pajak) {
            alertComment("Pajak", data.pajakComment.toString())
        }
        else if (v.id == R.id.btnReason_KEUR) {
            alertComment("KEUR", data.keurComment.toString())
        }
        else if (v.id == R.id.btnReason_BanStip) {
            alertComment("BanStip", data.banStipComment.toString())
        }
        else if (v.id == R.id.btnReason_SpionLuarKiri) {
            alertComment("SpionLuarKiri", data.spionLuarKiriComment.toString())
        }
        else if (v.id == R.id.btnReason_SpionLuarKanan) {
            alertComment("SpionLuarKanan", data.spionLuarKananComment.toString())
        }
        else if (v.id == R.id.btnReason_SpionBulat) {
            alertComment("SpionBulat", data.spionBulatComment.toString())
        }
        else if (v.id == R.id.btnReason_SuratJalan) {
            alertComment("SuratJalan", data.suratJalanComment.toString())
        }
        else if (v.id == R.id.btnReason_SegelBox) {
            alertComment("SegelBox", data.segelBoxComment.toString())
        }
        else if (v.id == R.id.IVTakePhoto) {
            openCamera()
        }
    }

    /**
     * The result intent is not read: the camera writes the picture to imageUri, which openCamera
     * passed as EXTRA_OUTPUT.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, dataImg: Intent?) {
        val appActivity = activity as AppCompatActivity

        if (resultCode == AppCompatActivity.RESULT_OK) {
            // imageUri is read back from the arguments, so the value survives if the fragment was
            // rebuilt while the camera was open.
            data.dokumenFoto = imageUri.toString()
            // PropertyImage turns the stored URI string into the bitmap that replaces the camera
            // icon.
            val bitmap = PropertyImage().getBitmap(activity as AppCompatActivity, data.dokumenFoto!!)
            appActivity.findViewById<ImageView>(R.id.IVTakePhoto).setImageBitmap(bitmap)

            if (data.dokumenFoto.isNullOrEmpty().not()) {
                // Changing the label away from "Take Photo" is what lets the photo check in
                // onClick pass.
                this.requireView().findViewById<TextView>(R.id.txtPhoto).setText("Photo Verified")
                this.requireView().findViewById<TextView>(R.id.txtPhoto).setError(null)
            }
        } else if (imageUri != null) {
            // No photo was taken, so the empty entry openCamera inserted is removed.
            appActivity.contentResolver.delete(imageUri!!, null, null)
        }
    }

    /**
     * The order matters: listeners first, then setBundle, then setContentView, which reads the
     * fields of data to draw the checkboxes.
     */
    private fun initContent(data: View) {

        //SHOW TITLE
        val appActivity = activity as AppCompatActivity
        // The !! throws if the host activity has no support action bar.
        appActivity.supportActionBar!!.title = "Checklist 1"

        //START EVENT LISTENER
        event(data)

        setBundle()

        //SHOW CONTENT DIRECTLY
        setContentView(data)

    }

    /**
     * Redraws saved answers: each item stored as "true" is ticked, its reason is cleared and its
     * reason button hidden. STNK, Pajak and KEUR are always restored, but the kilometer and the
     * other six items only when a kilometer is present. For example, with kilometer null, a stored
     * banStip of "true" is not shown.
     */
    private fun setContentView(v: View) {

        //START CHECK IF THERES A DATA
        data.serahTerima =  arguments!!.getString("SerahTerima")

        if (data.stnk=="true"){
            v.findViewById<CheckBox>(R.id.checkSTNK).isChecked = true
            data.stnkComment = null
            v.findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
        }

        if (data.pajak=="true"){
            v.findViewById<CheckBox>(R.id.checkPajak).isChecked = true
            data.pajakComment = null
            v.findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
        }

        if (data.keur=="true"){
            v.findViewById<CheckBox>(R.id.checkKEUR).isChecked = true
            data.keurComment = null
            v.findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
        }

        // Both null and the text "null" mean no kilometer, because other code here stores nulls
        // through toString.
        if (data.kilometer=="null" || data.kilometer == null){

        }
        else{

            v.findViewById<EditText>(R.id.txtKilometer).setText(data.kilometer.toString())

            if (data.banStip=="true") {
                v.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true
                data.banStipComment = null
                v.findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            }

            if (data.spionLuarKiri=="true"){
                v.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true
                data.spionLuarKiriComment = null
                v.findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
            }

            if (data.spionLuarKanan=="true"){
                v.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true
                data.spionLuarKananComment = null
                v.findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
            }

            if (data.spionBulat=="true"){
                v.findViewById<CheckBox>(R.id.checkSpionBulat).isChecked = true
                data.spionBulatComment = null
                v.findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            }

            if (data.suratJalan=="true"){
                v.findViewById<CheckBox>(R.id.checkSuratJalan).isChecked = true
                data.suratJalanComment = null
                v.findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
            }

            if (data.segelBox=="true"){
                v.findViewById<CheckBox>(R.id.checkSegelBox).isChecked = true
                data.segelBoxComment = null
                v.findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            }
        }
        //END CHECK IF THERES A DATA
    }

    /**
     * Sends clicks from all nine checkboxes, their reason buttons, both navigation areas and the
     * photo image to onClick.
     */
    private fun event(v: View){

        //ATTACH EVENT OR ACTION
        v.findViewById<CheckBox>(R.id.checkSTNK).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkPajak).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkKEUR).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkBanStip).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkSpionLuarKiri).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkSpionLuarKanan).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkSpionBulat).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkSuratJalan).setOnClickListener(this)
        v.findViewById<CheckBox>(R.id.checkSegelBox).setOnClickListener(this)

        v.findViewById<Button>(R.id.btnReason_STNK).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_Pajak).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_KEUR).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_BanStip).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_SpionLuarKiri).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_SpionLuarKanan).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_SpionBulat).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_SuratJalan).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_SuratJalan).setOnClickListener(this)
        v.findViewById<Button>(R.id.btnReason_SegelBox).setOnClickListener(this)

        v.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious).setOnClickListener(this)
        v.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        v.findViewById<ImageView>(R.id.IVTakePhoto).setOnClickListener(this)
        //END ATTACH EVENT OR ACTION
    }

    /**
     * Builds the reason dialog in code: a label and a single-line field, filled in with the
     * current reason when there is one.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun alertComment(action: String, comment: String?) {

        val alert: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        val linearLayout = LinearLayout(activity as Context)
        val tvMessage = TextView(activity as Context)
        val etMessage = EditText(activity as Context)

        tvMessage.text = "Reason"
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        etMessage.setSingleLine()
        etMessage.hint = "Enter your reason"

        //CHECK IF SOMETHING DATA IS EXIST
        if (comment=="null" || comment == null){

        }
        else{
            etMessage.setText(comment)
        }
        //END CHECK IF SOMETHING DATA IS EXIST

        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.addView(tvMessage)
        linearLayout.addView(etMessage)
        // These padding values are raw pixels, so the spacing changes with screen density.
        linearLayout.setPadding(50,70,50,20)
        alert.setView(linearLayout)

        // Ok stores the field text as the reason for the item named by action, even when it is
        // empty; Cancel only closes the dialog and keeps the old reason.
        alert.setPositiveButton("Ok") { _, _ ->
            generateComment(action, etMessage.text.toString())
        }
        alert.setNegativeButton(
                "Cancel"
        ) { dialog, _ ->
            dialog.dismiss()
        }

        // Once the dialog is not cancelable, the back key and outside taps do nothing, and only Ok
        // or Cancel closes it.
        val dialog: AlertDialog = alert.create()
        dialog.show()

        dialog.setCancelable(false)

    }

    /**
     * Maps the item label given to alertComment to its comment field; a label not listed here is
     * ignored, so labels must match exactly.
     */
    private fun generateComment(action: String, comment: String) {
        when (action) {
            "STNK" -> {
                data.stnkComment = comment
            }
            "Pajak" -> {
                data.pajakComment = comment
            }
            "KEUR" -> {
                data.keurComment = comment
            }
            "BanStip" -> {
                data.banStipComment = comment
            }
            "SpionLuarKiri" -> {
                data.spionLuarKiriComment = comment
            }
            "SpionLuarKanan" -> {
                data.spionLuarKananComment = comment
            }
            "SpionBulat" -> {
                data.spionBulatComment = comment
            }
            "SuratJalan" -> {
                data.suratJalanComment = comment
            }
            "SegelBox" -> {
                data.segelBoxComment = comment
            }
        }
    }

    /**
     * The order is required: getCollectData turns null answers into the text "null", and
     * getCollectDataCheckbox only replaces that text. For example, an untouched KEUR goes from
     * null to "null" to "false".
     */
    private fun getData() {

        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()

    }
    /**
     * Calling toString on each answer turns a null into "null", so every field holds a non-null
     * string afterwards.
     */
    private fun getCollectData() {
        data.stnk = data.stnk.toString()
        data.pajak = data.pajak.toString()
        data.keur = data.keur.toString()
        // When no photo was taken, dokumenFoto becomes the text "null".
        data.dokumenFoto = data.dokumenFoto.toString()
        // The kilometer is read from the field only at submit time; typing does not update data.
        data.kilometer = this.requireView().findViewById<EditText>(R.id.txtKilometer).getText().toString()
        data.banStip = data.banStip.toString()
        data.spionLuarKiri = data.spionLuarKiri.toString()
        data.spionLuarKanan = data.spionLuarKanan.toString()
        data.spionBulat = data.spionBulat.toString()
        data.suratJalan = data.suratJalan.toString()
        data.segelBox = data.segelBox.toString()
    }

    /**
     * Turns each missing reason, whether null or "null", into an empty string; any reason already
     * given stays as it is.
     */
    private fun getCollectComment() {

        if (data.stnkComment == "null" || data.stnkComment == null) {
            data.stnkComment = ""
        } else {
            data.stnkComment = data.stnkComment.toString()
        }

        if (data.pajakComment == "null" || data.pajakComment == null) {
            data.pajakComment = ""
        } else {
            data.pajakComment = data.pajakComment.toString()
        }

        if (data.keurComment == "null" || data.keurComment == null) {
            data.keurComment = ""
        } else {
            data.keurComment = data.keurComment.toString()
        }

        if (data.banStipComment == "null" || data.banStipComment == null) {
            data.banStipComment = ""
        } else {
            data.banStipComment = data.banStipComment.toString()
        }

        if (data.spionLuarKiriComment == "null" || data.spionLuarKiriComment == null) {
            data.spionLuarKiriComment = ""
        } else {
            data.spionLuarKiriComment = data.spionLuarKiriComment.toString()
        }

        if (data.spionLuarKananComment == "null" || data.spionLuarKananComment == null) {
            data.spionLuarKananComment = ""
        } else {
            data.spionLuarKananComment = data.spionLuarKananComment.toString()
        }

        if (data.spionBulatComment == "null" || data.spionBulatComment == null) {
            data.spionBulatComment = ""
        } else {
            data.spionBulatComment = data.spionBulatComment.toString()
        }

        if (data.suratJalanComment == "null" || data.suratJalanComment == null) {
            data.suratJalanComment = ""
        } else {
            data.suratJalanComment = data.suratJalanComment.toString()
        }

        if (data.segelBoxComment == "null" || data.segelBoxComment == null) {
            data.segelBoxComment = ""
        } else {
            data.segelBoxComment = data.segelBoxComment.toString()
        }

    }

    private fun getCollectQTY() {

    }

    /**
     * Turns every checkbox answer still at "null" into "false", so the bundle only carries "true"
     * or "false"; it depends on getCollectData having run first.
     */
    private fun getCollectDataCheckbox(){

        //START GET DATA FROM CHECKBOX
        if (data.stnk=="null"){
            data.stnk = "false"
        }

        if (data.pajak=="null"){
            data.pajak = "false"
        }

        if (data.keur=="null"){
            data.keur = "false"
        }

        if (data.banStip=="null"){
            data.banStip = "false"
        }

        if (data.spionLuarKiri=="null"){
            data.spionLuarKiri = "false"
        }

        if (data.spionLuarKanan=="null"){
            data.spionLuarKanan = "false"
        }

        if (data.spionBulat=="null"){
            data.spionBulat = "false"
        }

        if (data.suratJalan=="null"){
            data.suratJalan = "false"
        }

        if (data.segelBox=="null"){
            data.segelBox = "false"
        }
        //END GET DATA FROM CHECKBOX
    }

    /**
     * Writes the fields of data into the shared `bundle` and returns that same instance, so it
     * keeps whatever was put there before, such as "ActionForm".
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }

    /**
     * Hands this fragment to Data; this runs before setContentView reads the fields of data.
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    private fun isInRange(first: Int, second: Int, value: Int): Boolean {
        return if (second > first) value in first..second else value in second..first
    }

    /**
     * First inserts an empty image entry into MediaStore to get a URI, then asks the camera app to
     * write the picture there. The URI is stored in the arguments, and onActivityResult uses it
     * either to show the photo or to delete the empty entry.
     */
    private fun openCamera() {

        val appActivity = activity as AppCompatActivity
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = appActivity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // The result returns to onActivityResult of this fragment, which does not compare the
        // request code.
        startActivityForResult(cameraIntent, Config.CODE.IMAGE_CAPTURE_CODE)
    }

    /**
     * Checks each required input on its own, marking the field and showing a toast for each one
     * that is missing, so both are reported at once.
     */
    private fun errorText(){

        if (this.requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo") {
            this.requireView().findViewById<TextView>(R.id.txtPhoto).error = "Cannot be Empty"
            PropertyToast().Toast(activity, "Please take photo")
        }

        if (this.requireView().findViewById<EditText>(R.id.txtKilometer).getText() == null || this.requireView().findViewById<EditText>(R.id.txtKilometer).getText().isEmpty()) {
            this.requireView().findViewById<EditText>(R.id.txtKilometer).error = "Cannot be Empty"
            PropertyToast().Toast(activity, "Please input kilometer")
        }

    }

}
