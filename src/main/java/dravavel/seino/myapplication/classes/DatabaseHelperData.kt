/*
 * Holds one vehicle checklist record as mutable nullable properties and copies chosen groups of
 * them into an Android ContentValues, keyed by column-name strings. The column names live in the
 * class as instance constants, the form answers are vars that a caller fills in, and each
 * checklist section has a put method that writes its vars under their keys. Each put method
 * changes the ContentValues it is given and returns that same object. A caller can therefore pass
 * one object through several methods in turn to build up a single row. No method reads back from
 * the ContentValues or checks any value it writes.
 */
package dravavel.seino.myapplication.classes

import android.content.ContentValues

/**
 * All state is in public properties, so an instance must be filled in before any put method is
 * called. A put method reads the properties when it runs, so a property set afterwards does not
 * reach a ContentValues that was already built.
 */
class DatabaseHelperData {

    /**
     * These are plain instance vals, not const or companion members, so every DatabaseHelperData
     * carries its own copy and a caller needs an instance to read a name.
     */
    val DATABASE_VERSION = 3
    val DATABASE_NAME = "CHECKLIST"
    val TABLE_NAME = "TABLE_CHECKLIST"
    /**
     * The FIELD_ strings are the keys the put methods write under. Changing one changes the key in
     * every ContentValues built afterwards, so it must still match the column name wherever the
     * row is stored.
     */
    val FIELD_FORM = "Form"
    val FIELD_ID = "Id"
    val FIELD_STATUS = "Status"
    val FIELD_NO_POLISI = "NoPolisi"
    val FIELD_NO_UNIT = "NoUnit"
    val FIELD_JENIS_UNIT = "JenisUnit"
    val FIELD_NIK = "NIK"
    val FIELD_KM = "KM"
    val FIELD_LOKASI = "Lokasi"
    val FIELD_NAMA_KARYAWAN = "NamaKaryawan"
    val FIELD_NAMA = "Nama"
    val FIELD_PROJECT = "Project"
    val FIELD_TANGGAL = "Tanggal"
    val FIELD_SERAH_TERIMA = "SerahTerima"
    val FIELD_SURAT_JALAN = "SuratJalan"
    val FIELD_SURAT_JALAN_COMMENT = "SuratJalanComment"
    val FIELD_DOKUMEN_STNK = "DokumenSTNK"
    val FIELD_DOKUMEN_STNK_COMMENT = "DokumenSTNKComment"
    val FIELD_DOKUMEN_Pajak = "DokumenPajak"
    val FIELD_DOKUMEN_Pajak_COMMENT = "DokumenPajakComment"
    val FIELD_DOKUMEN_KEUR = "DokumenKEUR"
    val FIELD_DOKUMEN_KEUR_COMMENT = "DokumenKEURComment"
    val FIELD_DOKUMEN_FOTO = "DokumenFoto"
    val FIELD_DOKUMEN_KIU_SIPA = "DokumenKIU_SIPA"
    val FIELD_DOKUMEN_IBM = "DokumenIBM"
    val FIELD_DOKUMEN_LAIN = "DokumenLain"
    val FIELD_BAN_STIP = "BanStip"
    val FIELD_BAN_STIP_COMMENT = "BanStipComment"
    val FIELD_BAN_PRODUKSI_STIP = "BanProduksiStip"
    val FIELD_BAN_PRODUKSI1 = "BanProduksi1"
    val FIELD_BAN_PRODUKSI2 = "BanProduksi2"
    val FIELD_BAN_PRODUKSI3 = "BanProduksi3"
    val FIELD_BAN_PRODUKSI4 = "BanProduksi4"
    val FIELD_BAN_PRODUKSI5 = "BanProduksi5"
    val FIELD_BAN_PRODUKSI6 = "BanProduksi6"
    val FIELD_BAN_PRODUKSI7 = "BanProduksi7"
    val FIELD_BAN_PRODUKSI8 = "BanProduksi8"
    val FIELD_BAN_PRODUKSI9 = "BanProduksi9"
    val FIELD_BAN_PRODUKSI10 = "BanProduksi10"
    val FIELD_BAN_SIL_STIP = "BanSILStip"
    val FIELD_BAN_SIL1 = "BanSIL1"
    val FIELD_BAN_SIL2 = "BanSIL2"
    val FIELD_BAN_SIL3 = "BanSIL3"
    val FIELD_BAN_SIL4 = "BanSIL4"
    val FIELD_BAN_SIL5 = "BanSIL5"
    val FIELD_BAN_SIL6 = "BanSIL6"
    val FIELD_BAN_SIL7 = "BanSIL7"
    val FIELD_BAN_SIL8 = "BanSIL8"
    val FIELD_BAN_SIL9 = "BanSIL9"
    val FIELD_BAN_SIL10 = "BanSIL10"
    val FIELD_BAN_KONDISI_STIP = "BanKondisiStip"
    val FIELD_BAN_KONDISI1 = "BanKondisi1"
    val FIELD_BAN_KONDISI2 = "BanKondisi2"
    val FIELD_BAN_KONDISI3 = "BanKondisi3"
    val FIELD_BAN_KONDISI4 = "BanKondisi4"
    val FIELD_BAN_KONDISI5 = "BanKondisi5"
    val FIELD_BAN_KONDISI6 = "BanKondisi6"
    val FIELD_BAN_KONDISI7 = "BanKondisi7"
    val FIELD_BAN_KONDISI8 = "BanKondisi8"
    val FIELD_BAN_KONDISI9 = "BanKondisi9"
    val FIELD_BAN_KONDISI10 = "BanKondisi10"
    val FIELD_KEBERSIHAN_BODY_LUAR = "KebersihanBodyLuar"
    val FIELD_KEBERSIHAN_KABIN_DALAM = "KebersihanKabinDalam"
    val FIELD_KEBERSIHAN_JOK = "KebersihanJok"
    val FIELD_KEBERSIHAN_LACI_ASBAK = "KebersihanLaci_Asbak"
    val FIELD_KEBERSIHAN_KARPET_DASAR = "KebersihanKarpetDasar"
    val FIELD_KEBERSIHAN_KACA_DEPAN = "KebersihanKacaDepan"
    val FIELD_AKSESORIS_DASHBOARD = "AksesorisDashboard"
    val FIELD_AKSESORIS_LAMPU_BOX = "AksesorisLampuBox"
    val FIELD_AKSESORIS_SPEEDOMETER = "AksesorisSpeedometer"
    val FIELD_AKSESORIS_LAMPU_ROTARY = "AksesorisLampuRotary"
    val FIELD_AKSESORIS_LAMPU_KOTA = "AksesorisLampuKota"
    val FIELD_AKSESORIS_LAMPU_BESAR = "AksesorisLampuBesar"
    val FIELD_AKSESORIS_LAMPU_REM = "AksesorisLampuRem"
    val FIELD_AKSESORIS_LAMPU_SEIN = "AksesorisLampuSein"
    val FIELD_AKSESORIS_LAMPU_HAZARD = "AksesorisLampuHazard"
    val FIELD_AKSESORIS_LAMPU_MUNDUR = "AksesorisLampuMundur"
    val FIELD_AKSESORIS_LAMPU_KABIN = "AksesorisLampuKabin"
    val FIELD_AKSESORIS_LAMPU_WIPER = "AksesorisWiper"
    val FIELD_AKSESORIS_PEMADAM_APAR = "AksesorisPemadam_APAR"
    val FIELD_AKSESORIS_KLAKSON = "AksesorisKlakson"
    val FIELD_AKSESORIS_RADIO_TAPE = "AksesorisRadio_Tape"
    val FIELD_AKSESORIS_SPION_DALAM = "AksesorisSpionDalam"
    val FIELD_AKSESORIS_SPION_LUAR_KIRI = "AksesorisSpionLuarKiri"
    val FIELD_AKSESORIS_SPION_LUAR_KIRI_COMMENT = "AksesorisSpionLuarKiriComment"
    val FIELD_AKSESORIS_SPION_LUAR_KANAN = "AksesorisSpionLuarKanan"
    val FIELD_AKSESORIS_SPION_LUAR_KANAN_COMMENT = "AksesorisSpionLuarKananComment"
    val FIELD_AKSESORIS_SPION_BULAT = "AksesorisSpionBulat"
    val FIELD_AKSESORIS_SPION_BULAT_COMMENT = "AksesorisSpionBulatComment"
    val FIELD_PERALATAN_DONGKRAK = "PeralatanDongkrak"
    val FIELD_PERALATAN_STANG_DONGKRAK = "PeralatanStangDongkrak"
    val FIELD_PERALATAN_PIPA_DONGKRAK = "PeralatanPipaDongkrak"
    val FIELD_PERALATAN_KUNCI_RODA = "PeralatanKunciRoda"
    val FIELD_PERALATAN_STANG_KUNCI_RODA = "PeralatanStangKunciRoda"
    val FIELD_PERALATAN_KUNCI_KUNCI = "PeralatanKunciKunci"
    val FIELD_PERALATAN_KUNCI_KUNCI_COMMENT = "PeralatanKunciKunciComment"
    val FIELD_PERALATAN_KOTAK_OBAT = "PeralatanKotakObat"
    val FIELD_PERALATAN_SEGITIGA_PENGAMAN = "PeralatanSegitigaPengaman"
    val FIELD_PERALATAN_TERPAL = "PeralatanTerpal"
    val FIELD_PERALATAN_TERPAL_QTY = "PeralatanTerpalQty"
    val FIELD_PERALATAN_TERPAL_COMMENT = "PeralatanTerpalComment"
    val FIELD_PERALATAN_TRIPLEK = "PeralatanTriplek"
    val FIELD_PERALATAN_TRIPLEK_QTY = "PeralatanTriplekQty"
    val FIELD_PERALATAN_TRIPLEK_COMMENT = "PeralatanTriplekComment"
    val FIELD_PERALATAN_TRACKBELT = "PeralatanTrackBelt"
    val FIELD_PERALATAN_TRACKBELT_QTY = "PeralatanTrackBeltQty"
    val FIELD_PERALATAN_TRACKBELT_COMMENT = "PeralatanTrackBeltComment"
    val FIELD_PERALATAN_GANJALBAN_STOPPER = "PeralatanGanjalBan_Stopper"
    val FIELD_PERALATAN_GANJALBAN_STOPPER_QTY = "PeralatanGanjalBan_StopperQty"
    val FIELD_PERALATAN_GANJALBAN_STOPPER_COMMENT = "PeralatanGanjalBan_StopperComment"
    val FIELD_PERALATAN_BAN_STRIP = "PeralatanBanStrip"
    val FIELD_PERALATAN_ENGKOLAN_STRIP = "PeralatanEngkolanStrip"
    val FIELD_PERALATAN_HELMET = "PeralatanHelmet"
    val FIELD_PERALATAN_ROMPI = "PeralatanRompi"
    val FIELD_PERALATAN_GEMBOK = "PeralatanGembok"
    val FIELD_PERALATAN_GEMBOK_QTY = "PeralatanGembokQty"
    val FIELD_PERALATAN_GEMBOK_COMMENT = "PeralatanGembokComment"
    val FIELD_PERALATAN_BUKU_SERVICE = "PeralatanBukuService"
    val FIELD_SEGEL_BOX = "SegelBox"
    val FIELD_SEGEL_BOX_COMMENT = "SegelBoxComment"
    val FIELD_OUTSIDE_DEPAN = "OutSideDepan"
    val FIELD_OUTSIDE_ATAP_KIRI = "OutSideAtapKiri"
    val FIELD_OUTSIDE_ATAP_KANAN = "OutSideAtapKanan"
    val FIELD_OUTSIDE_BELAKANG_KIRI = "OutSideBelakangKiri"
    val FIELD_OUTSIDE_BELAKANG_KANAN = "OutSideBelakangKanan"
    val FIELD_OUTSIDE_SAMPING_KIRI = "OutSideSampingKiri"
    val FIELD_OUTSIDE_SAMPING_KANAN = "OutSideSampingKanan"
    val FIELD_OUTSIDE_SAMPING_KIRI_BAWAH = "OutSideSampingKiriBawah"
    val FIELD_OUTSIDE_SAMPING_KANAN_BAWAH = "OutSideSampingKananBawah"
    val FIELD_INSIDE_DEPAN = "InSideDepan"
    val FIELD_INSIDE_ATAP_KIRI = "InSideAtapKiri"
    val FIELD_INSIDE_ATAP_KANAN = "InSideAtapKanan"
    val FIELD_INSIDE_BELAKANG_KIRI = "InSideBelakangKiri"
    val FIELD_INSIDE_BELAKANG_KANAN = "InSideBelakangKanan"
    val FIELD_INSIDE_SAMPING_KIRI = "InSideSampingKiri"
    val FIELD_INSIDE_SAMPING_KANAN = "InSideSampingKanan"
    val FIELD_INSIDE_SAMPING_KIRI_BAWAH = "InSideSampingKiriBawah"
    val FIELD_INSIDE_SAMPING_KANAN_BAWAH = "InSideSampingKananBawah"
    val FIELD_INSIDE_LANTAI = "InSideLantai"
    val FIELD_BATTERY_PRODUKSI = "BatteryProduksi"
    val FIELD_BATTERY_PRODUKSI_KONDISI = "BatteryProduksiKondisi"
    val FIELD_GPS_FUNCTION = "GPSFunction"
    val FIELD_HIDROLIK_BOX = "HidrolikBox"
    val FIELD_KETERANGAN = "Keterangan"
    val FIELD_CATATAN = "Catatan"
    val FIELD_PEMERIKSAAN = "Pemeriksaan"
    val FIELD_FOTO = "Foto"
    val FIELD_SIGNATURE_PIHAK_PERTAMA = "SignaturePihakPertama"
    val FIELD_SIGNATURE_PIHAK_KEDUA = "SignaturePihakKedua"

