package dravavel.seino.myapplication

import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.fragment.Persetujuan
import dravavel.seino.myapplication.fragment.checkpoint.Checklist_4_Aksesoris
import dravavel.seino.myapplication.fragment.checkpoint.Checklist_4_Kelayakan
import dravavel.seino.myapplication.fragment.checkpoint.Checklist_4_Lain
import dravavel.seino.myapplication.fragment.checkpoint.Checklist_4_Perlengkapan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChecklistFourTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    private val answers = mapOf("DokumenSTNK" to "true", "KM" to "41000", 
        "AksesorisKlakson" to "true", "PeralatanTerpal" to "true",
        "PeralatanTerpalQty" to "3", "PeralatanGembok" to "false", "PeralatanGembokComment" to "Gembok hilang",
        "BatteryProduksi" to "BAT-77", "BatteryProduksiKondisi" to "Baik", "Pemeriksaan" to "true",
        "Keterangan" to "Siap jalan", "Catatan" to "Catatan QC")

    /** Walks the six screens of Checklist 4, answering on each, up to Lain. */
    private fun walk(): Main {
        val main = openMain("CHECKPOINT", "CHECKPOINT INTERNAL", "Eka Internal")
        val kelayakan = main.openChecklist("B 1234 XY")
        assertTrue(kelayakan is Checklist_4_Kelayakan)
        kelayakan.click(R.id.constraintLayoutFabNext)
        assertTrue(main.child() === kelayakan)
        main.fillKelayakan(kelayakan, "41000")

        val aksesoris = main.next()
        assertTrue(aksesoris is Checklist_4_Aksesoris)
        aksesoris.click(R.id.checkKlakson)
        val perlengkapan = main.next()
        assertTrue(perlengkapan is Checklist_4_Perlengkapan)
        main.fillPerlengkapan(perlengkapan)
        val lain = main.next()
        assertTrue(lain is Checklist_4_Lain)
        main.fillLain(lain)
        return main
    }

    private fun walkToPersetujuan(): Main {
        val main = walk()
        val persetujuan = main.next()
        assertTrue(persetujuan is Persetujuan)
        assertEquals("Checklist 4", persetujuan.requireArguments().getString("ActionForm"))
        return main
    }

    @Test
    fun sendsItsGroupsAndGetChecklistReturnsThem() {
        walkToPersetujuan().save("Checklist 4 - Success Upload")
        val sent = previousChecklist("U-001")
        assertEquals(answers, answers.mapValues { sent.optString(it.key) })
        assertTrue(sent.isNull("BanProduksi1"))
        assertTrue(sent.isNull("OutSideDepan"))
    }

    @Test
    fun previousWalksBackThroughTheScreens() {
        val main = walk()
        for (expected in listOf(Checklist_4_Perlengkapan::class, Checklist_4_Aksesoris::class,
                Checklist_4_Kelayakan::class)) {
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
        main.save("Checklist 4 - Success Save To Local")
        val row = localRows().single()
        assertEquals("Checklist 4", row["Form"])
        assertEquals(answers, answers.mapValues { row[it.key] })
    }
}
