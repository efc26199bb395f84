/*
 * Holds one record as a flat set of nullable String properties and copies it between three forms:
 * a fragment's argument Bundle, an outgoing Bundle, and a String map of request parameters. The
 * setFrom methods read each group of properties from fragment arguments. The getFrom methods write
 * the same groups back into a Bundle under the same keys. The putParams methods write them into a
 * HashMap under a separate set of key names. setBundle and getBundle run every group in one pass,
 * so one instance can take in arguments, be edited, and hand a Bundle to the next fragment.
 * session fills nama and two level values from SharedPreferences, sharing nama with setFromUser.
 */
package dravavel.seino.myapplication.classes

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Every property starts as null and is mutable, so a fresh instance holds nothing until a setFrom
 * method, session or a direct assignment fills it. Each method writes its Bundle and parameter
 * keys as literals. Renaming a key therefore means changing the matching getFrom, setFrom and
 * putParams methods together, or the value silently comes back as null.
 */
class Data {
    var id: String? = null
    var searchData: String? = null
    var nama: String? = null
    var foto: String? = null
    var username: String? = null
    var nik: String? = null
    var password: String? = null
    var level: String? = null
    var subLevel: String? = null
    var noUnit: String? = null
    var tanggal: String? = null
    var noPolisi: String? = null
    var namaKaryawan: String? = null
    var project:String?=null
    var lokasi: String? = null
    var lokasi_doc: String? = null
    var serahTerima: String? = null
    var serahTerima_doc: String? = null
    var tipeUnit: String? = null
    var jenisUnit: String? = null
    /**
     * The ten KodeBanProduksi, ten KodeBanSIL and ten KodeBanKondisi properties, plus their Stip
     * variants, move together through setFromPemeriksaanBan, getFromPemeriksaanBan and
     * putParamsFromPemeriksaanBan. The Bundle keys capitalise the property name
     * (KodeBanProduksi3). The parameter keys drop the Kode prefix (BanProduksi3).
     */
    var kodeBanProduksi1: String? = null
    var kodeBanProduksi2: String? = null
    var kodeBanProduksi3: String? = null
    var kodeBanProduksi4: String? = null
    var kodeBanProduksi5: String? = null
    var kodeBanProduksi6: String? = null
    var kodeBanProduksi7: String? = null
    var kodeBanProduksi8: String? = null
    var kodeBanProduksi9: String? = null
    var kodeBanProduksi10: String? = null
    var kodeBanSIL1: String? = null
    var kodeBanSIL2: String? = null
    var kodeBanSIL3: String? = null
    var kodeBanSIL4: String? = null
    var kodeBanSIL5: String? = null
    var kodeBanSIL6: String? = null
    var kodeBanSIL7: String? = null
    var kodeBanSIL8: String? = null
    var kodeBanSIL9: String? = null
    var kodeBanSIL10: String? = null
    /**
     * The Stip codes sit outside the numbered 1 to 10 runs. Each of the three ban groups is
     * written Stip first, then 1 through 10.
     */
    var kodeBanProduksiStip: String? = null
    var kodeBanSILStip: String? = null
    var kodeBanKondisi1: String? = null
    var kodeBanKondisi2: String? = null
    var kodeBanKondisi3: String? = null
    var kodeBanKondisi4: String? = null
    var kodeBanKondisi5: String? = null
    var kodeBanKondisi6: String? = null
    var kodeBanKondisi7: String? = null
    var kodeBanKondisi8: String? = null
    var kodeBanKondisi9: String? = null
    var kodeBanKondisi10: String? = null
    var kodeBanKondisiStip: String? = null
    var merkTipe: String? = null
    var kodeProduksiBattery: String? = null
    var kodeProduksiBatteryKondisi: String? = null
    /**
     * These four values are kept as raw strings, and no method here parses or checks them. Only
     * the Bundle methods copy them; putParamsFromHeader leaves them out.
     */
    var tgljatuhtempoPajakSTNK: String? = null
    var tgljatuhtempoSTNK: String? = null
    var tglJatuhTempoKIR: String? = null
    var tglJatuhtempoKIU: String? = null
    /**
     * Carried in Bundles under Kilometer but sent as the KM parameter by
     * putParamsFromPemeriksaanKelayakan. It stays a string with no numeric check.
     */
    var kilometer: String? = null
    var dongkrak: String? = null
    var stangDongkrak: String? = null
    var pipaDongkrak: String? = null
    var kunciRoda: String? = null
    var stangKunciRoda: String? = null
    var kotakObat: String? = null
    var segitigaPengaman: String? = null
    var dashboard: String? = null
    var pemadamAPAR: String? = null
    var klakson: String? = null
    var helmet: String? = null
    var rompi: String? = null
    var engkolanStrip: String? = null
    var waktuGPS: String? = null
    var namaGPS: String? = null
    var gps: String? = null
    var keterangan: String? = null
    var catatan: String? = null
    var driver_doc: String? = null
    /**
     * keur, pajak and stnk are filled by both setFromPemeriksaanKelayakan and
     * setFromPemeriksaanDokumen from the same keys (KEUR, Pajak, STNK), so both calls in setBundle
     * store the same value.
     */
    var keur: String? = null
    var pajak: String? = null
    var stnk: String? = null
    var dokumenFoto: String? = null
    var kelayakan: String? = null
    var wiper: String? = null
    var lampuBox: String? = null
    var hidrolikBox: String? = null
    var lampuKabin: String? = null
    var lampuRotary: String? = null
    var lampuRem: String? = null
    var detailUnit: String? = null
    var pemeriksaan_doc: String? = null
    var ibm: String? = null
    var kiusipa: String? = null
    var lain: String? = null
    /**
     * Shared by the Kelayakan and PeralatanTambahan groups. Both Bundle paths use the BanStip key,
     * while the parameter map receives it twice, as BanStip and as PeralatanBanStrip.
     */
    var banStip: String? = null
    var banStipComment: String? = null
    var keurComment: String? = null
    var pajakComment: String? = null
    var stnkComment: String? = null
    /**
     * spionLuarKiri and spionLuarKanan belong to both the Kelayakan and the Aksesoris groups under
     * the same Bundle and parameter keys, so either group's methods read or write the same entry.
     */
    var spionLuarKiri: String? = null
    var spionLuarKiriComment: String? = null
    var maintenance: String? = null
    var suratJalan: String? = null
    var suratJalanComment: String? = null
    var spionLuarKanan: String? = null
    var spionLuarKananComment: String? = null
    var spionBulat: String? = null
    var spionBulatComment: String? = null
    var spionDalam: String? = null
    var ganjalBanStopper: String? = null
    var segelBox: String? = null
    var segelBoxComment: String? = null
    var radioTape: String? = null
    var speedometer: String? = null
    var lampuKota: String? = null
    var lampuBesar: String? = null
    var lampuSein: String? = null
    var lampuHazard: String? = null
    var lampuMundur: String? = null
    var noPolisi_doc: String? = null
    var bodyLuar: String? = null
    var kabinDalam: String? = null
    var jok: String? = null
    var laciAsbak: String? = null
    var karpetDasar: String? = null
    var kacaDepan: String? = null
    var kunciKunci: String? = null
    var terpal: String? = null
    var terpalComment: String? = null
    /**
     * The QTY properties are strings like the rest. The Bundle keys end in QTY, but
     * putParamsFromPemeriksaanPeralatanTambahanQTY sends them under keys ending in Qty.
     */
    var terpalQTY: String? = null
    var triplek: String? = null
    var triplekComment: String? = null
    var triplekQTY: String? = null
    var trackBelt: String? = null
    var trackBeltComment: String? = null
    var trackBeltQTY: String? = null
    var ganjalBanStopperComment: String? = null
    var ganjalBanStopperQTY: String? = null
    var gembok: String? = null
    var gembokComment: String? = null
    var gembokQTY: String? = null
    var bukuService: String? = null
    var kunciKunciComment: String? = null

