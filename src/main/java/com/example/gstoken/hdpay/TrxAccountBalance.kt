/*
 * Caches the account's raw TRX balance under the wallet address plus "trxBalance", then rebuilds
 * the list from it with 6 decimals.
 */
package com.example.gstoken.hdpay

import org.tron.trident.proto.Response
import com.blankj.utilcode.util.SPUtils

/**
 * 获取链上trx账户余额
 */

fun PayMainFragment.onTrxAccount(account: Response.Account) {
    val balance = account.balance
    SPUtils.getInstance().put(this.currentWallet?.address + "trxBalance", balance)


    addMainCoin(6, balance.toBigDecimal())
}
