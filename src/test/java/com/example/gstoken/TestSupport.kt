package com.example.gstoken

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import org.junit.rules.ExternalResource
import stubs.StandIns
import java.io.File
import java.nio.file.Path

/** The stand-ins from stubs/ on a free loopback port, with the app pointed at them. */
fun startStandIns(): StandIns {
    val standIns = StandIns(Path.of("stubs/data")).start(0)
    System.setProperty("gstoken.server", standIns.baseUrl())
    System.setProperty("gstoken.tron", standIns.tronGrpcTarget())
    return standIns
}

/** Points the app at a loopback port where nothing listens. */
fun pointAtNoServer() {
    val closed = StandIns(Path.of("stubs/data")).start(0)
    val url = closed.baseUrl()
    closed.stop()
    System.setProperty("gstoken.server", url)
}

/** Runs the main looper (and lets background work finish) until the condition holds, or fails after timeoutMs. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The next activity the app started (waiting for it), built and shown as the system would. */
fun nextScreen(timeoutMs: Long = 10_000): Activity {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil(timeoutMs) { intent = app.nextStartedActivity; intent != null }
    val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Draws the activity's window into a PNG file. */
fun savePicture(activity: Activity, file: File) {
    val view = activity.window.decorView
    shadowOf(Looper.getMainLooper()).idle()
    val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Closes the database at the end of a test, so the next test's application (Robolectric gives
 * each test a new one, with new files) opens and seeds its own instead of this one; and empties
 * the settings, whose SPUtils instance outlives the test's application.
 */
class FreshDatabase : ExternalResource() {
    override fun after() {
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true)
        val field = ETHWalletDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as ETHWalletDatabase?)?.close()
        field.set(null, null)
    }
}
