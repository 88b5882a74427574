/*
 * Wraps a list of Item transfers that may be null. Each Item carries its block number, addresses,
 * hash, success flag, ts, a raw value string, and the token's decimals, name and symbol.
 */
package com.example.gstoken.hdpay.bean

data class GsTransListBean(
    val list: List<Item>?
) {
    data class Item(
        val blockNumber: Long,
        val from: String,
        val hash: String,
        val success: Boolean,
        val ts: Long,
        val to: String,
        val value: String,
        val decimals: Int,
        val name: String,
        val symbol: String
    )
}
