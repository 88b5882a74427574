package unnamed

import org.web3j.utils.Numeric

/** Hex text (with or without "0x") to bytes. */
object HexCodec {
    fun hexStringToByteArray(hex: String): ByteArray = Numeric.hexStringToByteArray(hex)
}
