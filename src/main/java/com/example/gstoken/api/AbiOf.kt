/*
 * Builds web3j Function descriptors for calls to a token and node contract. Each method pairs a
 * contract function name and its ABI-typed arguments with the type references used to decode the
 * result. The class holds no state, so every call returns a new Function. A caller encodes the
 * Function into call data, whose selector is the first four bytes of the Keccak-256 hash of the
 * name and parameter types. For read calls, the caller decodes the returned bytes against the
 * output references. Several Kotlin names differ from the contract names they encode, and only the
 * string literal reaches the chain.
 */
package com.example.gstoken.api

import java.math.BigInteger

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.generated.Uint8

import com.example.gstoken.hdpay.bean.BackAmountBean
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.hdpay.bean.NodeDataBean
import com.example.gstoken.hdpay.bean.NodeInfoBean
import com.example.gstoken.hdpay.bean.ReservesBean
import com.example.gstoken.hdpay.bean.WithdrawAllBalancesBean

class AbiOf {

    /**
     * @WriteMethod
     */
    fun applyNodeOf(
        amount: BigInteger, authorID: ByteArray, userR: Long, gasR: Long, nodeR: Long,
    ): Function {
        // Argument order and types fix the signature
        // applyNode(uint256,bytes,uint256,uint256,uint256), so reordering or retyping them changes
        // the selector. The three Long rates are widened to uint256, and authorID is encoded as
        // length-prefixed dynamic bytes.
        return Function(
            "applyNode",
            listOf<Type<*>>(
                Uint256(amount),
                DynamicBytes(authorID),
                Uint256(userR),
                Uint256(gasR),
                Uint256(nodeR)
            ),
            listOf<TypeReference<*>>(
                object : TypeReference<Address?>() {})
        )
    }

    fun approveOf(spender: String, amount: BigInteger): Function {
        // Signature approve(address,uint256); spender must be a hex address string that Address
        // can parse.
        return Function(
            "approve",
            listOf<Type<*>?>(Address(spender), Uint256(amount)),
            listOf<TypeReference<*>?>(
                object : TypeReference<Bool?>() {})
        )
    }

    fun authorIdOf(address: String): Function {
        // The result is decoded as DynamicBytes, the same type that applyNodeOf and
        // isUsedAuthorIdOf send.
        return Function(
            "authorIdOf",
            listOf<Type<*>>(Address(address)),
            listOf<TypeReference<*>>(
                object : TypeReference<DynamicBytes?>() {})
        )
    }