    /**
     * Only session assigns this. It stays null until session has run, and session dereferences it
     * with !! right after assigning it.
     */
    var myPrefs: SharedPreferences? = null
    var responseAPI: String? = null

    var sKeterangan: Array<String>? = null

    var versionCode: String? = null
    var versionName: String? = null

    /**
     * Only getFromRoleData reads this, and no method in this class assigns it, so it has to be set
     * directly before the role Bundle is built.
     */
    var frameLayoutRole: String? = null

    var outSideBoxDepan: String? = null
    var outSideBoxAtapKiri: String? = null
    var outSideBoxAtapKanan: String? = null
    var outSideBoxBelakangKiri: String? = null
    var outSideBoxBelakangKanan: String? = null
    var outSideBoxSampingKiri: String? = null
    var outSideBoxSampingKanan: String? = null
    var outSideBoxSampingKiriBawah: String? = null
    var outSideBoxSampingKananBawah: String? = null

    var inSideBoxDepan: String? = null
    var inSideBoxAtapKiri: String? = null
    var inSideBoxAtapKanan: String? = null
    var inSideBoxBelakangKiri: String? = null
    var inSideBoxBelakangKanan: String? = null
    var inSideBoxSampingKiri: String? = null
    var inSideBoxSampingKanan: String? = null
    var inSideBoxSampingKiriBawah: String? = null
    var inSideBoxSampingKananBawah: String? = null
    var inSideBoxLantai: String? = null


    /**
     * foto and the two signatures are read only by putParamFromPersetujuan and belong to no
     * setFrom or getFrom group. This class never moves them through a Bundle, so they must be
     * assigned directly before the parameters are built.
     */
    var signaturePihakPertama: String? = null
    var signaturePihakKedua: String? = null
    var nikPihakPertama: String? = null
    var namaPihakPertama: String? = null
    var jenisPihakPertama: String? = null
    var nikPihakKedua: String? = null
    var namaPihakKedua: String? = null
    var jenisPihakKedua: String? = null
    var check: String? = null

    /**
     * Copies every group from the fragment's arguments into this object, in the order shown. Each
     * setFrom call fetches fragment.arguments and unwraps it with !!. A fragment with no arguments
     * therefore throws a NullPointerException on the very first read, before any property changes.
     * A key missing from the Bundle sets its property to null, replacing any earlier value.
     * Properties shared by two groups are read from the same key each time, so the repetition does
     * not change the result. The role property is not read here.
     */
    fun setBundle(fragment: Fragment) {
        setFromPemeriksaanKelayakan(fragment)
        setFromPemeriksaanKelayakanComment(fragment)
        setFromPemeriksaanBoxOutSide(fragment)
        setFromPemeriksaanBoxInSide(fragment)
        setFromPemeriksaanAksesoris(fragment)
        setFromPemeriksaanPeralatanTambahan(fragment)
        setFromPemeriksaanPeralatanTambahanComment(fragment)
        setFromPemeriksaanPeralatanTambahanQTY(fragment)
        setFromPemeriksaanLain(fragment)
        setFromPemeriksaanBan(fragment)
        setFromPemeriksaanDokumen(fragment)
        setFromPemeriksaanKebersihan(fragment)
        // setFromUser runs last, so nama ends up holding the Nama argument even if session filled
        // it earlier. Calling session after setBundle reverses that.
        setFromHeaderData(fragment)
        setFromUser(fragment)
    }

    /**
     * Writes every group into the given Bundle and returns that same instance, ready to pass to a
     * fragment's arguments. Entries with matching keys are replaced, and other entries already in
     * the Bundle stay. Keys written by two groups (STNK, Pajak, KEUR, BanStip, SpionLuarKiri,
     * SpionLuarKanan) receive the same property both times, so reordering these calls does not
     * change the Bundle. Null properties are stored as null entries, and a later setBundle
     * restores them as null.
     */
    fun getBundle(bundle: Bundle): Bundle {

        getFromPemeriksaanKelayakan(bundle)
        getFromPemeriksaanKelayakanComment(bundle)
        getFromPemeriksaanBoxOutSide(bundle)
        getFromPemeriksaanBoxInSide(bundle)
        getFromPemeriksaanAksesoris(bundle)
        getFromPemeriksaanPeralatanTambahan(bundle)
        getFromPemeriksaanPeralatanTambahanComment(bundle)
        getFromPemeriksaanPeralatanTambahanQTY(bundle)
        getFromPemeriksaanLain(bundle)
        getFromPemeriksaanBan(bundle)
        getFromPemeriksaanDokumen(bundle)
        getFromPemeriksaanKebersihan(bundle)
        getFromHeaderData(bundle)
        getFromUser(bundle)
        // FrameLayoutRole is not among the groups written above. Callers that need it call
        // getFromRoleData on the returned Bundle.
        return bundle
    }

    /**
     * Adds only FrameLayoutRole and returns the same Bundle. It is the one getFrom method that
     * getBundle does not call, and it has no setFrom counterpart here.
     */
    fun getFromRoleData(bundle: Bundle): Bundle {
        bundle.putString("FrameLayoutRole", frameLayoutRole)
        return bundle
    }

    /**
     * Mirror of setFromUser: writes nama under the Nama key that setFromUser reads.
     */
    fun getFromUser(bundle: Bundle): Bundle {
        bundle.putString("Nama", nama)
        return bundle
    }

    /**
     * Writes seventeen header properties, each under the key that setFromHeaderData reads.
     * tglJatuhTempoKIR begins with a lower-case t on both sides, unlike its neighbours. Changing
     * only one side would make that value come back as null.
     */
    fun getFromHeaderData(bundle: Bundle): Bundle {
        bundle.putString("SerahTerima", serahTerima)
        bundle.putString("Tanggal", tanggal)
        bundle.putString("NoUnit", noUnit)
        bundle.putString("NoPolisi", noPolisi)
        bundle.putString("NIK", nik)
        bundle.putString("NamaKaryawan", namaKaryawan)
        bundle.putString("Project", project)
        bundle.putString("Lokasi", lokasi)
        bundle.putString("TipeUnit", tipeUnit)
        bundle.putString("TgljatuhtempoPajakSTNK", tgljatuhtempoPajakSTNK)
        bundle.putString("TgljatuhtempoSTNK", tgljatuhtempoSTNK)
        bundle.putString("tglJatuhTempoKIR", tglJatuhTempoKIR)
        bundle.putString("TglJatuhtempoKIU", tglJatuhtempoKIU)
        bundle.putString("Maintenance", maintenance)
        bundle.putString("NamaGPS", namaGPS)
        bundle.putString("WaktuGPS", waktuGPS)
        bundle.putString("JenisUnit", jenisUnit)
        return bundle
    }

