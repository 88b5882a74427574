/*
 * Holds a single price_in_usd string.
 */
package com.example.gstoken.hdpay.bean

data class TronPriceBean(
    val price_in_usd: String
)
