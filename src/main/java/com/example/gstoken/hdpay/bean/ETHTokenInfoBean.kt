/*
 * Holds a token's divisor, symbol and tokenType, all as strings.
 */
package com.example.gstoken.hdpay.bean

data class ETHTokenInfoBean(
    val divisor: String,
    val symbol: String,
    val tokenType: String
)