    /**
     * Writes the eleven Kelayakan properties. getFromPemeriksaanDokumen writes STNK, Pajak and
     * KEUR again, getFromPemeriksaanPeralatanTambahan writes BanStip again, and
     * getFromPemeriksaanAksesoris writes both SpionLuar keys again. Each later write uses the same
     * property, so the value is identical.
     */
    fun getFromPemeriksaanKelayakan(bundle: Bundle): Bundle {
        bundle.putString("STNK", stnk)
        bundle.putString("Pajak", pajak)
        bundle.putString("KEUR", keur)
        bundle.putString("DokumenFoto", dokumenFoto)
        bundle.putString("Kilometer", kilometer)
        bundle.putString("BanStip", banStip)
        bundle.putString("SpionLuarKiri", spionLuarKiri)
        bundle.putString("SpionLuarKanan", spionLuarKanan)
        bundle.putString("SpionBulat", spionBulat)
        bundle.putString("SuratJalan", suratJalan)
        bundle.putString("SegelBox", segelBox)
        return bundle
    }

    /**
     * Each key is the base key plus Comment, covering nine of the Kelayakan items. DokumenFoto and
     * Kilometer have no comment property.
     */
    fun getFromPemeriksaanKelayakanComment(bundle: Bundle): Bundle {
        bundle.putString("STNKComment", stnkComment)
        bundle.putString("PajakComment", pajakComment)
        bundle.putString("KEURComment", keurComment)
        bundle.putString("BanStipComment", banStipComment)
        bundle.putString("SpionLuarKiriComment", spionLuarKiriComment)
        bundle.putString("SpionLuarKananComment", spionLuarKananComment)
        bundle.putString("SpionBulatComment", spionBulatComment)
        bundle.putString("SuratJalanComment", suratJalanComment)
        bundle.putString("SegelBoxComment", segelBoxComment)
        return bundle
    }

    /**
     * Shares STNK, Pajak and KEUR with the Kelayakan group and adds KIUSIPA, IBM and LAIN. These
     * three keys are upper case on both the getFrom and setFrom sides.
     */
    fun getFromPemeriksaanDokumen(bundle: Bundle): Bundle {
        bundle.putString("STNK", stnk)
        bundle.putString("Pajak", pajak)
        bundle.putString("KEUR", keur)
        bundle.putString("KIUSIPA", kiusipa)
        bundle.putString("IBM", ibm)
        bundle.putString("LAIN", lain)
        return bundle
    }

    /**
     * Writes the six Kebersihan properties, and setFromPemeriksaanKebersihan reads the same six
     * keys.
     */
    fun getFromPemeriksaanKebersihan(bundle: Bundle): Bundle {
        bundle.putString("BodyLuar", bodyLuar)
        bundle.putString("KabinDalam", kabinDalam)
        bundle.putString("Jok", jok)
        bundle.putString("LaciAsbak", laciAsbak)
        bundle.putString("KarpetDasar", karpetDasar)
        bundle.putString("KacaDepan", kacaDepan)
        return bundle
    }

    /**
     * Writes thirty-three keys: three runs of eleven, each being its Stip entry followed by
     * entries 1 to 10.
     */
    fun getFromPemeriksaanBan(bundle: Bundle): Bundle {
        bundle.putString("KodeBanProduksiStip", kodeBanProduksiStip)
        bundle.putString("KodeBanProduksi1", kodeBanProduksi1)
        bundle.putString("KodeBanProduksi2", kodeBanProduksi2)
        bundle.putString("KodeBanProduksi3", kodeBanProduksi3)
        bundle.putString("KodeBanProduksi4", kodeBanProduksi4)
        bundle.putString("KodeBanProduksi5", kodeBanProduksi5)
        bundle.putString("KodeBanProduksi6", kodeBanProduksi6)
        bundle.putString("KodeBanProduksi7", kodeBanProduksi7)
        bundle.putString("KodeBanProduksi8", kodeBanProduksi8)
        bundle.putString("KodeBanProduksi9", kodeBanProduksi9)
        bundle.putString("KodeBanProduksi10", kodeBanProduksi10)
        bundle.putString("KodeBanSILStip", kodeBanSILStip)
        bundle.putString("KodeBanSIL1", kodeBanSIL1)
        bundle.putString("KodeBanSIL2", kodeBanSIL2)
        bundle.putString("KodeBanSIL3", kodeBanSIL3)
        bundle.putString("KodeBanSIL4", kodeBanSIL4)
        bundle.putString("KodeBanSIL5", kodeBanSIL5)
        bundle.putString("KodeBanSIL6", kodeBanSIL6)
        bundle.putString("KodeBanSIL7", kodeBanSIL7)
        bundle.putString("KodeBanSIL8", kodeBanSIL8)
        bundle.putString("KodeBanSIL9", kodeBanSIL9)
        bundle.putString("KodeBanSIL10", kodeBanSIL10)
        bundle.putString("KodeBanKondisiStip", kodeBanKondisiStip)
        bundle.putString("KodeBanKondisi1", kodeBanKondisi1)
        bundle.putString("KodeBanKondisi2", kodeBanKondisi2)
        bundle.putString("KodeBanKondisi3", kodeBanKondisi3)
        bundle.putString("KodeBanKondisi4", kodeBanKondisi4)
        bundle.putString("KodeBanKondisi5", kodeBanKondisi5)
        bundle.putString("KodeBanKondisi6", kodeBanKondisi6)
        bundle.putString("KodeBanKondisi7", kodeBanKondisi7)
        bundle.putString("KodeBanKondisi8", kodeBanKondisi8)
        bundle.putString("KodeBanKondisi9", kodeBanKondisi9)
        bundle.putString("KodeBanKondisi10", kodeBanKondisi10)
        return bundle
    }

    /**
     * Writes nine OutSideBox keys. The inside group has the same nine positions plus
     * InSideBoxLantai, so code that pairs the two groups must allow for the extra entry.
     */
    fun getFromPemeriksaanBoxOutSide(bundle: Bundle): Bundle {
        bundle.putString("OutSideBoxDepan",outSideBoxDepan)
        bundle.putString("OutSideBoxAtapKiri",outSideBoxAtapKiri)
        bundle.putString("OutSideBoxAtapKanan",outSideBoxAtapKanan)
        bundle.putString("OutSideBoxBelakangKiri",outSideBoxBelakangKiri)
        bundle.putString("OutSideBoxBelakangKanan",outSideBoxBelakangKanan)
        bundle.putString("OutSideBoxSampingKiri",outSideBoxSampingKiri)
        bundle.putString("OutSideBoxSampingKanan",outSideBoxSampingKanan)
        bundle.putString("OutSideBoxSampingKiriBawah",outSideBoxSampingKiriBawah)
        bundle.putString("OutSideBoxSampingKananBawah",outSideBoxSampingKananBawah)
        return bundle
    }
    /**
     * Writes ten InSideBox keys. The last one, InSideBoxLantai, has no OutSideBox counterpart.
     */
    fun getFromPemeriksaanBoxInSide(bundle: Bundle): Bundle {
        bundle.putString("InSideBoxDepan",inSideBoxDepan)
        bundle.putString("InSideBoxAtapKiri",inSideBoxAtapKiri)
        bundle.putString("InSideBoxAtapKanan",inSideBoxAtapKanan)
        bundle.putString("InSideBoxBelakangKiri",inSideBoxBelakangKiri)
        bundle.putString("InSideBoxBelakangKanan",inSideBoxBelakangKanan)
        bundle.putString("InSideBoxSampingKiri", inSideBoxSampingKiri)
        bundle.putString("InSideBoxSampingKanan",inSideBoxSampingKanan)
        bundle.putString("InSideBoxSampingKiriBawah",inSideBoxSampingKiriBawah)
        bundle.putString("InSideBoxSampingKananBawah",inSideBoxSampingKananBawah)
        bundle.putString("InSideBoxLantai",inSideBoxLantai)
        return bundle
    }

