package com.example.gstoken.settings

import android.os.Environment
import com.example.gstoken.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheTest {

    @Test
    fun theSizeCountsBothCacheFoldersAndClearingLeavesThemEmpty() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        File(app.cacheDir, "images/a.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1536 * 1024))
        File(app.externalCacheDir, "b.bin").writeBytes(ByteArray(1024 * 1024))
        assertEquals("2.5 M", CacheUtil.getTotalCacheSize(app))

        CacheUtil.clearAllCache(app)
        assertEquals("0 M", CacheUtil.getTotalCacheSize(app))
        assertTrue(app.cacheDir.isDirectory)
    }
}
