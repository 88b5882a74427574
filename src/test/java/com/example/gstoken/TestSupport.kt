package com.example.gstoken

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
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

/** The intent of the next activity the app started, waiting for it. */
fun nextStartedIntent(timeoutMs: Long = 10_000): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil(timeoutMs) { intent = app.nextStartedActivity; intent != null }
    return intent!!
}

/** The next activity the app started (waiting for it), built and shown as the system would. */
fun nextScreen(timeoutMs: Long = 10_000): Activity {
    val intent = nextStartedIntent(timeoutMs)
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/**
 * Taps the screen's picture button and answers its ACTION_GET_CONTENT request with a small PNG at
 * uri, as a gallery would; each open of uri reads the picture afresh (preview and compressor both do).
 */
fun pickPicture(screen: Activity, button: View, uri: Uri) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    button.performClick()
    val pick = shadowOf(screen).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
    val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    shadowOf(screen.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
    shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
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