    /**
     * Every answer starts as null and stays null until a caller sets it. status is the only Int;
     * the put methods turn it into text like the rest.
     */
    var status: Int? = null
    var form: String? = null
    var nama: String? = null
    var tanggal: String? = null
    var serahTerima: String? = null
    var namaKaryawan: String? = null
    var project: String? = null
    var noPolisi: String? = null
    var noUnit: String? = null
    var jenisUnit: String? = null
    var nik: String? = null
    var lokasi: String? = null
    var suratJalan: String? = null
    var suratJalanComment: String? = null
    var stnk: String? = null
    var stnkComment: String? = null
    var pajak: String? = null
    var pajakComment: String? = null
    var keur: String? = null
    var keurComment: String? = null
    var dokumenFoto: String? = null
    var kiusipa: String? = null
    var ibm: String? = null
    var lain: String? = null
    /**
     * kilometer is held as a String, so any number checking or formatting must happen before it is
     * assigned. putParamsFromPemeriksaanKelayakan copies it unchanged under FIELD_KM.
     */
    var kilometer: String? = null
    var banStip: String? = null
    var banStipComment: String? = null
    var kodeBanProduksiStip: String? = null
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
    var kodeBanSILStip: String? = null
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
    var kodeBanKondisiStip: String? = null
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
    var bodyLuar: String? = null
    var kabinDalam: String? = null
    var jok: String? = null
    var laciAsbak: String? = null
    var karpetDasar: String? = null
    var kacaDepan: String? = null
    var dashboard: String? = null
    var lampuBox: String? = null
    var speedometer: String? = null
    var lampuRotary: String? = null
    var lampuKota: String? = null
    var lampuBesar: String? = null
    var lampuRem: String? = null
    var lampuSein: String? = null
    var lampuHazard: String? = null
    var lampuMundur: String? = null
    var lampuKabin: String? = null
    var wiper: String? = null
    var klakson: String? = null
    var radioTape: String? = null
    var spionDalam: String? = null
    var spionLuarKiri: String? = null
    var spionLuarKiriComment: String? = null
    var spionLuarKanan: String? = null
    var spionLuarKananComment: String? = null
    var spionBulat: String? = null
    var spionBulatComment: String? = null
    var dongkrak: String? = null
    var stangDongkrak: String? = null
    var pipaDongkrak: String? = null
    var kunciRoda: String? = null
    var stangKunciRoda: String? = null
    var kunciKunci: String? = null
    var kunciKunciComment: String? = null
    var kotakObat: String? = null
    var segitigaPengaman: String? = null
    var terpal: String? = null
    /**
     * The QTY properties are Strings too. Only putParamsFromPemeriksaanPeralatanTambahanQTY writes
     * them, separately from the item and comment values.
     */
    var terpalQTY: String? = null
    var terpalComment: String? = null
    var triplek: String? = null
    var triplekQTY: String? = null
    var triplekComment: String? = null
    var trackBelt: String? = null
    var trackBeltQTY: String? = null
    var trackBeltComment: String? = null
    var pemadamAPAR: String? = null
    var ganjalBanStopper: String? = null
    var ganjalBanStopperQTY: String? = null
    var ganjalBanStopperComment: String? = null
    var engkolanStrip: String? = null
    var helmet: String? = null
    var rompi: String? = null
    var gembok: String? = null
    var gembokQTY: String? = null
    var gembokComment: String? = null
    var bukuService: String? = null
    var segelBox: String? = null
    var segelBoxComment: String? = null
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
    var kodeProduksiBattery: String? = null
    var kodeProduksiBatteryKondisi: String? = null
    var gps: String? = null
    var hidrolik: String? = null
    var keterangan: String? = null
    var catatan: String? = null
    var kelayakan: String? = null
    var check: String? = null
    var foto: String? = null
    var signaturePihakPertama: String? = null
    var signaturePihakKedua: String? = null