    /**
     * Writes the seventeen Aksesoris keys. The last two, SpionLuarKiri and SpionLuarKanan, overlap
     * with getFromPemeriksaanKelayakan and carry the same properties.
     */
    fun getFromPemeriksaanAksesoris(bundle: Bundle): Bundle {
        bundle.putString("Dashboard", dashboard)
        bundle.putString("LampuBox", lampuBox)
        bundle.putString("Speedometer", speedometer)
        bundle.putString("LampuRotary", lampuRotary)
        bundle.putString("LampuKota", lampuKota)
        bundle.putString("LampuBesar", lampuBesar)
        bundle.putString("LampuRem", lampuRem)
        bundle.putString("LampuSein", lampuSein)
        bundle.putString("LampuHazard", lampuHazard)
        bundle.putString("LampuMundur", lampuMundur)
        bundle.putString("LampuKabin", lampuKabin)
        bundle.putString("Wiper", wiper)
        bundle.putString("Klakson", klakson)
        bundle.putString("RadioTape", radioTape)
        bundle.putString("SpionDalam", spionDalam)
        bundle.putString("SpionLuarKiri", spionLuarKiri)
        bundle.putString("SpionLuarKanan", spionLuarKanan)
        return bundle
    }

    /**
     * Writes nineteen PeralatanTambahan keys. KunciKunci, Terpal, Triplek, TrackBelt,
     * GanjalBanStopper and Gembok also have Comment entries in the next method. All of these
     * except KunciKunci also have QTY entries in the one after.
     */
    fun getFromPemeriksaanPeralatanTambahan(bundle: Bundle): Bundle {
        bundle.putString("Dongkrak", dongkrak)
        bundle.putString("StangDongkrak", stangDongkrak)
        bundle.putString("PipaDongkrak", pipaDongkrak)
        bundle.putString("KunciRoda", kunciRoda)
        bundle.putString("StangKunciRoda", stangKunciRoda)
        bundle.putString("KunciKunci",kunciKunci)
        bundle.putString("KotakObat", kotakObat)
        bundle.putString("SegitigaPengaman", segitigaPengaman)
        bundle.putString("Terpal",terpal)
        bundle.putString("Triplek",triplek)
        bundle.putString("TrackBelt",trackBelt)
        bundle.putString("PemadamAPAR", pemadamAPAR)
        bundle.putString("GanjalBanStopper",ganjalBanStopper)
        bundle.putString("BanStip", banStip)
        bundle.putString("EngkolanStrip", engkolanStrip)
        bundle.putString("Helmet", helmet)
        bundle.putString("Rompi", rompi)
        bundle.putString("Gembok",gembok)
        bundle.putString("BukuService",bukuService)
        return bundle
    }

    /**
     * Six comment keys, each the item key plus Comment.
     */
    fun getFromPemeriksaanPeralatanTambahanComment(bundle: Bundle): Bundle {
        bundle.putString("KunciKunciComment",kunciKunciComment)
        bundle.putString("TerpalComment",terpalComment)
        bundle.putString("TriplekComment",triplekComment)
        bundle.putString("TrackBeltComment",trackBeltComment)
        bundle.putString("GanjalBanStopperComment",ganjalBanStopperComment)
        bundle.putString("GembokComment",gembokComment)
        return bundle
    }

    /**
     * Five quantity keys with the QTY suffix. The matching request parameters use Qty instead.
     */
    fun getFromPemeriksaanPeralatanTambahanQTY(bundle: Bundle): Bundle {
        bundle.putString("TerpalQTY",terpalQTY)
        bundle.putString("TriplekQTY",triplekQTY)
        bundle.putString("TrackBeltQTY",trackBeltQTY)
        bundle.putString("GanjalBanStopperQTY",ganjalBanStopperQTY)
        bundle.putString("GembokQTY",gembokQTY)
        return bundle
    }

    /**
     * Writes seven keys. kelayakan goes out under the Kelayakan key here, but
     * putParamsFromPemeriksaanLain sends it as Pemeriksaan.
     */
    fun getFromPemeriksaanLain(bundle: Bundle): Bundle {
        bundle.putString("KodeProduksiBattery", kodeProduksiBattery)
        bundle.putString("KodeProduksiBatteryKondisi", kodeProduksiBatteryKondisi)
        bundle.putString("GPS", gps)
        bundle.putString("HidrolikBox", hidrolikBox)
        bundle.putString("Keterangan", keterangan)
        bundle.putString("Catatan", catatan)
        bundle.putString("Kelayakan", kelayakan)
        return bundle
    }

    /**
     * Reads Nama into nama. Like every setFrom method, it unwraps fragment.arguments with !!, so
     * it throws when the fragment has no arguments Bundle. A missing key yields null.
     */
    fun setFromUser(fragment: Fragment) {
        nama = fragment.arguments!!.getString("Nama")
    }

    /**
     * Reads the seventeen keys that getFromHeaderData writes, in a slightly different order. Each
     * line sets a distinct property, so the order has no effect.
     */
    fun setFromHeaderData(fragment: Fragment) {
        // fragment.arguments is fetched and unwrapped on every line rather than once, so each read
        // sees the fragment's current arguments Bundle.
        serahTerima = fragment.arguments!!.getString("SerahTerima")
        tanggal = fragment.arguments!!.getString("Tanggal")
        noUnit = fragment.arguments!!.getString("NoUnit")
        noPolisi = fragment.arguments!!.getString("NoPolisi")
        nik = fragment.arguments!!.getString("NIK")
        namaKaryawan = fragment.arguments!!.getString("NamaKaryawan")
        project= fragment.arguments!!.getString("Project")
        lokasi = fragment.arguments!!.getString("Lokasi")
        tipeUnit = fragment.arguments!!.getString("TipeUnit")
        tglJatuhTempoKIR = fragment.arguments!!.getString("tglJatuhTempoKIR")
        tglJatuhtempoKIU = fragment.arguments!!.getString("TglJatuhtempoKIU")
        tgljatuhtempoPajakSTNK = fragment.arguments!!.getString("TgljatuhtempoPajakSTNK")
        tgljatuhtempoSTNK = fragment.arguments!!.getString("TgljatuhtempoSTNK")
        maintenance = fragment.arguments!!.getString("Maintenance")
        namaGPS = fragment.arguments!!.getString("NamaGPS")
        waktuGPS = fragment.arguments!!.getString("WaktuGPS")
        jenisUnit = fragment.arguments!!.getString("JenisUnit")
    }

