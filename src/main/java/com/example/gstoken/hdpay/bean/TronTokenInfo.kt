/*
 * Holds a TRON token's tokenAbbr, integer tokenDecimal, logo, name and type.
 */
package com.example.gstoken.hdpay.bean

data class TronTokenInfo(
    val tokenAbbr: String,
    val tokenDecimal: Int,
    val tokenLogo: String,
    val tokenName: String,
    val tokenType: String
)
