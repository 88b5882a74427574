package com.example.gstoken.hdpay.rep

import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import java.math.BigInteger

/** ERC20 call data the app sends. */
object TokenRepository {
    /** transfer(to, amount) of an ERC20 contract, hex encoded. */
    fun createTokenTransferData(to: String, amount: BigInteger): String =
        FunctionEncoder.encode(Function("transfer", listOf(Address(to), Uint256(amount)), emptyList()))
}
