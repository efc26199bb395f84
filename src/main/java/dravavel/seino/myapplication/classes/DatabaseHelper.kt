/*
 * Keeps the app's inspection records in a single local SQLite table, built on the platform's
 * SQLiteOpenHelper. The framework calls onCreate to build the table from the column names held in
 * DatabaseHelperData. It calls onUpgrade when the stored version is lower than
 * DatabaseHelperData's version; that method throws the table away and builds it again. Callers
 * read through selectData, which hands back a raw Cursor. They write through insertData,
 * updateData and deleteData, each of which opens the writable database, runs one statement and
 * closes it. Every table and column name comes from a fresh DatabaseHelperData instance, so this
 * class keeps no fields of its own.
 */
package dravavel.seino.myapplication.classes

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The name and version given to the base class decide which database file is opened and whether
 * onCreate or onUpgrade runs on first access. Raising the version in DatabaseHelperData is what
 * makes installed copies run onUpgrade. The null argument is the cursor factory, so the default
 * cursor type is used.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context,
    DatabaseHelperData().DATABASE_NAME, null, DatabaseHelperData().DATABASE_VERSION)  {
    /**
     * Runs once, on the first readableDatabase or writableDatabase access when the database file
     * does not exist yet. It does not run again for an existing file, so a column added here
     * reaches old installs only through onUpgrade.
     */
    override fun onCreate(dbLocal: SQLiteDatabase) {
        // The statement is built by string concatenation, so every fragment but the last must end
        // with a comma, and the last must close the parenthesis. A missing separator or a repeated
        // column name makes execSQL throw. FIELD_ID is INTEGER PRIMARY KEY, which makes it the
        // rowid: an insert without an id gets the next rowid automatically. Declared types only
        // set affinity. VARCHAR, CHAR and TEXT give text affinity, TINYINT and INTEGER give
        // integer affinity, and DATE gives numeric affinity, so values are stored largely as given
        // rather than checked.
        val createTable =
            " CREATE TABLE " + DatabaseHelperData().TABLE_NAME + " ( " +
                    DatabaseHelperData().FIELD_ID + " INTEGER PRIMARY KEY," +
                    // pemeriksaan
                    DatabaseHelperData().FIELD_STATUS + " TINYINT, " +
                    DatabaseHelperData().FIELD_FORM + " VARCHAR, " +
                    DatabaseHelperData().FIELD_NO_POLISI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_NO_UNIT + " CHAR, " +
                    DatabaseHelperData().FIELD_JENIS_UNIT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_NIK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KM + " VARCHAR, " +
                    DatabaseHelperData().FIELD_LOKASI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_NAMA_KARYAWAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_NAMA + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PROJECT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_TANGGAL + " DATE, " +
                    DatabaseHelperData().FIELD_SERAH_TERIMA + " VARCHAR, " +

                    DatabaseHelperData().FIELD_SURAT_JALAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_SURAT_JALAN_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_STNK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_STNK_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_Pajak + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_Pajak_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_KEUR + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_KEUR_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_FOTO + " TEXT, " +
                    DatabaseHelperData().FIELD_DOKUMEN_KIU_SIPA + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_IBM + " VARCHAR, " +
                    DatabaseHelperData().FIELD_DOKUMEN_LAIN + " VARCHAR, " +

                    DatabaseHelperData().FIELD_BAN_STIP + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_STIP_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI_STIP + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI1 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI2 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI3 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI4 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI5 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI6 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI7 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI8 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI9 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_PRODUKSI10 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL_STIP + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL1 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL2 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL3 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL4 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL5 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL6 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL7 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL8 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL9 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_SIL10 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI_STIP + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI1 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI2 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI3 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI4 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI5 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI6 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI7 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI8 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI9 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_BAN_KONDISI10 + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KEBERSIHAN_BODY_LUAR + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KEBERSIHAN_KABIN_DALAM + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KEBERSIHAN_JOK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KEBERSIHAN_LACI_ASBAK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KEBERSIHAN_KARPET_DASAR + " VARCHAR, " +
                    DatabaseHelperData().FIELD_KEBERSIHAN_KACA_DEPAN + " VARCHAR, " +

                    DatabaseHelperData().FIELD_AKSESORIS_DASHBOARD + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_BOX + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPEEDOMETER + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_ROTARY + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_KOTA + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_BESAR + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_REM + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_SEIN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_HAZARD + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_MUNDUR + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_KABIN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_WIPER + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_PEMADAM_APAR + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_KLAKSON + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_RADIO_TAPE + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_DALAM + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KIRI_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KANAN_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_BULAT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_BULAT_COMMENT + " VARCHAR, " +

                    DatabaseHelperData().FIELD_PERALATAN_DONGKRAK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_STANG_DONGKRAK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_PIPA_DONGKRAK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_KUNCI_RODA + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_STANG_KUNCI_RODA + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_KUNCI_KUNCI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_KUNCI_KUNCI_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_KOTAK_OBAT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_SEGITIGA_PENGAMAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TERPAL + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TERPAL_QTY + " INTEGER, " +
                    DatabaseHelperData().FIELD_PERALATAN_TERPAL_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TRIPLEK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TRIPLEK_QTY + " INTEGER, " +
                    DatabaseHelperData().FIELD_PERALATAN_TRIPLEK_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TRACKBELT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TRACKBELT_QTY + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_TRACKBELT_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_GANJALBAN_STOPPER + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_GANJALBAN_STOPPER_QTY + " INTEGER, " +
                    DatabaseHelperData().FIELD_PERALATAN_GANJALBAN_STOPPER_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_BAN_STRIP + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_ENGKOLAN_STRIP + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_HELMET + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_ROMPI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_GEMBOK + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_GEMBOK_QTY + " INTEGER, " +
                    DatabaseHelperData().FIELD_PERALATAN_GEMBOK_COMMENT + " VARCHAR, " +
                    DatabaseHelperData().FIELD_PERALATAN_BUKU_SERVICE + " VARCHAR, " +
                    DatabaseHelperData().FIELD_SEGEL_BOX + " VARCHAR, " +
                    DatabaseHelperData().FIELD_SEGEL_BOX_COMMENT + " VARCHAR, " +
                    //kebersihan unit
                    DatabaseHelperData().FIELD_OUTSIDE_DEPAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_ATAP_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_ATAP_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_BELAKANG_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_BELAKANG_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KIRI_BAWAH + " VARCHAR, " +
                    DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KANAN_BAWAH + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_DEPAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_ATAP_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_ATAP_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_BELAKANG_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_BELAKANG_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_SAMPING_KIRI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_SAMPING_KANAN + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_SAMPING_KIRI_BAWAH + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_SAMPING_KANAN_BAWAH + " VARCHAR, " +
                    DatabaseHelperData().FIELD_INSIDE_LANTAI + " VARCHAR, " +

                    DatabaseHelperData().FIELD_BATTERY_PRODUKSI+ " VARCHAR, " +
                    DatabaseHelperData().FIELD_BATTERY_PRODUKSI_KONDISI + " VARCHAR, " +
                    DatabaseHelperData().FIELD_GPS_FUNCTION + " VARCHAR, " +
                    DatabaseHelperData().FIELD_HIDROLIK_BOX + " VARCHAR, " +


                    //common
                    DatabaseHelperData().FIELD_KETERANGAN + " TEXT, " +
                    DatabaseHelperData().FIELD_CATATAN + " TEXT, " +
                    DatabaseHelperData().FIELD_PEMERIKSAAN + " VARCHAR,"+
                    DatabaseHelperData().FIELD_FOTO + " TEXT,"+
                    DatabaseHelperData().FIELD_SIGNATURE_PIHAK_PERTAMA + " TEXT,"+
                    DatabaseHelperData().FIELD_SIGNATURE_PIHAK_KEDUA + " TEXT );"

        // Runs a single statement and throws if the table already exists. That does not happen
        // here, because this method only runs on a new file or after onUpgrade has dropped the
        // table.
        dbLocal.execSQL(createTable)
    }
    /**
     * Any version increase discards every stored row: the table is dropped and rebuilt empty
     * rather than migrated column by column.
     */
    override fun onUpgrade(dbLocal: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        val dropTable = " DROP TABLE IF EXISTS " + DatabaseHelperData().TABLE_NAME
        // IF EXISTS keeps the drop from throwing when the table was never created, for example
        // after a failed onCreate.
        dbLocal!!.execSQL(dropTable)
        // Reusing onCreate keeps the rebuilt schema identical to the one a fresh install gets.
        onCreate(dbLocal)
    }

    /**
     * The SQL runs exactly as given with no bound arguments, so any literal values in it must
     * already be quoted by the caller. The caller owns the returned Cursor and must close it. The
     * database is not closed here, so the cursor stays readable.
     */
    fun selectData(sql: String): Cursor {
        return this.readableDatabase.rawQuery(sql, null)
    }

    /**
     * Returns false when SQLite rejects the row, which insert reports as row id -1.
     */
    fun insertData(table: String, data: ContentValues): Boolean {
        // The first access can create or upgrade the file, so onCreate or onUpgrade may run here
        // before the insert.
        val dbLocal = this.writableDatabase
        // With a null nullColumnHack, an empty ContentValues cannot form a valid insert. insert
        // catches that error, and constraint failures such as a repeated FIELD_ID, and returns -1
        // instead of throwing.
        val id = dbLocal.insert(table, null, data)
        // The database is closed after every write, so the next call through the helper opens it
        // again.
        dbLocal.close()
        return id != -1L
    }

    /**
     * Returns false when the condition matched no row.
     */
    fun updateData(table: String, data: ContentValues, whereField: String, whereRecord: String): Boolean {
        val dbLocal = this.writableDatabase
        // The where clause is the plain text "field = record" with no quoting or binding. For
        // example, whereField "id" and whereRecord "5" gives "id = 5". A text value must arrive
        // already wrapped in single quotes; otherwise SQLite reads it as a column name or a syntax
        // error.
        val count = dbLocal.update(table,  data, "$whereField = $whereRecord",
            null
        )
        dbLocal.close()
        // update returns the number of rows changed, so a clause matching several rows gives a
        // count above 1 and still returns true.
        return count > 0
    }
    /**
     * Removes every row where whereField equals whereRecord. The unquoted "field = record" clause
     * is built the same way as in updateData, so the same literal rules apply to whereRecord.
     */
    fun deleteData(table: String, whereField: String, whereRecord: String): Boolean {
        val dbLocal = this.writableDatabase
        dbLocal.delete(table, "$whereField = $whereRecord", null)

        dbLocal.close()
        // The count that delete returns is not kept, so this returns true whether or not any row
        // matched.
        return true
    }
}