    /**
     * Reads the eleven Kelayakan keys. Other setFrom methods also set stnk, pajak, keur, banStip,
     * spionLuarKiri and spionLuarKanan from the same keys, so any one of those calls alone fills
     * the shared properties.
     */
    fun setFromPemeriksaanKelayakan(fragment: Fragment) {
        stnk = fragment.arguments!!.getString("STNK")
        pajak = fragment.arguments!!.getString("Pajak")
        keur = fragment.arguments!!.getString("KEUR")
        dokumenFoto = fragment.arguments!!.getString("DokumenFoto")
        kilometer = fragment.arguments!!.getString("Kilometer")
        banStip = fragment.arguments!!.getString("BanStip")
        spionLuarKiri = fragment.arguments!!.getString("SpionLuarKiri")
        spionLuarKanan = fragment.arguments!!.getString("SpionLuarKanan")
        spionBulat = fragment.arguments!!.getString("SpionBulat")
        suratJalan = fragment.arguments!!.getString("SuratJalan")
        segelBox = fragment.arguments!!.getString("SegelBox")
    }

    /**
     * Reads the nine comment keys that getFromPemeriksaanKelayakanComment writes.
     */
    fun setFromPemeriksaanKelayakanComment(fragment: Fragment) {
        stnkComment = fragment.arguments!!.getString("STNKComment")
        pajakComment = fragment.arguments!!.getString("PajakComment")
        keurComment = fragment.arguments!!.getString("KEURComment")
        banStipComment = fragment.arguments!!.getString("BanStipComment")
        spionLuarKiriComment = fragment.arguments!!.getString("SpionLuarKiriComment")
        spionLuarKananComment = fragment.arguments!!.getString("SpionLuarKananComment")
        spionBulatComment = fragment.arguments!!.getString("SpionBulatComment")
        suratJalanComment = fragment.arguments!!.getString("SuratJalanComment")
        segelBoxComment = fragment.arguments!!.getString("SegelBoxComment")
    }

    /**
     * Reassigns stnk, pajak and keur from the same keys as setFromPemeriksaanKelayakan. Within
     * setBundle, the second read returns the same Bundle values.
     */
    fun setFromPemeriksaanDokumen(fragment: Fragment) {
        stnk = fragment.arguments!!.getString("STNK")
        pajak = fragment.arguments!!.getString("Pajak")
        keur = fragment.arguments!!.getString("KEUR")
        kiusipa = fragment.arguments!!.getString("KIUSIPA")
        ibm = fragment.arguments!!.getString("IBM")
        lain = fragment.arguments!!.getString("LAIN")
    }

    /**
     * Reads the six Kebersihan keys. Any key the arguments lack leaves its property null.
     */
    fun setFromPemeriksaanKebersihan(fragment: Fragment) {
        bodyLuar = fragment.arguments!!.getString("BodyLuar")
        kabinDalam = fragment.arguments!!.getString("KabinDalam")
        jok = fragment.arguments!!.getString("Jok")
        laciAsbak = fragment.arguments!!.getString("LaciAsbak")
        karpetDasar = fragment.arguments!!.getString("KarpetDasar")
        kacaDepan = fragment.arguments!!.getString("KacaDepan")
    }

    /**
     * Reads the thirty-three keys in the same Stip-then-1-to-10 order used when writing them. A
     * key absent from the arguments, for example KodeBanSIL10 if it was never put, leaves that
     * property null.
     */
    fun setFromPemeriksaanBan(fragment: Fragment) {
        kodeBanProduksiStip = fragment.arguments!!.getString("KodeBanProduksiStip")
        kodeBanProduksi1 = fragment.arguments!!.getString("KodeBanProduksi1")
        kodeBanProduksi2 = fragment.arguments!!.getString("KodeBanProduksi2")
        kodeBanProduksi3 = fragment.arguments!!.getString("KodeBanProduksi3")
        kodeBanProduksi4 = fragment.arguments!!.getString("KodeBanProduksi4")
        kodeBanProduksi5 = fragment.arguments!!.getString("KodeBanProduksi5")
        kodeBanProduksi6 = fragment.arguments!!.getString("KodeBanProduksi6")
        kodeBanProduksi7 = fragment.arguments!!.getString("KodeBanProduksi7")
        kodeBanProduksi8 = fragment.arguments!!.getString("KodeBanProduksi8")
        kodeBanProduksi9 = fragment.arguments!!.getString("KodeBanProduksi9")
        kodeBanProduksi10 = fragment.arguments!!.getString("KodeBanProduksi10")
        kodeBanSILStip = fragment.arguments!!.getString("KodeBanSILStip")
        kodeBanSIL1 = fragment.arguments!!.getString("KodeBanSIL1")
        kodeBanSIL2 = fragment.arguments!!.getString("KodeBanSIL2")
        kodeBanSIL3 = fragment.arguments!!.getString("KodeBanSIL3")
        kodeBanSIL4 = fragment.arguments!!.getString("KodeBanSIL4")
        kodeBanSIL5 = fragment.arguments!!.getString("KodeBanSIL5")
        kodeBanSIL6 = fragment.arguments!!.getString("KodeBanSIL6")
        kodeBanSIL7 = fragment.arguments!!.getString("KodeBanSIL7")
        kodeBanSIL8 = fragment.arguments!!.getString("KodeBanSIL8")
        kodeBanSIL9 = fragment.arguments!!.getString("KodeBanSIL9")
        kodeBanSIL10 = fragment.arguments!!.getString("KodeBanSIL10")
        kodeBanKondisiStip = fragment.arguments!!.getString("KodeBanKondisiStip")
        kodeBanKondisi1 = fragment.arguments!!.getString("KodeBanKondisi1")
        kodeBanKondisi2 = fragment.arguments!!.getString("KodeBanKondisi2")
        kodeBanKondisi3 = fragment.arguments!!.getString("KodeBanKondisi3")
        kodeBanKondisi4 = fragment.arguments!!.getString("KodeBanKondisi4")
        kodeBanKondisi5 = fragment.arguments!!.getString("KodeBanKondisi5")
        kodeBanKondisi6 = fragment.arguments!!.getString("KodeBanKondisi6")
        kodeBanKondisi7 = fragment.arguments!!.getString("KodeBanKondisi7")
        kodeBanKondisi8 = fragment.arguments!!.getString("KodeBanKondisi8")
        kodeBanKondisi9 = fragment.arguments!!.getString("KodeBanKondisi9")
        kodeBanKondisi10 = fragment.arguments!!.getString("KodeBanKondisi10")
    }

    /**
     * Reads the nine OutSideBox keys written by getFromPemeriksaanBoxOutSide.
     */
    fun setFromPemeriksaanBoxOutSide(fragment: Fragment) {
        outSideBoxDepan = fragment.arguments!!.getString("OutSideBoxDepan")
        outSideBoxAtapKiri = fragment.arguments!!.getString("OutSideBoxAtapKiri")
        outSideBoxAtapKanan = fragment.arguments!!.getString("OutSideBoxAtapKanan")
        outSideBoxBelakangKiri = fragment.arguments!!.getString("OutSideBoxBelakangKiri")
        outSideBoxBelakangKanan = fragment.arguments!!.getString("OutSideBoxBelakangKanan")
        outSideBoxSampingKiri = fragment.arguments!!.getString("OutSideBoxSampingKiri")
        outSideBoxSampingKanan = fragment.arguments!!.getString("OutSideBoxSampingKanan")
        outSideBoxSampingKiriBawah = fragment.arguments!!.getString("OutSideBoxSampingKiriBawah")
        outSideBoxSampingKananBawah = fragment.arguments!!.getString("OutSideBoxSampingKananBawah")
    }

