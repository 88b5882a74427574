/*
 * Pairs a token address with its price_usd string.
 */
package com.example.gstoken.hdpay.bean

data class TokenPriceBean(
    val address: String,
    val price_usd: String
)
