/*
 * Tests the document list that Main shows under nav_document, backed by Adapter_Dokumen, against
 * the stub server. storeTwo posts two checklists straight to the stub, and documents() opens the
 * list and waits for its adapter. rows() lays out the RecyclerView at a fixed size so every row
 * has a bound holder to read. The tests cover listing, the empty and no-server cases with retry,
 * search filtering, and the PDF download a tap starts. They also cover a late answer after Main is
 * destroyed, and the unit information screen.
 */
package dravavel.seino.myapplication

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import dravavel.seino.myapplication.activity.InformationDokumenUnit
import dravavel.seino.myapplication.activity.Main
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DokumenTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    private fun storeTwo() {
        // The two records differ in every shown field. Pemeriksaan "true" and "false" appear in
        // the list as Layak Jalan and Tidak Layak Jalan.
        postToStub("checklist_1_pro/", mapOf("NoUnit" to "U-001", "NoPolisi" to "B 1234 XY", "NIK" to "100234",
            "Lokasi" to "Cikarang", "SerahTerima" to "UPDATE", "Pemeriksaan" to "true"))
        postToStub("checklist_2_pro/", mapOf("NoUnit" to "U-002", "NoPolisi" to "B 5678 ZZ", "NIK" to "100567",
            "Lokasi" to "Bekasi", "SerahTerima" to "DMS TO WS", "Pemeriksaan" to "false"))
    }

    private fun Main.documents(): RecyclerView {
        select(R.id.nav_document)
        val list = screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("documents") { list.adapter != null }
        return list
    }

    private fun RecyclerView.rows(): List<List<String>> {
        // Without a measure and layout pass no holders are bound, and
        // findViewHolderForAdapterPosition would return null for each position.
        measure(0, 0); layout(0, 0, 1080, 1920)
        return (0 until adapter!!.itemCount).map { position ->
            val row = findViewHolderForAdapterPosition(position)!!.itemView
            listOf(R.id.txtNoPolisi, R.id.txtDriver, R.id.txtLokasi, R.id.txtSerahTerima, R.id.txtPemeriksaan)
                .map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun answerAfterTheScreenIsGoneIsDropped() {
        storeTwo()
        val documents = postToStub("getDokumen", emptyMap())
        // RawServer replays the stub's real answer after 300 ms, so Main is destroyed before it
        // arrives. The 600 ms sleep lets the answer land, and the test passes if handling it does
        // not throw.
        RawServer.start(delayMillis = 300) { documents }
        val controller = openMainController("ADMIN")
        controller.get().select(R.id.nav_document)
        controller.pause().stop().destroy()
        Thread.sleep(600)
        waitFor("late answer") { true }
    }

    @Test
    fun listsEveryStoredChecklist() {
        storeTwo()
        val list = openMain("ADMIN").documents()
        assertEquals(listOf(listOf("B 1234 XY", "100234", "Cikarang", "UPDATE", "Layak Jalan"),
                            listOf("B 5678 ZZ", "100567", "Bekasi", "DMS TO WS", "Tidak Layak Jalan")), list.rows())
    }

    @Test
    fun noDocumentsAndNoServerAreTold() {
        val main = openMain("ADMIN")
        main.select(R.id.nav_document)
        // With nothing stored, the answer is an empty list, shown as a toast. With the stub
        // stopped, a retry dialog appears instead.
        waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Dokumen not found", ShadowToast.getTextOfLatestToast())
        Stub.stop()
        main.select(R.id.nav_document)
        val retry = waitForAlert("Please check your connection")
        // Restarting the stub and storing two records before pressing retry lets the same screen
        // fill with both rows.
        Stub.start()
        storeTwo()
        retry.press(DialogInterface.BUTTON_POSITIVE)
        val list = main.screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("documents") { list.adapter?.itemCount == 2 }
    }

    @Test
    fun searchActionNarrowsTheList() {
        storeTwo()
        val main = openMain("ADMIN")
        val list = main.documents()
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // The queries match lokasi, driver and plate in turn. The empty query restores the full
        // list in its stored order.
        for ((query, plates) in listOf("bekasi" to listOf("B 5678 ZZ"), "100234" to listOf("B 1234 XY"),
                                       "1234" to listOf("B 1234 XY"), "" to listOf("B 1234 XY", "B 5678 ZZ"))) {
            search.setQuery(query, false)
            waitFor("filter \"$query\"") { list.adapter!!.itemCount == plates.size }
            assertEquals(plates, list.rows().map { it[0] })
        }
    }

    @Test
    fun tappingARowDownloadsItsPdf() {
        storeTwo()
        val main = openMain("ADMIN")
        val list = main.documents()
        // rows() is called here only for its layout pass, so the holder at position 1 exists
        // before the click.
        list.rows()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val downloads = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val address = shadowOf(downloads.getRequest(0)).uri.toString()
        // Position 1 is the second stored checklist, and the print URL built from the
        // checklist.server property ends in its id, 2.
        assertEquals("http://${System.getProperty("checklist.server")}/api/checklistnew/printchecklist/2", address)
        val pdf = URL(address).openStream().use { it.readBytes() }
        // Reading the bytes as ISO-8859-1 maps each byte to one char, so the %PDF header and the
        // plate can be found as text.
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF") && String(pdf, Charsets.ISO_8859_1).contains("B 5678 ZZ"))
    }

    @Test
    fun unitInformationOpensWithItsTitleAndAsksTheServer() {
        // The screen is built from an empty Intent. It must show its title, and its progress
        // dialog must close without any toast.
        val screen = Robolectric.buildActivity(InformationDokumenUnit::class.java, Intent()).setup().get()
        assertEquals("Detail Dokumen Unit", screen.supportActionBar!!.title)
        val progress = latestDialog()!!
        waitFor("answer") { !progress.isShowing }
        assertTrue(ShadowToast.getTextOfLatestToast() == null)
    }
}
