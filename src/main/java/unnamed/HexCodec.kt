/*
 * Thin wrappers over web3j hex conversion.
 */
package unnamed

import org.web3j.utils.Numeric

/** Hex text and bytes, on web3j's Numeric. */
object HexCodec {
    fun hexStringToByteArray(hex: String): ByteArray = Numeric.hexStringToByteArray(hex)

    /** "0x"-prefixed. */
    fun toHexString(bytes: ByteArray): String = Numeric.toHexString(bytes)

    fun cleanHexPrefix(hex: String): String = Numeric.cleanHexPrefix(hex)

    /**
     * Parses plain hex digits as an Int, so "ff" gives 255. A "0x" prefix or a value above
     * 7fffffff throws NumberFormatException.
     */
    fun hexStringToAlgorism(hex: String): Int = Integer.parseInt(hex, 16)
}
