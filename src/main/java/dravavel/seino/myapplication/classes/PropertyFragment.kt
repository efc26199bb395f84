/*
 * Sets bundleData as the fragment's arguments and swaps the fragment into the activity's container
 * view.
 */
package dravavel.seino.myapplication.classes

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PropertyFragment {
    fun LoadFragment(layout:Int, fragmentActivity: FragmentActivity?, fragment: Fragment, bundleData:Bundle){
        val fragmentManager = fragmentActivity?.supportFragmentManager!!
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragment.arguments = bundleData
        // With layout 0 nothing is replaced, but the empty transaction is still committed.
        if (layout != 0) {
            fragmentTransaction.replace(layout, fragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }
}
