package unnamed

import java.math.BigInteger
import org.web3j.utils.Numeric

object BigIntUtils {
    /** A number the page sent: "0x" hex or decimal; null when empty. */
    fun toBigInt(s: String): BigInteger? = when {
        s.isEmpty() -> null
        s.startsWith("0x") -> Numeric.toBigInt(s)
        else -> BigInteger(s)
    }
}