    /**
     * Writes the user part of the row: the name and the form. Like every put method here, it calls
     * Kotlin's toString on a nullable value, and a property that was never set becomes the
     * four-letter text "null", not a database NULL. For example, with nama = null and form = "A",
     * the result maps Nama to "null" and Form to "A".
     */
    fun putParamsFromUser(params: ContentValues): ContentValues {
        params.put(FIELD_NAMA, nama.toString())
        params.put(FIELD_FORM, form.toString())
        return params
    }

    /**
     * Writes the header section: handover, employee, project, vehicle identifiers, location, date
     * and status. Values go in as given, so the date keeps whatever text format the caller stored
     * in tanggal, and nothing here fills in a default date.
     */
    fun putParamsFromHeader(params: ContentValues): ContentValues {
        params.put(FIELD_SERAH_TERIMA, serahTerima.toString())
        params.put(FIELD_NAMA_KARYAWAN, namaKaryawan.toString())
        params.put(FIELD_PROJECT, project.toString())
        params.put(FIELD_NO_POLISI, noPolisi.toString())
        params.put(FIELD_NO_UNIT, noUnit.toString())
        params.put(FIELD_JENIS_UNIT, jenisUnit.toString())
        params.put(FIELD_NIK, nik.toString())
        params.put(FIELD_LOKASI, lokasi.toString())
        params.put(FIELD_TANGGAL, tanggal.toString())
        // status.toString() turns an Int into its decimal text, so status 2 becomes "2" and null
        // becomes "null". The Status entry written by this method is therefore a string, not a
        // number.
        params.put(FIELD_STATUS, status.toString())
        return params
    }

