package dravavel.seino.myapplication

import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.fragment.Persetujuan
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Aksesoris
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Box_In_Side
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Box_Out_Side
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Kelayakan
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Lain
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Perlengkapan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChecklistThreeTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    private val answers = mapOf("DokumenSTNK" to "true", "KM" to "31000", "OutSideAtapKiri" to "true",
        "InSideDepan" to "true", "AksesorisKlakson" to "true", "PeralatanTerpal" to "true",
        "PeralatanTerpalQty" to "3", "PeralatanGembok" to "false", "PeralatanGembokComment" to "Gembok hilang",
        "BatteryProduksi" to "BAT-77", "BatteryProduksiKondisi" to "Baik", "Pemeriksaan" to "true",
        "Keterangan" to "Siap jalan", "Catatan" to "Catatan QC")

    /** Walks the six screens of Checklist 3, answering on each, up to Lain. */
    private fun walk(): Main {
        val main = openMain("DMS", "QC PARKIRAN", "Citra Parkir")
        val kelayakan = main.openChecklist("B 1234 XY")
        assertTrue(kelayakan is Checklist_3_Kelayakan)
        kelayakan.click(R.id.constraintLayoutFabNext)
        assertTrue(main.child() === kelayakan)
        main.fillKelayakan(kelayakan, "31000")

        val outSide = main.next()
        assertTrue(outSide is Checklist_3_Box_Out_Side)
        outSide.click(R.id.checkOutSideBoxAtapKiri)
        val inSide = main.next()
        assertTrue(inSide is Checklist_3_Box_In_Side)
        inSide.click(R.id.checkInSideBoxDepan)
        val aksesoris = main.next()
        assertTrue(aksesoris is Checklist_3_Aksesoris)
        aksesoris.click(R.id.checkKlakson)
        val perlengkapan = main.next()
        assertTrue(perlengkapan is Checklist_3_Perlengkapan)
        main.fillPerlengkapan(perlengkapan)
        val lain = main.next()
        assertTrue(lain is Checklist_3_Lain)
        main.fillLain(lain)
        return main
    }

    private fun walkToPersetujuan(): Main {
        val main = walk()
        val persetujuan = main.next()
        assertTrue(persetujuan is Persetujuan)
        assertEquals("Checklist 3", persetujuan.requireArguments().getString("ActionForm"))
        return main
    }

    @Test
    fun sendsItsGroupsAndGetChecklistReturnsThem() {
        walkToPersetujuan().save("Checklist 3 - Success Upload")
        val sent = previousChecklist("U-001")
        assertEquals(answers, answers.mapValues { sent.optString(it.key) })
        assertTrue(sent.isNull("BanProduksi1"))
    }

    @Test
    fun previousWalksBackThroughTheScreens() {
        val main = walk()
        for (expected in listOf(Checklist_3_Perlengkapan::class, Checklist_3_Aksesoris::class,
                Checklist_3_Box_In_Side::class, Checklist_3_Box_Out_Side::class, Checklist_3_Kelayakan::class)) {
            val current = main.child()!!
            current.click(R.id.constraintLayoutFabPrevious)
            waitFor("previous screen") { main.child() !== current && main.child()?.view != null }
            assertEquals(expected, main.child()!!::class)
        }
        assertTrue(main.child()!!.checked(R.id.checkSTNK))
    }

    @Test
    fun noServerKeepsItsGroupsLocally() {
        val main = walkToPersetujuan()
        Stub.stop()
        main.save("Checklist 3 - Success Save To Local")
        val row = localRows().single()
        assertEquals("Checklist 3", row["Form"])
        assertEquals(answers, answers.mapValues { row[it.key] })
    }
}
