/*
 * Formats an unread count and styles a TextView to show it in bold primary color.
 */
package dravavel.seino.myapplication.classes

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import dravavel.seino.myapplication.R

class PropertyInitialLayout {
    /**
     * count must parse as an integer or toInt throws; "150" becomes "+99", "7" stays "7", and "0"
     * or negative values give an empty string.
     */
    fun valueCount(count:String):String{
        var stringOut: String? = null
        if (count.toInt() > 0) {
            if (count.toInt() > 99) {
                stringOut = "+99"
            } else if (count.toInt() > 0) {
                stringOut = count
            }
        }else{
            stringOut = ""
        }
        return stringOut!!
    }
    fun itemCount(fragmentActivity: FragmentActivity, read: TextView, countData:String) {
        read.gravity = Gravity.CENTER_VERTICAL
        read.setTypeface(null, Typeface.BOLD)
        read.setTextColor(fragmentActivity.resources.getColor(R.color.colorPrimary))
        read.text = countData
    }
}
