package dravavel.seino.myapplication

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs stubs/server.py, the checklist API stand-in, on the port of the checklist.server setting. */
object Stub {
    private var process: Process? = null
    private val port = System.getProperty("checklist.server").substringAfter(':')

    fun start(vararg args: String) {
        stop()
        val started = ProcessBuilder(listOf("python3", "stubs/server.py", port) + args)
            .redirectErrorStream(true).start()
        val line = started.inputStream.bufferedReader().readLine()
        if (line?.startsWith("checklist API stub") != true) fail("stub server did not start: $line")
        process = started
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }
}

/** Runs the main looper, where Volley delivers its answers, until the condition holds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** The newest AlertDialog still on screen. */
fun showingAlert(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

/** Waits for an AlertDialog showing the message, and returns it. */
fun waitForAlert(message: String): AlertDialog {
    waitFor("dialog \"$message\"") { showingAlert()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
    return showingAlert()!!
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/** Presses a dialog button; the dialog runs its listener from the main looper. */
fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
