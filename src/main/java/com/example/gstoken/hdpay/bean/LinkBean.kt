/*
 * Has the same fields as NetworkInfo, plus a mutable isSelect flag.
 */
package com.example.gstoken.hdpay.bean

data class LinkBean(
    val name: String,
    val symbol: String,
    val rpcServerUrl: String,
    val logo: Int,
    var isSelect: Boolean,
    val chainId: Int
)
