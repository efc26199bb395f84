/*
 * Holds a help entry's number and title as text.
 */
package dravavel.seino.myapplication.classes

class PropertyHelp(val number:String, val title:String){

}
