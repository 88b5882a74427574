/*
 * Drives two export screens through Robolectric. The private key screen receives the key in the
 * "type" extra. It must show that key, render a QR bitmap, and put the key on the clipboard when
 * copy is tapped. The ShearActivity poster receives the TRON test address in the same extra and
 * must show it beside a QR image. Its save button is pressed once before and once after storage
 * permissions are granted, and the shadow content resolver's insert log shows whether an image row
 * was written.
 */
package com.example.gstoken.wallet

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import com.example.gstoken.R
import com.example.gstoken.hdpay.PrivateKeyActivity
import com.example.gstoken.hdpay.ShearActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportAndShareTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun privateKeyScreenShowsTheKeyItsQrAndCopiesIt() {
        val key = "0x1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727"
        val screen = Robolectric.buildActivity(PrivateKeyActivity::class.java, Intent().putExtra("type", key)).setup().get()
        assertEquals(key, screen.mBinding.keyText.text.toString())
        // The QR drawable must be a BitmapDrawable whose bitmap is 280 pixels wide; any other
        // drawable type fails the cast here.
        assertEquals(280, ((screen.mBinding.qrCodeImage.drawable) as BitmapDrawable).bitmap.width)
        screen.mBinding.copyButton.performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is expected to be set only by the copy click, and item 0 holds the copied
        // text.
        assertEquals(key, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun posterShowsTheAddressAndIsSavedOnlyWithStoragePermission() {
        val screen = Robolectric.buildActivity(ShearActivity::class.java, Intent().putExtra("type", TEST_TRX_ADDRESS)).setup().get()
        assertEquals(TEST_TRX_ADDRESS, screen.findViewById<TextView>(R.id.tv_address).text.toString())
        assertTrue(screen.findViewById<ImageView>(R.id.iv_qr_code).drawable is BitmapDrawable)
        // One shadow resolver is kept for both saves, so insertStatements accumulates across the
        // two clicks.
        val resolver = shadowOf(screen.contentResolver)

        screen.findViewById<TextView>(R.id.tv_save).performClick()
        // Without permission the save must not toast success; assertNotEquals also passes when no
        // toast was shown at all, because lastToast then gives null.
        assertNotEquals(screen.getString(R.string.screenshot_success), lastToast())
        assertTrue(resolver.insertStatements.isEmpty())

        // Permissions are granted on the application shadow, so the screen that is already running
        // sees both on the next click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals(screen.getString(R.string.screenshot_success), lastToast())
        // single() fails on zero or several inserts, so the second click must write exactly one
        // row into the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
    }
}
