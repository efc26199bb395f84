/*
 * Handles sign-in: the login button checks the two text fields, posts the username and password to
 * Config.URL.LOGIN, and on success stores Nama, Level and SubLevel in the myPrefs
 * SharedPreferences. The private setContentView must run during creation because it assigns
 * data.myPrefs, which session later dereferences with !!. It also calls sessionCheck, so a session
 * already present sends the user straight to Main. sessionCheck runs again after each parsed
 * response. A network error opens a dialog whose Retry button posts again. The shared Data object
 * carries field values and the response code between these methods.
 */
package dravavel.seino.myapplication.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class Login : AppCompatActivity(), View.OnClickListener {

    private val data = Data()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login)
        initContent()
    }

    private fun initContent() {
        event()

        setContentView()
    }

    private fun event() {
        val btnLogin = findViewById<Button>(R.id.btnLogin)
        btnLogin.setOnClickListener(this)
    }

    /**
     * Shares only its name with the framework's setContentView. It takes no arguments and does not
     * touch the layout, which onCreate already set.
     */
    private fun setContentView() {
        data.myPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

        // GET SESSION
        sessionCheck()
    }

    override fun onClick(v: View) {
        val vId = v.id

        when (vId) {

            R.id.btnLogin -> {
                val txtUsername = findViewById<EditText>(R.id.txtUsername)
                val txtPassword = findViewById<EditText>(R.id.txtPassword)

                // A field counts as empty when its text is null or has zero length, so input made
                // only of spaces passes.
                val isTxtUsername = (txtUsername.text == null || txtUsername.length() == 0)
                val isTxtPassword = (txtPassword.text == null || txtPassword.length() == 0)

                when {

                    // Either empty field blocks the request. errorText then marks each empty field
                    // on its own, so both can show an error at once.
                    isTxtUsername or isTxtPassword -> {
                        // EDIT TEXT DETAIL
                        errorText()

                    }
                    else -> {
                        // POST API
                        post(Config.URL.LOGIN)

                    }

                }
            }

        }
    }

    private fun getData() {
        data.username = findViewById<EditText>(R.id.txtUsername).text.toString()
        data.password = findViewById<EditText>(R.id.txtPassword).text.toString()
    }

    private fun errorText() {
        if (findViewById<EditText>(R.id.txtUsername).text == null || findViewById<EditText>(R.id.txtUsername).length() == 0) {
            findViewById<EditText>(R.id.txtUsername).error = "Cannot be Empty"
        }

        if (findViewById<EditText>(R.id.txtPassword).text == null || findViewById<EditText>(R.id.txtPassword).length() == 0) {
            findViewById<EditText>(R.id.txtPassword).error = "Cannot be Empty"
        }

    }

    private fun clearText() {
        findViewById<EditText>(R.id.txtUsername).text.clear()
        findViewById<EditText>(R.id.txtPassword).text.clear()
    }

    private fun informationConnection(url: String) {
        val builder = AlertDialog.Builder(this)

        // SETTING DIALOG
        builder.setTitle("Checklist Application")
        builder.setIcon(R.drawable.image_logo_app)
        builder.setMessage("Please check your connection")
        builder.setPositiveButton("Retry") { _, _ ->
            post(url)
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun post(url: String) {
        restAPI_POST(url)
    }

    private fun restAPI_POST(url: String) {
        val dialog = ProgressDialog(this)
        dialog.setMessage("Login, Please Wait...")
        dialog.show()
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST,
                url,
                Response.Listener { response ->
                    try {
                        val jsonObject = JSONObject(response)
                        data.responseAPI = jsonObject.getString(Config.RESPONSE.RESPONSE)
                        // Any response value other than Config.RESPONSE.SUCCESS is reported as an
                        // unknown user and clears both fields. A missing key or a non-JSON body
                        // throws JSONException, which skips sessionCheck.
                        if (data.responseAPI == Config.RESPONSE.SUCCESS) {
                            val subJsonArray = jsonObject.getJSONArray(Config.RESPONSE.RESULT)
                            session(subJsonArray)
                        } else {
                            PropertyToast().Toast(this, "User Not Found")
                            clearText()
                        }
                        // Runs after both branches, so the move to Main happens here rather than
                        // in session.
                        sessionCheck()
                        dialog.dismiss()
                    } catch (e: JSONException) {
                        dialog.dismiss()
                        PropertyToast().Toast(this, e.message)
                    }
                },
                Response.ErrorListener {
                    dialog.dismiss()
                    informationConnection(Config.URL.LOGIN)


                }
            ) {
                override fun getParams(): MutableMap<String, String> {
                    // The fields are read when Volley builds the body, not when the button is
                    // tapped. toString never yields null, so the !! below holds.
                    getData()
                    val param = HashMap<String, String>()
                    param["Username"] = data.username!!
                    param["Password"] = data.password!!
                    return param
                }
            }
        NetworkRequest.getInstance(this).addToRequestQueue(stringRequest)
    }

    private fun session(subJsonArray: JSONArray) {
        // Each element overwrites the previous values, so with several rows only the last one is
        // saved. With an empty array, the fields keep whatever they held before.
        for (i in 0 until subJsonArray.length()) {
            data.nama = subJsonArray.getJSONObject(i)["Nama"].toString()
            data.level = subJsonArray.getJSONObject(i)["Level"].toString()
            data.subLevel = subJsonArray.getJSONObject(i)["SubLevel"].toString()
        }
        val editor = data.myPrefs!!.edit()
        editor.putString("Nama", data.nama)
        editor.putString("Level", data.level)
        editor.putString("SubLevel", data.subLevel)
        editor.apply()
    }

    private fun sessionCheck() {
        data.session(this)
        // One non-empty value is enough to count as logged in. finish removes Login from the back
        // stack, so pressing Back from Main does not return here.
        if (data.nama != "" || data.level != "" || data.subLevel != "") {
            Intent(this, Main::class.java).also {
                startActivity(it)
                finish()
            }
        }
    }

}
