/*
 * Tests the Synchronize screen, which lists checklist records stored on the device and uploads the
 * unsent ones when a connectivity broadcast arrives. storeLocally writes rows through
 * DatabaseHelper the same way the app fills them, and status 0 marks a row as not yet sent. The
 * list helper opens the screen from the drawer and lays out its RecyclerView so that rows exist.
 * Tests then check the local rows, the badge, and what the stub returns for getchecklist and
 * getDokumen. Broadcasts sent from the activity reach the receiver the screen registers.
 */
package dravavel.seino.myapplication

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.classes.DatabaseHelper
import dravavel.seino.myapplication.classes.DatabaseHelperData
import dravavel.seino.myapplication.classes.network.NetworkChecker
import dravavel.seino.myapplication.fragment.Synchronize
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SynchronizeTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    /** Stores a record in the local table as Persetujuan does when it can't send. */
    private fun storeLocally(form: String, noUnit: String, kilometer: String, status: Int = 0) {
        val record = DatabaseHelperData().apply {
            this.form = form; this.status = status; this.noUnit = noUnit; noPolisi = "P-$kilometer"
            this.kilometer = kilometer; stnk = "true"; nama = "Satpam Andi"; kodeBanProduksi1 = "PRD-1"; catatan = "ok"
        }
        val row = ContentValues()
        record.putParamsFromUser(row); record.putParamsFromHeader(row)
        record.putParamsFromPemeriksaanKelayakan(row); record.putParamsFromPemeriksaanKelayakanComment(row)
        record.putParamFromPersetujuan(row)
        if (form == "Checklist 2") {
            record.putParamsFromPemeriksaanDokumen(row); record.putParamsFromPemeriksaanBan(row)
            record.putParamsFromPemeriksaanKebersihan(row); record.putParamsFromPemeriksaanBoxOutSide(row)
            record.putParamsFromPemeriksaanBoxInSide(row); record.putParamsFromPemeriksaanAksesoris(row)
            record.putParamsFromPemeriksaanPeralatanTambahan(row); record.putParamsFromPemeriksaanPeralatanTambahanQTY(row)
            record.putParamsFromPemeriksaanPeralatanTambahanComment(row); record.putParamsFromPemeriksaanLain(row)
        }
        // Every call inserts a new row, even when the unit already has one.
        DatabaseHelper(RuntimeEnvironment.getApplication()).insertData(DatabaseHelperData().TABLE_NAME, row)
    }

    private fun Main.list(): RecyclerView {
        val screen = select(R.id.nav_synchronize) as Synchronize
        // Selecting the drawer item again reloads the screen. The badge test relies on this to see
        // rows added after the first load.
        return screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    private fun RecyclerView.noPolisi(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txtNoPolisi).text.toString()

    @Test
    fun listsTheFormsRecordsUnsentFirstWithTheBadge() {
        storeLocally("Checklist 1", "U-001", "100", status = 1)
        storeLocally("Checklist 1", "U-002", "200")
        storeLocally("Checklist 2", "U-002", "300")
        val main = openMain("SECURITY")
        val list = main.list()
        // A SECURITY user's list leaves out the Checklist 2 row. The unsent P-200 is listed above
        // the sent P-100.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("P-200", list.noPolisi(0))
        assertEquals("P-100", list.noPolisi(1))
        // The badge counts unsent rows, which is one here. After 100 more unsent rows it reads
        // "+99" instead of 101.
        assertEquals("1", main.badge())
        repeat(100) { storeLocally("Checklist 1", "U-001", "9$it") }
        main.list()
        assertEquals("+99", main.badge())
    }

    @Test
    fun connectivityBroadcastUploadsEachUnsentRecordInTurn() {
        storeLocally("Checklist 1", "U-001", "100")
        storeLocally("Checklist 1", "U-002", "200")
        storeLocally("Checklist 1", "U-009", "300")
        val main = openMain("SECURITY")
        main.list()
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // Records are uploaded one after another. The wait ends when U-001 and U-002 reach status
        // 1; U-009 stays unsent, so the badge then shows the one left.
        waitFor("uploads") { localRows().count { it["Status"] == "1" } == 2 }
        waitFor("badge") { main.badge() == "1" }
        assertEquals("100", previousChecklist("U-001").getString("KM"))
        assertEquals("200", previousChecklist("U-002").getString("KM"))
        // Afterwards the stub's document list holds exactly the two records that were sent.
        assertEquals(2, JSONObject(postToStub("getDokumen", emptyMap())).getJSONArray("Result").length())
        assertEquals("0", localRows().single { it["NoUnit"] == "U-009" }["Status"])
    }

    @Test
    fun broadcastWhileARecordIsBeingSentDoesNotSendItAgain() {
        storeLocally("Checklist 1", "U-001", "100")
        val main = openMain("SECURITY")
        main.list()
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // The second broadcast comes while the record is still being sent. The sleep gives any
        // duplicate post time to arrive before the documents are counted, and the count must still
        // be one.
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        waitFor("upload") { localRows().single()["Status"] == "1" }
        Thread.sleep(500)
        assertEquals(1, JSONObject(postToStub("getDokumen", emptyMap())).getJSONArray("Result").length())
    }

    @Test
    fun receiversStayWhileTheListIsShownAndGoWithIt() {
        val controller = openMainController("SECURITY")
        val main = controller.get()
        fun networkCheckers() = shadowOf(main.application).registeredReceivers.count { it.broadcastReceiver is NetworkChecker }
        main.list()
        // Two full background and foreground cycles must not add receivers. One NetworkChecker
        // stays registered while the list is shown, and leaving for the checklist screen removes
        // it.
        controller.pause().stop().restart().start().resume()
        controller.pause().stop().restart().start().resume()
        main.list()
        assertEquals(1, networkCheckers())
        main.select(R.id.nav_checklist)
        assertEquals(0, networkCheckers())
    }

    @Test
    fun qcPoolRecordIsSentWithEveryGroup() {
        storeLocally("Checklist 2", "U-002", "500")
        val main = openMain("DMS", "QC POOL")
        main.list()
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        waitFor("upload") { localRows().single()["Status"] == "1" }
        val sent = previousChecklist("U-002")
        // A QC POOL user's Checklist 2 record sends its kilometer, tyre and note fields, which are
        // read back as the previous checklist.
        assertEquals(listOf("500", "PRD-1", "ok"), listOf("KM", "BanProduksi1", "Catatan").map { sent.getString(it) })
    }

    @Test
    fun noServerLeavesRecordsUnsent() {
        storeLocally("Checklist 1", "U-001", "100")
        val main = openMain("SECURITY")
        main.list()
        Stub.stop()
        main.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // The failed post shows a toast starting with errorListener. The record stays unsent and
        // the badge does not change.
        waitFor("error") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("errorListener") == true }
        assertEquals("0", localRows().single()["Status"])
        assertEquals("1", main.badge())
    }

    @Test
    fun onlySyncedRecordsCanBeDeletedByLongPress() {
        storeLocally("Checklist 1", "U-001", "100")
        storeLocally("Checklist 1", "U-002", "200", status = 1)
        val main = openMain("SECURITY")
        val list = main.list()
        val shown = ShadowDialog.getShownDialogs().size
        // Position 0 is the unsent row. Its long press opens no dialog, which the unchanged count
        // of shown dialogs proves.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // The first field in the message reads null because storeLocally sets no value for it.
        waitForAlert("Are you sure delete data : \nTanggal : null \nNo Polisi P-200 ?").press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, list.adapter!!.itemCount)
        // Confirming deletes the row from the table as well as from the list, leaving only the
        // unsent U-001.
        assertEquals(listOf("U-001"), localRows().map { it["NoUnit"] })
    }

    @Test
    fun swipeRemovesTheRowFromTheList() {
        storeLocally("Checklist 1", "U-001", "100")
        storeLocally("Checklist 1", "U-002", "200")
        val main = openMain("SECURITY")
        val list = main.list()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val time = android.os.SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        // Drags from x 900 to 0 in five moves at the height of the row's centre, a leftward swipe
        // across the whole row. Only the adapter count is checked afterwards.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 900f, y, 0))
        for (x in listOf(800f, 600f, 400f, 200f, 0f))
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 0f, y, 0))
        waitFor("swipe") { list.adapter!!.itemCount == 1 }
        // The swiped row was P-100 at position 0, so P-200 moves up to take its place.
        assertTrue(list.noPolisi(0) == "P-200")
    }
}
