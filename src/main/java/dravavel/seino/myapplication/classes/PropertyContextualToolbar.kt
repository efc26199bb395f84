/*
 * Holds a label text and whether it is shown colored.
 */
package dravavel.seino.myapplication.classes

class PropertyContextualToolbar(val text:String, val colored:Boolean){
}
