/*
 * Runs the approval step of a vehicle checklist: the user takes one photo and collects two
 * signatures, then sends the whole checklist, or stores it locally if the send fails. The bottom
 * navigation is the only entry point. Camera opens the capture app, the two signature items start
 * the Signature activity, and Save checks the inputs and posts to the URL chosen by the
 * "ActionForm" argument. The form values live in a Data object that is filled from the fragment
 * arguments, the host activity's header views and the user session. When the server cannot be
 * reached or answers FAILED, those values are copied field by field into a DatabaseHelperData and
 * inserted as one local row.
 */
package dravavel.seino.myapplication.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.activity.Signature
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.DatabaseHelper
import dravavel.seino.myapplication.classes.DatabaseHelperData
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyImage
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest

import org.json.JSONException
import org.json.JSONObject

/**
 * Needs arguments holding at least "ActionForm" and "DokumenFoto". Several members read them with
 * !!, so a fragment created without an arguments Bundle throws on first use.
 */
class Persetujuan : Fragment(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static handles to this screen's signature views, so code outside this instance can reach
     * them. They are reassigned on every onCreateView and keep pointing at the last view created.
     */
    companion object{

        /**
         * Image views that show the two signatures, taken from the persetujuan layout.
         */
        var getDataSignaturePihakPertama : ImageView? = null
        var getDataSignaturePihakKedua : ImageView? = null

        /**
         * Hidden text views holding each signature as a string. Save reads them and treats the
         * text "Encode" as not yet signed.
         */
        var getStrEncodeSignaturePihakPertama: TextView? = null
        var getStrEncodeSignaturePihakKedua: TextView? = null

    }

    /**
     * Working copy of the whole checklist. It is filled from the arguments, the session and the
     * header views, and its putParams methods build the POST body.
     */
    private val data = Data()
    /**
     * Row image used only by saveToLocal. It receives copies of data's fields just before
     * insertion.
     */
    private val dataLocal = DatabaseHelperData()
    /**
     * Form key from the "ActionForm" argument. It picks the URL, the parameter groups, the local
     * columns, the dialog text and the drawer count filter. A value matching no Config.FORM entry
     * makes Save do nothing.
     */
    private var actionForm: String? = null
    /**
     * Created in initContent, so it is null until the view exists. saveToLocal and
     * initializeCountDrawer both dereference it with !!.
     */
    private var dbLocal: DatabaseHelper? = null
    // Kept in the arguments, which are saved with the fragment, so a screen rebuilt while the
    // camera app was open still knows where the photo went.
    private var imageUri: Uri?
        get() = arguments!!.getParcelable("ImageUri")
        set(value) = arguments!!.putParcelable("ImageUri", value)


    /**
     * Inflates the layout and wires everything in initContent before returning, so the companion
     * views and the listener are ready as soon as the view is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.persetujuan,container,false)
        initContent(view)
        return view
    }

    /**
     * Handles every bottom navigation tap. Save does its own check and may do nothing but show a
     * toast.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Only launches the camera. The photo is picked up later in onActivityResult.
            R.id.navigation_Kamera -> {
                openCamera()
            }
            // The "Signature" extra tells the started activity which party is signing: "Pihak 1"
            // here, "Pihak 2" below.
            R.id.navigation_Pihak1 -> {
                val intent = Intent(context,Signature::class.java)
                intent.putExtra("Signature","Pihak 1")
                startActivity(intent)
            }
            R.id.navigation_Pihak2 -> {
                val intent = Intent(context,Signature::class.java)
                intent.putExtra("Signature","Pihak 2")
                startActivity(intent)
            }
            R.id.navigation_Save -> {

                // Save is blocked if no photo has been taken (data.foto is null) or if either
                // signature text view still reads "Encode". For example, a photo plus only the
                // first signature still shows the toast.
                val itemIsNullWillSave = data.foto == null || requireView().findViewById<TextView>(R.id.TVEncodeSignaturePihakPertama).text.toString() == "Encode" || requireView().findViewById<TextView>(R.id.TVEncodeSignaturePihakKedua).text.toString() == "Encode"
                if (itemIsNullWillSave){
                    PropertyToast().Toast(activity,"Mohon melengkapi data persetujuan ")
                }else{
                    // Each checklist form has its own insert URL. All four paths continue through
                    // the same post call.
                    when(actionForm){

                        /****Post Checklist - 1****/
                        Config.FORM.CHECKLIST_1 -> {
                            post(Config.URL.INSERT_CHECKLIST_1)
                        }
                        /****Post Checklist - 2****/
                        Config.FORM.CHECKLIST_2 -> {
                            post(Config.URL.INSERT_CHECKLIST_2)
                        }
                        /****Post Checklist - 3****/
                        Config.FORM.CHECKLIST_3 -> {
                            post(Config.URL.INSERT_CHECKLIST_3)
                        }
                        /****Post Checklist - 4****/
                        Config.FORM.CHECKLIST_4 -> {
                            post(Config.URL.INSERT_CHECKLIST_4)
                        }
                    }
                }
            }
        }
        // Returning true marks the tapped item as selected, including Save when it was refused.
        return true
    }

    /**
     * Only resultCode is checked, so any request of this fragment that returns RESULT_OK is
     * handled as a captured photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = requireActivity()
        // On success the camera has already written the image to imageUri through EXTRA_OUTPUT, so
        // the URI is read back instead of using the returned intent.
        if (resultCode == Activity.RESULT_OK){

            // data.foto holds the URI string until getCollectData swaps it for Base64 at send
            // time. The arguments keep the URI for every later send.
            this.data.foto = imageUri.toString()
            arguments!!.putString("Foto", this.data.foto)
            val convertImage = PropertyImage()
            // The preview is decoded from the URI string stored in data.foto. It is set on the
            // activity's IVPhoto view, found through the activity rather than this fragment's
            // view.
            val bitmap = convertImage.getBitmap(requireActivity() as AppCompatActivity, this.data.foto!!)
            activity.findViewById<ImageView>(R.id.IVPhoto).setImageBitmap(bitmap)

        } else if (imageUri != null) {
            // No photo was taken, so the empty entry openCamera inserted is removed.
            activity.contentResolver.delete(imageUri!!, null, null)
        }
    }

    /**
     * The order matters. setBundle fills data and actionForm before setContentView reads names
     * from data. setCompanionObject runs before anything can open the Signature activity.
     */
    private fun initContent(view: View){
        val context = requireActivity()
        dbLocal = DatabaseHelper(context)
        event(view)
        setBundle()
        setCompanionObject(view)
        setContentView(view)
    }

    /**
     * The first party's name comes from the session loaded just above. The second party's name is
     * whatever data already holds from setBundle or the session, since the header views are read
     * only at send time.
     */
    private fun setContentView(view: View) {
        getCollectDataUser()
        view.findViewById<TextView>(R.id.TVNamaPihakPertama).text = data.nama
        view.findViewById<TextView>(R.id.TVNamaPihakKedua).text = data.namaKaryawan
        // The encoded signatures are kept as text but never shown. They matter only as the source
        // for the Save check and the POST parameters.
        view.findViewById<TextView>(R.id.TVEncodeSignaturePihakPertama).visibility = View.GONE
        view.findViewById<TextView>(R.id.TVEncodeSignaturePihakKedua).visibility = View.GONE
    }

    private fun event(view: View) {
        view.findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener(this)
    }

    /**
     * data.setBundle reads its fields from this fragment's arguments. actionForm is read from the
     * same Bundle.
     */
    private fun setBundle(){
        data.setBundle(this)
        actionForm = arguments!!.getString("ActionForm")
    }

    /**
     * Builds the full send state in three passes: photos and signatures, the host activity's
     * header fields, then the session user. getParams calls it each time the body is built.
     */
    private fun getData(){
        getCollectData()
        getCollectDataHeader()
        getCollectDataUser()
    }

    private fun getCollectDataUser(){
        data.session(activity)
    }

    /**
     * The header fields come from views in the host activity, not from this fragment's layout. The
     * activity must contain txtNoUnit, txtTipeUnit, txtNoPolisi, txtProject, txtNIK,
     * txtNamaKaryawan and txtLokasi.
     */
    private fun getCollectDataHeader(){
        data.noUnit = requireActivity().findViewById<TextView>(R.id.txtNoUnit).text.toString()
        data.jenisUnit = requireActivity().findViewById<TextView>(R.id.txtTipeUnit).text.toString()
        data.noPolisi = requireActivity().findViewById<TextView>(R.id.txtNoPolisi).text.toString()
        data.project = requireActivity().findViewById<TextView>(R.id.txtProject).text.toString()
        data.nik = requireActivity().findViewById<TextView>(R.id.txtNIK).text.toString()
        data.namaKaryawan = requireActivity().findViewById<TextView>(R.id.txtNamaKaryawan).text.toString()
        data.lokasi = requireActivity().findViewById<TextView>(R.id.txtLokasi).text.toString()
    }

    /**
     * Turns the stored image URIs into Base64 and reads the two signature strings. After this
     * runs, data.foto and data.dokumenFoto hold encoded images instead of URIs.
     */
    private fun getCollectData(){

        val activity = requireActivity() as AppCompatActivity

        /****Set Data Photo****/
        // Both photos are encoded from the URIs kept in the arguments, so a second send reads the
        // same images again.
        data.dokumenFoto = PropertyImage().encodeToBase64(
            PropertyImage().getBitmap(activity, arguments!!.getString("DokumenFoto")!!))

        // data.foto is the flag for "a photo exists". The image itself is always decoded again
        // from the "Foto" argument, so a Base64 value left from an earlier send is not encoded
        // twice.
        if (data.foto != null){
            data.foto = PropertyImage().encodeToBase64(
                PropertyImage().getBitmap(
                    activity,
                    arguments!!.getString("Foto")!!
                )
            )
        }
        // The signature strings are read directly from the hidden text views, so they are whatever
        // those views hold at send time.
        data.signaturePihakPertama = requireView().findViewById<TextView>(R.id.TVEncodeSignaturePihakPertama).text.toString()
        data.signaturePihakKedua = requireView().findViewById<TextView>(R.id.TVEncodeSignaturePihakKedua).text.toString()
    }

    private fun post(url:String){
        restAPI_POST(url)
    }

    /**
     * Shows a blocking progress dialog, queues one POST and lets Volley build the body lazily
     * through getParams. Both listeners dismiss the dialog before doing anything else.
     */
    private fun restAPI_POST(urls: String?) {

        val context = requireActivity()
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Sending, Please Wait...")
        progressDialog.show()
        // Not cancelable, so the user cannot leave the screen while the request is in flight. Only
        // a response or an error closes it.
        progressDialog.setCancelable(false)
        // Every send goes through the app's shared request queue.
        val requestQueue = NetworkRequest.getInstance(requireContext())
        // The body is a plain string expected to parse as JSON. Any other text ends in the
        // JSONException branch.
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, urls, Response.Listener { s ->
            progressDialog.dismiss()
            try {
                val jsonObj = JSONObject(s)
                callbackResponseListener(jsonObj)
            } catch (e: JSONException) {
                // A body that is not JSON, or JSON without the response key, shows the parser
                // message as a toast. Nothing is stored locally in that case.
                PropertyToast().Toast(activity,e.message)
            }
        },
            Response.ErrorListener {
                // Any network or HTTP error, including a timeout after the one retry, is treated
                // as offline and leads to a local save.
                progressDialog.dismiss()
                callbackResponseErrorListener()
            }) {

            // The form data is collected here rather than when Save is tapped, so the parameters
            // reflect the views at the moment Volley asks for the body.
            override fun getParams(): Map<String, String> {
                getData()
                val params = HashMap<String, String>()
                callbackParams(params)
                return params
            }
        }
        // Volley's default initial timeout and at most one retry, so a server that never answers
        // ends in the error listener. The backoff multiplier of 1.0 grows the timeout by itself.
        stringRequest.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f)
        requestQueue.addToRequestQueue(stringRequest)
    }

    /**
     * Reads the server's status field. SUCCESS shows a confirmation, for example "<form> -
     * <SUCCESS> Upload". FAILED stores the checklist locally. Any other value only leaves the
     * progress dialog closed.
     */
    private fun callbackResponseListener(jsonObj: JSONObject) {
        // getString throws JSONException if the key is missing. The caller's catch turns that into
        // a toast.
        data.responseAPI = jsonObj.getString(Config.RESPONSE.RESPONSE)
        if (data.responseAPI == Config.RESPONSE.SUCCESS){
            var messages: String? = null
            when(actionForm){
                Config.FORM.CHECKLIST_1 -> messages = Config.FORM.CHECKLIST_1+" - "+Config.RESPONSE.SUCCESS + " Upload"
                Config.FORM.CHECKLIST_2 -> messages = Config.FORM.CHECKLIST_2+" - "+Config.RESPONSE.SUCCESS + " Upload"
                Config.FORM.CHECKLIST_3 -> messages = Config.FORM.CHECKLIST_3+" - "+Config.RESPONSE.SUCCESS + " Upload"
                Config.FORM.CHECKLIST_4 -> messages = Config.FORM.CHECKLIST_4+" - "+Config.RESPONSE.SUCCESS + " Upload"
            }
            information(messages)
        }else if (data.responseAPI == Config.RESPONSE.FAILED){
            // Unlike the network error path, a FAILED answer saves locally without the
            // confirmation dialog, so the user stays on this screen.
            PropertyToast().Toast(activity, data.responseAPI)
            saveToLocal()
        }
    }

    /**
     * Every known form saves locally and then shows a confirmation that returns to Search. An
     * unknown actionForm does neither.
     */
    private fun callbackResponseErrorListener(){

        if (actionForm == Config.FORM.CHECKLIST_1){
                saveToLocal()
                information("Checklist 1 - Success Save To Local")

        }else if (actionForm == Config.FORM.CHECKLIST_2){
                saveToLocal()
                information("Checklist 2 - Success Save To Local")

        }else if (actionForm == Config.FORM.CHECKLIST_3){
                saveToLocal()
                information("Checklist 3 - Success Save To Local")

        }else if (actionForm == Config.FORM.CHECKLIST_4){
                saveToLocal()
                information("Checklist 4 - Success Save To Local")
        }
    }

    /**
     * Builds the POST body from the groups that belong to the form. Checklist 1 sends only
     * kelayakan, 2 sends every group, 3 drops dokumen, ban and kebersihan, and 4 also drops both
     * box groups. The return value is unused because params is filled in place.
     */
    private fun callbackParams(params: HashMap<String, String>): Map<String, String> {

        if (actionForm == Config.FORM.CHECKLIST_1){
            data.putParamsFromPemeriksaanKelayakan(params) //**Get Kelayakan & Gambar**
            data.putParamsFromPemeriksaanKelayakanComment(params) //**Get Comment Kelayakan**
        }else if (actionForm == Config.FORM.CHECKLIST_2){
            data.putParamsFromPemeriksaanKelayakan(params) //**Get Kelayakan & Gambar**
            data.putParamsFromPemeriksaanKelayakanComment(params) //**Get Comment Kelayakan**
            data.putParamsFromPemeriksaanDokumen(params) //**Get Pemeriksaan Dokumen**
            data.putParamsFromPemeriksaanBan(params) //**Get Pemeriksaan Ban**
            data.putParamsFromPemeriksaanKebersihan(params) //**Get Pemeriksaan Kebersihan**
            data.putParamsFromPemeriksaanBoxOutSide(params) //**Get Pemeriksaan Box Out Side**
            data.putParamsFromPemeriksaanBoxInSide(params) //**Get Pemeriksaan Box In Side**
            data.putParamsFromPemeriksaanAksesoris(params) //**Get Pemeriksaan Aksesoris**
            data.putParamsFromPemeriksaanPeralatanTambahan(params) //**Get Pemeriksaan Peralatan Tambahan**
            data.putParamsFromPemeriksaanPeralatanTambahanComment(params) //**Get Comment Peralatan Tambahan**
            data.putParamsFromPemeriksaanPeralatanTambahanQTY(params) //**Get QTY Peralatan**
            data.putParamsFromPemeriksaanLain(params) //**Get Pemeriksaan Lain**
        }else if (actionForm == Config.FORM.CHECKLIST_3){
            data.putParamsFromPemeriksaanKelayakan(params) //**Get Kelayakan & Gambar**
            data.putParamsFromPemeriksaanKelayakanComment(params) //**Get Comment Kelayakan**
            data.putParamsFromPemeriksaanBoxOutSide(params) //**Get Pemeriksaan Box Out Side**
            data.putParamsFromPemeriksaanBoxInSide(params) //**Get Pemeriksaan Box In Side**
            data.putParamsFromPemeriksaanAksesoris(params) //**Get Pemeriksaan Aksesoris**
            data.putParamsFromPemeriksaanPeralatanTambahan(params) //**Get Pemeriksaan Peralatan Tambahan**
            data.putParamsFromPemeriksaanPeralatanTambahanComment(params) //**Get Comment Peralatan Tambahan**
            data.putParamsFromPemeriksaanPeralatanTambahanQTY(params) //**Get QTY Peralatan**
            data.putParamsFromPemeriksaanLain(params) //**Get Pemeriksaan Lain**
        }else if (actionForm == Config.FORM.CHECKLIST_4){
            data.putParamsFromPemeriksaanKelayakan(params) //**Get Kelayakan & Gambar**
            data.putParamsFromPemeriksaanKelayakanComment(params) //**Get Comment Kelayakan**
            data.putParamsFromPemeriksaanAksesoris(params) //**Get Pemeriksaan Aksesoris**
            data.putParamsFromPemeriksaanPeralatanTambahan(params) //**Get Pemeriksaan Peralatan Tambahan**
            data.putParamsFromPemeriksaanPeralatanTambahanComment(params) //**Get Comment Peralatan Tambahan**
            data.putParamsFromPemeriksaanPeralatanTambahanQTY(params) //**Get QTY Peralatan**
            data.putParamsFromPemeriksaanLain(params) //**Get Pemeriksaan Lain**
        }

        // Header, user and approval parameters are added last for every form. Any key they share
        // with an earlier group overwrites the earlier value in the HashMap.
        data.putParamsFromHeader(params) //**Get Header**
        data.putParamsFromUser(params) // **Get User**
        data.putParamFromPersetujuan(params) //**Get Foto & Signature & Gambar**
        return params
    }

    /**
     * A retry dialog that posts again to the same URL when Retry is pressed.
     */
    private fun informationConnection(urls: String){
        val context = requireActivity()
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Checklist Application")
        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage("Please check your connection")
        builder.setPositiveButton("Retry", DialogInterface.OnClickListener { _, _ ->
            post(urls)
        })
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Final dialog after a send or local save. It cannot be dismissed without pressing Ok.
     */
    private fun information(message: String?){

        val context = requireActivity()
        val builder = AlertDialog.Builder(context)
        builder.setTitle("SIL Order")
        builder.setIcon(R.drawable.image_logo_sil)
        builder.setMessage(message)
        // Ok refreshes the unsynced count in the drawer before replacing the parent frame with a
        // new Search fragment and an empty Bundle.
        builder.setPositiveButton("Ok", DialogInterface.OnClickListener { _, _ ->
            initializeCountDrawer()
            PropertyFragment().LoadFragment(R.id.frameLayoutParent,activity, Search(), Bundle())
        })
        val dialog = builder.create()
        dialog.show()
        // Set after show, so back presses and outside touches cannot close the dialog and skip the
        // navigation.
        dialog.setCancelable(false)
    }

    /**
     * Creates an empty MediaStore entry first so the camera app has a target URI for the full-size
     * image.
     */
    private fun openCamera(){
        val activity = requireActivity()

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")

        // The URI is saved in the arguments through the imageUri setter, so it survives until
        // onActivityResult reads it or deletes the unused entry.
        imageUri = activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        /****Camera Intent****/
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes into imageUri and does not return the image in the
        // result intent.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(camera, Config.CODE.IMAGE_CAPTURE_CODE)
    }

    /**
     * Publishes this view's signature widgets through the companion fields. It must run before the
     * Signature activity is started for either party.
     */
    private fun setCompanionObject(view: View){
        getDataSignaturePihakPertama = view.findViewById<ImageView>(R.id.IVSignaturePihakPertama)
        getDataSignaturePihakKedua = view.findViewById<ImageView>(R.id.IVSignaturePihakKedua)

        getStrEncodeSignaturePihakPertama = view.findViewById<TextView>(R.id.TVEncodeSignaturePihakPertama)
        getStrEncodeSignaturePihakKedua = view.findViewById<TextView>(R.id.TVEncodeSignaturePihakKedua)
    }

    /**
     * Builds one ContentValues row from the values data already holds, so it stores what the last
     * getData call collected, with photos in Base64. Each form copies and writes the same groups
     * it sends to the server, followed by the common groups.
     */
    private fun saveToLocal(){

        val insert = ContentValues()
        if (actionForm == Config.FORM.CHECKLIST_1){
            getDataLocalChecklist1()
            dataLocal.putParamsFromPemeriksaanKelayakan(insert)
            dataLocal.putParamsFromPemeriksaanKelayakanComment(insert)
        }else if (actionForm == Config.FORM.CHECKLIST_2){
            getDataLocalChecklist2()
            dataLocal.putParamsFromPemeriksaanKelayakan(insert)
            dataLocal.putParamsFromPemeriksaanKelayakanComment(insert)
            dataLocal.putParamsFromPemeriksaanDokumen(insert)
            dataLocal.putParamsFromPemeriksaanBan(insert)
            dataLocal.putParamsFromPemeriksaanKebersihan(insert)
            dataLocal.putParamsFromPemeriksaanBoxOutSide(insert)
            dataLocal.putParamsFromPemeriksaanBoxInSide(insert)
            dataLocal.putParamsFromPemeriksaanAksesoris(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahan(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahanQTY(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahanComment(insert)
            dataLocal.putParamsFromPemeriksaanLain(insert)
        }else if (actionForm == Config.FORM.CHECKLIST_3){
            getDataLocalChecklist3()
            dataLocal.putParamsFromPemeriksaanKelayakan(insert)
            dataLocal.putParamsFromPemeriksaanKelayakanComment(insert)
            dataLocal.putParamsFromPemeriksaanAksesoris(insert)
            dataLocal.putParamsFromPemeriksaanBoxOutSide(insert)
            dataLocal.putParamsFromPemeriksaanBoxInSide(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahan(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahanQTY(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahanComment(insert)
            dataLocal.putParamsFromPemeriksaanLain(insert)
        }else if (actionForm == Config.FORM.CHECKLIST_4){
            getDataLocalChecklist4()
            dataLocal.putParamsFromPemeriksaanKelayakan(insert)
            dataLocal.putParamsFromPemeriksaanKelayakanComment(insert)
            dataLocal.putParamsFromPemeriksaanAksesoris(insert)
            dataLocal.putParamsFromPemeriksaanLain(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahan(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahanQTY(insert)
            dataLocal.putParamsFromPemeriksaanPeralatanTambahanComment(insert)
        }

        dataLocal.putParamsFromHeader(insert)
        dataLocal.putParamsFromUser(insert)
        dataLocal.putParamFromPersetujuan(insert)

        // The row is inserted as a new record each time. Repeated failures of the same checklist
        // produce several local rows.
        dbLocal!!.insertData(DatabaseHelperData().TABLE_NAME, insert)

    }

    /**
     * Copies only the data fields that saveToLocal writes for checklist 1, plus the common user,
     * header and approval fields.
     */
    private fun getDataLocalChecklist1(){
        getCollectDataLocalFromKelayakan() //**Get Kelayakan & Gambar**
        getCollectDataLocalFromKelayakanComment() //**Get Comment Kelayakan**
        getCollectDataLocalFromUser() //**Get User**
        getCollectDataLocalFromHeader() //**Get Header**
        getCollectDataLocalFromPersetujuan() //**Get Foto & Signature & Gambar**
    }

    private fun getDataLocalChecklist2(){
        getCollectDataLocalFromKelayakan() //**Get Kelayakan & Gambar**
        getCollectDataLocalFromKelayakanComment() //**Get Comment Kelayakan**
        getCollectDataLocalFromPemeriksaanDokumen() //**Get Pemeriksaan Dokumen**
        getCollectDataLocalFromPemeriksaanBan() //**Get Pemeriksaan Ban**
        getCollectDataLocalFromPemeriksaanKebersihan() //**Get Pemeriksaan Kebersihan**
        getCollectDataLocalFromBoxOutSide() //**Get Pemeriksaan Box Out Side**
        getCollectDataLocalFromBoxInSide() //**Get Pemeriksaan Box In Side**
        getCollectDataLocalFromPemeriksaanAksesoris() //**Get Pemeriksaan Aksesoris**
        getCollectDataLocalFromPemeriksaanPeralatanTambahan() //**Get Pemeriksaan Peralatan Tambahan**
        getCollectDataLocalFromPemeriksaanPeralatanTambahanQTY() //**Get QTY Peralatan**
        getCollectDataLocalFromPemeriksaanPeralatanTambahanComment() //**Get Comment Peralatan Tambahan**
        getCollectDataLocalFromPemeriksaanLain() //**Get Pemeriksaan Lain**
        getCollectDataLocalFromUser() //**Get User**
        getCollectDataLocalFromHeader() //**Get Header**
        getCollectDataLocalFromPersetujuan() //**Get Foto & Signature & Gambar**
    }

    private fun getDataLocalChecklist3(){
        getCollectDataLocalFromKelayakan() //**Get Kelayakan & Gambar**
        getCollectDataLocalFromKelayakanComment() //**Get Comment Kelayakan**
        getCollectDataLocalFromPemeriksaanAksesoris() //**Get Pemeriksaan Aksesoris**
        getCollectDataLocalFromBoxOutSide() //**Get Pemeriksaan Box Out Side**
        getCollectDataLocalFromBoxInSide() //**Get Pemeriksaan Box In Side**
        getCollectDataLocalFromPemeriksaanPeralatanTambahan() //**Get Pemeriksaan Peralatan Tambahan**
        getCollectDataLocalFromPemeriksaanPeralatanTambahanQTY() //**Get QTY Peralatan**
        getCollectDataLocalFromPemeriksaanPeralatanTambahanComment() //**Get Comment Peralatan Tambahan**
        getCollectDataLocalFromPemeriksaanLain() //**Get Pemeriksaan Lain**
        getCollectDataLocalFromHeader() //**Get Header**
        getCollectDataLocalFromUser() //**Get User**
        getCollectDataLocalFromPersetujuan() //**Get Foto & Signature & Gambar**
    }

    /**
     * The copy order differs from the other forms but does not matter, because each step only
     * assigns fields and the put calls run afterwards.
     */
    private fun getDataLocalChecklist4(){
        getCollectDataLocalFromPemeriksaanAksesoris() //**Get Pemeriksaan Aksesoris**
        getCollectDataLocalFromKelayakan() //**Get Kelayakan & Gambar**
        getCollectDataLocalFromKelayakanComment() //**Get Comment Kelayakan**
        getCollectDataLocalFromPemeriksaanLain() //**Get Pemeriksaan Lain**
        getCollectDataLocalFromPemeriksaanPeralatanTambahan() //**Get Pemeriksaan Peralatan Tambahan**
        getCollectDataLocalFromPemeriksaanPeralatanTambahanQTY() //**Get QTY Peralatan**
        getCollectDataLocalFromPemeriksaanPeralatanTambahanComment() //**Get Comment Peralatan Tambahan**
        getCollectDataLocalFromHeader() //**Get Header**
        getCollectDataLocalFromUser() //**Get User**
        getCollectDataLocalFromPersetujuan() //**Get Foto & Signature & Gambar**
    }

    /**
     * Quantities exist only for these five extra items. The other equipment has no QTY field here.
     */
    private fun getCollectDataLocalFromPemeriksaanPeralatanTambahanQTY(){

        dataLocal.terpalQTY = data.terpalQTY
        dataLocal.triplekQTY = data.triplekQTY
        dataLocal.trackBeltQTY = data.trackBeltQTY
        dataLocal.ganjalBanStopperQTY = data.ganjalBanStopperQTY
        dataLocal.gembokQTY = data.gembokQTY

    }
    private fun getCollectDataLocalFromPemeriksaanPeralatanTambahanComment(){

        dataLocal.kunciKunciComment = data.kunciKunciComment
        dataLocal.terpalComment = data.terpalComment
        dataLocal.triplekComment = data.triplekComment
        dataLocal.trackBeltComment = data.trackBeltComment
        dataLocal.ganjalBanStopperComment = data.ganjalBanStopperComment
        dataLocal.gembokComment = data.gembokComment
    }
    /**
     * Also copies dokumenFoto. It is Base64 only if getCollectData has already run for this data
     * object.
     */
    private fun getCollectDataLocalFromKelayakan(){

        dataLocal.stnk = data.stnk
        dataLocal.pajak = data.pajak
        dataLocal.keur = data.keur

        dataLocal.dokumenFoto = data.dokumenFoto
        dataLocal.kilometer = data.kilometer
        dataLocal.banStip = data.banStip
        dataLocal.spionLuarKiri = data.spionLuarKiri
        dataLocal.spionLuarKanan = data.spionLuarKanan
        dataLocal.spionBulat = data.spionBulat
        dataLocal.suratJalan = data.suratJalan
        dataLocal.segelBox = data.segelBox
    }

    private fun getCollectDataLocalFromKelayakanComment(){

        dataLocal.stnkComment = data.stnkComment
        dataLocal.pajakComment = data.pajakComment
        dataLocal.keurComment = data.keurComment

        dataLocal.banStipComment = data.banStipComment
        dataLocal.spionLuarKiriComment = data.spionLuarKiriComment
        dataLocal.spionLuarKananComment = data.spionLuarKananComment
        dataLocal.spionBulatComment = data.spionBulatComment
        dataLocal.suratJalanComment = data.suratJalanComment
        dataLocal.segelBoxComment = data.segelBoxComment
    }

    /**
     * foto here is the encoded image left by getCollectData, not the URI stored in the arguments.
     */
    private fun getCollectDataLocalFromPersetujuan(){

        dataLocal.foto = data.foto
        dataLocal.signaturePihakPertama = data.signaturePihakPertama
        dataLocal.signaturePihakKedua = data.signaturePihakKedua

    }

    /**
     * Stores the form key on the row so initializeCountDrawer can count rows per form.
     */
    private fun getCollectDataLocalFromUser(){

        dataLocal.nama = data.nama
        dataLocal.form = actionForm
    }

    /**
     * Besides copying the header, marks the row as not yet synced with the server.
     */
    private fun getCollectDataLocalFromHeader(){

        dataLocal.serahTerima = data.serahTerima
        dataLocal.namaKaryawan = data.namaKaryawan
        dataLocal.project = data.project
        dataLocal.noPolisi = data.noPolisi
        dataLocal.noUnit = data.noUnit
        dataLocal.jenisUnit = data.jenisUnit
        dataLocal.nik = data.nik
        dataLocal.lokasi = data.lokasi
        dataLocal.tanggal = data.tanggal
        // Every locally saved row starts with this status, whatever path led to saveToLocal.
        dataLocal.status = Config.SYNC.NAME_NOT_SYNCED_WITH_SERVER
    }

    private fun getCollectDataLocalFromBoxOutSide(){
        dataLocal.outSideBoxDepan = data.outSideBoxDepan
        dataLocal.outSideBoxAtapKiri = data.outSideBoxAtapKiri
        dataLocal.outSideBoxAtapKanan = data.outSideBoxAtapKanan
        dataLocal.outSideBoxBelakangKiri = data.outSideBoxBelakangKiri
        dataLocal.outSideBoxBelakangKanan = data.outSideBoxBelakangKanan
        dataLocal.outSideBoxSampingKiri = data.outSideBoxSampingKiri
        dataLocal.outSideBoxSampingKanan = data.outSideBoxSampingKanan
        dataLocal.outSideBoxSampingKiriBawah = data.outSideBoxSampingKiriBawah
        dataLocal.outSideBoxSampingKananBawah = data.outSideBoxSampingKananBawah
    }

    private fun getCollectDataLocalFromBoxInSide(){
        dataLocal.inSideBoxDepan = data.inSideBoxDepan
        dataLocal.inSideBoxAtapKiri = data.inSideBoxAtapKiri
        dataLocal.inSideBoxAtapKanan = data.inSideBoxAtapKanan
        dataLocal.inSideBoxBelakangKiri = data.inSideBoxBelakangKiri
        dataLocal.inSideBoxBelakangKanan = data.inSideBoxBelakangKanan
        dataLocal.inSideBoxSampingKiri = data.inSideBoxSampingKiri
        dataLocal.inSideBoxSampingKanan = data.inSideBoxSampingKanan
        dataLocal.inSideBoxSampingKiriBawah = data.inSideBoxSampingKiriBawah
        dataLocal.inSideBoxSampingKananBawah = data.inSideBoxSampingKananBawah
        dataLocal.inSideBoxLantai = data.inSideBoxLantai
    }

    /**
     * stnk, pajak and keur are also copied by getCollectDataLocalFromKelayakan. Both assign the
     * same data values, so the order of the two calls makes no difference.
     */
    private fun getCollectDataLocalFromPemeriksaanDokumen(){

        dataLocal.stnk = data.stnk
        dataLocal.pajak = data.pajak
        dataLocal.keur = data.keur
        dataLocal.kiusipa = data.kiusipa
        dataLocal.ibm = data.ibm
        dataLocal.lain = data.lain
    }

    /**
     * Tyre codes for the spare (Stip) and positions 1 to 10 in three series: production code, SIL
     * code and condition.
     */
    private fun getCollectDataLocalFromPemeriksaanBan(){
        dataLocal.kodeBanProduksiStip = data.kodeBanProduksiStip
        dataLocal.kodeBanProduksi1 = data.kodeBanProduksi1
        dataLocal.kodeBanProduksi2 = data.kodeBanProduksi2
        dataLocal.kodeBanProduksi3 = data.kodeBanProduksi3
        dataLocal.kodeBanProduksi4 = data.kodeBanProduksi4
        dataLocal.kodeBanProduksi5 = data.kodeBanProduksi5
        dataLocal.kodeBanProduksi6 = data.kodeBanProduksi6
        dataLocal.kodeBanProduksi7 = data.kodeBanProduksi7
        dataLocal.kodeBanProduksi8 = data.kodeBanProduksi8
        dataLocal.kodeBanProduksi9 = data.kodeBanProduksi9
        dataLocal.kodeBanProduksi10 = data.kodeBanProduksi10
        dataLocal.kodeBanSILStip = data.kodeBanSILStip
        dataLocal.kodeBanSIL1 = data.kodeBanSIL1
        dataLocal.kodeBanSIL2 = data.kodeBanSIL2
        dataLocal.kodeBanSIL3 = data.kodeBanSIL3
        dataLocal.kodeBanSIL4 = data.kodeBanSIL4
        dataLocal.kodeBanSIL5 = data.kodeBanSIL5
        dataLocal.kodeBanSIL6 = data.kodeBanSIL6
        dataLocal.kodeBanSIL7 = data.kodeBanSIL7
        dataLocal.kodeBanSIL8 = data.kodeBanSIL8
        dataLocal.kodeBanSIL9 = data.kodeBanSIL9
        dataLocal.kodeBanSIL10 = data.kodeBanSIL10
        dataLocal.kodeBanKondisiStip = data.kodeBanKondisiStip
        dataLocal.kodeBanKondisi1 = data.kodeBanKondisi1
        dataLocal.kodeBanKondisi2 = data.kodeBanKondisi2
        dataLocal.kodeBanKondisi3 = data.kodeBanKondisi3
        dataLocal.kodeBanKondisi4 = data.kodeBanKondisi4
        dataLocal.kodeBanKondisi5 = data.kodeBanKondisi5
        dataLocal.kodeBanKondisi6 = data.kodeBanKondisi6
        dataLocal.kodeBanKondisi7 = data.kodeBanKondisi7
        dataLocal.kodeBanKondisi8 = data.kodeBanKondisi8
        dataLocal.kodeBanKondisi9 = data.kodeBanKondisi9
        dataLocal.kodeBanKondisi10 = data.kodeBanKondisi10
    }

    private fun getCollectDataLocalFromPemeriksaanKebersihan(){
        dataLocal.bodyLuar = data.bodyLuar
        dataLocal.kabinDalam = data.kabinDalam
        dataLocal.jok = data.jok
        dataLocal.laciAsbak = data.laciAsbak
        dataLocal.karpetDasar = data.karpetDasar
        dataLocal.kacaDepan = data.kacaDepan
    }

    private fun getCollectDataLocalFromPemeriksaanAksesoris(){
        dataLocal.dashboard = data.dashboard
        dataLocal.lampuBox = data.lampuBox
        dataLocal.speedometer = data.speedometer
        dataLocal.lampuRotary = data.lampuRotary
        dataLocal.lampuKota = data.lampuKota
        dataLocal.lampuBesar = data.lampuBesar
        dataLocal.lampuRem = data.lampuRem
        dataLocal.lampuSein = data.lampuSein
        dataLocal.lampuHazard = data.lampuHazard
        dataLocal.lampuMundur = data.lampuMundur
        dataLocal.lampuKabin = data.lampuKabin
        dataLocal.wiper = data.wiper
        dataLocal.klakson = data.klakson
        dataLocal.radioTape = data.radioTape
        dataLocal.spionDalam = data.spionDalam
        dataLocal.spionLuarKiri = data.spionLuarKiri
        dataLocal.spionLuarKanan = data.spionLuarKanan
    }

    /**
     * Battery, GPS, hydraulics and the closing notes and verdict for the vehicle.
     */
    private fun getCollectDataLocalFromPemeriksaanLain(){
        dataLocal.kodeProduksiBattery = data.kodeProduksiBattery
        dataLocal.kodeProduksiBatteryKondisi = data.kodeProduksiBatteryKondisi
        dataLocal.gps = data.gps
        // The local column is named hidrolik, but its value comes from data.hidrolikBox.
        dataLocal.hidrolik = data.hidrolikBox
        dataLocal.keterangan = data.keterangan
        dataLocal.catatan = data.catatan
        dataLocal.kelayakan = data.kelayakan
    }

    /**
     * banStip is also copied by the kelayakan step with the same value, so the two calls never
     * conflict.
     */
    private fun getCollectDataLocalFromPemeriksaanPeralatanTambahan(){
        dataLocal.dongkrak = data.dongkrak
        dataLocal.stangDongkrak = data.stangDongkrak
        dataLocal.pipaDongkrak = data.pipaDongkrak
        dataLocal.kunciRoda = data.kunciRoda
        dataLocal.stangKunciRoda = data.stangKunciRoda
        dataLocal.kunciKunci = data.kunciKunci
        dataLocal.kotakObat = data.kotakObat
        dataLocal.segitigaPengaman = data.segitigaPengaman
        dataLocal.terpal = data.terpal
        dataLocal.triplek = data.triplek
        dataLocal.trackBelt = data.trackBelt
        dataLocal.pemadamAPAR = data.pemadamAPAR
        dataLocal.ganjalBanStopper = data.ganjalBanStopper
        dataLocal.banStip = data.banStip
        dataLocal.engkolanStrip = data.engkolanStrip
        dataLocal.helmet = data.helmet
        dataLocal.rompi = data.rompi
        dataLocal.gembok = data.gembok
        dataLocal.bukuService = data.bukuService
    }

    /**
     * Counts the local rows with status 0 for the current form and shows that number on the
     * drawer's synchronize item.
     */
    private fun initializeCountDrawer(){
        // The form key is placed inside quotes in the SQL text, so only rows whose form column
        // equals actionForm exactly are counted.
        val selectInsertDataQuery = "SELECT " + DatabaseHelperData().FIELD_ID + " FROM " + DatabaseHelperData().TABLE_NAME + " WHERE " + DatabaseHelperData().FIELD_STATUS + " = " + 0 + " AND "+DatabaseHelperData().FIELD_FORM+" = '"+actionForm+"';"
        val cursorSelect = dbLocal!!.selectData(selectInsertDataQuery)
        val itemCount = cursorSelect.count.toString()
        cursorSelect.close()
        // The count becomes a badge label: 0 shows an empty string, 7 shows "7", and 150 shows
        // "+99".
        val count = if (itemCount.toInt() <= 0){
            ""
        }else if (itemCount.toInt()>99){
            "+99"
        }else if (itemCount.toInt()>0){
            itemCount
        }else{
            ""
        }
        // Works only if the host activity has nav_view with an nav_synchronize item whose action
        // view is a TextView. Otherwise the cast throws.
        val nav_Menu = requireActivity().findViewById<NavigationView>(R.id.nav_view).menu
        val menuItem = nav_Menu.findItem(R.id.nav_synchronize)
        val view = MenuItemCompat.getActionView(menuItem) as TextView
        view.gravity = Gravity.CENTER_VERTICAL
        view.setTypeface(null,Typeface.BOLD)
        view.setTextColor(resources.getColor(R.color.colorAccent))
        view.text="$count"
    }
}
