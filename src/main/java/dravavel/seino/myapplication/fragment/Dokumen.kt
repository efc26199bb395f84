/*
 * Lists documents fetched with a POST request and lets the user filter them from a search field in
 * the action bar. Creating the view reads the fragment arguments, then sends the request through
 * the shared NetworkRequest queue behind a progress dialog that cannot be cancelled. The request
 * is tagged with this fragment, so destroying the view cancels it. A success code turns the result
 * array into PropertyDokumen rows and a new Adapter_Dokumen, and a failure code shows a toast. Bad
 * JSON shows its message, and a network error opens a dialog whose Retry sends the request again.
 */
package dravavel.seino.myapplication.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyDokumen
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.adapter.Adapter_Dokumen
import dravavel.seino.myapplication.classes.network.NetworkRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Dokumen : Fragment(){
    /**
     * Stays null until the first successful response; the search listener checks for this.
     */
    var adapter: Adapter_Dokumen?= null
    private lateinit var layoutManager : RecyclerView.LayoutManager
    private lateinit var searchView : SearchView
    /**
     * Shared scratch holder: every row in getDokumen overwrites its fields, so after the loop it
     * holds the last row's values.
     */
    var data  = Data()
    lateinit var recyclerview: RecyclerView

    //View Content
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.recycler, container, false)
        initContent(view)
        return view
    }

    //Menyiapkan Content Pada View
    private fun initContent(content: View){
        (activity as AppCompatActivity).supportActionBar!!.setTitle("Dokumen")

        val recycler: View = content.findViewById(R.id.recyclerView)
        // The cast throws if the layout's recyclerView id is not a RecyclerView.
        recyclerview = recycler as RecyclerView

        setBundle()
        post(Config.URL.DOKUMEN)
    }

    //Mengambil Parameter yang Ada Pada Bundle
    private fun setBundle(){
        // The fragment must have been given arguments; without them `!!` throws while the view is
        // being created.
        val params = arguments!!
        data!!.id = params.getString("Id")
    }

    //Method Post Api
    private fun post(url: String){
        // The Retry button also starts the request again through this method.
        restAPI_POST(url)
    }

    //Request Post API
    private fun restAPI_POST(URL: String){
        // A new dialog is made for each request, and both listeners dismiss it.
        val progressDialog: ProgressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Sending, Please Wait...")
        progressDialog.show()
        // Not cancellable, so the back button cannot close it; only a response or an error does.
        progressDialog.setCancelable(false)

        // requireContext throws if the fragment is no longer attached to a context.
        val requestQueue = NetworkRequest.getInstance(requireContext())
        val stringRequest : StringRequest = object : StringRequest(Method.POST, URL, Response.Listener {
            response: String ->
            progressDialog.dismiss()
            // callbackResponseListener and getDokumen run inside this try, so a missing key in the
            // envelope or in any row also ends up as a toast.
            try {
                val jsonObj = JSONObject(response)
                callbackResponseListener(jsonObj)
            }catch (e: JSONException){
                PropertyToast().Toast(activity, e.message)
            }
        }, Response.ErrorListener {
            error: VolleyError ->
            progressDialog.dismiss()
            informationConnection(Config.URL.DOKUMEN)
        }){
            // Volley calls this to build the POST form body.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                putParams(params)
                return params
            }
        }

        // Volley's default timeout, 1 retry, backoff multiplier 1.0, so a server that never
        // answers ends in the Retry dialog instead of holding the progress dialog.
        val defaultRetryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f)
        stringRequest.setRetryPolicy(defaultRetryPolicy)
        // Lets onDestroyView cancel exactly this fragment's requests.
        stringRequest.tag = this
        requestQueue.addToRequestQueue(stringRequest)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A screen that is gone gets no answer to its request.
        NetworkRequest.getInstance(requireContext()).cancelAll(this)
    }

    //CallBack Listener API
    private fun callbackResponseListener(jsonObj: JSONObject){
        // getString throws JSONException if the key is absent, and restAPI_POST catches it.
        data!!.responseAPI = jsonObj.getString(Config.RESPONSE.RESPONSE)

        // A response value that is neither the success code nor the failure code leaves the screen
        // unchanged.
        if (data!!.responseAPI == Config.RESPONSE.SUCCESS){
            val jsonArray: JSONArray = jsonObj.getJSONArray(Config.RESPONSE.RESULT)
            getDokumen(jsonArray)
        } else if (data!!.responseAPI == Config.RESPONSE.FAILED){
            PropertyToast().Toast(activity, "Dokumen not found")
        }
    }

    //Mengisi Daftar Dokumen Dari Hasil API
    private fun getDokumen(subJsonArray: JSONArray){
        val listfaktur = ArrayList<PropertyDokumen>()
        for (i in 0 until subJsonArray.length()) {
            // Declared per row, so a row whose Pemeriksaan is neither "true" nor "false" gets the
            // string "null" rather than the previous row's label.
            var isLayak: String ?= null
            // get throws if a key is missing; a JSON null becomes the string "null" through
            // toString.
            data!!.id = subJsonArray.getJSONObject(i).get("Id").toString()
            data!!.noPolisi_doc = subJsonArray.getJSONObject(i).get("NoPolisi").toString()
            data!!.driver_doc = subJsonArray.getJSONObject(i).get("NIK").toString()
            data!!.lokasi_doc = subJsonArray.getJSONObject(i).get("Lokasi").toString()
            data!!.serahTerima_doc = subJsonArray.getJSONObject(i).get("SerahTerima").toString()

            data!!.pemeriksaan_doc = subJsonArray.getJSONObject(i).get("Pemeriksaan").toString()
            // Only the exact strings "true" and "false" are matched; any other value leaves
            // isLayak null.
            if(data!!.pemeriksaan_doc == "true"){
                isLayak = "Layak Jalan"
            }else if(data!!.pemeriksaan_doc == "false"){
                isLayak = "Tidak Layak Jalan"
            }

            listfaktur.add(
                PropertyDokumen(
                    data!!.id.toString(),
                    data!!.noPolisi_doc.toString(),
                    data!!.driver_doc.toString(),
                    data!!.lokasi_doc.toString(),
                    data!!.serahTerima_doc.toString(),
                    isLayak.toString()
                )
            )
        }

        // Replaced on each successful response. onDestroyView cancels the request, so the
        // fragment is still attached here.
        adapter = Adapter_Dokumen(listfaktur, activity!!)
        // Both the layout manager and the adapter are replaced on every successful response.
        layoutManager = LinearLayoutManager(activity!!)
        recyclerview.setLayoutManager(layoutManager)
        recyclerview.setAdapter(adapter)
        // This tells the RecyclerView that adapter changes do not change its own size.
        recyclerview.setHasFixedSize(true)
    }

    //Informasi Connection
    private fun informationConnection(url: String){
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("Checklist Application")
        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage("Please check your connection")
        // Retry runs post again, which shows a new progress dialog and sends a new request.
        builder.setPositiveButton("Retry", DialogInterface.OnClickListener {
                dialog, which -> post(url)
        })
        val dialog = builder.create()
        dialog.show()
    }

    //Menu Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called for this fragment and the search
        // field never appears.
        setHasOptionsMenu(true)
    }

    //Custom SearchView Work
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.search, menu)
        val findItem : MenuItem = menu!!.findItem(R.id.action_search)
        searchView = findItem.getActionView() as SearchView
        // Removes the width limit so the search field can take the whole action bar.
        searchView.setMaxWidth(Integer.MAX_VALUE)

        searchData(searchView)

        super.onCreateOptionsMenu(menu, inflater)
    }

    //Custom SearchView Work
    private fun searchData(searchView: SearchView) {
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                // Text typed before the list has loaded is dropped, and it is not applied again
                // when the adapter arrives.
                if (adapter != null) {
                    val f = adapter!!.getFilter()
                    if (f != null)
                        f.filter(query)
                }

                // true marks each text change as handled here.
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean {
                // false leaves submit handling to SearchView's default behaviour.
                return false
            }
        })
    }

    //Menu Selected Item Pada Fragment
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item is consumed here; all other items go to the default handling.
        if (item!!.getItemId() == R.id.action_search) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //Parameter Request API
    fun putParams(params: HashMap<String, String>): HashMap<String, String>{
        return params
    }

}