    /**
     * Writes the eligibility check items without their comments, which go through
     * putParamsFromPemeriksaanKelayakanComment; a caller that wants both must call both on the
     * same ContentValues. putParamsFromPemeriksaanDokumen also writes STNK, Pajak and KEUR, and
     * putParamsFromPemeriksaanAksesoris also writes the two outer mirrors. ContentValues keeps one
     * value per key, so calling several of these methods on one object writes the same property
     * value again instead of adding a second entry.
     */
    fun putParamsFromPemeriksaanKelayakan(params: ContentValues): ContentValues {
        params.put(FIELD_DOKUMEN_STNK, stnk.toString())
        params.put(FIELD_DOKUMEN_Pajak, pajak.toString())
        params.put(FIELD_DOKUMEN_KEUR, keur.toString())
        params.put(FIELD_DOKUMEN_FOTO, dokumenFoto.toString()) //String
        params.put(FIELD_KM, kilometer.toString()) //String
        params.put(FIELD_BAN_STIP, banStip.toString()) //String
        params.put(FIELD_AKSESORIS_SPION_LUAR_KIRI, spionLuarKiri.toString())
        params.put(FIELD_AKSESORIS_SPION_LUAR_KANAN, spionLuarKanan.toString())
        params.put(FIELD_AKSESORIS_SPION_BULAT, spionBulat.toString())
        params.put(FIELD_SURAT_JALAN, suratJalan.toString())
        params.put(FIELD_SEGEL_BOX, segelBox.toString())
        return params
    }

