/*
 * Wraps a non-null list of TokenInfo entries.
 */
package com.example.gstoken.hdpay.bean

data class HotTokenListBean(
    val list: List<TokenInfo>
)
