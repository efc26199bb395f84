/*
 * Drives the Login activity under Robolectric against the stub server, which is started before
 * each test and stopped after it. The login helper builds the activity, fills both fields and
 * clicks the button. Tests then pump the main looper with waitFor until the answer is handled, and
 * check the field errors, the toast, the session saved in the myPrefs preferences, or the next
 * activity started. One test reaches the connection-retry path by stopping the server, and another
 * seeds a session so the form is skipped.
 */
package dravavel.seino.myapplication

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import dravavel.seino.myapplication.activity.Login
import dravavel.seino.myapplication.activity.Main
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    /**
     * Returns as soon as the click has been made. The server's answer arrives later on the main
     * looper, so callers must waitFor before they check its effects.
     */
    private fun login(username: String, password: String): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.txtUsername).setText(username)
        login.findViewById<EditText>(R.id.txtPassword).setText(password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        return login
    }

    @Test
    fun emptyFieldIsMarkedAndNothingIsPosted() {
        val login = login("security", "")
        // Only the password is empty, so only that field gets the error. No dialog was ever shown,
        // so latestDialog stays null.
        assertEquals("Cannot be Empty", login.findViewById<EditText>(R.id.txtPassword).error)
        assertNull(login.findViewById<EditText>(R.id.txtUsername).error)
        assertNull(latestDialog())
    }

    @Test
    fun knownUserIsStoredInTheSessionAndMainOpens() {
        val login = login("qcpool", "qcpool")
        // Login finishing is the sign that the answer was handled and Main was started.
        waitFor("Main") { login.isFinishing }
        assertEquals(Main::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val prefs = login.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        assertEquals("Budi Pool", prefs.getString("Nama", null))
        assertEquals("DMS", prefs.getString("Level", null))
        assertEquals("QC POOL", prefs.getString("SubLevel", null))
    }

    @Test
    fun unknownUserIsToldAndBothFieldsAreCleared() {
        val login = login("qcpool", "wrong")
        // ShadowToast gives null until a toast has been shown, so this waits for the server's
        // rejection.
        waitFor("answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("User Not Found", ShadowToast.getTextOfLatestToast())
        assertEquals("", login.findViewById<EditText>(R.id.txtUsername).text.toString())
        assertEquals("", login.findViewById<EditText>(R.id.txtPassword).text.toString())
        assertTrue(!login.isFinishing)
    }

    @Test
    fun noServerOffersRetryWhichPostsAgain() {
        // The stub is stopped before the click so the first post fails. It is restarted before the
        // positive button is pressed, so the retried post succeeds.
        Stub.stop()
        val login = login("security", "security")
        val alert = waitForAlert("Please check your connection")
        Stub.start()
        alert.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("Main") { login.isFinishing }
        assertEquals(Main::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedSessionSkipsTheForm() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // commit writes at once, so Level is already stored when Login's setup reads the session.
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("Level", "SECURITY").commit()
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // No button is clicked here, so the activity finishing during setup shows that the stored
        // Level alone sends the user to Main.
        assertTrue(login.isFinishing)
        assertEquals(Main::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
