/*
 * Steps a quantity by one and returns it as text: QTY(3, "Plus") gives "4", and any fungsi other
 * than Plus or Minus leaves it unchanged.
 */
package dravavel.seino.myapplication.classes

class PropertyContent {
    fun QTY (setNilai:Int, fungsi:String): String {
        var nilai=setNilai
        if (fungsi=="Plus"){
            nilai += 1
        }else if (fungsi=="Minus"){
            // quantity never drops below 1
            if (nilai==1){

            }else{
                nilai -=1
            }
        }
        return nilai.toString()
    }
}
