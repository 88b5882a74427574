package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Clipboard, QR codes, the soft keyboard and view snapshots for the screens. */
object ClipboardUtil {

    /** Puts text on the clipboard and says so in a short toast. */
    fun CopyText(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils.showShort(R.string.copy_success)
    }

    /** A black-on-white QR code of the content, width x height pixels. */
    fun generateCode(content: String, width: Int, height: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        val pixels = IntArray(width * height) { i ->
            if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Hides the soft keyboard when a touch lands outside the focused text field. */
    fun hideKeyboard(ev: MotionEvent, focus: View?, activity: Activity) {
        if (focus !is EditText) return
        val location = IntArray(2)
        focus.getLocationInWindow(location)
        val bounds = Rect(location[0], location[1], location[0] + focus.width, location[1] + focus.height)
        if (!bounds.contains(ev.x.toInt(), ev.y.toInt())) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    /** Draws a laid-out view into a bitmap of its size. */
    fun viewConversionBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
