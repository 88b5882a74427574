package com.example.gstoken.hdpay.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One transfer in a history list. decimal 0 means the coin's default of 18; an explorer's token
 * transfer gives its decimals as "tokenDecimal", which is read into decimal (the field the lists
 * scale by); tokenDecimal (the one the details read) is the one given, else decimal.
 */
data class EthLogBean(
    val blockHash: String,
    val blockNumber: String,
    val confirmations: String,
    val contractAddress: String,
    val cumulativeGasUsed: String,
    val from: String,
    val gas: String,
    val gasPrice: String,
    val gasUsed: String,
    val hash: String,
    val input: String,
    val isError: String,
    val nonce: String,
    val timeStamp: String,
    val to: String,
    val transactionIndex: String,
    val txreceipt_status: String,
    val value: String,
    @SerializedName(value = "decimal", alternate = ["tokenDecimal"])
    val decimal: Int,
    private val givenTokenDecimal: String?,
    val tokenName: String,
    val tokenSymbol: String
) : Serializable {
    val tokenDecimal: String get() = givenTokenDecimal ?: "$decimal"
}