    /**
     * Reads the ten InSideBox keys, including InSideBoxLantai.
     */
    fun setFromPemeriksaanBoxInSide(fragment: Fragment) {
        inSideBoxDepan = fragment.arguments!!.getString("InSideBoxDepan")
        inSideBoxAtapKiri = fragment.arguments!!.getString("InSideBoxAtapKiri")
        inSideBoxAtapKanan = fragment.arguments!!.getString("InSideBoxAtapKanan")
        inSideBoxBelakangKiri = fragment.arguments!!.getString("InSideBoxBelakangKiri")
        inSideBoxBelakangKanan = fragment.arguments!!.getString("InSideBoxBelakangKanan")
        inSideBoxSampingKiri = fragment.arguments!!.getString("InSideBoxSampingKiri")
        inSideBoxSampingKanan = fragment.arguments!!.getString("InSideBoxSampingKanan")
        inSideBoxSampingKiriBawah = fragment.arguments!!.getString("InSideBoxSampingKiriBawah")
        inSideBoxSampingKananBawah = fragment.arguments!!.getString("InSideBoxSampingKananBawah")
        inSideBoxLantai = fragment.arguments!!.getString("InSideBoxLantai")
    }



    /**
     * Reads seventeen keys. spionLuarKiri and spionLuarKanan are also read by
     * setFromPemeriksaanKelayakan, which setBundle calls first, and this call reassigns them from
     * the same keys.
     */
    fun setFromPemeriksaanAksesoris(fragment: Fragment) {
        dashboard = fragment.arguments!!.getString("Dashboard")
        lampuBox = fragment.arguments!!.getString("LampuBox")
        speedometer = fragment.arguments!!.getString("Speedometer")
        lampuRotary = fragment.arguments!!.getString("LampuRotary")
        lampuKota = fragment.arguments!!.getString("LampuKota")
        lampuBesar = fragment.arguments!!.getString("LampuBesar")
        lampuRem = fragment.arguments!!.getString("LampuRem")
        lampuSein = fragment.arguments!!.getString("LampuSein")
        lampuHazard = fragment.arguments!!.getString("LampuHazard")
        lampuMundur = fragment.arguments!!.getString("LampuMundur")
        lampuKabin = fragment.arguments!!.getString("LampuKabin")
        wiper = fragment.arguments!!.getString("Wiper")
        klakson = fragment.arguments!!.getString("Klakson")
        radioTape = fragment.arguments!!.getString("RadioTape")
        spionDalam = fragment.arguments!!.getString("SpionDalam")
        spionLuarKiri = fragment.arguments!!.getString("SpionLuarKiri")
        spionLuarKanan = fragment.arguments!!.getString("SpionLuarKanan")
    }

    /**
     * banStip is set here too, from the BanStip key shared with the Kelayakan group, so the value
     * matches what setFromPemeriksaanKelayakan read.
     */
    fun setFromPemeriksaanPeralatanTambahan(fragment: Fragment) {
        dongkrak = fragment.arguments!!.getString("Dongkrak")
        stangDongkrak = fragment.arguments!!.getString("StangDongkrak")
        pipaDongkrak = fragment.arguments!!.getString("PipaDongkrak")
        kunciRoda = fragment.arguments!!.getString("KunciRoda")
        stangKunciRoda = fragment.arguments!!.getString("StangKunciRoda")
        kunciKunci = fragment.arguments!!.getString("KunciKunci")
        kotakObat = fragment.arguments!!.getString("KotakObat")
        segitigaPengaman = fragment.arguments!!.getString("SegitigaPengaman")
        terpal = fragment.arguments!!.getString("Terpal")
        triplek = fragment.arguments!!.getString("Triplek")
        trackBelt = fragment.arguments!!.getString("TrackBelt")
        pemadamAPAR = fragment.arguments!!.getString("PemadamAPAR")
        ganjalBanStopper = fragment.arguments!!.getString("GanjalBanStopper")
        banStip = fragment.arguments!!.getString("BanStip")
        engkolanStrip = fragment.arguments!!.getString("EngkolanStrip")
        helmet = fragment.arguments!!.getString("Helmet")
        rompi = fragment.arguments!!.getString("Rompi")
        gembok=fragment.arguments!!.getString("Gembok")
        bukuService=fragment.arguments!!.getString("BukuService")
    }

    /**
     * Reads the six comment keys written by getFromPemeriksaanPeralatanTambahanComment.
     */
    fun setFromPemeriksaanPeralatanTambahanComment(fragment: Fragment){
        kunciKunciComment = fragment.arguments!!.getString("KunciKunciComment")
        terpalComment = fragment.arguments!!.getString("TerpalComment")
        triplekComment = fragment.arguments!!.getString("TriplekComment")
        trackBeltComment =  fragment.arguments!!.getString("TrackBeltComment")
        ganjalBanStopperComment = fragment.arguments!!.getString("GanjalBanStopperComment")
        gembokComment = fragment.arguments!!.getString("GembokComment")
    }

    /**
     * Reads the five QTY keys. The values stay strings, and a missing quantity becomes null, not
     * zero.
     */
    fun setFromPemeriksaanPeralatanTambahanQTY(fragment: Fragment){
        terpalQTY = fragment.arguments!!.getString("TerpalQTY")
        triplekQTY = fragment.arguments!!.getString("TriplekQTY")
        trackBeltQTY = fragment.arguments!!.getString("TrackBeltQTY")
        ganjalBanStopperQTY = fragment.arguments!!.getString("GanjalBanStopperQTY")
        gembokQTY = fragment.arguments!!.getString("GembokQTY")
    }

    /**
     * Reads the seven keys written by getFromPemeriksaanLain, including Kelayakan into kelayakan.
     */
    fun setFromPemeriksaanLain(fragment: Fragment) {
        kodeProduksiBattery = fragment.arguments!!.getString("KodeProduksiBattery")
        kodeProduksiBatteryKondisi = fragment.arguments!!.getString("KodeProduksiBatteryKondisi")
        gps = fragment.arguments!!.getString("GPS")
        hidrolikBox = fragment.arguments!!.getString("HidrolikBox")
        keterangan = fragment.arguments!!.getString("Keterangan")
        catatan = fragment.arguments!!.getString("Catatan")
        kelayakan = fragment.arguments!!.getString("Kelayakan")
    }

    /**
     * Adds Nama and returns the same map it was given, typed as Map, so the result can be passed
     * on or fed into another putParams call. toString on a null String yields the text "null", so
     * an unset nama is sent as "null" rather than left out or empty.
     */
    fun putParamsFromUser(params: HashMap<String, String>): Map<String, String> {
        params["Nama"] = nama.toString()
        return params
    }

    /**
     * Sends six header properties: SerahTerima, Tanggal, NoPolisi, NoUnit, NIK and Lokasi. The
     * other eleven header properties carried in Bundles are not added here. Keys already in the
     * map are replaced.
     */
    fun putParamsFromHeader(params: HashMap<String, String>): Map<String, String> {
        params["SerahTerima"] = serahTerima.toString()
        params["Tanggal"] = tanggal.toString()
        params["NoPolisi"] = noPolisi.toString()
        params["NoUnit"] = noUnit.toString()
        params["NIK"] = nik.toString()
        params["Lokasi"] = lokasi.toString()
        return params
    }