    /**
     * Writes the comment text for the items of putParamsFromPemeriksaanKelayakan, one comment key
     * per item key. Its set of keys matches that method except for the photo document and
     * kilometer, which have no comment property here.
     */
    fun putParamsFromPemeriksaanKelayakanComment(params: ContentValues): ContentValues {
        params.put(FIELD_DOKUMEN_STNK_COMMENT, stnkComment.toString())
        params.put(FIELD_DOKUMEN_Pajak_COMMENT, pajakComment.toString())
        params.put(FIELD_DOKUMEN_KEUR_COMMENT, keurComment.toString())
        params.put(FIELD_BAN_STIP_COMMENT, banStipComment.toString()) //String
        params.put(FIELD_AKSESORIS_SPION_LUAR_KIRI_COMMENT, spionLuarKiriComment.toString())
        params.put(FIELD_AKSESORIS_SPION_LUAR_KANAN_COMMENT, spionLuarKananComment.toString())
        params.put(FIELD_AKSESORIS_SPION_BULAT_COMMENT, spionBulatComment.toString())
        params.put(FIELD_SURAT_JALAN_COMMENT, suratJalanComment.toString())
        params.put(FIELD_SEGEL_BOX_COMMENT, segelBoxComment.toString())
        return params
    }

    /**
     * Writes the document section. Its first three keys overlap putParamsFromPemeriksaanKelayakan
     * and are read from the same properties, so calling both on one ContentValues gives the same
     * result in either order.
     */
    fun putParamsFromPemeriksaanDokumen(params: ContentValues): ContentValues {
        params.put(FIELD_DOKUMEN_STNK, stnk.toString())
        params.put(FIELD_DOKUMEN_Pajak, pajak.toString())
        params.put(FIELD_DOKUMEN_KEUR, keur.toString())
        params.put(FIELD_DOKUMEN_KIU_SIPA, kiusipa.toString())
        params.put(FIELD_DOKUMEN_IBM, ibm.toString())
        params.put(FIELD_DOKUMEN_LAIN, lain.toString())
        return params
    }

    /**
     * Writes the six cleanliness answers, one key each, copied straight from their properties with
     * nothing derived or combined.
     */
    fun putParamsFromPemeriksaanKebersihan(params: ContentValues): ContentValues {
        params.put(FIELD_KEBERSIHAN_BODY_LUAR, bodyLuar.toString())
        params.put(FIELD_KEBERSIHAN_KABIN_DALAM, kabinDalam.toString())
        params.put(FIELD_KEBERSIHAN_JOK, jok.toString())
        params.put(FIELD_KEBERSIHAN_LACI_ASBAK, laciAsbak.toString())
        params.put(FIELD_KEBERSIHAN_KARPET_DASAR, karpetDasar.toString())
        params.put(FIELD_KEBERSIHAN_KACA_DEPAN, kacaDepan.toString()) //String
        return params
    }

