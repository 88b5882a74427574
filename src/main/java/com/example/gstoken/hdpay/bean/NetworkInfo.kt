/*
 * Holds a network's name, symbol, RPC server URL, logo resource id and chain id.
 */
package com.example.gstoken.hdpay.bean

data class NetworkInfo(
    val name: String,
    val symbol: String,
    val rpcServerUrl: String,
    val logo: Int,
    val chainId: Int
)
