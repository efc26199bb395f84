/*
 * Holds the title and subtitle texts for a company and a department entry.
 */
package dravavel.seino.myapplication.classes

class PropertyContactUs(val titleComp: String, val subTitleComp: String, val titleDept: String, val subTitleDept1: String, val subTitleDept2: String){

}
