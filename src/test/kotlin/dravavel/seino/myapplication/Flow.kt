package dravavel.seino.myapplication

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import dravavel.seino.myapplication.activity.Main
import dravavel.seino.myapplication.activity.Signature
import dravavel.seino.myapplication.fragment.Persetujuan
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.io.ByteArrayOutputStream

/**
 * Plays the camera: takes the capture Intent the screen started, writes a photo where its
 * EXTRA_OUTPUT points and reports RESULT_OK, as the camera app does.
 */
fun Main.playCamera(started: ShadowActivity.IntentForResult = shadowOf(this).nextStartedActivityForResult) {
    val target = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    val photo = ByteArrayOutputStream().also {
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()
    shadowOf(contentResolver).registerInputStreamSupplier(target) { photo.inputStream() }
    activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, null)
    waitFor("photo") { true }
}

/** Has the system rebuild Main, and waits for the checklist screen it restores. */
fun ActivityController<Main>.rebuild() {
    recreate()
    waitFor("rebuilt screen") { get().child()?.view != null }
}

/**
 * Opens the camera from the first screen of a form and has the system rebuild Main while the
 * camera app is in front (with no server, so the rebuilt Checklist keeps its restored screen).
 * The photo comes back to the rebuilt screen, which must show it as taken; with a kilometer,
 * Next then opens the second screen, whose DokumenFoto argument this returns.
 */
fun ActivityController<Main>.dokumenFotoAcrossRebuild(plate: String): String? {
    get().openChecklist(plate).click(R.id.IVTakePhoto)
    val started = shadowOf(get()).nextStartedActivityForResult
    Stub.stop()
    rebuild()
    get().playCamera(started)
    val screen = get().child()!!
    check(screen.text(R.id.txtPhoto) == "Photo Verified")
    screen.requireView().findViewById<EditText>(R.id.txtKilometer).setText("15000")
    return get().next().requireArguments().getString("DokumenFoto")
}

fun Fragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    waitFor("click") { true }
}

fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

/** Presses the screen's Next (or Previous) and waits for the screen it opens in the child frame. */
fun Main.next(button: Int = R.id.constraintLayoutFabNext): Fragment {
    val current = child()!!
    current.click(button)
    waitFor("screen after ${resources.getResourceEntryName(button)}") { child() !== current && child()?.view != null }
    return child()!!
}

/** Types a reason into the dialog the screen's reason button opened and confirms it. */
fun typeReason(reason: String) {
    val dialog = showingAlert()!!
    fun find(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    find(dialog.window!!.decorView)!!.setText(reason)
    dialog.press(DialogInterface.BUTTON_POSITIVE)
}

fun Main.persetujuanItem(id: Int) {
    findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = id
    waitFor("item") { true }
}

/** Opens Signature from Persetujuan's item, draws a stroke and saves it. */
fun Main.sign(item: Int) {
    persetujuanItem(item)
    val intent = shadowOf(this).nextStartedActivity
    val signature = Robolectric.buildActivity(Signature::class.java, intent).setup().get()
    val pad = signature.findViewById<SignaturePad>(R.id.signature_pad)
    val save = signature.findViewById<Button>(R.id.btn_save)
    check(!save.isEnabled)
    val time = SystemClock.uptimeMillis()
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 220f))
        pad.onTouchEvent(MotionEvent.obtain(time, time, action, x, x / 2, 0))
    save.performClick()
    check(signature.isFinishing)
}

/** Fills Persetujuan: photo and both signatures. */
fun Main.approve() {
    persetujuanItem(R.id.navigation_Kamera)
    playCamera()
    sign(R.id.navigation_Pihak1)
    sign(R.id.navigation_Pihak2)
}

fun Main.badge(): String {
    val item = findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_synchronize)
    return (MenuItemCompat.getActionView(item) as TextView).text.toString()
}

/** One screen of a checklist form: what it must be, and the answers to give on it. */
class Step(val screen: kotlin.reflect.KClass<out Fragment>, val answer: Main.(Fragment) -> Unit)

/**
 * Walks a form from its first screen, checking each screen and answering on it, up to the last
 * one; the first screen's Next is refused until its photo and kilometer are there.
 */
fun Main.walk(plate: String, steps: List<Step>) {
    var screen = openChecklist(plate)
    screen.click(R.id.constraintLayoutFabNext)
    check(child() === screen) { "Next passed without photo and kilometer" }
    for ((index, step) in steps.withIndex()) {
        if (index > 0) screen = next()
        org.junit.Assert.assertEquals(step.screen, screen::class)
        step.answer(this, screen)
    }
}

/** From the last screen, Next opens Persetujuan for the form. */
fun Main.toPersetujuan(form: String) {
    val persetujuan = next()
    org.junit.Assert.assertTrue(persetujuan is Persetujuan)
    org.junit.Assert.assertEquals(form, persetujuan.requireArguments().getString("ActionForm"))
}

/** From the last screen, sends the form and returns what getchecklist/ now gives for the unit. */
fun Main.upload(form: String, noUnit: String): org.json.JSONObject {
    toPersetujuan(form)
    save("$form - Success Upload")
    return previousChecklist(noUnit)
}

/** From the last screen with no server, saves the form locally and returns the one row it made. */
fun Main.keepLocally(form: String): Map<String, String?> {
    toPersetujuan(form)
    Stub.stop()
    save("$form - Success Save To Local")
    return localRows().single()
}

/** Presses Previous from the current screen through the given ones, which carry the answers back. */
fun Main.walkBack(steps: List<Step>) {
    for (step in steps.reversed().drop(1))
        org.junit.Assert.assertEquals(step.screen, next(R.id.constraintLayoutFabPrevious)::class)
    org.junit.Assert.assertTrue(child()!!.checked(R.id.checkSTNK))
}
