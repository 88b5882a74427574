package com.example.gstoken.settings

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Text of the latest toast: ToastUtils shows it in its own view. */
fun lastToast(): String? {
    ShadowLooper.idleMainLooper()
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Like waitUntil, but moves the main looper's clock on too, for work posted with a delay (FileDownloader's callbacks). */
fun waitAdvancing(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
