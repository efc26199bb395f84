/*
 * Tests how Search looks up a plate or a scanned code, sends each role to its first checklist
 * screen, and fills the header, against the stub server. postToStub sends form-encoded POSTs
 * straight to the same API, so a test can seed a previous checklist or capture answers to replay
 * later. The Main extensions read the parent and child frames. openChecklist types a plate, waits
 * for Checklist, accepts a "No Previous Checklist" alert if one shows, and waits until the child
 * fragment has a view. One test replaces the stub with RawServer, which answers 300 ms late, to
 * check that answers arriving after the user leaves a screen are ignored.
 */
package dravavel.seino.myapplication

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.zxing.Result
import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.fragment.Checklist
import dravavel.seino.myapplication.fragment.Scanner
import dravavel.seino.myapplication.fragment.checkpoint.Checklist_4_Kelayakan
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Kelayakan
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Kelayakan
import dravavel.seino.myapplication.fragment.security.Checklist_1_Kelayakan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Posts form fields to the stub as the app does, and returns its answer. */
fun postToStub(path: String, fields: Map<String, String>): String {
    // Host and port come from the checklist.server system property, the same setting Stub takes
    // its port from.
    val connection = URL("http://${System.getProperty("checklist.server")}/api/checklistnew/$path").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    // Values are URL-encoded but keys are sent as given, so a key must not contain & or =.
    connection.outputStream.use { out ->
        out.write(fields.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
    }
    // Reading the input stream sends the request and blocks until the whole body has arrived. An
    // HTTP error status makes it throw instead.
    return connection.inputStream.bufferedReader().readText()
}

/**
 * Search, Checklist and the other drawer screens sit in the parent frame. Inside Checklist, the
 * role's checklist screens go in the child frame.
 */
fun Main.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.frameLayoutParent)
fun Main.child(): Fragment? = supportFragmentManager.findFragmentById(R.id.frameLayoutChild)

/** Types a plate into Search and taps its card. */
fun Main.searchPlate(plate: String) {
    findViewById<EditText>(R.id.txtSearch).setText(plate)
    findViewById<CardView>(R.id.cardSearch).performClick()
}

