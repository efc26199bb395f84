/*
 * Shows a screen titled Detail Dokumen Unit and, as soon as it is created, sends one POST to
 * Config.URL.DATA_DOKUMEN_UNIT through the shared NetworkRequest queue. onCreate sets the layout,
 * then initContent sets the title, runs getBundle and calls post, which hands off to restAPI_POST.
 * A parsed response goes to callbackResponseListener and a network error goes to
 * callbackResponseErrorListener. Both callbacks and getBundle have empty bodies here, and the POST
 * body comes from putParams, which returns the map it is given.
 */
package dravavel.seino.myapplication.activity

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

@Suppress("LocalVariableName")
class InformationDokumenUnit : AppCompatActivity() {

    var data = Data()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_dokumen_unit)
        initContent()
    }

    /**
     * getBundle runs before the request is sent. supportActionBar!! throws if the activity's theme
     * supplies no action bar.
     */
    private fun initContent() {
        // GET BUNDLE
        supportActionBar!!.title = "Detail Dokumen Unit"
        getBundle()

        // POST API
        post(Config.URL.DATA_DOKUMEN_UNIT)
    }

    private fun post(url: String) {
        restAPI_POST(url)
    }

    private fun getBundle() {}

    private fun callbackResponseListener(jsonObject: JSONObject) {
    }

    private fun callbackResponseErrorListener() {
    }

    /**
     * getParams builds an empty HashMap and sends whatever this returns, so as written the POST
     * carries no form fields. Adding entries here is what adds them to the body.
     */
    fun putParams(param: HashMap<String, String>): HashMap<String, String> {
        return param
    }

    /**
     * Sends through the app's shared request queue and shows a progress dialog. The dialog is
     * dismissed on both success and error before either callback runs.
     */
    private fun restAPI_POST(url: String) {
        val queue = NetworkRequest.getInstance(this)
        val dialog = ProgressDialog(this)
        dialog.setMessage("Searching, Please Wait...")
        dialog.show()
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST,
                url,
                Response.Listener { response ->
                    dialog.dismiss()
                    try {
                        val jsonObject = JSONObject(response)
                        callbackResponseListener(jsonObject)
                    } catch (e: JSONException) {
                        // Only a body that is not valid JSON lands here. Its exception message is
                        // shown as a toast, and callbackResponseListener is not called.
                        PropertyToast().Toast(this, e.message)
                    }

                },
                Response.ErrorListener { error ->
                    dialog.dismiss()
                    callbackResponseErrorListener()
                }
            ) {
                // Volley calls getParams when it encodes the POST body.
                override fun getParams(): MutableMap<String, String> {
                    val param = HashMap<String, String>()
                    return putParams(param)
                }
            }
        // timeout 0, one retry, backoff multiplier 1
        stringRequest.retryPolicy = DefaultRetryPolicy(
            0,
            1,
            1.0f
        )
        queue.addToRequestQueue(stringRequest)
    }

}
