/*
 * Tests Main's drawer, its back and logout confirmations, its info lists and its version check,
 * and defines helpers the other test files use. openMainController writes a session into myPrefs
 * as Login leaves it, builds Main, then waits until the version-check dialog shown during setup is
 * closed. openMain does the same and returns only the activity. select fires a drawer item and
 * runs the looper once, so the fragment transaction is done before the parent frame is read. The
 * update test starts the stub with a version-code argument of 2, so the check finds a newer
 * version.
 */
package dravavel.seino.myapplication

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import dravavel.seino.myapplication.activity.Login
import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.fragment.About
import dravavel.seino.myapplication.fragment.ContactUs
import dravavel.seino.myapplication.fragment.Dokumen
import dravavel.seino.myapplication.fragment.Help
import dravavel.seino.myapplication.fragment.Search
import dravavel.seino.myapplication.fragment.Synchronize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens Main for a user stored in the session, as Login leaves it. */
fun openMain(level: String, subLevel: String = "", nama: String = "Tester"): Main = openMainController(level, subLevel, nama).get()

/**
 * By default SubLevel is empty and the name is fixed, so most callers only pass a level.
 */
fun openMainController(level: String, subLevel: String = "", nama: String = "Tester"): ActivityController<Main> {
    RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
        .putString("Nama", nama).putString("Level", level).putString("SubLevel", subLevel).commit()
    val main = Robolectric.buildActivity(Main::class.java).setup()
    // Setup must already have shown a dialog, otherwise the !! throws. The wait lets the
    // version-check answer come back and close that dialog, so later showingAlert calls do not
    // find it.
    val versionCheck = latestDialog()!!
    waitFor("version check") { !versionCheck.isShowing }
    return main
}

fun Main.select(item: Int): Fragment? {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    // The condition is true at once, so this only runs the main looper one time, which commits the
    // pending fragment transaction.
    waitFor("screen") { true }
    return screen()
}

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    @Test
    fun drawerLoadsEachScreenAndToastsTheOnesInDevelopment() {
        val main = openMain("SECURITY")
        assertTrue(main.screen() is Search)
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // In a SECURITY session the dashboard and history items are hidden, while the document
        // item stays visible.
        assertFalse(menu.findItem(R.id.nav_dashboard).isVisible)
        assertFalse(menu.findItem(R.id.nav_history).isVisible)
        assertTrue(menu.findItem(R.id.nav_document).isVisible)

        assertTrue(main.select(R.id.nav_about) is About)
        assertTrue(main.select(R.id.nav_help) is Help)
        assertTrue(main.select(R.id.nav_contact_us) is ContactUs)
        assertTrue(main.select(R.id.nav_synchronize) is Synchronize)
        assertTrue(main.select(R.id.nav_document) is Dokumen)
        // The checklist item leads back to the Search screen.
        assertTrue(main.select(R.id.nav_checklist) is Search)
        // The dashboard item is hidden, but it can still be fired by its id. It only shows a
        // toast.
        main.select(R.id.nav_dashboard)
        assertEquals("Not Found - Development", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutHelpAndContactUsShowTheirRows() {
        val main = openMain("SECURITY")
        for ((item, first) in listOf(R.id.nav_about to "Application Name", R.id.nav_help to "CHECKLIST - SECURITY : ",
                                     R.id.nav_contact_us to null)) {
            val list = main.select(item)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Robolectric gives this RecyclerView no layout pass of its own. Measuring it and
            // laying it out at a phone-sized frame creates the view holders that are looked up
            // next.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            assertTrue(list.adapter!!.itemCount > 0)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            // Contact Us rows have no fixed title to compare, so the test only checks that the
            // company field is not empty.
            if (first != null) assertEquals(first, row.findViewById<TextView>(R.id.txtTitle).text.toString())
            else assertTrue(row.findViewById<TextView>(R.id.txtTitleComp).text.isNotEmpty())
        }
    }

    @Test
    fun backAsksBeforeExiting() {
        val main = openMain("SECURITY")
        main.onBackPressed()
        val ask = waitForAlert("Are you sure ?")
        ask.press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToLogin() {
        val main = openMain("DMS", "QC POOL")
        main.select(R.id.nav_logout)
        val ask = waitForAlert("Are you sure ?")
        // In this dialog the positive button reads Logout, which sets it apart from the back-press
        // confirmation.
        assertEquals("Logout", ask.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        ask.press(DialogInterface.BUTTON_POSITIVE)
        val prefs = main.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        // Logout sets the session values to empty strings instead of removing the keys, so
        // getString returns "" and not the null default.
        assertEquals("", prefs.getString("Level", null))
        assertEquals("", prefs.getString("Nama", null))
        assertEquals(Login::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerServerVersionOpensTheUpdateDialogWhoseButtonOpensTheStorePage() {
        Stub.start("--version-code", "2")
        // No session is written and openMain is not used. This test waits for an AlertDialog to
        // appear, not for the version-check dialog to close.
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        waitFor("update dialog") { showingAlert() != null }
        val update = showingAlert()!!
        update.findViewById<TextView>(R.id.btnUpdate)!!.performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The update button starts an ACTION_VIEW intent whose URI ends with this package's
        // details path, and it also closes the dialog.
        assertTrue(store.dataString!!.endsWith("details?id=dravavel.seino.myapplication"))
        assertFalse(update.isShowing)
    }

    @Test
    fun equalServerVersionOpensNothing() {
        openMain("SECURITY")
        // With the stub's default version no AlertDialog is shown at any point. getShownDialogs
        // also keeps dialogs that have since closed, so a dialog that appeared briefly would still
        // be caught.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
    }
}
