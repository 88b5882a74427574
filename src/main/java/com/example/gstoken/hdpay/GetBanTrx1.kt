package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ThreadUtils
import org.tron.trident.core.ApiWrapper

fun PayMainActivity.getBanTrx1(trxApi: ApiWrapper) {
    kotlin.runCatching {
        val account = trxApi.getAccount(this.currentWallet?.address)
        account
    }.onSuccess {
        ThreadUtils.runOnUiThread {
            run {
                onTrxAccount(it)
            }
        }
    }.onFailure {

        // If the lookup fails, the coin is shown with getSPB() instead of a fresh balance.
        addMainCoin(6, getSPB())


    }
}
