package unnamed

import org.tron.trident.proto.Common
import org.web3j.crypto.Hash

object AbiParser {
    /** The ABI function whose selector (first 4 bytes of keccak256 of "name(type,...)") is the given 8 hex digits; null when none. */
    fun findFunction(abi: List<Common.SmartContract.ABI.Entry>, selector: String): Common.SmartContract.ABI.Entry? =
        abi.firstOrNull { entry ->
            val signature = entry.name + entry.inputsList.joinToString(",", "(", ")") { it.type }
            Hash.sha3String(signature).substring(2, 10).equals(selector, ignoreCase = true)
        }
}
