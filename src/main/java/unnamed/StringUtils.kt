package unnamed

/** String tests on possibly null text. */
object StringUtils {
    /** Whether str begins with prefix; false for a null str. */
    fun startsWith(str: String?, prefix: String, ignoreCase: Boolean): Boolean =
        str != null && str.startsWith(prefix, ignoreCase)
}
