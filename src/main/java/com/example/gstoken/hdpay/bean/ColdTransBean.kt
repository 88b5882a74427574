/*
 * Pairs a ColdSign with its type, symbol and method strings.
 */
package com.example.gstoken.hdpay.bean

data class ColdTransBean(
    val type: String,
    val symbol: String,
    val sign: ColdSign,
    val method: String
)
