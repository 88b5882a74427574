package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.blankj.utilcode.util.ActivityUtils

/** A download the page starts is handed to the app that views its link (the browser). */
class WebDownloadListener : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val activity = ActivityUtils.getTopActivity() ?: return
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
