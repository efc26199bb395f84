/*
 * Scans a barcode with the camera, posts the decoded text as a unit number to the DATA_UNIT
 * endpoint and, on success, opens a Checklist fragment chosen by the user's level and sub-level.
 * The camera runs between onResume and onPause. A result reaches handleResult, which stores the
 * text in the shared Data object and starts a POST through NetworkRequest's queue. The JSON reply
 * is copied field by field into that same Data object, a role is picked, and the bundle from
 * getBundle goes to the next fragment. A failed request offers a retry, an unknown asset leads
 * back to Search, and leaving the view cancels requests tagged with this fragment.
 */
package dravavel.seino.myapplication.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.zxing.Result
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Scanner : Fragment() , ZXingScannerView.ResultHandler {

    /**
     * One Bundle is reused for every navigation. getBundle hands it to Data's header and role
     * methods each time before passing it on.
     */
    private val bundle = Bundle()
    private var mScannerView: ZXingScannerView? = null
    /**
     * Holds the scanned text and the parsed reply. getParams, the parser and the routing all read
     * and write this single instance.
     */
    val data = Data()

    /**
     * The scanner view is the whole layout. It is created here but is only started in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mScannerView = ZXingScannerView(context)

        var supportActionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        supportActionBar!!.setTitle("Scanner")
        return mScannerView
    }

    /**
     * Registers this fragment for results and starts the camera on every resume. onPause stops the
     * camera again while the fragment is not in front.
     */
    override fun onResume() {
        super.onResume()
        mScannerView!!.setResultHandler(this)
        mScannerView!!.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView!!.stopCamera()
    }

    /**
     * The text must be stored before posting, because getParams reads data.searchData when Volley
     * builds the request body.
     */
    override fun handleResult(rawResult: Result) {
        data.searchData = rawResult.text
        post(Config.URL.DATA_UNIT)
    }

    /**
     * Runs Data.session on the host activity. It is called from getParams, so it happens each time
     * the request body is built.
     */
    fun getData() {
        data.session(activity)
    }

    /**
     * Retry calls post with the same url, which shows a new progress dialog and queues a new
     * request.
     */
    private fun informationConnection(url:String) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("SIL Order")
        builder.setIcon(R.drawable.image_logo_sil)
        builder.setMessage("Please check your connection")

        builder.setPositiveButton("Retry", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                post(url)
            }
        })

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Ok opens the Search fragment with the bundle from getBundle. This dialog is shown when the
     * server answers FAILED.
     */
    private fun informationAfter(message:String) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("SIL Order")
        builder.setIcon(R.drawable.image_logo_sil)
        builder.setMessage(message)

        builder.setPositiveButton("Ok", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Search(), getBundle())
            }
        })

        val dialog = builder.create()
        dialog.show()
    }

    private fun post(url:String) {
        restAPI_POST(url)
    }

    /**
     * Shows a progress dialog, then queues a form POST. Both the success and the error listener
     * dismiss the dialog first. A reply that is not valid JSON, or that lacks a key read later,
     * raises JSONException and its message appears as a toast.
     */
    private fun restAPI_POST(url:String){
        var progressDialog:ProgressDialog? = ProgressDialog(this@Scanner.activity)
        progressDialog!!.setMessage("Searching, Please Wait...")
        progressDialog!!.show()
        // Every call goes through the app's shared request queue.
        val requestQueue = NetworkRequest.getInstance(requireContext())

        var stringRequest = object:StringRequest(Request.Method.POST, url, Response.Listener { response ->
            progressDialog!!.dismiss()
            try {
                var jsonObj = JSONObject(response)
                callbackResponseListener(jsonObj)
            }catch (e: JSONException){
                PropertyToast().Toast(this@Scanner.activity, e.message)
            }
        }, Response.ErrorListener { error ->
            progressDialog!!.dismiss()
            // The retry dialog always gets DATA_UNIT. That is also the url that handleResult
            // passes in.
            informationConnection(Config.URL.DATA_UNIT)
        }){
            // Volley builds the form body from this map. Its single field NoUnit carries the
            // scanned text, so a scan of ABC123 sends NoUnit=ABC123.
            override fun getParams(): MutableMap<String, String> {
                getData()
                var params = hashMapOf<String, String>()
                params.put("NoUnit", data.searchData.toString())
                return params
            }
        }
        // The arguments are the initial timeout in ms, the maximum number of retries and the
        // backoff multiplier: here 0, 1 and 1f.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(0,1,1f))
        // The tag lets cancelAll(this) in onDestroyView find this fragment's requests.
        stringRequest.tag = this
        requestQueue.addToRequestQueue(stringRequest)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A screen that is gone gets no answer to its request.
        NetworkRequest.getInstance(requireContext()).cancelAll(this)
    }

    /**
     * Loops over every element but overwrites the same Data fields on each pass, so with several
     * units only the last one remains. An empty array gives the range 0..-1 and leaves data
     * unchanged. A missing key throws JSONException, which restAPI_POST catches.
     */
    private fun setCollectHeaderData(subJsonArray: JSONArray) {
        var lengthJSonArray = subJsonArray.length()
        for(index in 0..lengthJSonArray - 1) {
            data.noUnit                         = subJsonArray.getJSONObject(index).get("NoUnit").toString()
            data.noPolisi                       = subJsonArray.getJSONObject(index).get("NoPolisi").toString()
            data.nik                            = subJsonArray.getJSONObject(index).get("NIK").toString()
            data.namaKaryawan                   = subJsonArray.getJSONObject(index).get("NamaKaryawan").toString()
            data.project                        = subJsonArray.getJSONObject(index).get("Project").toString()
            data.lokasi                         = subJsonArray.getJSONObject(index).get("Lokasi").toString()
            data.tipeUnit                       = subJsonArray.getJSONObject(index).get("TipeUnit").toString()
            data.tgljatuhtempoPajakSTNK         = subJsonArray.getJSONObject(index).get("TgljatuhtempoPajakSTNK").toString()
            data.tgljatuhtempoSTNK              = subJsonArray.getJSONObject(index).get("TgljatuhtempoSTNK").toString()
            data.tglJatuhTempoKIR               = subJsonArray.getJSONObject(index).get("tglJatuhTempoKIR").toString()
            data.tglJatuhtempoKIU               = subJsonArray.getJSONObject(index).get("TglJatuhtempoKIU").toString()
            data.maintenance                    = subJsonArray.getJSONObject(index).get("Maintenance").toString()
            data.namaGPS                        = subJsonArray.getJSONObject(index).get("GPS").toString()
            // The GPS time comes from WaktuDiubah, and jenisUnit below comes from DisplayLookup,
            // not from keys that match the field names.
            data.waktuGPS                       = subJsonArray.getJSONObject(index).get("WaktuDiubah").toString()
            data.jenisUnit                      = subJsonArray.getJSONObject(index).get("DisplayLookup").toString()
        }
    }

    /**
     * Reads the RESPONSE key first. Only SUCCESS parses RESULT and routes, FAILED shows the
     * not-found dialog, and any other value does nothing.
     */
    private fun callbackResponseListener(jsonObj:JSONObject) {
        data.responseAPI = jsonObj.getString(Config.RESPONSE.RESPONSE)

        if(data.responseAPI == Config.RESPONSE.SUCCESS) {
            var jsonArray               = jsonObj.getJSONArray(Config.RESPONSE.RESULT)
            setCollectHeaderData(jsonArray)

            // Routing: SECURITY and CHECKPOINT/CHECKPOINT_EKSTERNAL both get the checklist 1 role.
            // DMS/QC_POOL and WORKSHOP both get checklist 2, DMS/QC_NON_POOL gets 3 and
            // CHECKPOINT_INTERNAL gets 4. A DMS or CHECKPOINT user with any other sub-level is
            // neither moved nor told. The role is set before getBundle, so it is in place when the
            // bundle is built.
            if(data.level == Config.LEVEL.SECURITY) {
                data.frameLayoutRole = Config.ROLE.SECURITY_CHECKLIST_1_KELAYAKAN
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Checklist(), getBundle())
            }
            else if(data.level == Config.LEVEL.DMS) {
                if(data.subLevel == Config.SUB_LEVEL.QC_POOL) {
                    data.frameLayoutRole = Config.ROLE.QC_POOL_CHECKLIST_2_KELAYAKAN
                    PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Checklist(), getBundle())
                }
                else if(data.subLevel == Config.SUB_LEVEL.QC_NON_POOL) {
                    data.frameLayoutRole = Config.ROLE.QC_NON_POOL_CHECKLIST_3_KELAYAKAN
                    PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Checklist(), getBundle())
                }
            }
            else if(data.level == Config.LEVEL.WORKSHOP) {
                data.frameLayoutRole = Config.ROLE.QC_POOL_CHECKLIST_2_KELAYAKAN
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Checklist(), getBundle())
            }
            else if(data.level == Config.LEVEL.CHECKPOINT) {
                if(data.subLevel == Config.SUB_LEVEL.CHECKPOINT_INTERNAL) {
                    data.frameLayoutRole = Config.ROLE.CHECKPOINT_CHECKLIST_4_KELAYAKAN
                    PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Checklist(), getBundle())
                }
                else if(data.subLevel == Config.SUB_LEVEL.CHECKPOINT_EKSTERNAL) {
                    data.frameLayoutRole = Config.ROLE.SECURITY_CHECKLIST_1_KELAYAKAN
                    PropertyFragment().LoadFragment(R.id.frameLayoutParent, activity, Checklist(), getBundle())
                }
            }
            else {
                PropertyToast().Toast(activity, "Role Not Found - Development")
            }
        }
        else if(data.responseAPI == Config.RESPONSE.FAILED)
            informationAfter("Assets Not Found")
    }

    /**
     * Passes the shared bundle to getFromHeaderData and then to getFromRoleData, in that order,
     * and returns the same instance.
     */
    private fun getBundle():Bundle {
        data.getFromHeaderData(bundle!!)
        data.getFromRoleData(bundle!!)
        return bundle
    }

}
