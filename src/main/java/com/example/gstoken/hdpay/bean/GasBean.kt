/*
 * Holds one gas option: id, price, level, usdPrice and currency, with secs and ck mutable.
 */
package com.example.gstoken.hdpay.bean

data class GasBean(
    val id: Int,
    val gasPrice: String,
    val level: String,
    var secs: String,
    val usdPrice: String,
    var ck: Boolean,
    val currencySymbol: String
)
