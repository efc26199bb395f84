/*
 * Drives the Checklist 4 form, opened as CHECKPOINT INTERNAL, through its four screens with the
 * shared Flow helpers and checks where its answers end up. The stub server starts before each test
 * and stops after it. upload compares what getchecklist/ returns for the unit, and keepLocally
 * checks the single local row saved with no server. walkBack checks that Previous retraces the
 * screens, and a rebuild test checks that the photo and a tick survive recreation.
 */
package dravavel.seino.myapplication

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

    private val steps = listOf(
        Step(Checklist_4_Kelayakan::class) { fillKelayakan(it, "41000") },
        Step(Checklist_4_Aksesoris::class) { it.click(R.id.checkKlakson) },
        Step(Checklist_4_Perlengkapan::class) { fillPerlengkapan(it) },
        Step(Checklist_4_Lain::class) { fillLain(it) })
    /**
     * This form types kilometer 41000 on Kelayakan, so KM is added to the answers it shares with
     * Checklist 3.
     */
    private val answers = commonAnswers + mapOf("KM" to "41000")

    private fun walk() = openMain("CHECKPOINT", "CHECKPOINT INTERNAL", "Eka Internal").apply { walk("B 1234 XY", steps) }

    @Test
    fun sendsItsGroupsAndGetChecklistReturnsThem() {
        val sent = walk().upload("Checklist 4", "U-001")
        assertEquals(answers, answers.mapValues { sent.optString(it.key) })
        // Fields of groups this form has no screen for, such as BanProduksi1 and OutSideDepan,
        // must come back null.
        assertTrue(sent.isNull("BanProduksi1") && sent.isNull("OutSideDepan"))
    }

    @Test
    fun previousWalksBackThroughTheScreens() = walk().walkBack(steps)

    @Test
    fun noServerKeepsItsGroupsLocally() {
        val row = walk().keepLocally("Checklist 4")
        assertEquals("Checklist 4", row["Form"])
        assertEquals(answers, answers.mapValues { row[it.key] })
    }

    @Test
    fun rebuiltScreensKeepThePhotoAndTheTicks() {
        val controller = openMainController("CHECKPOINT", "CHECKPOINT INTERNAL")
        assertTrue(controller.dokumenFotoAcrossRebuild("B 1234 XY")!!.startsWith("content://"))
        // dokumenFotoAcrossRebuild leaves Main on the second screen, so Klakson is ticked there
        // before the rebuild. The next screen's Klakson argument then shows whether the tick
        // survived recreate().
        controller.get().child()!!.click(R.id.checkKlakson)
        controller.rebuild()
        assertEquals("true", controller.get().next().requireArguments().getString("Klakson"))
    }
}
