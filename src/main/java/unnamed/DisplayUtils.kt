package unnamed

import android.content.Context

object DisplayUtils {

    /** dp to pixels on the context's screen (0 without a context). */
    fun dp2px(context: Context?, dp: Float): Int =
        if (context == null) 0 else (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
