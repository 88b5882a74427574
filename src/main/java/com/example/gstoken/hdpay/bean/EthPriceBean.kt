/*
 * Holds a single field, ethusd, kept as a string.
 */
package com.example.gstoken.hdpay.bean

data class EthPriceBean(
    val ethusd: String
)
