/*
 * Shows a short toast; a null message shows the text "null", since Kotlin's toString on null gives
 * that.
 */
package dravavel.seino.myapplication.classes

import android.widget.Toast
import androidx.fragment.app.FragmentActivity

class PropertyToast {
    fun Toast(fragmentActivity: FragmentActivity?, setToast:String?){
        val toast = Toast.makeText(fragmentActivity, setToast.toString(), Toast.LENGTH_SHORT)
        toast.show()

    }
}
