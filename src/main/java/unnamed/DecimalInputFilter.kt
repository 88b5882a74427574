package unnamed

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/** Lets through only edits that leave a decimal amount from min to max (or an empty field, or a lone "."). */
class DecimalInputFilter(min: String, max: String) : InputFilter {
    private val min = BigDecimal(min)
    private val max = BigDecimal(max)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty() || result == ".") return null
        val value = result.toBigDecimalOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