    /**
     * Writes thirty-three tyre values: three kinds of code, each with a Stip entry followed by
     * positions 1 to 10. Each position has its own property and key, so an eleventh position would
     * need a new constant, a new property and a new put line in each of the three blocks.
     */
    fun putParamsFromPemeriksaanBan(params: ContentValues): ContentValues {
        params.put(FIELD_BAN_PRODUKSI_STIP, kodeBanProduksiStip.toString()) //String
        params.put(FIELD_BAN_PRODUKSI1, kodeBanProduksi1.toString()) //String
        params.put(FIELD_BAN_PRODUKSI2, kodeBanProduksi2.toString()) //String
        params.put(FIELD_BAN_PRODUKSI3, kodeBanProduksi3.toString()) //String
        params.put(FIELD_BAN_PRODUKSI4, kodeBanProduksi4.toString()) //String
        params.put(FIELD_BAN_PRODUKSI5, kodeBanProduksi5.toString()) //String
        params.put(FIELD_BAN_PRODUKSI6, kodeBanProduksi6.toString()) //String
        params.put(FIELD_BAN_PRODUKSI7, kodeBanProduksi7.toString()) //String
        params.put(FIELD_BAN_PRODUKSI8, kodeBanProduksi8.toString()) //String
        params.put(FIELD_BAN_PRODUKSI9, kodeBanProduksi9.toString()) //String
        params.put(FIELD_BAN_PRODUKSI10, kodeBanProduksi10.toString()) //String

        // The second block uses the SIL constants and the kodeBanSIL properties in the same order:
        // Stip first, then 1 to 10.
        params.put(FIELD_BAN_SIL_STIP, kodeBanSILStip.toString()) //String
        params.put(FIELD_BAN_SIL1, kodeBanSIL1.toString()) //String
        params.put(FIELD_BAN_SIL2, kodeBanSIL2.toString()) //String
        params.put(FIELD_BAN_SIL3, kodeBanSIL3.toString()) //String
        params.put(FIELD_BAN_SIL4, kodeBanSIL4.toString()) //String
        params.put(FIELD_BAN_SIL5, kodeBanSIL5.toString()) //String
        params.put(FIELD_BAN_SIL6, kodeBanSIL6.toString()) //String
        params.put(FIELD_BAN_SIL7, kodeBanSIL7.toString()) //String
        params.put(FIELD_BAN_SIL8, kodeBanSIL8.toString()) //String
        params.put(FIELD_BAN_SIL9, kodeBanSIL9.toString()) //String
        params.put(FIELD_BAN_SIL10, kodeBanSIL10.toString()) //String

        // The third block writes the condition codes in the same order. A position left unset is
        // written as "null", like every other field in this class.
        params.put(FIELD_BAN_KONDISI_STIP, kodeBanKondisiStip.toString()) //String
        params.put(FIELD_BAN_KONDISI1, kodeBanKondisi1.toString()) //String
        params.put(FIELD_BAN_KONDISI2, kodeBanKondisi2.toString()) //String
        params.put(FIELD_BAN_KONDISI3, kodeBanKondisi3.toString()) //String
        params.put(FIELD_BAN_KONDISI4, kodeBanKondisi4.toString()) //String
        params.put(FIELD_BAN_KONDISI5, kodeBanKondisi5.toString()) //String
        params.put(FIELD_BAN_KONDISI6, kodeBanKondisi6.toString()) //String
        params.put(FIELD_BAN_KONDISI7, kodeBanKondisi7.toString()) //String
        params.put(FIELD_BAN_KONDISI8, kodeBanKondisi8.toString()) //String
        params.put(FIELD_BAN_KONDISI9, kodeBanKondisi9.toString()) //String
        params.put(FIELD_BAN_KONDISI10, kodeBanKondisi10.toString()) //String
        return params
    }

    /**
     * Writes the nine outside positions of the box. putParamsFromPemeriksaanBoxInSide writes the
     * inside positions, which add a tenth for the floor. The two methods share no keys, so calling
     * both never overwrites an entry.
     */
    fun putParamsFromPemeriksaanBoxOutSide(params: ContentValues): ContentValues {
        params.put(FIELD_OUTSIDE_DEPAN, outSideBoxDepan.toString()) //String
        params.put(FIELD_OUTSIDE_ATAP_KIRI, outSideBoxAtapKiri.toString()) //String
        params.put(FIELD_OUTSIDE_ATAP_KANAN, outSideBoxAtapKanan.toString()) //String
        params.put(FIELD_OUTSIDE_BELAKANG_KIRI, outSideBoxBelakangKiri.toString()) //String
        params.put(FIELD_OUTSIDE_BELAKANG_KANAN, outSideBoxBelakangKanan.toString()) //String
        params.put(FIELD_OUTSIDE_SAMPING_KIRI, outSideBoxSampingKiri.toString()) //String
        params.put(FIELD_OUTSIDE_SAMPING_KANAN, outSideBoxSampingKanan.toString()) //String
        params.put(FIELD_OUTSIDE_SAMPING_KIRI_BAWAH, outSideBoxSampingKiriBawah.toString()) //String
        params.put(FIELD_OUTSIDE_SAMPING_KANAN_BAWAH, outSideBoxSampingKananBawah.toString()) //String
        return params
    }

