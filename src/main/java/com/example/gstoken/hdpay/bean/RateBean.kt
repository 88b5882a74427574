package com.example.gstoken.hdpay.bean

import java.util.Locale

/**
 * ck is the only mutable field, yet it still counts in equals and hashCode.
 */
data class RateBean(
    val currencyName: String,
    val currencyRate: Double,
    val currencySymbol: String,
    val currencyAbbreviation: String,
    var ck:Boolean,
    val id: Int,
    val locale: Locale
)
