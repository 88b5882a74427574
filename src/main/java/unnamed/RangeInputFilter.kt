package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Lets through only edits that leave a whole number from min to max (or an empty field). */
class RangeInputFilter(min: String, max: String) : InputFilter {
    private val range = min.toLong()..max.toLong()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        return if (result.toLongOrNull()?.let { it in range } == true) null else ""
    }
}