    /**
     * Writes the ten inside-box positions under the InSide keys: the same nine positions as the
     * outside plus the floor.
     */
    fun putParamsFromPemeriksaanBoxInSide(params: ContentValues): ContentValues {
        params.put(FIELD_INSIDE_DEPAN, inSideBoxDepan.toString()) //String
        params.put(FIELD_INSIDE_ATAP_KIRI, inSideBoxAtapKiri.toString()) //String
        params.put(FIELD_INSIDE_ATAP_KANAN, inSideBoxAtapKanan.toString()) //String
        params.put(FIELD_INSIDE_BELAKANG_KIRI, inSideBoxBelakangKiri.toString()) //String
        params.put(FIELD_INSIDE_BELAKANG_KANAN, inSideBoxBelakangKanan.toString()) //String
        params.put(FIELD_INSIDE_SAMPING_KIRI, inSideBoxSampingKiri.toString()) //String
        params.put(FIELD_INSIDE_SAMPING_KANAN, inSideBoxSampingKanan.toString()) //String
        params.put(FIELD_INSIDE_SAMPING_KIRI_BAWAH, inSideBoxSampingKiriBawah.toString()) //String
        params.put(FIELD_INSIDE_SAMPING_KANAN_BAWAH, inSideBoxSampingKananBawah.toString()) //String
        params.put(FIELD_INSIDE_LANTAI, inSideBoxLantai.toString()) //String
        return params
    }

    /**
     * Writes the accessory answers. FIELD_AKSESORIS_LAMPU_WIPER maps to the text "AksesorisWiper",
     * so the stored key lacks Lampu even though the constant name has it.
     */
    fun putParamsFromPemeriksaanAksesoris(params: ContentValues): ContentValues {
        params.put(FIELD_AKSESORIS_DASHBOARD, dashboard.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_BOX, lampuBox.toString()) //String
        params.put(FIELD_AKSESORIS_SPEEDOMETER, speedometer.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_ROTARY, lampuRotary.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_KOTA, lampuKota.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_BESAR, lampuBesar.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_REM, lampuRem.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_SEIN, lampuSein.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_HAZARD, lampuHazard.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_MUNDUR, lampuMundur.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_KABIN, lampuKabin.toString()) //String
        params.put(FIELD_AKSESORIS_LAMPU_WIPER, wiper.toString()) //String
        params.put(FIELD_AKSESORIS_KLAKSON, klakson.toString()) //String
        params.put(FIELD_AKSESORIS_RADIO_TAPE, radioTape.toString()) //String
        params.put(FIELD_AKSESORIS_SPION_DALAM, spionDalam.toString()) //String
        // putParamsFromPemeriksaanKelayakan also writes these two mirror keys. Whichever method
        // runs, the entry holds the current value of spionLuarKiri or spionLuarKanan. The round
        // mirror, by contrast, is written only by that method and not here.
        params.put(FIELD_AKSESORIS_SPION_LUAR_KIRI, spionLuarKiri.toString()) //String
        params.put(FIELD_AKSESORIS_SPION_LUAR_KANAN, spionLuarKanan.toString()) //String

        return params
    }

    /**
     * Writes the extra-equipment items without their quantities or comments, which come from the
     * QTY and Comment methods. A complete equipment row needs all three methods called on the same
     * ContentValues. Their keys do not overlap, so the order does not matter.
     */
    fun putParamsFromPemeriksaanPeralatanTambahan(params: ContentValues): ContentValues {
        params.put(FIELD_PERALATAN_DONGKRAK, dongkrak.toString()) //String
        params.put(FIELD_PERALATAN_STANG_DONGKRAK, stangDongkrak.toString()) //String
        params.put(FIELD_PERALATAN_PIPA_DONGKRAK, pipaDongkrak.toString()) //String
        params.put(FIELD_PERALATAN_KUNCI_RODA, kunciRoda.toString()) //String
        params.put(FIELD_PERALATAN_STANG_KUNCI_RODA, stangKunciRoda.toString()) //String
        params.put(FIELD_PERALATAN_KUNCI_KUNCI, kunciKunci.toString()) //String
        params.put(FIELD_PERALATAN_KOTAK_OBAT, kotakObat.toString()) //String
        params.put(FIELD_PERALATAN_SEGITIGA_PENGAMAN, segitigaPengaman.toString()) //String
        params.put(FIELD_PERALATAN_TERPAL, terpal.toString()) //String
        params.put(FIELD_PERALATAN_TRIPLEK, triplek.toString()) //String
        params.put(FIELD_PERALATAN_TRACKBELT, trackBelt.toString()) //String
        // The extinguisher answer is written here even though its key constant is named for the
        // accessory group; putParamsFromPemeriksaanAksesoris does not write it.
        params.put(FIELD_AKSESORIS_PEMADAM_APAR, pemadamAPAR.toString()) //String
        params.put(FIELD_PERALATAN_GANJALBAN_STOPPER, ganjalBanStopper.toString()) //String
        params.put(FIELD_PERALATAN_BAN_STRIP, banStip.toString()) //String
        params.put(FIELD_PERALATAN_ENGKOLAN_STRIP, engkolanStrip.toString()) //String
        params.put(FIELD_PERALATAN_HELMET, helmet.toString()) //String
        params.put(FIELD_PERALATAN_ROMPI, rompi.toString()) //String
        params.put(FIELD_PERALATAN_GEMBOK, gembok.toString()) //String
        params.put(FIELD_PERALATAN_BUKU_SERVICE, bukuService.toString()) //String
        return params
    }

