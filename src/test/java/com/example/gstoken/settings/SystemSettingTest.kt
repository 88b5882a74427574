/*
 * Checks SystemSettingActivity's three labels and its clear-cache flow on real files. The test
 * writes 1.5 MB (1536 KB) into the internal cache and 1 MB into the external one, so the size
 * label sums both folders to 2.5 M. A saved "Rate" JSON makes the currency label show that entry's
 * abbreviation. Clearing goes through a confirm dialog, after which both folders are empty and the
 * label reads 0 M. The currency row then starts LanguageActivity.
 */
package com.example.gstoken.settings

import android.os.Environment
import android.view.View
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.setting.activity.LanguageActivity
import com.example.gstoken.setting.activity.SystemSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import com.blankj.utilcode.util.SPUtils

@RunWith(RobolectricTestRunner::class)
class SystemSettingTest {
    @get:Rule val freshDatabase = FreshDatabase()

    @Test
    fun theLabelsShowCacheLanguageAndCurrencyAndClearingEmptiesBothCacheFolders() {
        val app = RuntimeEnvironment.getApplication()
        // External storage is marked mounted so that externalCacheDir can be written to and
        // counted in the size.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // mkdirs is needed first because the images folder does not exist in a new cache dir;
        // files in subfolders count toward the size too.
        File(app.cacheDir, "images/a.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1536 * 1024))
        File(app.externalCacheDir, "b.bin").writeBytes(ByteArray(1024 * 1024))
        SPUtils.getInstance().put("Rate", """{"currencyName":"Euro","currencyRate":0.92,"currencySymbol":"€","currencyAbbreviation":"EUR","ck":true,"id":3}""")

        val screen = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        assertEquals("2.5 M", screen.mBinding.tvCacheSize.text.toString())
        assertEquals("English", screen.mBinding.tvLanguage.text.toString())
        assertEquals("EUR", screen.mBinding.tvCurrency.text.toString())

        screen.mBinding.layoutClearCache.performClick()
        // The cache is cleared only after the confirm dialog's ok button, not on the row click
        // itself.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        assertEquals("0 M", screen.mBinding.tvCacheSize.text.toString())
        assertTrue(app.cacheDir.listFiles()!!.isEmpty() && app.externalCacheDir!!.listFiles()!!.isEmpty())

        screen.mBinding.layoutCurrency.performClick()
        // The currency row opens LanguageActivity, the screen that also lists currencies.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
    }
}
