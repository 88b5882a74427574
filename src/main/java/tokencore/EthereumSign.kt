package tokencore

import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/** Message signatures of the DApp bridges, on web3j's Sign: r, s and v as hex without "0x". */
object EthereumSign {
    /** personal_sign: the message behind the "\u0019Ethereum Signed Message:\n" + length prefix (EIP-191). */
    @JvmStatic
    fun personalSign(hexData: String, priv: ByteArray): String =
        toHex(Sign.signPrefixedMessage(Numeric.hexStringToByteArray(hexData), ECKeyPair.create(priv)))

    /** eth_sign and typed data: the 32-byte digest the page gives, signed as it is. */
    @JvmStatic
    fun sign(hexData: String, priv: ByteArray): String =
        toHex(Sign.signMessage(Numeric.hexStringToByteArray(hexData), ECKeyPair.create(priv), false))

    /**
     * The bytes whose Keccak-256 a TRON message signature signs: "\u0019TRON Signed Message:\n",
     * the message's length and the message (hex given with "0x" taken as its bytes, else UTF-8).
     */
    @JvmStatic
    fun personalTrxSign(msg: String?): ByteArray {
        val text = msg ?: ""
        val message = if (text.startsWith("0x") && Numeric.cleanHexPrefix(text).matches(Regex("([0-9a-fA-F]{2})*"))) {
            Numeric.hexStringToByteArray(text)
        } else {
            text.toByteArray(Charsets.UTF_8)
        }
        return "\u0019TRON Signed Message:\n${message.size}".toByteArray(Charsets.UTF_8) + message
    }

    private fun toHex(signature: Sign.SignatureData): String =
        Numeric.toHexStringNoPrefix(signature.r + signature.s + signature.v)
}