    /**
     * The parameter names differ from the Bundle keys: stnk becomes DokumenSTNK, kilometer becomes
     * KM, and the spion values get an Aksesoris prefix. For example, with kilometer = "12500" and
     * spionBulat unset, the map gains KM -> "12500" and AksesorisSpionBulat -> "null".
     */
    fun putParamsFromPemeriksaanKelayakan(params: HashMap<String, String>): Map<String, String> {
        params["DokumenSTNK"] = stnk.toString()
        params["DokumenPajak"] = pajak.toString()
        params["DokumenKEUR"] = keur.toString()
        params["DokumenFoto"] = dokumenFoto.toString()
        params["KM"] = kilometer.toString()
        params["BanStip"] = banStip.toString()
        params["AksesorisSpionLuarKiri"] = spionLuarKiri.toString()
        params["AksesorisSpionLuarKanan"] = spionLuarKanan.toString()
        params["AksesorisSpionBulat"] = spionBulat.toString()
        params["SuratJalan"] = suratJalan.toString()
        params["SegelBox"] = segelBox.toString()
        return params
    }

    /**
     * Each key is the matching parameter name from putParamsFromPemeriksaanKelayakan plus Comment,
     * so DokumenSTNK becomes DokumenSTNKComment.
     */
    fun putParamsFromPemeriksaanKelayakanComment(params:HashMap<String, String>):Map<String, String>{
        params["DokumenSTNKComment"] = stnkComment.toString()
        params["DokumenPajakComment"] = pajakComment.toString()
        params["DokumenKEURComment"] = keurComment.toString()
        params["BanStipComment"] = banStipComment.toString()
        params["AksesorisSpionLuarKiriComment"] = spionLuarKiriComment.toString()
        params["AksesorisSpionLuarKananComment"] = spionLuarKananComment.toString()
        params["AksesorisSpionBulatComment"] = spionBulatComment.toString()
        params["SuratJalanComment"] = suratJalanComment.toString()
        params["SegelBoxComment"] = segelBoxComment.toString()
        return params
    }

    /**
     * Writes DokumenSTNK, DokumenPajak and DokumenKEUR with the same values as
     * putParamsFromPemeriksaanKelayakan, so calling both leaves one entry for each. kiusipa is
     * sent as DokumenKIU_SIPA, with an underscore that the Bundle key lacks.
     */
    fun putParamsFromPemeriksaanDokumen(params: HashMap<String, String>): Map<String, String> {
        params["DokumenSTNK"] = stnk.toString()
        params["DokumenPajak"] = pajak.toString()
        params["DokumenKEUR"] = keur.toString()
        params["DokumenKIU_SIPA"] = kiusipa.toString()
        params["DokumenIBM"] = ibm.toString()
        params["DokumenLain"] = lain.toString()
        return params
    }

    /**
     * Adds the Kebersihan prefix to every key. laciAsbak becomes KebersihanLaci_Asbak, with an
     * underscore not present in the LaciAsbak Bundle key.
     */
    fun putParamsFromPemeriksaanKebersihan(params: HashMap<String, String>): Map<String, String> {
        params["KebersihanBodyLuar"] = bodyLuar.toString()
        params["KebersihanKabinDalam"] = kabinDalam.toString()
        params["KebersihanJok"] = jok.toString()
        params["KebersihanLaci_Asbak"] = laciAsbak.toString()
        params["KebersihanKarpetDasar"] = karpetDasar.toString()
        params["KebersihanKacaDepan"] = kacaDepan.toString()
        return params
    }

    /**
     * Drops the Kode prefix used in the Bundle keys, so KodeBanSIL4 in a Bundle becomes BanSIL4
     * here. All thirty-three entries are added on every call, so unset codes arrive as "null".
     */
    fun putParamsFromPemeriksaanBan(params: HashMap<String, String>): Map<String, String> {
        params["BanProduksiStip"] = kodeBanProduksiStip.toString()
        params["BanProduksi1"] = kodeBanProduksi1.toString()
        params["BanProduksi2"] = kodeBanProduksi2.toString()
        params["BanProduksi3"] = kodeBanProduksi3.toString()
        params["BanProduksi4"] = kodeBanProduksi4.toString()
        params["BanProduksi5"] = kodeBanProduksi5.toString()
        params["BanProduksi6"] = kodeBanProduksi6.toString()
        params["BanProduksi7"] = kodeBanProduksi7.toString()
        params["BanProduksi8"] = kodeBanProduksi8.toString()
        params["BanProduksi9"] = kodeBanProduksi9.toString()
        params["BanProduksi10"] = kodeBanProduksi10.toString()
        params["BanSILStip"] = kodeBanSILStip.toString()
        params["BanSIL1"] = kodeBanSIL1.toString()
        params["BanSIL2"] = kodeBanSIL2.toString()
        params["BanSIL3"] = kodeBanSIL3.toString()
        params["BanSIL4"] = kodeBanSIL4.toString()
        params["BanSIL5"] = kodeBanSIL5.toString()
        params["BanSIL6"] = kodeBanSIL6.toString()
        params["BanSIL7"] = kodeBanSIL7.toString()
        params["BanSIL8"] = kodeBanSIL8.toString()
        params["BanSIL9"] = kodeBanSIL9.toString()
        params["BanSIL10"] = kodeBanSIL10.toString()
        params["BanKondisiStip"] = kodeBanKondisiStip.toString()
        params["BanKondisi1"] = kodeBanKondisi1.toString()
        params["BanKondisi2"] = kodeBanKondisi2.toString()
        params["BanKondisi3"] = kodeBanKondisi3.toString()
        params["BanKondisi4"] = kodeBanKondisi4.toString()
        params["BanKondisi5"] = kodeBanKondisi5.toString()
        params["BanKondisi6"] = kodeBanKondisi6.toString()
        params["BanKondisi7"] = kodeBanKondisi7.toString()
        params["BanKondisi8"] = kodeBanKondisi8.toString()
        params["BanKondisi9"] = kodeBanKondisi9.toString()
        params["BanKondisi10"] = kodeBanKondisi10.toString()
        return params
    }

    /**
     * Drops Box from each Bundle key, so OutSideBoxDepan becomes OutSideDepan. All nine entries
     * are added even when unset.
     */
    fun putParamsFromPemeriksaanBoxOutSide(params: HashMap<String, String>): Map<String, String> {
        params["OutSideDepan"] = outSideBoxDepan.toString()
        params["OutSideAtapKiri"] = outSideBoxAtapKiri.toString()
        params["OutSideAtapKanan"] = outSideBoxAtapKanan.toString()
        params["OutSideBelakangKiri"] = outSideBoxBelakangKiri.toString()
        params["OutSideBelakangKanan"] = outSideBoxBelakangKanan.toString()
        params["OutSideSampingKiri"] = outSideBoxSampingKiri.toString()
        params["OutSideSampingKanan"] = outSideBoxSampingKanan.toString()
        params["OutSideSampingKiriBawah"] = outSideBoxSampingKiriBawah.toString()
        params["OutSideSampingKananBawah"] = outSideBoxSampingKananBawah.toString()
        return params
    }