/** Searches a plate and waits for the role's first checklist screen, past "No Previous Checklist". */
fun Main.openChecklist(plate: String): Fragment {
    searchPlate(plate)
    waitFor("Checklist") { screen() is Checklist }
    // The header appears either at once or after an alert. Pressing the positive button on
    // whatever alert is showing lets the second case go on.
    waitFor("checklist header") { child() != null || showingAlert() != null }
    showingAlert()?.press(DialogInterface.BUTTON_POSITIVE)
    // A child fragment can be attached before its view exists, so the wait is on the view, which
    // callers read next.
    waitFor("first checklist screen") { child()?.view != null }
    return child()!!
}

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    @Test
    fun eachRoleOpensItsChecklist() {
        val roles = listOf(
            Triple("SECURITY", "", Checklist_1_Kelayakan::class.java),
            Triple("CHECKPOINT", "CHECKPOINT EKSTERNAL", Checklist_1_Kelayakan::class.java),
            Triple("DMS", "QC POOL", Checklist_2_Kelayakan::class.java),
            Triple("WORKSHOP", "", Checklist_2_Kelayakan::class.java),
            Triple("DMS", "QC PARKIRAN", Checklist_3_Kelayakan::class.java),
            Triple("CHECKPOINT", "CHECKPOINT INTERNAL", Checklist_4_Kelayakan::class.java))
        // The same plate is searched for every role, so only level and sub level choose the
        // screen. For example, CHECKPOINT with CHECKPOINT INTERNAL gets Checklist_4_Kelayakan,
        // while CHECKPOINT EKSTERNAL gets Checklist_1_Kelayakan.
        for ((level, subLevel, screen) in roles) {
            val main = openMain(level, subLevel)
            assertEquals("$level/$subLevel", screen, main.openChecklist("B 1234 XY").javaClass)
            main.finish()
        }
        // A level with no checklist is not sent anywhere; Search only shows a toast.
        val admin = openMain("ADMIN")
        admin.searchPlate("B 1234 XY")
        waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Role Not Found - Development", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownPlateAndMissingServerAreTold() {
        val main = openMain("SECURITY")
        main.searchPlate("X 0000 XX")
        // The stub does not know this plate, so the lookup answers with the not-found alert and
        // Checklist does not open.
        waitForAlert("Assets Not Found")
        Stub.stop()
        main.searchPlate("B 1234 XY")
        // With the server down, the same lookup offers a retry. The stub is back before the press,
        // so the repeated request opens Checklist.
        val retry = waitForAlert("Please check your connection")
        Stub.start()
        retry.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("Checklist") { main.screen() is Checklist }
    }

    @Test
    fun scannedCodeIsPostedAsNoUnitAndRouted() {
        val main = openMain("DMS", "QC PARKIRAN")
        main.findViewById<CardView>(R.id.cardScanner).performClick()
        waitFor("Scanner") { main.screen() is Scanner }
        (main.screen() as Scanner).handleResult(Result("U-002", null, null, null))
        waitFor("Checklist") { main.screen() is Checklist }
        waitForAlert("No Previous Checklist").press(DialogInterface.BUTTON_POSITIVE)
        waitFor("first screen") { main.child() is Checklist_3_Kelayakan }
        assertEquals("B 5678 ZZ", main.findViewById<TextView>(R.id.txtNoPolisi).text.toString())
    }

    @Test
    fun headerShowsTheUnitAndThePreviousChecklist() {
        // A checklist_1 record for U-002 is stored first, so this plate's header finds a previous
        // checklist. Its KM, STNK and SerahTerima values fill in the first screen.
        postToStub("checklist_1_pro/", mapOf("NoUnit" to "U-002", "DokumenSTNK" to "true", "KM" to "4321", "SerahTerima" to "DMS TO WS"))
        val main = openMain("SECURITY")
        val first = main.openChecklist("B 5678 ZZ")
        assertEquals("U-002", main.findViewById<TextView>(R.id.txtNoUnit).text.toString())
        assertEquals("Wingbox", main.findViewById<TextView>(R.id.txtTipeUnit).text.toString())
        assertEquals("Iwan Sopir", main.findViewById<TextView>(R.id.txtNamaKaryawan).text.toString())
        assertEquals("(2026-12-10 09:30:00)", main.findViewById<TextView>(R.id.txtWaktuGPS).text.toString())
        val maintenance = main.findViewById<LinearLayout>(R.id.txtMaintenance)
        // The maintenance banner is shown and animated for this unit. For the plate in the last
        // test it stays gone.
        assertEquals(View.VISIBLE, maintenance.visibility)
        assertNotNull(maintenance.animation)
        assertEquals("4321", first.requireView().findViewById<EditText>(R.id.txtKilometer).text.toString())
        assertTrue(first.requireView().findViewById<android.widget.CheckBox>(R.id.checkSTNK).isChecked)

        val spinner = main.findViewById<Spinner>(R.id.SKeterangan)
        // There are five SerahTerima choices. The previous record's choice is selected and is also
        // passed to the first screen as an argument.
        assertEquals(5, spinner.adapter.count)
        assertEquals("DMS TO WS", spinner.selectedItem)
        assertEquals("DMS TO WS", first.requireArguments().getString("SerahTerima"))
        // what the platform reports once the user picks the third entry
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(2, null, spinner), 2, 2L)
        // The !== check makes sure a different fragment instance took the place of first, not the
        // same one shown again.
        waitFor("rebuilt screen") { main.child() !== first && main.child()?.view != null }
        assertEquals("DMS TO DRV", main.child()!!.requireArguments().getString("SerahTerima"))
    }

    @Test
    fun answersThatArriveAfterTheScreenIsLeftAreDropped() {
        // Both answers are taken from the running stub now, because RawServer.start stops the
        // stub. RawServer then picks between them by request path.
        val unit = postToStub("dataUnitDev", mapOf("NoPolisi" to "B 1234 XY"))
        val previous = postToStub("getchecklist", mapOf("NoUnit" to "U-001"))
        RawServer.start(delayMillis = 300) { path -> if ("dataUnitDev" in path) unit else previous }
        val main = openMain("SECURITY")
        // Goes to About, sleeps past the 300 ms delay, then runs the looper so any late answer is
        // delivered. No alert may appear for a screen that has already been left.
        fun leaveAndWait() {
            main.select(R.id.nav_about)
            Thread.sleep(600)
            waitFor("late answer") { true }
            assertEquals(null, showingAlert())
        }
        main.searchPlate("B 1234 XY")
        leaveAndWait()

        // Each round goes back to Search through the checklist item. The user leaves first during
        // the plate lookup, then after Checklist has opened, then during the scanned-code lookup.
        main.select(R.id.nav_checklist)
        main.searchPlate("B 1234 XY")
        waitFor("Checklist") { main.screen() is Checklist }
        leaveAndWait()

        main.select(R.id.nav_checklist)
        main.findViewById<CardView>(R.id.cardScanner).performClick()
        waitFor("Scanner") { main.screen() is Scanner }
        (main.screen() as Scanner).handleResult(Result("U-404", null, null, null))
        leaveAndWait()
    }

    @Test
    fun unitInfoDialogShowsDashForEmptyValues() {
        val main = openMain("SECURITY")
        main.openChecklist("B 1234 XY")
        // This plate has no maintenance, so the banner is gone.
        assertEquals(View.GONE, main.findViewById<LinearLayout>(R.id.txtMaintenance).visibility)
        main.findViewById<ImageView>(R.id.btnInfoUnit).performClick()
        waitFor("unit info") { showingAlert()?.findViewById<TextView>(R.id.txtTglKIU) != null }
        val info = showingAlert()!!
        // An empty value is shown as a dash, while a filled value is shown as it is.
        assertEquals("-", info.findViewById<TextView>(R.id.txtTglKIU)!!.text.toString())
        assertEquals("2027-06-15", info.findViewById<TextView>(R.id.txtTglKIR)!!.text.toString())
        info.findViewById<TextView>(R.id.btnClose)!!.performClick()
        assertTrue(!info.isShowing)
    }
}
