/*
 * Tests Checklist 2, the QC POOL form with nine screens, and holds the fill helpers the other
 * checklist tests share. fillKelayakan, fillPerlengkapan and fillLain give the same answers
 * wherever those screens appear, which is why commonAnswers can list their values once. save()
 * approves Persetujuan, saves and dismisses the result dialog. Besides upload and local save, one
 * test reopens the same plate to check that the stored answers are loaded into the next checklist.
 */
package dravavel.seino.myapplication

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Aksesoris
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Ban
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Box_In_Side
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Box_Out_Side
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Dokumen
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Kebersihan
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Kelayakan
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Lain
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Perlengkapan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

fun Fragment.edit(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
fun Fragment.checked(id: Int) = requireView().findViewById<CheckBox>(id).isChecked

/** Kelayakan's required photo and kilometer, shared by the forms that start with it. */
fun Main.fillKelayakan(screen: Fragment, kilometer: String) {
    // STNK is ticked here because Checklist_2_Dokumen asserts it is still ticked, and walkBack
    // expects it back on the first screen.
    screen.click(R.id.checkSTNK)
    screen.click(R.id.IVTakePhoto)
    // playCamera takes the capture intent that the IVTakePhoto click started, so it must come
    // right after that click.
    playCamera()
    screen.edit(R.id.txtKilometer, kilometer)
}

/** Perlengkapan: Terpal ticked with 3 pieces (4 up, 2 down, 1 up), Gembok unticked with a reason. */
fun Main.fillPerlengkapan(screen: Fragment) {
    screen.click(R.id.checkTerpal)
    // Four presses up and two down leave Terpal at 3, the PeralatanTerpalQty every test expects.
    repeat(4) { screen.click(R.id.btnPlus_Terpal) }
    repeat(2) { screen.click(R.id.btnMin_Terpal) }
    // Gembok is never ticked, so it is sent as false with the comment Gembok hilang.
    screen.click(R.id.btnReason_Gembok)
    typeReason("Gembok hilang")
}

/** Lain: battery good with its code, remarks, and the unit judged fit. */
fun Main.fillLain(screen: Fragment) {
    // Setting isChecked fires the switch's change listener as a user toggle would. The expected
    // BatteryProduksiKondisi is Baik.
    screen.requireView().findViewById<android.widget.CompoundButton>(R.id.switchBattery).isChecked = true
    screen.edit(R.id.txtBattery, "BAT-77")
    screen.click(R.id.checkKelayakan)
    screen.edit(R.id.txtKeterangan, "Siap jalan")
    screen.edit(R.id.txtCatatan, "Catatan QC")
}

/** Saves Persetujuan and answers the result dialog. */
fun Main.save(message: String) {
    // Persetujuan refuses Save until the photo and both signatures exist, so approve() runs first.
    // The awaited dialog message tells an upload apart from a local save.
    approve()
    persetujuanItem(R.id.navigation_Save)
    waitForAlert(message).press(DialogInterface.BUTTON_POSITIVE)
}

@RunWith(RobolectricTestRunner::class)
class ChecklistTwoTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    /**
     * Screens must appear in this order. The Dokumen screen has to show STNK already ticked,
     * carried over from Kelayakan.
     */
    private val steps = listOf(
        Step(Checklist_2_Kelayakan::class) { fillKelayakan(it, "22000") },
        Step(Checklist_2_Dokumen::class) { assertTrue(it.checked(R.id.checkSTNK)); it.click(R.id.checkKIUSIPA) },
        Step(Checklist_2_Ban::class) {
            it.edit(R.id.txtBanProduksi1, "PRD-1")
            it.edit(R.id.txtBanSIL1, "SIL-1")
            // Turning the switch on changes its label to Baik, the value later sent as
            // BanKondisi1.
            it.requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi1).isChecked = true
            assertEquals("Baik", it.text(R.id.labelSwitchBanKondisi1))
        },
        Step(Checklist_2_Kebersihan::class) { it.click(R.id.checkJok) },
        Step(Checklist_2_Box_Out_Side::class) { it.click(R.id.checkOutSideBoxDepan) },
        Step(Checklist_2_Box_In_Side::class) { it.click(R.id.checkInSideBoxLantai) },
        Step(Checklist_2_Aksesoris::class) { it.click(R.id.checkWiper) },
        Step(Checklist_2_Perlengkapan::class) { fillPerlengkapan(it); assertEquals("3", it.text(R.id.txtJumlah_Terpal)) },
        Step(Checklist_2_Lain::class) { fillLain(it) })

    private fun walkQcPool() = openMain("DMS", "QC POOL", "Budi Pool").apply { walk("B 5678 ZZ", steps) }

    @Test
    fun qcPoolSendsEveryGroupAndTheNextChecklistShowsThem() {
        val sent = walkQcPool().upload("Checklist 2", "U-002")
        val expected = mapOf("DokumenSTNK" to "true", "KM" to "22000", "DokumenKIU_SIPA" to "true",
            "BanProduksi1" to "PRD-1", "BanSIL1" to "SIL-1", "BanKondisi1" to "Baik", "KebersihanJok" to "true",
            "OutSideDepan" to "true", "InSideLantai" to "true", "AksesorisWiper" to "true",
            "PeralatanTerpal" to "true", "PeralatanTerpalQty" to "3", "PeralatanGembok" to "false",
            "PeralatanGembokComment" to "Gembok hilang", "BatteryProduksi" to "BAT-77",
            "BatteryProduksiKondisi" to "Baik", "Pemeriksaan" to "true", "Keterangan" to "Siap jalan",
            "Catatan" to "Catatan QC")
        assertEquals(expected, expected.mapValues { sent.optString(it.key) })

        // A second Main for the same plate must load the stored checklist. The kilometer starts at
        // 22000, and later screens show KIU_SIPA ticked and the Ban values.
        val again = openMain("DMS", "QC POOL")
        val kelayakan = again.openChecklist("B 5678 ZZ")
        assertEquals("22000", kelayakan.requireView().findViewById<EditText>(R.id.txtKilometer).text.toString())
        // Even with stored values loaded, Kelayakan needs a new photo and kilometer before Next
        // passes.
        again.fillKelayakan(kelayakan, "22100")
        assertTrue(again.next().checked(R.id.checkKIUSIPA))
        val ban = again.next()
        assertEquals("PRD-1", ban.text(R.id.txtBanProduksi1))
        assertTrue(ban.requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi1).isChecked)
    }

    /**
     * The role here is WORKSHOP, not QC POOL, yet walk still asserts the same nine screens in
     * order.
     */
    @Test
    fun previousWalksBackThroughTheScreens() = openMain("WORKSHOP").apply { walk("B 5678 ZZ", steps) }.walkBack(steps)

    @Test
    fun noServerKeepsAllGroupsLocally() {
        val row = walkQcPool().keepLocally("Checklist 2")
        // The local row uses the API field names as columns, so these keys match what the upload
        // test checks.
        val expected = mapOf("Form" to "Checklist 2", "Status" to "0", "KM" to "22000", "DokumenKIU_SIPA" to "true",
            "BanProduksi1" to "PRD-1", "BanKondisi1" to "Baik", "KebersihanJok" to "true", "OutSideDepan" to "true",
            "InSideLantai" to "true", "AksesorisWiper" to "true", "PeralatanTerpalQty" to "3",
            "PeralatanGembokComment" to "Gembok hilang", "BatteryProduksi" to "BAT-77", "Catatan" to "Catatan QC")
        assertEquals(expected, expected.mapValues { row[it.key] })
    }

    @Test
    fun photoTakenWhileTheScreenIsRebuiltIsKept() =
        assertTrue(openMainController("DMS", "QC POOL").dokumenFotoAcrossRebuild("B 1234 XY")!!.startsWith("content://"))
}
