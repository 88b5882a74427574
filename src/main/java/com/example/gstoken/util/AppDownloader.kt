/*
 * Downloads the APK for a version into the app's downloads folder, one FileDownloader task per
 * call, and drives the given dialog through UpdateDialogHelper. While bytes arrive it shows
 * progress. On success it shows a full bar, dismisses the dialog and starts the system install of
 * the saved file. On failure it shows a toast and enables the update control again.
 */
package com.example.gstoken.util

import android.app.Activity
import android.app.Dialog
import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import unnamed.UpdateDialogHelper
import java.io.File

/** Downloads a new version's APK with FileDownloader, its progress in the update dialog, then installs it. */
object AppDownloader {

    fun downloadApp(activity: Activity, url: String, version: String, dialog: Dialog) {
        // getExternalFilesDir gives null when shared storage is unavailable, and the internal
        // files folder is used instead.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
        val path = File(dir, "gstoken_$version.apk").path
        FileDownloader.getImpl().create(url)
            .setPath(path)
            .setListener(object : FileDownloadSampleListener() {
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Reads the task's long byte counts, since the Int parameters cannot hold
                    // sizes above Int.MAX_VALUE bytes.
                    UpdateDialogHelper.showProgress(dialog, task.largeFileSoFarBytes, task.largeFileTotalBytes)
                }

                override fun completed(task: BaseDownloadTask) {
                    UpdateDialogHelper.showProgress(dialog, 1, 1)
                    dialog.dismiss()
                    AppUtils.installApp(task.targetFilePath)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    ToastUtils.showShort(e.message)
                    UpdateDialogHelper.enableUpdate(dialog)
                }
            })
            .start()
    }
}
