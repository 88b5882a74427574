package com.example.gstoken.hdpay

import org.tron.trident.proto.Response
import com.blankj.utilcode.util.SPUtils as SpUtils

/**
 * 获取链上trx账户余额
 */

fun PayMainActivity.onTrxAccount(it: Response.Account) {
    val balanceSpd = it.balance
    val sList = SpUtils.getInstance()
    // Cached under wallet address + "trxBalance" as the unconverted balance.
    sList.put(this.currentWallet?.address + "trxBalance", balanceSpd)


    addMainCoin(6, balanceSpd.toBigDecimal())
}