    /**
     * Writes the comments for the six equipment items that have a comment property. The other
     * items in putParamsFromPemeriksaanPeralatanTambahan have no comment key, so nothing is
     * written for them here.
     */
    fun putParamsFromPemeriksaanPeralatanTambahanComment(params: ContentValues): ContentValues {
        params.put(FIELD_PERALATAN_KUNCI_KUNCI_COMMENT, kunciKunciComment.toString()) //String
        params.put(FIELD_PERALATAN_TERPAL_COMMENT, terpalComment.toString()) //String
        params.put(FIELD_PERALATAN_TRIPLEK_COMMENT, triplekComment.toString()) //String
        params.put(FIELD_PERALATAN_TRACKBELT_COMMENT, trackBeltComment.toString()) //String
        params.put(FIELD_PERALATAN_GANJALBAN_STOPPER_COMMENT, ganjalBanStopperComment.toString()) //String
        params.put(FIELD_PERALATAN_GEMBOK_COMMENT, gembokComment.toString()) //String
        return params
    }

    /**
     * Writes the quantity text for the five counted items. Quantities stay strings: a count
     * entered as "3" is written as "3", and an unset one as "null", so a reader of these columns
     * cannot assume the value parses as a number.
     */
    fun putParamsFromPemeriksaanPeralatanTambahanQTY(params: ContentValues): ContentValues {
        params.put(FIELD_PERALATAN_TERPAL_QTY, terpalQTY.toString()) //String
        params.put(FIELD_PERALATAN_TRIPLEK_QTY, triplekQTY.toString()) //String
        params.put(FIELD_PERALATAN_TRACKBELT_QTY, trackBeltQTY.toString()) //String
        params.put(FIELD_PERALATAN_GANJALBAN_STOPPER_QTY, ganjalBanStopperQTY.toString()) //String
        params.put(FIELD_PERALATAN_GEMBOK_QTY, gembokQTY.toString()) //String
        return params
    }

    /**
     * Writes the remaining checks: battery code and condition, GPS, the hydraulic box, Keterangan
     * and Catatan. The overall result is taken from kelayakan and written under FIELD_PEMERIKSAAN,
     * so the property name and the key name differ.
     */
    fun putParamsFromPemeriksaanLain(params: ContentValues): ContentValues {
        params.put(FIELD_BATTERY_PRODUKSI, kodeProduksiBattery.toString()) //String
        params.put(FIELD_BATTERY_PRODUKSI_KONDISI, kodeProduksiBatteryKondisi.toString()) //String
        params.put(FIELD_GPS_FUNCTION, gps.toString()) //String
        // The key here is a string literal, not a FIELD_ constant. Editing FIELD_HIDROLIK_BOX has
        // no effect on this entry, and a search for uses of that constant will not find where this
        // value is written.
        params.put("hidrolikBox", hidrolik.toString()) //String
        params.put(FIELD_KETERANGAN, keterangan.toString()) //String
        params.put(FIELD_CATATAN, catatan.toString()) //String
        params.put(FIELD_PEMERIKSAAN, kelayakan.toString()) //String
        return params
    }

    /**
     * Writes the approval step: the photo and both parties' signatures, each as whatever String
     * the caller stored in the property. Nothing here encodes, checks or shortens them, so their
     * format is decided where the properties are assigned.
     */
    fun putParamFromPersetujuan(params: ContentValues): ContentValues {
        params.put(FIELD_FOTO, foto.toString()) //String
        params.put(FIELD_SIGNATURE_PIHAK_PERTAMA, signaturePihakPertama.toString()) //String
        params.put(FIELD_SIGNATURE_PIHAK_KEDUA, signaturePihakKedua.toString()) //String
        return params
    }

}
