/*
 * Checks that Data copies its header and checklist fields through an Android Bundle carried as
 * fragment arguments, while role, photo and signature fields are left behind. It also checks that
 * the put-params methods write under the receiving side's key names. Robolectric supplies Bundle
 * and Fragment on the JVM.
 */
package dravavel.seino.myapplication.classes

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {

    /**
     * Sets header, checklist, comment, role, photo and signature fields, so both carried and
     * dropped fields can be asserted.
     */
    private fun filled() = Data().apply {
        noUnit = "U-01"; noPolisi = "B 1234 XY"; tglJatuhTempoKIR = "2027-01-01"; nama = "Budi"
        stnk = "true"; stnkComment = "hilang"; kilometer = "1200"; banStip = "false"
        kodeBanProduksi1 = "P1"; inSideBoxLantai = "true"; frameLayoutRole = "R1"
        foto = "photo"; signaturePihakPertama = "s1"; signaturePihakKedua = "s2"
    }

    @Test
    fun bundleCarriesHeaderAndChecklistButNotRoleFotoOrSignatures() {
        val bundle = filled().getBundle(Bundle())
        assertEquals("2027-01-01", bundle.getString("tglJatuhTempoKIR"))
        // Bundle keys do not always match property names: the STNK comment goes under
        // "STNKComment", while the due date keeps "tglJatuhTempoKIR".
        assertEquals("hilang", bundle.getString("STNKComment"))
        assertFalse(bundle.containsKey("FrameLayoutRole"))

        // setBundle reads from a Fragment rather than a Bundle, so the bundle is attached as the
        // fragment's arguments before copying into a fresh Data.
        val fragment = Fragment()
        fragment.arguments = bundle
        val copy = Data()
        copy.setBundle(fragment)
        assertEquals("U-01", copy.noUnit)
        assertEquals("B 1234 XY", copy.noPolisi)
        assertEquals("2027-01-01", copy.tglJatuhTempoKIR)
        assertEquals("Budi", copy.nama)
        assertEquals("true", copy.stnk)
        assertEquals("1200", copy.kilometer)
        assertEquals("false", copy.banStip)
        assertEquals("P1", copy.kodeBanProduksi1)
        assertEquals("true", copy.inSideBoxLantai)
        // Fields the bundle does not carry come back null in the copy.
        assertNull(copy.frameLayoutRole)
        assertNull(copy.foto)
        assertNull(copy.signaturePihakPertama)
        assertNull(copy.signaturePihakKedua)
    }

    @Test
    fun paramsUseTheReceivingSideKeysAndSendUnsetAsNull() {
        val data = filled()
        val params = HashMap<String, String>()
        // All three put methods add into the same map.
        data.putParamsFromPemeriksaanKelayakan(params)
        data.putParamsFromHeader(params)
        data.putParamFromPersetujuan(params)
        assertEquals("true", params["DokumenSTNK"])
        assertEquals("1200", params["KM"])
        // Keys follow the receiving side, so STNK is sent as "DokumenSTNK" and never under its own
        // property name.
        assertFalse(params.containsKey("STNK"))
        // Tanggal is never set in filled, and it arrives as the text "null" rather than as a
        // missing key.
        assertEquals("null", params["Tanggal"])
        assertEquals("s2", params["SignaturePihakKedua"])
    }
}
