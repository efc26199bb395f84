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
    val port: String = System.getProperty("checklist.server").substringAfter(':')

    fun start(vararg args: String) {
        stop()
        val started = ProcessBuilder(listOf("python3", "stubs/server.py", port) + args)
            .redirectErrorStream(true).start()
        val line = started.inputStream.bufferedReader().readLine()
        if (line?.startsWith("checklist API stub") != true) fail("stub server did not start: $line")
        process = started
    }

    /** Stops the stub, or the RawServer in its place. */
    fun stop() {
        RawServer.stop()
        process?.destroy()
        process?.waitFor()
        process = null
    }
}

/**
 * In place of the stub, a server on its port that reads each request and, after delayMillis,
 * answers it with what answer gives for the request's path, or never answers when that is null.
 */
object RawServer {
    private var server: java.net.ServerSocket? = null

    fun start(delayMillis: Long = 0, answer: (path: String) -> String?) {
        Stub.stop()
        val socket = java.net.ServerSocket(Stub.port.toInt())
        server = socket
        kotlin.concurrent.thread(isDaemon = true) {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: java.io.IOException) { break }
                kotlin.concurrent.thread(isDaemon = true) {
                    val input = client.getInputStream().buffered()
                    val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
                    val length = headers.firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                    repeat(length) { input.read() }
                    val body = answer(headers.first().split(' ')[1]) ?: return@thread
                    Thread.sleep(delayMillis)
                    client.use {
                        it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray())
                    }
                }
            }
        }
    }

    private fun readLine(input: java.io.InputStream): String =
        generateSequence { input.read().takeIf { it >= 0 && it != '\n'.code } }.joinToString("") { it.toChar().toString() }.trimEnd('\r')

    fun stop() {
        server?.close()
        server = null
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
