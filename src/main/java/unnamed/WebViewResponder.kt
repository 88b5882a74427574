/*
 * Sends replies into a DApp page by building a JavaScript call carrying a request id and payload,
 * then running it through post and evaluateJavascript. Errors and results target window.ethereum,
 * TRX replies target window.transitionPostMessage. Every payload except the order result is
 * escaped as a JSON string literal. WebViewResponder forwards to these extension functions.
 */
package unnamed

import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject

fun WebView.sendError(message: String, id: Long) {
    // JSONObject.quote turns the message into a double-quoted, escaped literal, so a"b arrives in
    // the page as the string a"b.
    val script = "window.ethereum.sendError($id, ${JSONObject.quote(message)})"
    // post queues the script on the view's message queue; the empty callback discards
    // evaluateJavascript's return value.
    post {
        evaluateJavascript(script) { }
    }
}

fun WebView.sendResult(message: String, id: Long) {
    val script = "window.ethereum.sendResponse($id, ${JSONObject.quote(message)})"
    post {
        evaluateJavascript(script) { }
    }
}

fun WebView.sendResults(messages: List<String>, id: Long) {
    // Messages are joined into one comma-separated string, not a JavaScript array: ["1","2"]
    // reaches the page as "1,2".
    val script = "window.ethereum.sendResponse($id, ${JSONObject.quote(messages.joinToString(","))})"
    post {
        evaluateJavascript(script) { }
    }
}

// The message is inserted as a raw JavaScript expression, not as a quoted string.
fun WebView.sendTrxOrderResult(message: String, id: Long) {
    val script = "window.transitionPostMessage.sendResponse($id, ${message})"
    // The complete script, payload included, is written to the log.
    LogUtils.d(script)
    post {
        evaluateJavascript(script) { }
    }
}


fun WebView.sendTrxResult(message: String, id: Long) {
    val script = "window.transitionPostMessage.sendResponse($id, ${JSONObject.quote(message)})"
    LogUtils.d(script)
    post {
        evaluateJavascript(script) { }
    }
}


fun String.toHexByteArray(): ByteArray = HexCodec.hexStringToByteArray(this)

/** The replies to a DApp page, for callers that hand the WebView over. */
object WebViewResponder {
    fun sendError(webView: WebView, message: String, id: Long) = webView.sendError(message, id)

    fun sendResult(webView: WebView, message: String, id: Long) = webView.sendResult(message, id)

    fun sendTrxOrderResult(webView: WebView, message: String, id: Long) = webView.sendTrxOrderResult(message, id)

    fun sendTrxResult(webView: WebView, message: String, id: Long) = webView.sendTrxResult(message, id)
}
