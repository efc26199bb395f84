/*
 * Tests the SECURITY path through Checklist 1, whose single Kelayakan screen leads straight to
 * Persetujuan, with the stub server running around each test. It also defines previousChecklist
 * and localRows. The other checklist tests use these two to read what a form left on the server
 * and in TABLE_CHECKLIST. Other tests cover refusing Next until there is a photo and a kilometer,
 * the arguments passed to Persetujuan, and a successful upload. They also cover a local save when
 * the server is stopped, fails or never answers, and a photo returned after a rebuild.
 */
package dravavel.seino.myapplication

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import dravavel.seino.myapplication.classes.DatabaseHelper
import dravavel.seino.myapplication.fragment.Persetujuan
import dravavel.seino.myapplication.fragment.Search
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The stored checklist the stub returns for the unit, as getchecklist/ gives it. */
fun previousChecklist(noUnit: String): JSONObject =
    JSONObject(postToStub("getchecklist/", mapOf("NoUnit" to noUnit))).getJSONArray("Result").getJSONObject(0)

/** Local rows as name to value maps, oldest first. */
fun localRows(): List<Map<String, String?>> =
    DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).selectData("SELECT * FROM TABLE_CHECKLIST ORDER BY Id").use { c ->
        generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
    }

@RunWith(RobolectricTestRunner::class)
class ChecklistOneTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    /**
     * Each test calling this gets a new Main for the user Satpam Andi, with the Kelayakan screen
     * opened for plate B 1234 XY.
     */
    private fun kelayakan(): Pair<dravavel.seino.myapplication.activity.Main, androidx.fragment.app.Fragment> {
        val main = openMain("SECURITY", nama = "Satpam Andi")
        return main to main.openChecklist("B 1234 XY")
    }

    @Test
    fun kelayakanKeepsAnswersAndRefusesNextWithoutPhotoOrKilometer() {
        val (main, screen) = kelayakan()
        val reason = screen.requireView().findViewById<Button>(R.id.btnReason_Pajak)
        // After two clicks Pajak ends unticked, as its "false" argument later shows. Only in that
        // state is the reason button visible.
        screen.click(R.id.checkPajak)
        assertEquals(View.GONE, reason.visibility)
        screen.click(R.id.checkPajak)
        assertEquals(View.VISIBLE, reason.visibility)
        screen.click(R.id.btnReason_Pajak)
        typeReason("Pajak belum dibayar")
        screen.click(R.id.checkSTNK)

        // With neither photo nor kilometer, Next puts an error on the photo field, and the child
        // frame still holds the same screen object.
        screen.click(R.id.constraintLayoutFabNext)
        assertEquals("Cannot be Empty", screen.requireView().findViewById<TextView>(R.id.txtPhoto).error)
        assertTrue(main.child() === screen)

        screen.click(R.id.IVTakePhoto)
        main.playCamera()
        assertEquals("Photo Verified", screen.text(R.id.txtPhoto))
        // With a photo but no kilometer, Next is refused again, this time with a toast.
        screen.click(R.id.constraintLayoutFabNext)
        assertEquals("Please input kilometer", ShadowToast.getTextOfLatestToast())
        assertTrue(main.child() === screen)

        screen.requireView().findViewById<EditText>(R.id.txtKilometer).setText("15000")
        // next() waits until the child frame holds a different screen with a view, so this is the
        // fragment that Kelayakan's answers were handed to.
        val persetujuan = main.next()
        assertTrue(persetujuan is Persetujuan)
        val args = persetujuan.requireArguments()
        assertEquals("Checklist 1", args.getString("ActionForm"))
        assertEquals("true", args.getString("STNK"))
        // Booleans arrive as strings: the ticked STNK is "true", and the unticked Pajak is "false"
        // with its typed reason under PajakComment.
        assertEquals("false", args.getString("Pajak"))
        assertEquals("Pajak belum dibayar", args.getString("PajakComment"))
        assertEquals("15000", args.getString("Kilometer"))
    }

    @Test
    fun previousGoesBackToSearch() {
        val (main, screen) = kelayakan()
        screen.click(R.id.constraintLayoutFabPrevious)
        waitFor("Search") { main.screen() is Search }
    }

    /**
     * Common setup for the later tests: tick STNK, add a photo and kilometer 15000, and move to
     * Persetujuan, still unsigned.
     */
    private fun toPersetujuan(): dravavel.seino.myapplication.activity.Main {
        val (main, screen) = kelayakan()
        screen.click(R.id.checkSTNK)
        screen.click(R.id.IVTakePhoto)
        main.playCamera()
        screen.requireView().findViewById<EditText>(R.id.txtKilometer).setText("15000")
        main.next()
        return main
    }

    @Test
    fun persetujuanRefusesSaveUntilCompleteThenUploads() {
        val main = toPersetujuan()
        val persetujuan = main.child() as Persetujuan
        assertEquals("Satpam Andi", persetujuan.text(R.id.TVNamaPihakPertama))
        assertEquals("Hadi Sopir", persetujuan.text(R.id.TVNamaPihakKedua))
        main.persetujuanItem(R.id.navigation_Save)
        // Save before approve() is refused with a toast. The trailing space is part of the
        // expected text.
        assertEquals("Mohon melengkapi data persetujuan ", ShadowToast.getTextOfLatestToast())

        main.approve()
        assertNotEquals("Encode", persetujuan.text(R.id.TVEncodeSignaturePihakPertama))
        main.persetujuanItem(R.id.navigation_Save)
        waitForAlert("Checklist 1 - Success Upload").press(android.content.DialogInterface.BUTTON_POSITIVE)
        waitFor("Search") { main.screen() is Search }
        // Empty badge text after a successful upload is the counterpart of "1" after a local save
        // in the next test.
        assertEquals("", main.badge())

        val sent = previousChecklist("U-001")
        assertEquals("true", sent.getString("DokumenSTNK"))
        assertEquals("15000", sent.getString("KM"))
        // The upload also leaves exactly one document for getDokumen to list.
        assertEquals(1, JSONObject(postToStub("getDokumen", emptyMap())).getJSONArray("Result").length())
    }

    @Test
    fun noServerKeepsTheRecordLocallyAndTheBadgeCountsIt() {
        val main = toPersetujuan()
        main.approve()
        // The stub is stopped only after approval, so the form is complete and only the send
        // fails. The record must then go to the local table.
        Stub.stop()
        main.persetujuanItem(R.id.navigation_Save)
        waitForAlert("Checklist 1 - Success Save To Local").press(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals("1", main.badge())

        val row = localRows().single()
        assertEquals("Checklist 1", row["Form"])
        // The row is stored with Status "0". The photos and signatures are stored as text and
        // checked only for a length over 100 characters.
        assertEquals("0", row["Status"])
        assertEquals("U-001", row["NoUnit"])
        assertEquals("B 1234 XY", row["NoPolisi"])
        assertEquals("true", row["DokumenSTNK"])
        assertEquals("15000", row["KM"])
        assertTrue(row["Foto"]!!.length > 100)
        assertTrue(row["DokumenFoto"]!!.length > 100)
        assertTrue(row["SignaturePihakPertama"]!!.length > 100)
        assertTrue(row["SignaturePihakKedua"]!!.length > 100)
    }

    @Test
    fun failedAnswerIsToldAndTheRecordKeptLocally() {
        val main = toPersetujuan()
        main.approve()
        // NoUnit is read from Main's field when saving. With U-999 the answer is Failed, and the
        // record is still kept locally under the changed unit.
        main.findViewById<TextView>(R.id.txtNoUnit).text = "U-999"
        main.persetujuanItem(R.id.navigation_Save)
        waitFor("answer") { ShadowToast.getTextOfLatestToast() == "Failed" }
        assertEquals("U-999", localRows().single()["NoUnit"])
    }

    @Test
    fun photoTakenWhileTheScreenIsRebuiltIsKept() =
        assertTrue(openMainController("SECURITY").dokumenFotoAcrossRebuild("B 1234 XY")!!.startsWith("content://"))

    @Test
    fun serverThatNeverAnswersEndsInALocalSave() {
        val main = toPersetujuan()
        main.approve()
        // As the test name says, this server never answers. Saving must still end in a local row
        // with the original unit U-001.
        RawServer.start { null }
        main.persetujuanItem(R.id.navigation_Save)
        waitForAlert("Checklist 1 - Success Save To Local")
        assertEquals("U-001", localRows().single()["NoUnit"])
    }
}
