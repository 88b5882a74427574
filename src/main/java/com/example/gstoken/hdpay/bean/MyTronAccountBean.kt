package com.example.gstoken.hdpay.bean

/**
 * price_usd is not part of the account answer; the caller sets it from the TRX price.
 */
data class MyTronAccountBean(
    val balance: Long,
    var price_usd: String,
    val trc20token_balances: List<Trc20TokenBalance>
) {
    data class Trc20TokenBalance(
        val tokenId: String,
        val balance: String,
        val tokenPriceInTrx: String
    )
}
