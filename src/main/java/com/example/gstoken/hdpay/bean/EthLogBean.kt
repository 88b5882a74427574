package com.example.gstoken.hdpay.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One transfer in a history list. decimal 0 means the coin's default of 18; an explorer's token
 * transfer gives its decimals as "tokenDecimal", which is read into decimal (the field the lists
 * scale by), so the tokenDecimal field is not filled from JSON.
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
    @Transient
    val tokenDecimal: String,
    val tokenName: String,
    val tokenSymbol: String
) : Serializable
