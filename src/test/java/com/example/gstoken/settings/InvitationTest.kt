/*
 * Tests the invitation poster screen on a fresh database, with StandIns started before each test
 * and stopped after it. The QR code is asserted right after setup, while the background picture is
 * waited for. The tests then cover copying the link, saving the picture with and without storage
 * permission, and replacing a shown loading dialog with a newer one.
 */
package com.example.gstoken.settings

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.example.gstoken.R
import com.example.gstoken.setting.activity.InvitationActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    @Test
    fun thePosterShowsTheQrAndBannerAndTheLinkAndPictureCanBeTaken() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        // The QR drawable is there as soon as setup returns, unlike bg, which is waited for next.
        assertNotNull(screen.mBinding.qrCode.drawable)
        waitUntil { screen.mBinding.bg.drawable != null }

        screen.mBinding.copyLink.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link goes to the clipboard as plain text in the first item.
        assertEquals("https://download.wallet.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Both storage permissions are granted first, so saving reaches the success toast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.mBinding.saveImage.performClick()
        assertEquals(screen.getString(R.string.picture_has_been_saved_to_the_album), lastToast())
        // The copy and save bar is still visible after the picture is saved.
        assertEquals(View.VISIBLE, screen.mBinding.bottomBar.visibility)
    }

    @Test
    fun savingWithoutTheStoragePermissionKeepsTheCopyAndSaveBar() {
        val screen = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        screen.mBinding.saveImage.performClick()
        // Without the permissions, the tap leaves the bar visible as well.
        assertEquals(View.VISIBLE, screen.mBinding.bottomBar.visibility)
    }

    @Test
    fun aLoadingDialogWithANewTipReplacesTheShownOne() {
        val screen = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        waitUntil { screen.mBinding.bg.drawable != null }
        // Each pair shows a second tip over the first; if the first dialog stayed up, one hide per
        // kind would leave it showing.
        screen.showLoading("one"); screen.showLoading("two")
        screen.showLoading2("one"); screen.showLoading2("two")
        screen.hideLoading(); screen.hideLoading2()
        // No dialog Robolectric recorded is still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