    /**
     * Drops Box in the same way for the ten inside entries, so InSideBoxLantai becomes
     * InSideLantai.
     */
    fun putParamsFromPemeriksaanBoxInSide(params: HashMap<String, String>):Map<String, String>{
        params["InSideDepan"] = inSideBoxDepan.toString()
        params["InSideAtapKiri"] = inSideBoxAtapKiri.toString()
        params["InSideAtapKanan"] = inSideBoxAtapKanan.toString()
        params["InSideBelakangKiri"] = inSideBoxBelakangKiri.toString()
        params["InSideBelakangKanan"] = inSideBoxBelakangKanan.toString()
        params["InSideSampingKiri"] = inSideBoxSampingKiri.toString()
        params["InSideSampingKanan"] = inSideBoxSampingKanan.toString()
        params["InSideSampingKiriBawah"] = inSideBoxSampingKiriBawah.toString()
        params["InSideSampingKananBawah"] = inSideBoxSampingKananBawah.toString()
        params["InSideLantai"] = inSideBoxLantai.toString()
        return params
    }


    /**
     * Prefixes Aksesoris on every key, and radioTape becomes AksesorisRadio_Tape.
     * putParamsFromPemeriksaanKelayakan also writes AksesorisSpionLuarKiri and
     * AksesorisSpionLuarKanan from the same properties.
     */
    fun putParamsFromPemeriksaanAksesoris(params: HashMap<String, String>): Map<String, String> {
        params["AksesorisDashboard"] = dashboard.toString()
        params["AksesorisLampuBox"] = lampuBox.toString()
        params["AksesorisSpeedometer"] = speedometer.toString()
        params["AksesorisLampuRotary"] = lampuRotary.toString()
        params["AksesorisLampuKota"] = lampuKota.toString()
        params["AksesorisLampuBesar"] = lampuBesar.toString()
        params["AksesorisLampuRem"] = lampuRem.toString()
        params["AksesorisLampuSein"] = lampuSein.toString()
        params["AksesorisLampuHazard"] = lampuHazard.toString()
        params["AksesorisLampuMundur"] = lampuMundur.toString()
        params["AksesorisLampuKabin"] = lampuKabin.toString()
        params["AksesorisWiper"] = wiper.toString()
        params["AksesorisKlakson"] = klakson.toString()
        params["AksesorisRadio_Tape"] = radioTape.toString()
        params["AksesorisSpionDalam"] = spionDalam.toString()
        params["AksesorisSpionLuarKiri"] = spionLuarKiri.toString()
        params["AksesorisSpionLuarKanan"] = spionLuarKanan.toString()
        return params
    }

    /**
     * Most keys get a Peralatan prefix, with three exceptions. pemadamAPAR is sent as
     * AksesorisPemadam_APAR. ganjalBanStopper is sent as PeralatanGanjalBan_Stopper. banStip is
     * sent as PeralatanBanStrip, in addition to the BanStip entry from the Kelayakan method.
     */
    fun putParamsFromPemeriksaanPeralatanTambahan(params: HashMap<String, String>): Map<String, String> {
        params["PeralatanDongkrak"] = dongkrak.toString()
        params["PeralatanStangDongkrak"] = stangDongkrak.toString()
        params["PeralatanPipaDongkrak"] = pipaDongkrak.toString()
        params["PeralatanKunciRoda"] = kunciRoda.toString()
        params["PeralatanStangKunciRoda"] = stangKunciRoda.toString()
        params["PeralatanKunciKunci"] = kunciKunci.toString()
        params["PeralatanKotakObat"] = kotakObat.toString()
        params["PeralatanSegitigaPengaman"] = segitigaPengaman.toString()
        params["PeralatanTerpal"] = terpal.toString()
        params["PeralatanTriplek"] = triplek.toString()
        params["PeralatanTrackBelt"] = trackBelt.toString()
        params["AksesorisPemadam_APAR"] = pemadamAPAR.toString()
        params["PeralatanGanjalBan_Stopper"] = ganjalBanStopper.toString()
        params["PeralatanBanStrip"] = banStip.toString()
        params["PeralatanEngkolanStrip"] = engkolanStrip.toString()
        params["PeralatanHelmet"] = helmet.toString()
        params["PeralatanRompi"] = rompi.toString()
        params["PeralatanGembok"] = gembok.toString()
        params["PeralatanBukuService"] = bukuService.toString()
        return params
    }

    /**
     * Each comment parameter is the item's parameter name plus Comment, including the underscore
     * in PeralatanGanjalBan_StopperComment.
     */
    fun putParamsFromPemeriksaanPeralatanTambahanComment(params: HashMap<String, String>): Map<String, String>{
        params["PeralatanKunciKunciComment"] = kunciKunciComment.toString()
        params["PeralatanTerpalComment"] = terpalComment.toString()
        params["PeralatanTriplekComment"] = triplekComment.toString()
        params["PeralatanTrackBeltComment"] = trackBeltComment.toString()
        params["PeralatanGanjalBan_StopperComment"] = ganjalBanStopperComment.toString()
        params["PeralatanGembokComment"] = gembokComment.toString()
        return params
    }

    /**
     * Quantities stay strings. An unset quantity is sent as "null", not "0".
     */
    fun putParamsFromPemeriksaanPeralatanTambahanQTY(params: HashMap<String, String>): Map<String, String>{
        params["PeralatanTerpalQty"]=terpalQTY.toString()
        params["PeralatanTriplekQty"]=triplekQTY.toString()
        params["PeralatanTrackBeltQty"]=trackBeltQTY.toString()
        params["PeralatanGanjalBan_StopperQty"]=ganjalBanStopperQTY.toString()
        params["PeralatanGembokQty"] =gembokQTY.toString()
        return params
    }

    /**
     * gps is sent as GPSFunction and kelayakan as Pemeriksaan. The battery codes lose their Kode
     * prefix.
     */
    fun putParamsFromPemeriksaanLain(params: HashMap<String, String>): Map<String, String> {
        params["BatteryProduksi"] = kodeProduksiBattery.toString()
        params["BatteryProduksiKondisi"] = kodeProduksiBatteryKondisi.toString()
        params["GPSFunction"] = gps.toString()
        params["HidrolikBox"] = hidrolikBox.toString()
        params["Keterangan"] = keterangan.toString()
        params["Catatan"] = catatan.toString()
        params["Pemeriksaan"] = kelayakan.toString()
        return params
    }

    /**
     * Adds Foto and the two signature strings. No setFrom method fills these properties, so unless
     * they were assigned directly they go out as "null".
     */
    fun putParamFromPersetujuan(params: HashMap<String, String>): Map<String, String>{
        params["Foto"]=foto.toString()
        params["SignaturePihakPertama"]=signaturePihakPertama.toString()
        params["SignaturePihakKedua"]=signaturePihakKedua.toString()
        return params
    }

    /**
     * Opens the private SharedPreferences file named myPrefs through the given activity and copies
     * Nama, Level and SubLevel from it. The activity is unwrapped with !!, so passing null throws.
     * A missing preference yields the default "" rather than null, so these three properties are
     * non-null after session even when nothing was stored. It overwrites nama, so its order
     * relative to setFromUser decides which source wins.
     */
    fun session(fragmentActivity: FragmentActivity?) {
        myPrefs = fragmentActivity!!.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        nama = myPrefs!!.getString("Nama","")
        level = myPrefs!!.getString("Level","")
        subLevel = myPrefs!!.getString("SubLevel","")
    }
}
