/*
 * Exercises DatabaseHelper against the table named by DatabaseHelperData, using a Robolectric
 * application context. One test takes a single record through insert, select, update by Id and
 * delete. The other checks that the created table has a column for every key the
 * DatabaseHelperData put methods write. Each cursor is closed through use.
 */
package dravavel.seino.myapplication.classes

import android.content.ContentValues
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    /**
     * JUnit makes a new test instance per method, so each test builds its own helper.
     */
    private val db = DatabaseHelper(RuntimeEnvironment.getApplication())
    private val table = DatabaseHelperData().TABLE_NAME

    /**
     * Pastes the WHERE clause into a raw SELECT and returns the row count.
     */
    private fun count(where: String): Int =
        db.selectData("SELECT * FROM $table WHERE $where").use { it.count }

    @Test
    fun recordIsInsertedSelectedUpdatedAndDeleted() {
        val record = DatabaseHelperData().apply {
            form = Config.FORM.CHECKLIST_1; status = 0; noPolisi = "B 1"; foto = "photo"
        }
        val values = ContentValues()
        // Only the user, header and persetujuan groups are written, on top of the form and status
        // set in apply.
        record.putParamsFromUser(values)
        record.putParamsFromHeader(values)
        record.putParamFromPersetujuan(values)
        assertTrue(db.insertData(table, values))
        // Inserting into a column the table lacks returns false instead of throwing.
        assertFalse(db.insertData(table, ContentValues().apply { put("NoSuchColumn", "x") }))

        db.selectData("SELECT * FROM $table").use {
            assertTrue(it.moveToFirst())
            assertEquals("B 1", it.getString(it.getColumnIndexOrThrow("NoPolisi")))
            assertEquals("photo", it.getString(it.getColumnIndexOrThrow("Foto")))
            assertEquals(0, it.getInt(it.getColumnIndexOrThrow("Status")))
            // NIK was never set, yet it reads back as the text "null", not as SQL NULL.
            assertEquals("null", it.getString(it.getColumnIndexOrThrow("NIK")))
        }
        // The Id is read as a string, because it is passed with the column name "Id" to updateData
        // and deleteData.
        val id = db.selectData("SELECT Id FROM $table").use { it.moveToFirst(); it.getString(0) }

        db.updateData(table, ContentValues().apply { put("Status", 1) }, "Id", id)
        assertEquals(1, count("Status = 1"))

        db.deleteData(table, "Id", id)
        // "1 = 1" matches every row, so a count of 0 shows the table is empty after the single
        // delete.
        assertEquals(0, count("1 = 1"))
    }

    @Test
    fun onCreateBuildsEveryColumnThePutMethodsWrite() {
        // Every put method writes into one ContentValues, so its keys form the full set of columns
        // the code writes.
        val all = DatabaseHelperData()
        val values = ContentValues()
        all.putParamsFromUser(values); all.putParamsFromHeader(values)
        all.putParamsFromPemeriksaanKelayakan(values); all.putParamsFromPemeriksaanKelayakanComment(values)
        all.putParamsFromPemeriksaanDokumen(values); all.putParamsFromPemeriksaanKebersihan(values)
        all.putParamsFromPemeriksaanBan(values); all.putParamsFromPemeriksaanBoxOutSide(values)
        all.putParamsFromPemeriksaanBoxInSide(values); all.putParamsFromPemeriksaanAksesoris(values)
        all.putParamsFromPemeriksaanPeralatanTambahan(values)
        all.putParamsFromPemeriksaanPeralatanTambahanComment(values)
        all.putParamsFromPemeriksaanPeralatanTambahanQTY(values); all.putParamsFromPemeriksaanLain(values)
        all.putParamFromPersetujuan(values)
        // SQLite matches column names without regard to case
        val columns = db.selectData("SELECT * FROM $table").use { it.columnNames.map(String::lowercase) }
        // Any key left without a matching column stays in missing, and the assertion message lists
        // it.
        val missing = values.keySet().map(String::lowercase) - columns.toSet()
        assertTrue(missing.toString(), missing.isEmpty())
    }
}
