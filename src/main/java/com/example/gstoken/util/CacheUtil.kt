/*
 * Measures and empties the app's cache folders. cacheDirs picks the internal cache, plus the
 * external one while storage is mounted. getTotalCacheSize adds up their sizes recursively and
 * formats the total. clearAllCache deletes each folder's contents but keeps the folders
 * themselves.
 */
package com.example.gstoken.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/** The app's cache: the internal cache folder and, while storage is mounted, the external one. */
object CacheUtil {

    fun getTotalCacheSize(context: Context): String? {
        return formatSize(cacheDirs(context).sumOf { folderSize(it) })
    }

    fun clearAllCache(context: Context) {
        // A folder for which listFiles gives null, such as an unreadable one, is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> {
        val dirs = mutableListOf(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { dirs.add(it) }
        }
        return dirs
    }

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()

    /** "0 M" for nothing, kilobytes below one megabyte ("12.5 K"), megabytes above ("1.25 M"). */
    private fun formatSize(bytes: Long): String {
        if (bytes == 0L) return "0 M"
        // Keeps two decimals, rounded half up: 1536 bytes give 1.50, shown as "1.5 K" once
        // trailing zeros are stripped.
        val kb = BigDecimal(bytes).divide(BigDecimal(1024), 2, RoundingMode.HALF_UP)
        if (kb < BigDecimal(1024)) return kb.stripTrailingZeros().toPlainString() + " K"
        return kb.divide(BigDecimal(1024), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " M"
    }
}