    /**
     * 查看被推荐未处理GS未释放金额
     */
    fun awaitReleaseBalanceOf(account: String): Function {
        // Both pending-balance queries take one address and decode a single uint256, so they
        // differ only in the function name.
        return Function(
            "awaitReleaseBalanceOf", listOf<Type<*>>(
                Address(account)
            ), listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
    }

    /**
     * 查看被推荐未处理GP未提现金额
     */
    fun awaitWithdrawBalanceOf(account: String): Function {
        return Function(
            "awaitWithdrawBalanceOf", listOf<Type<*>>(
                Address(account)
            ), listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
    }

    fun balanceOf(owner: String): Function {
        // The result is decoded as a raw uint256 with no scaling applied here.
        return Function(
            "balanceOf",
            listOf<Type<*>>(Address(owner)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
    }

    fun candidateOf(): Function {
        // Encodes the contract name candidates and decodes a dynamic array with ElectedBean
        // elements, the same element type that electedOf uses.
        return Function(
            "candidates",
            listOf(),
            listOf<TypeReference<*>>(
                object : TypeReference<DynamicArray<ElectedBean?>?>() {})
        )
    }

    fun decimalsOf(): Function {
        // The output is a uint8, so the decoded value lies in 0..255.
        return Function(
            "decimals",
            listOf(),
            listOf<TypeReference<*>>(object : TypeReference<Uint8?>() {})
        )
    }

    /**
     * @WriteMethod
     */
    fun depositOf(amount: BigInteger): Function {
        // Signature deposit(uint256); amount is a BigInteger, so values beyond Long range are
        // passed unchanged.
        return Function(
            "deposit",
            listOf<Type<*>>(Uint256(amount)),
            listOf<TypeReference<*>>(object : TypeReference<Bool?>() {})
        )
    }

    fun electedOf(): Function {
        // The contract name is electeds, and the result shape matches candidateOf, so the same
        // decoding code applies to both lists.
        return Function(
            "electeds",
            listOf(),
            listOf<TypeReference<*>>(
                object : TypeReference<DynamicArray<ElectedBean?>?>() {})
        )
    }

    fun exchangeOf(
        amount: BigInteger
    ): Function {
        return Function(
            "exchange",
            listOf<Type<*>?>(Uint256(amount)),
            listOf<TypeReference<*>?>(
                object : TypeReference<Bool?>() {})
        )
    }

    fun exchangeRateOf(): Function {
        // Takes no arguments and decodes a raw uint256 rate; any fixed-point meaning must be
        // applied by the caller.
        return Function(
            "exchangeRate",
            listOf(),
            listOf<TypeReference<*>?>(
                object : TypeReference<Uint256?>() {})
        )
    }

    /**
     * @ReadMethod
     */
    fun getNodeAccountOf(address: String): Function {
        // The Address result has the same type that getNodeContractOf takes as its node account
        // argument.
        return Function(
            "getNodeAccount",
            listOf<Type<*>>(Address(address)),
            listOf<TypeReference<*>>(object : TypeReference<Address?>() {})
        )
    }

    fun getNodeContractOf(nodeAccount: String): Function {
        return Function(
            "getNodeContract",
            listOf<Type<*>>(Address(nodeAccount)),
            listOf<TypeReference<*>>(object : TypeReference<Address?>() {})
        )
    }

    fun getNodeDataOf(): Function {
        // Takes no arguments and decodes the whole return into NodeDataBean. ABI tuple decoding is
        // positional, so field order decides which value lands where.
        return Function(
            "getNodeData",
            listOf(),
            listOf<TypeReference<*>>(
                object : TypeReference<NodeDataBean?>() {})
        )
    }

    /**
     * @ReadMethod
     */
    fun getNodeInfoOf(user: String): Function {
        // The user address is the only argument, and the result is decoded as one NodeInfoBean
        // rather than as separate values.
        return Function(
            "getNodeInfo",
            listOf<Type<*>>(Address(user)),
            listOf<TypeReference<*>>(object : TypeReference<NodeInfoBean?>() {})
        )
    }

    fun getSendBackAmountOf(account: String): Function {
        return Function(
            "getSendBackAmount",
            listOf<Type<*>>(Address(account)),
            listOf<TypeReference<*>>(
                object : TypeReference<BackAmountBean?>() {})
        )
    }

    fun getUserDepositListOf(address: String): Function {
        // The output is a dynamic array decoded element by element as Address.
        return Function(
            "getUserDepositList",
            listOf<Type<*>>(Address(address)),
            listOf<TypeReference<*>>(
                object : TypeReference<DynamicArray<Address?>?>() {})
        )
    }

    fun getWithdrawAllBalancesOf(account: String): Function {
        return Function(
            "getWithdrawAllBalances",
            listOf<Type<*>>(Address(account)),
            listOf<TypeReference<*>>(
                object : TypeReference<WithdrawAllBalancesBean?>() {})
        )
    }

    fun gpBalanceOf(owner: String): Function {
        // The contract name is GPBalanceOf with capitals. The selector hash is case-sensitive, so
        // the lowercase Kotlin spelling would produce a different selector.
        return Function(
            "GPBalanceOf",
            listOf<Type<*>>(Address(owner)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
    }

    fun gsBalanceOf(owner: String): Function {
        // Same shape as gpBalanceOf, but encodes GSBalanceOf.
        return Function(
            "GSBalanceOf",
            listOf<Type<*>>(Address(owner)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
    }

    fun inNodeListOf(nodeAccount: String): Function {
        return Function(
            "inNodeList",
            listOf<Type<*>?>(Address(nodeAccount)),
            listOf<TypeReference<*>?>(
                object : TypeReference<Bool?>() {})
        )
    }

    fun isUsedAuthorIdOf(
        authorID: ByteArray
    ): Function {
        // Uses the same dynamic-bytes encoding as applyNodeOf, so one ByteArray gives the same
        // on-chain value in both calls.
        return Function(
            "isUsedAuthorId",
            listOf<Type<*>>(DynamicBytes(authorID)),
            listOf<TypeReference<*>>(
                object : TypeReference<Bool?>() {})
        )
    }

    /**
     * @WriteMethod
     */
    fun joinFactoryOf(
        userR: Long, gasR: Long, nodeR: Long,
    ): Function {
        // joinFactory(uint256,uint256,uint256) takes the same three Long rates as applyNodeOf,
        // without the amount and author bytes, and also declares an Address result.
        return Function(
            "joinFactory",
            listOf<Type<*>>(Uint256(userR), Uint256(gasR), Uint256(nodeR)),
            listOf<TypeReference<*>>(object : TypeReference<Address?>() {})
        )
    }

    fun latestPriceOf(): Function {
        // Encodes getReserves and returns the reserves tuple as ReservesBean; nothing here turns
        // those reserves into a price.
        return Function(
            "getReserves", listOf(), listOf<TypeReference<*>>(
                object : TypeReference<ReservesBean?>() {})
        )
    }

    /**
     * @WriteMethod
     */
    fun leaveCandidatesOf(): Function {
        // The encoded contract name is leaveNode.
        return Function(
            "leaveNode",
            listOf(),
            listOf<TypeReference<*>?>(
                object : TypeReference<Bool?>() {})
        )
    }

    fun nodeStatusOf(address: String): Function {
        // The status is decoded as a plain uint256 code and is not interpreted here.
        return Function(
            "nodeStatus",
            listOf<Type<*>>(Address(address)),
            listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {})
        )
    }

    /**
     * @WriteMethod
     */
    fun sendBackOf(): Function {
        return Function(
            "sendBack",
            listOf(),
            listOf<TypeReference<*>>(object : TypeReference<Bool?>() {})
        )
    }

    fun setCommissionOf(newCommission: BigInteger): Function {
        // newCommission is passed through as uint256 with no range check before encoding.
        return Function(
            "setCommission",
            listOf<Type<*>?>(Uint256(newCommission)),
            listOf<TypeReference<*>?>(object : TypeReference<Bool?>() {})
        )
    }

    fun symbolOf(): Function {
        // The symbol is decoded as an ABI UTF-8 string.
        return Function(
            "symbol",
            listOf(),
            listOf<TypeReference<*>?>(
                object : TypeReference<Utf8String?>() {})
        )
    }

    fun userClaimGsRewardsOf(address: List<Address>): Function {
        // Wraps the list in a DynamicArray whose element type comes from the Address elements, and
        // expects an address array back.
        return Function(
            "userClaimGsRewards",
            listOf<Type<*>>(DynamicArray(address)),
            listOf<TypeReference<*>>(
                object : TypeReference<DynamicArray<Address?>?>() {})
        )
    }

    fun withdrawAllAbortNodeContractsOf(): Function {
        // This call, withdraw and withdrawReward all take no arguments and declare a single Bool
        // output.
        return Function(
            "withdrawAllAbortNodeContracts", listOf(), listOf<TypeReference<*>>(
                object : TypeReference<Bool?>() {})
        )
    }

    fun withdrawOf(): Function {
        return Function(
            "withdraw",
            listOf(),
            listOf<TypeReference<*>>(object : TypeReference<Bool?>() {})
        )
    }

    fun withdrawRewardOf(): Function {
        return Function(
            "withdrawReward",
            listOf(),
            listOf<TypeReference<*>?>(object : TypeReference<Bool?>() {})
        )
    }

}
