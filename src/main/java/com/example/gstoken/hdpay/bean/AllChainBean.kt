/*
 * Holds one chain's logo, name, optional symbol, id and a mutable ck flag.
 */
package com.example.gstoken.hdpay.bean

data class AllChainBean(
    val chainLogo: String,
    val chainName: String,
    val chainSymbol: String?,
    var ck: Boolean,
    val id: Int
)
