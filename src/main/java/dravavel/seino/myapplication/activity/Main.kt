/*
 * Main is the drawer-based home screen of the app. onCreate reads the installed version, wires the
 * drawer toggle and menu listener, then uses the session level to set menu visibility and the
 * first fragment in frameLayoutParent. Menu picks swap fragments, show a toast or open the logout
 * dialog. Each onResume posts to the version endpoint. A success reply is compared with the
 * installed version code, and a newer one raises a blocking dialog that opens the store page. Back
 * asks before closing the activity.
 */
package dravavel.seino.myapplication.activity

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.android.material.navigation.NavigationView
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest
import dravavel.seino.myapplication.fragment.About
import dravavel.seino.myapplication.fragment.ContactUs
import dravavel.seino.myapplication.fragment.Dokumen
import dravavel.seino.myapplication.fragment.Help
import dravavel.seino.myapplication.fragment.Search
import dravavel.seino.myapplication.fragment.Synchronize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Main : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Declared but never assigned or registered in this class.
     */
    private var broadcastReceiver : BroadcastReceiver? = null
    /**
     * Holds the session level read in setContentView and the version fields filled from the server
     * reply.
     */
    private val data = Data()
    lateinit var currentVersion:PackageInfo

    /**
     * Set in currentVersion during onCreate. popupInfoUpdate reads cvCode later, so it must run
     * after onCreate to avoid an uninitialized lateinit error.
     */
    lateinit var cvName:String
    lateinit var cvCode:String

    /**
     * Always points at the update dialog built most recently. The Update button's dismiss reads it
     * at click time.
     */
    lateinit var dialogV:AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Must run before onResume, which triggers the version check that reads cvCode.
        initContent()
    }

    override fun onBackPressed() {
        // Back never pops anything by default. It only asks for confirmation, and the activity
        // closes only on "Yes".
        createPopUpAlertLogoutApp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The item is consumed with no action taken.
            R.id.action_police -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every item ends by closing the drawer and returning true, including the toast and logout
     * entries, so any selection is shown as handled.
     */
    override fun onNavigationItemSelected(item  : MenuItem ): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_checklist -> {
                // Each fragment entry builds a new fragment with an empty Bundle and places it in
                // frameLayoutParent through PropertyFragment.
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, Search(), Bundle())
            }
            R.id.nav_document -> {
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, Dokumen(), Bundle())
            }
            R.id.nav_dashboard -> {
                PropertyToast().Toast(this,"Not Found - Development")
            }
            R.id.nav_synchronize -> {
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, Synchronize(), Bundle())
            }
            R.id.nav_about -> {
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, About(), Bundle())
            }
            R.id.nav_help -> {
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, Help(), Bundle())
            }
            R.id.nav_contact_us -> {
                PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, ContactUs(), Bundle())
            }
            R.id.nav_history -> {
                PropertyToast().Toast(this,"Not Found - Development")
            }
            R.id.nav_logout -> {
                // Only the dialog opens here. The session is cleared only if the user confirms.
                createPopUpAlertLogout()
            }
        }
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    private fun initContent(){
        // Order matters here. The version is read first, then listeners are attached, then the
        // session-dependent layout is built.
        currentVersion()
        event()
        setContentView()
    }

    /* ----- FUNCTION LOAD EVENT ----- */
    private fun event(){
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
    }
    /* ----- FUNCTION LOAD EVENT ----- */

    private fun setContentView(){
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        // Fills data.level, which both calls below branch on. A null level is handled as the
        // non-"ADMIN" case.
        data.session(this)
        initialLayout(data.level)
        initializeMenuDrawer(data.level)
    }

    private fun initialLayout(thisLevelUser : String?){
        // A Main that the system rebuilt keeps the screen it restored, so a result on its way
        // back, such as a photo, still finds the screen that asked for it.
        if (supportFragmentManager.findFragmentById(R.id.frameLayoutParent) != null) return
        // Only the exact string "ADMIN" takes the first branch. The check is case-sensitive, and
        // null or any other value goes to else.
        if(thisLevelUser == "ADMIN"){
            PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, Search(), Bundle())
        }else{
            PropertyFragment().LoadFragment(R.id.frameLayoutParent, this, Search(), Bundle())
        }
    }

    private fun initializeMenuDrawer(thisLevelUser : String?){
        // Both levels currently get the same menu: dashboard and history hidden, document shown.
        if(thisLevelUser == "ADMIN"){
            findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_dashboard).isVisible = false
            findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_document).isVisible = true
            findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_history).isVisible = false
        }else{
            findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_dashboard).isVisible = false
            findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_document).isVisible = true
            findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_history).isVisible = false
        }
    }

    /* ----- FUNCTION POST DATA TO SERVER ----- */
    private fun post(url:String){
        restAPI_POST(url)
    }
    private fun restAPI_POST(url:String) {
        val queue = NetworkRequest.getInstance(this)
        // The progress dialog is shown before the request is queued. Both the success and error
        // listeners dismiss it first, so it closes whatever the outcome.
        val progressBar = ProgressDialog(this)
        progressBar.setMessage("Searching, Please Wait...")
        progressBar.show()
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener<String> { response: String ->
                progressBar.dismiss()
                try {
                    // A body that is not JSON, or that lacks the keys read in
                    // callbackResponseListener, throws JSONException. That is caught below and
                    // shown as a toast.
                    val jsonObj = JSONObject(response)
                    callbackResponseListener(jsonObj)
                } catch (e: JSONException) {
                    PropertyToast().Toast(this@Main, e.message)
                }
            },
            Response.ErrorListener { e: VolleyError ->
                progressBar.dismiss()
                PropertyToast().Toast(this@Main, e.message)
            }) {
            /* ----- FOR SEND TO API ----- */
            protected override fun getParams(): Map<String, String> {
                // The form body is whatever putParams leaves in this map.
                val param = HashMap<String, String>()
                putParams(param)
                return param
            }
        }

        // Allows one retry with a backoff multiplier of 1.0, so the timeout does not grow between
        // attempts.
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        queue.addToRequestQueue(stringRequest)
    }

    fun putParams(param: HashMap<String, String>): HashMap<String, String> {
        return param
    }
    /* ----- FUNCTION POST DATA TO SERVER ----- */

    /* ----- FUNCTION TO READ RESULT API ----- */
    private fun callbackResponseListener(jsonObj: JSONObject) {

        // Stored on data before the branch, so the last reply status stays available after this
        // call.
        data.responseAPI = jsonObj.getString(Config.RESPONSE.RESPONSE)
        if(data.responseAPI == Config.RESPONSE.SUCCESS){
            // The version list is read only on success. Any status other than SUCCESS or FAILED is
            // ignored silently.
            val jsonArray = jsonObj.getJSONArray(Config.RESPONSE.RESULT)

            infoUpdateApp(jsonArray)

        }else if(data.responseAPI == Config.RESPONSE.FAILED){

        }
    }
    /* ----- FUNCTION TO READ RESULT API ----- */

    private fun infoUpdateApp(subJSONArray: JSONArray) {

        // Each entry overwrites versionName and versionCode and then runs the comparison. With
        // several entries, every newer one opens its own dialog, and dialogV ends up holding the
        // last.
        for (i in 0 until subJSONArray.length()) {

            data.versionName = (subJSONArray.getJSONObject(i).get("VersionName").toString())
            data.versionCode = (subJSONArray.getJSONObject(i).get("VersionCode").toString())

            // Runs inside the loop, so it sees the values of the current entry.
            popupInfoUpdate()
        }
    }

    private fun createPopUpAlertLogoutApp() {
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Exit Checklist Application")
        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage("Are you sure ?")
        builder.setPositiveButton("Yes") { dialog, which ->
            this@Main.finish()
        }
        builder.setNegativeButton("Cancel") { dialog, which -> }
        dialog = builder.create()
        dialog.show()
    }

    private fun currentVersion(){

        // Flag 0 requests no extra package data, only the basic version fields.
        currentVersion = packageManager.getPackageInfo(packageName, 0)
        cvName = currentVersion.versionName
        cvCode = currentVersion.versionCode.toString()
    }

    private fun popupInfoUpdate(){

        // Compares integer codes, not strings. For example, a server code "12" against an
        // installed "10" gives 12 > 10, so the dialog is shown. An equal or lower code shows
        // nothing. A null code throws, and so does a non-numeric one.
        if(data.versionCode!!.toInt() > cvCode.toInt()){

            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_update_app, null)
            builder.setView(dialogView)
            builder.setCancelable(true)
            // The icon is set only on API 23 and above. Older devices show the title alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setIcon(R.drawable.image_logo_app)
            }
            builder.setTitle("Checklist Application")
            setClick(dialogView)
            dialogV = builder.create()
            dialogV.show()
            // This is called after show() and overrides the builder's setCancelable(true). Back
            // and outside taps then no longer close the dialog, leaving the Update button as the
            // only way out of it.
            dialogV.setCancelable(false)

        }
    }

    private fun setClick(dialogView: View){

        dialogView.findViewById<TextView>(R.id.btnUpdate).setOnClickListener {

            try {
                // An ACTION_VIEW intent on the store URL opens whichever app handles it. If no app
                // can, the exception is shown as a toast and the dialog stays open.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=dravavel.seino.myapplication")
                )
                startActivity(intent)
                // This runs only if startActivity did not throw.
                dialogV.dismiss()

            }catch(e:Exception){
                PropertyToast().Toast(this,e.message)
            }

        }
    }

    private fun createPopUpAlertLogout() {
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Logout Checklist Application")
        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage("Are you sure ?")
        builder.setPositiveButton("Logout") { dialog, which ->
            val editor: SharedPreferences.Editor = this.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
            // Blanks the three session keys instead of removing them. apply() writes
            // asynchronously.
            editor.putString("Nama", "")
            editor.putString("Level", "")
            editor.putString("SubLevel", "")
            editor.apply()

            // Login is started before this activity finishes, so the task keeps a visible screen.
            val newIntent = Intent(this, Login::class.java)
            startActivity(newIntent)
            this@Main.finish()
        }
        builder.setNegativeButton("Cancel") { dialog, which -> }
        dialog = builder.create()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // This also runs on every return to the screen, such as coming back from the store. The
        // check repeats each time, and an update dialog can appear again.
        post(Config.URL.GET_NEW_VERSION)
    }
}
