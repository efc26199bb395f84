/*
 * Holds one record's ten fields as given: nine as text and the status as an integer.
 */
package dravavel.seino.myapplication.classes

class PropertySynchronize(
    val id:String,
    val noPolisi:String,
    val noUnit:String,
    val tipeUnit:String,
    val project:String,
    val nik:String,
    val namaKaryawan:String,
    val lokasi:String,
    val tanggal:String,
    val status:Int
) {

}
