/*
 * Shows an asset search screen where one card opens the Scanner fragment and the other posts the
 * typed text to the unit-data endpoint. A search sets Proses to "SEARCH", then post() runs
 * restAPI_POST(), which shows a progress dialog, stores the text through getData() and sends a
 * Volley POST whose body comes from putParams(). On a success response the unit fields are copied
 * into the fragment's Data object, a checklist role is chosen from level and subLevel, and
 * Checklist is loaded with the bundle from getBundle(). Params, error handling and response
 * handling all branch on Proses, so it must be set before post() is called.
 */
package dravavel.seino.myapplication.fragment

import android.app.ProgressDialog
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the click listener for both cards, so onClick tells them apart by view id.
 */
class Search : Fragment(), View.OnClickListener {
    lateinit var cvCode: String
    lateinit var cvName: String
    lateinit var currentVersion: PackageInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root: View = inflater.inflate(R.layout.search, container, false)

        // The host activity must be an AppCompatActivity with a support action bar; otherwise the
        // cast or the !! in initContent throws.
        initContent(root)

        return root
    }

    override fun onClick(read: View) {
        if (read.id == R.id.cardScanner) {
            // The Scanner fragment is given an empty bundle.
            PropertyFragment().LoadFragment(
                R.id.frameLayoutParent, activity,
                Scanner(), Bundle()
            )
        } else if (read.id == R.id.cardSearch) {
            // Set before post() because putParams(), the error callback and the response callback
            // all read it.
            Proses = "SEARCH"
            post(Config.URL.DATA_UNIT)
        }
    }


    private fun initContent(content: View) {
        (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Search Assets")
        event(content)
    }

    /**
     * Null until the first search; every "READ" branch in this class is empty, so only "SEARCH"
     * has any effect.
     */
    var Proses: String? = null
    private fun event(content: View) {

        content.findViewById<CardView>(R.id.cardScanner).setOnClickListener(this)
        content.findViewById<CardView>(R.id.cardSearch).setOnClickListener(this)
    }

    /**
     * One Data instance per fragment, reused by every search, so each search overwrites the
     * previous one's fields.
     */
    private val data: Data = Data()
    internal fun getData() {
        data.session(activity)
        // requireView() throws if the view has already been destroyed.
        val txtSearch = requireView().findViewById<EditText>(R.id.txtSearch)
        data.searchData = txtSearch.getText().toString()
    }

    /**
     * Shared by all searches: getBundle() writes into this same Bundle each time, so keys from an
     * earlier search stay unless they are overwritten.
     */
    private val bundle = Bundle()

    /**
     * Retry calls post() with the same url, and Proses is unchanged, so the search is sent again
     * with the current text.
     */
    private fun informationConnection(url: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setTitle("Checklist Application")

        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage("Please check your connection")

        builder.setPositiveButton("Retry") { _, _ ->
            post(url)
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Shows a message whose only button just closes the dialog.
     */
    private fun informationAfter(message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setTitle("Checklist Application")

        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage(message)

        builder.setPositiveButton("Ok") { _, _ ->
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun post(url: String?) {
        restAPI_POST(url)
    }

    private fun restAPI_POST(url: String?) {
        // Dismissed in both the success and the error listener, so it stays up for exactly one
        // request.
        val pDialog = ProgressDialog(activity)
        pDialog.setMessage("Searching, Please Wait...")
        pDialog.show()
        // Every post goes through the app's shared request queue. The search text is read here,
        // on the main thread, each time a post starts.
        val queue = NetworkRequest.getInstance(requireContext())
        getData() /* Declaring parameter */

        val sr = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                pDialog.dismiss()
                // A JSONException from parsing, or from a missing key read in
                // callbackResponseListener() or setCollectHeaderData(), lands here and is shown as
                // a toast.
                try {
                    val jsonObject = JSONObject(response)
                    callbackResponseListener(jsonObject)
                } catch (e: JSONException) {
                    PropertyToast().Toast(activity, e.message)
                }
            }, Response.ErrorListener { volleyError ->
                pDialog.dismiss()
                callbackResponseErrorListener()
            }) {
            // Volley calls this while building the request body, after getData() has run, so
            // searchData is already filled.
            override fun getParams(): MutableMap<String, String> {

                val params = HashMap<String, String>()
                putParams(params)
                return params
            }
        }
        // Initial timeout 0 ms, with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(
            DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        // Tagging with the fragment lets onDestroyView() cancel every request this screen started.
        sr.tag = this
        queue.addToRequestQueue(sr)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A screen that is gone gets no answer to its request.
        NetworkRequest.getInstance(requireContext()).cancelAll(this)
    }

    /**
     * Fills and returns the same map it is given; a Proses of "READ", null or any other value adds
     * nothing.
     */
    internal fun putParams(params: HashMap<String, String>): HashMap<String, String> {
        if (Proses == "READ") {

        } else if (Proses == "SEARCH") {
            // searchData was assigned by getData() when the post started, so it is non-null here.
            params["NoPolisi"] = data.searchData!!
        }

        return params
    }

    /**
     * Only a search gets the retry dialog, and it always retries against Config.URL.DATA_UNIT.
     */
    private fun callbackResponseErrorListener() {
        if (Proses == "SEARCH") {
            informationConnection(Config.URL.DATA_UNIT)
        } else if (Proses == "READ") {
        }
    }

    /**
     * Every element writes to the same Data fields, so the last one wins: with two units in the
     * array, the second unit's values remain. An empty array leaves the previous values in place,
     * and a missing key throws JSONException.
     */
    private fun setCollectHeaderData(subJsonArray: JSONArray) {
        val sizeSubJsonArray = subJsonArray.length()
        for (i in 0 until sizeSubJsonArray) {
            data.noUnit = subJsonArray.getJSONObject(i)["NoUnit"].toString()
            data.noPolisi = subJsonArray.getJSONObject(i)["NoPolisi"].toString()
            data.nik = subJsonArray.getJSONObject(i)["NIK"].toString()
            data.namaKaryawan = subJsonArray.getJSONObject(i)["NamaKaryawan"].toString()
            data.project = subJsonArray.getJSONObject(i)["Project"].toString()
            data.lokasi = subJsonArray.getJSONObject(i)["Lokasi"].toString()
            data.tipeUnit = subJsonArray.getJSONObject(i)["TipeUnit"].toString()
            data.tgljatuhtempoPajakSTNK =
                subJsonArray.getJSONObject(i)["TgljatuhtempoPajakSTNK"].toString()
            data.tgljatuhtempoSTNK =
                subJsonArray.getJSONObject(i)["TgljatuhtempoSTNK"].toString()
            data.tglJatuhTempoKIR =
                subJsonArray.getJSONObject(i)["tglJatuhTempoKIR"].toString()
            data.tglJatuhtempoKIU =
                subJsonArray.getJSONObject(i)["TglJatuhtempoKIU"].toString()
            data.maintenance = subJsonArray.getJSONObject(i)["Maintenance"].toString()
            data.namaGPS = subJsonArray.getJSONObject(i)["GPS"].toString()
            data.waktuGPS = subJsonArray.getJSONObject(i)["WaktuDiubah"].toString()
            data.jenisUnit = subJsonArray.getJSONObject(i)["DisplayLookup"].toString()
        }
    }

    private fun callbackResponseListener(jsonObj: JSONObject) {
        // Stored on data first; a value that is neither SUCCESS nor FAILED falls through both
        // branches and nothing is shown.
        data.responseAPI = jsonObj.getString(Config.RESPONSE.RESPONSE)
        if (data.responseAPI == Config.RESPONSE.SUCCESS) {

            // Read before the Proses check, so a success response without the result array throws
            // even when no search is running.
            val subJsonArray = jsonObj.getJSONArray(Config.RESPONSE.RESULT)
            if (Proses == "READ") {
            } else if (Proses == "SEARCH") {
                setCollectHeaderData(subJsonArray)
                // Role by level: SECURITY gets checklist 1; DMS gets 2 for QC_POOL and 3 for
                // QC_NON_POOL; WORKSHOP gets 2; CHECKPOINT gets 4 for internal and 1 for external.
                // An unmatched subLevel under DMS or CHECKPOINT does nothing, and only an unknown
                // level shows the toast.
                if (data.level == Config.LEVEL.SECURITY) {
                    data.frameLayoutRole = Config.ROLE.SECURITY_CHECKLIST_1_KELAYAKAN
                    PropertyFragment().LoadFragment(
                        R.id.frameLayoutParent, activity, Checklist(),
                        getBundle()
                    )
                } else if (data.level == Config.LEVEL.DMS) {
                    if (data.subLevel == Config.SUB_LEVEL.QC_POOL) {
                        data.frameLayoutRole = Config.ROLE.QC_POOL_CHECKLIST_2_KELAYAKAN
                        PropertyFragment().LoadFragment(
                            R.id.frameLayoutParent, activity, Checklist(),
                            getBundle()
                        )
                    } else if (data.subLevel == Config.SUB_LEVEL.QC_NON_POOL) {
                        data.frameLayoutRole = Config.ROLE.QC_NON_POOL_CHECKLIST_3_KELAYAKAN
                        PropertyFragment().LoadFragment(
                            R.id.frameLayoutParent, activity, Checklist(),
                            getBundle()
                        )
                    }
                } else if (data.level == Config.LEVEL.WORKSHOP) {
                    data.frameLayoutRole = Config.ROLE.QC_POOL_CHECKLIST_2_KELAYAKAN
                    PropertyFragment().LoadFragment(
                        R.id.frameLayoutParent, activity, Checklist(),
                        getBundle()
                    )
                } else if (data.level == Config.LEVEL.CHECKPOINT) {
                    if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_INTERNAL) {
                        data.frameLayoutRole = Config.ROLE.CHECKPOINT_CHECKLIST_4_KELAYAKAN
                        PropertyFragment().LoadFragment(
                            R.id.frameLayoutParent, activity, Checklist(),
                            getBundle()
                        )
                    } else if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_EKSTERNAL) {
                        data.frameLayoutRole = Config.ROLE.SECURITY_CHECKLIST_1_KELAYAKAN
                        PropertyFragment().LoadFragment(
                            R.id.frameLayoutParent, activity, Checklist(),
                            getBundle()
                        )
                    }
                } else {
                    PropertyToast().Toast(activity, "Role Not Found - Development")
                }
            }
        } else if (data.responseAPI == Config.RESPONSE.FAILED) {
            if (Proses == "READ") {
            } else if (Proses == "SEARCH") {
                // FAILED means the search text matched no asset, not a connection problem.
                informationAfter("Assets Not Found")
            }
        }
    }

    /**
     * Header data is written first, then role data, into the shared bundle, and the same Bundle
     * instance is returned each time.
     */
    private fun getBundle(): Bundle {
        data.getFromHeaderData(bundle)
        data.getFromRoleData(bundle)
        return bundle
    }
}
