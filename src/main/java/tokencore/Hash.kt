package tokencore

/** Keccak-256, on web3j's Hash. */
object Hash {
    @JvmStatic
    fun keccak256(input: ByteArray): ByteArray = org.web3j.crypto.Hash.sha3(input)
}
