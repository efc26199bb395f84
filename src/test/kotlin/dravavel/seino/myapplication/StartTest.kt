/*
 * Finds the launcher activity by querying the manifest instead of naming it, checks that it is
 * Login, then builds it with that same launch intent. The fixed 360x640 dp xhdpi qualifiers and
 * native graphics give the saved picture a set size.
 */
package dravavel.seino.myapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import dravavel.seino.myapplication.activity.Login
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches the manifest's MAIN/LAUNCHER activity against the stub server, prints the
 * texts the screen shows and saves a picture of it in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Before fun startStub() = Stub.start()
    @After fun stopStub() = Stub.stop()

    @Test
    fun launcherActivityFromTheManifestOpens() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if no activity, or more than one, answers the launcher intent.
        val name = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(Login::class.java.name, name)

        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setClassName points the intent at the resolved activity explicitly, as a launcher does.
        val activity = Robolectric.buildActivity(type, launch.setClassName(app, name)).setup().get()
        val screen = activity.window.decorView

        val texts = mutableListOf<String>()
        // Walks the view tree depth first. A view that is not VISIBLE is skipped along with all
        // its children. An EditText is recorded by its hint in brackets, so empty fields still
        // show up, for example "[Username]".
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is EditText) texts += "[${view.hint}]"
            else if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(screen)
        println("Screen ${activity.javaClass.simpleName}: " + texts.joinToString(" | "))
        // The collected list is used as the failure message, so a failed check shows every text
        // that was found.
        assertTrue(texts.toString(), texts.containsAll(listOf("[Username]", "[Password]")))

        // The bitmap takes its size from the decor view as setup laid it out. PNG is lossless, so
        // the quality value of 100 has no effect.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(picture))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the file throws.
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
