/*
 * Holds the fields of a transaction to sign; nonce is the only var, and data has a default.
 */
package com.example.gstoken.hdpay.bean

data class ColdSign(
    val chainId: Long,
    val from: String,
    val gas: String,
    val gasPrice: String,
    var nonce: String,
    val to: String,
    val value: String,
    val data: String = ""
)
