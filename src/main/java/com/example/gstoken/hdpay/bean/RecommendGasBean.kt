/*
 * Holds safe, propose and fast gas price strings, plus a usdPrice that may be null.
 */
package com.example.gstoken.hdpay.bean

data class RecommendGasBean(
    val safeGasPrice: String,
    val proposeGasPrice: String,
    val fastGasPrice: String,
    val usdPrice: String?
)
