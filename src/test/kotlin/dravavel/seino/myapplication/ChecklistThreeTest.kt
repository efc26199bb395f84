/*
 * Drives the Checklist 3 form, opened as DMS with QC PARKIRAN, through its six screens. It checks
 * the upload, the local save with no server, Previous back through the screens, and a photo kept
 * across a rebuild. It also defines commonAnswers, the API field values that the shared fill
 * helpers produce on Kelayakan, Aksesoris, Perlengkapan and Lain, which ChecklistFourTest reuses.
 */
package dravavel.seino.myapplication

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

/** Answers given on the Kelayakan, Aksesoris, Perlengkapan and Lain screens, as the API names them. */
val commonAnswers = mapOf("DokumenSTNK" to "true", "AksesorisKlakson" to "true", "PeralatanTerpal" to "true",
    "PeralatanTerpalQty" to "3", "PeralatanGembok" to "false", "PeralatanGembokComment" to "Gembok hilang",
    "BatteryProduksi" to "BAT-77", "BatteryProduksiKondisi" to "Baik", "Pemeriksaan" to "true",
    "Keterangan" to "Siap jalan", "Catatan" to "Catatan QC")

@RunWith(RobolectricTestRunner::class)
class ChecklistThreeTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    // Order matters: walk asserts each screen's class in this order, and walkBack retraces the
    // list in reverse.
    private val steps = listOf(
        Step(Checklist_3_Kelayakan::class) { fillKelayakan(it, "31000") },
        Step(Checklist_3_Box_Out_Side::class) { it.click(R.id.checkOutSideBoxAtapKiri) },
        Step(Checklist_3_Box_In_Side::class) { it.click(R.id.checkInSideBoxDepan) },
        Step(Checklist_3_Aksesoris::class) { it.click(R.id.checkKlakson) },
        Step(Checklist_3_Perlengkapan::class) { fillPerlengkapan(it) },
        Step(Checklist_3_Lain::class) { fillLain(it) })
    // Beyond the common answers, this form adds kilometer 31000 and the one tick given on each box
    // screen, under their API names.
    private val answers = commonAnswers + mapOf("KM" to "31000", "OutSideAtapKiri" to "true", "InSideDepan" to "true")

    private fun walk() = openMain("DMS", "QC PARKIRAN", "Citra Parkir").apply { walk("B 1234 XY", steps) }

    @Test
    fun sendsItsGroupsAndGetChecklistReturnsThem() {
        val sent = walk().upload("Checklist 3", "U-001")
        assertEquals(answers, answers.mapValues { sent.optString(it.key) })
        // BanProduksi1 belongs to a group with no screen in this form, so it must come back null.
        assertTrue(sent.isNull("BanProduksi1"))
    }

    @Test
    fun previousWalksBackThroughTheScreens() = walk().walkBack(steps)

    @Test
    fun noServerKeepsItsGroupsLocally() {
        val row = walk().keepLocally("Checklist 3")
        assertEquals("Checklist 3", row["Form"])
        assertEquals(answers, answers.mapValues { row[it.key] })
    }

    @Test
    fun photoTakenWhileTheScreenIsRebuiltIsKept() =
        assertTrue(openMainController("DMS", "QC PARKIRAN").dokumenFotoAcrossRebuild("B 1234 XY")!!.startsWith("content://"))
}
