package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ThreadUtils
import org.tron.trident.core.ApiWrapper

fun PayMainFragment.loadTrxAccount(trxApi: ApiWrapper) {
    kotlin.runCatching {
        trxApi.getAccount(this.currentWallet?.address)
    }.onSuccess {
        ThreadUtils.runOnUiThread {
            run {
                onTrxAccount(it)
            }
        }
    }.onFailure {

        // If the lookup fails, the coin is shown with the cached balance instead of a fresh one.
        addMainCoin(6, getCachedTrxBalance())


    }
}
