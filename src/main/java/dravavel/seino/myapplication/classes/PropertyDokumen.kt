/*
 * Holds one document record's identifier and five text fields as given.
 */
package dravavel.seino.myapplication.classes

class PropertyDokumen(
    val id:String,
    val noPolisi:String,
    val driver:String,
    val lokasi:String,
    val serahTerima:String,
    val pemeriksaan:String
) {

}
