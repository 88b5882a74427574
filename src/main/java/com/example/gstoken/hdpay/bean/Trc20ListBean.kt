/*
 * Wraps a list of Trc20Token entries under the trc20_tokens name.
 */
package com.example.gstoken.hdpay.bean

data class Trc20ListBean(
    val trc20_tokens: List<Trc20Token>
)
