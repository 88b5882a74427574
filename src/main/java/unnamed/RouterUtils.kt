package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

object RouterUtils {
    /** Web links stay in the WebView (false); any other link (tel:, intent:, market: ...) goes to the app that takes it. */
    fun openInOtherApp(activity: Activity, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        runCatching {
            val intent = if (url.startsWith("intent:")) Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            else Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }
        return true
    }
}
