package dravavel.seino.myapplication

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.fragment.Persetujuan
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
    screen.click(R.id.checkSTNK)
    screen.click(R.id.IVTakePhoto)
    playCamera()
    screen.edit(R.id.txtKilometer, kilometer)
}

/** Perlengkapan: Terpal ticked with 3 pieces (4 up, 2 down, 1 up), Gembok unticked with a reason. */
fun Main.fillPerlengkapan(screen: Fragment) {
    screen.click(R.id.checkTerpal)
    repeat(4) { screen.click(R.id.btnPlus_Terpal) }
    repeat(2) { screen.click(R.id.btnMin_Terpal) }
    screen.click(R.id.btnReason_Gembok)
    typeReason("Gembok hilang")
}

/** Lain: battery good with its code, remarks, and the unit judged fit. */
fun Main.fillLain(screen: Fragment) {
    screen.requireView().findViewById<android.widget.CompoundButton>(R.id.switchBattery).isChecked = true
    screen.edit(R.id.txtBattery, "BAT-77")
    screen.click(R.id.checkKelayakan)
    screen.edit(R.id.txtKeterangan, "Siap jalan")
    screen.edit(R.id.txtCatatan, "Catatan QC")
}

/** Saves Persetujuan and answers the result dialog. */
fun Main.save(message: String) {
    approve()
    persetujuanItem(R.id.navigation_Save)
    waitForAlert(message).press(DialogInterface.BUTTON_POSITIVE)
}

@RunWith(RobolectricTestRunner::class)
class ChecklistTwoTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    /** Walks the nine screens of Checklist 2, answering on each, up to Lain. */
    private fun walk(main: Main) {
        val kelayakan = main.openChecklist("B 5678 ZZ")
        assertTrue(kelayakan is Checklist_2_Kelayakan)
        kelayakan.click(R.id.constraintLayoutFabNext)
        assertTrue(main.child() === kelayakan)
        main.fillKelayakan(kelayakan, "22000")

        val dokumen = main.next()
        assertTrue(dokumen is Checklist_2_Dokumen)
        assertTrue(dokumen.checked(R.id.checkSTNK))
        dokumen.click(R.id.checkKIUSIPA)

        val ban = main.next()
        assertTrue(ban is Checklist_2_Ban)
        ban.edit(R.id.txtBanProduksi1, "PRD-1")
        ban.edit(R.id.txtBanSIL1, "SIL-1")
        ban.requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi1).isChecked = true
        assertEquals("Baik", ban.text(R.id.labelSwitchBanKondisi1))

        val kebersihan = main.next()
        assertTrue(kebersihan is Checklist_2_Kebersihan)
        kebersihan.click(R.id.checkJok)

        val outSide = main.next()
        assertTrue(outSide is Checklist_2_Box_Out_Side)
        outSide.click(R.id.checkOutSideBoxDepan)

        val inSide = main.next()
        assertTrue(inSide is Checklist_2_Box_In_Side)
        inSide.click(R.id.checkInSideBoxLantai)

        val aksesoris = main.next()
        assertTrue(aksesoris is Checklist_2_Aksesoris)
        aksesoris.click(R.id.checkWiper)

        val perlengkapan = main.next()
        assertTrue(perlengkapan is Checklist_2_Perlengkapan)
        main.fillPerlengkapan(perlengkapan)
        assertEquals("3", perlengkapan.text(R.id.txtJumlah_Terpal))

        val lain = main.next()
        assertTrue(lain is Checklist_2_Lain)
        main.fillLain(lain)
    }

    private fun walkToPersetujuan(main: Main) {
        walk(main)
        val persetujuan = main.next()
        assertTrue(persetujuan is Persetujuan)
        assertEquals("Checklist 2", persetujuan.requireArguments().getString("ActionForm"))
    }

    @Test
    fun qcPoolSendsEveryGroupAndTheNextChecklistShowsThem() {
        val main = openMain("DMS", "QC POOL", "Budi Pool")
        walkToPersetujuan(main)
        main.save("Checklist 2 - Success Upload")

        val sent = previousChecklist("U-002")
        val expected = mapOf("DokumenSTNK" to "true", "KM" to "22000", "DokumenKIU_SIPA" to "true",
            "BanProduksi1" to "PRD-1", "BanSIL1" to "SIL-1", "BanKondisi1" to "Baik", "KebersihanJok" to "true",
            "OutSideDepan" to "true", "InSideLantai" to "true", "AksesorisWiper" to "true",
            "PeralatanTerpal" to "true", "PeralatanTerpalQty" to "3", "PeralatanGembok" to "false",
            "PeralatanGembokComment" to "Gembok hilang", "BatteryProduksi" to "BAT-77",
            "BatteryProduksiKondisi" to "Baik", "Pemeriksaan" to "true", "Keterangan" to "Siap jalan",
            "Catatan" to "Catatan QC")
        assertEquals(expected, expected.mapValues { sent.optString(it.key) })

        val again = openMain("DMS", "QC POOL")
        val kelayakan = again.openChecklist("B 5678 ZZ")
        assertEquals("22000", kelayakan.requireView().findViewById<EditText>(R.id.txtKilometer).text.toString())
        again.fillKelayakan(kelayakan, "22100")
        assertTrue(again.next().checked(R.id.checkKIUSIPA))
        val ban = again.next()
        assertEquals("PRD-1", ban.text(R.id.txtBanProduksi1))
        assertTrue(ban.requireView().findViewById<SwitchCompat>(R.id.switchBanKondisi1).isChecked)
    }

    @Test
    fun previousWalksBackThroughTheScreens() {
        val main = openMain("WORKSHOP")
        walk(main)
        val order = listOf(Checklist_2_Lain::class, Checklist_2_Perlengkapan::class, Checklist_2_Aksesoris::class,
            Checklist_2_Box_In_Side::class, Checklist_2_Box_Out_Side::class, Checklist_2_Kebersihan::class,
            Checklist_2_Ban::class, Checklist_2_Dokumen::class, Checklist_2_Kelayakan::class)
        for (expected in order.drop(1)) {
            val current = main.child()!!
            current.click(R.id.constraintLayoutFabPrevious)
            waitFor("previous screen") { main.child() !== current && main.child()?.view != null }
            assertEquals(expected, main.child()!!::class)
        }
        assertTrue(main.child()!!.checked(R.id.checkSTNK))
    }

    @Test
    fun noServerKeepsAllGroupsLocally() {
        val main = openMain("DMS", "QC POOL", "Budi Pool")
        walkToPersetujuan(main)
        Stub.stop()
        main.save("Checklist 2 - Success Save To Local")
        val row = localRows().single()
        val expected = mapOf("Form" to "Checklist 2", "Status" to "0", "KM" to "22000", "DokumenKIU_SIPA" to "true",
            "BanProduksi1" to "PRD-1", "BanKondisi1" to "Baik", "KebersihanJok" to "true", "OutSideDepan" to "true",
            "InSideLantai" to "true", "AksesorisWiper" to "true", "PeralatanTerpalQty" to "3",
            "PeralatanGembokComment" to "Gembok hilang", "BatteryProduksi" to "BAT-77", "Catatan" to "Catatan QC")
        assertEquals(expected, expected.mapValues { row[it.key] })
    }
}
