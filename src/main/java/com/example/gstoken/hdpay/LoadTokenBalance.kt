/*
 * Loads one token's balance for the token list, and for one particular token its price as well.
 * The network calls run inside runCatching. On success or failure the row is handed to the
 * fragment's setEthPrice on the UI thread, which puts the row into the adapter and advances the
 * batched price request.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ThreadUtils
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.UnitConverter
import java.math.BigDecimal

fun PayMainFragment.loadTokenBalance(item: Token, info: TokenInfo) {

    kotlin.runCatching {

        try {
            // Only a token whose addresstk equals web3j.gsFactory gets its usd from latestPrice.
            // Any exception there is swallowed, so the balance query below still runs.
            if (item.tokenInfo.addresstk == web3j.gsFactory) {
                item.usd = web3j.latestPrice(info.address)

            }
        } catch (e: Exception) {

        }

        web3j.getTokenBalance(
            info.address,
            info.addresstk
        )
    }.onSuccess {

        ThreadUtils.runOnUiThread {
            // A null balance counts as zero; the amount is scaled by the token's decimals.
            item.balance = UnitConverter.getBan(
                it ?: BigDecimal(0),
                info.decimals
            )
            setEthPrice(item, info)
        }
    }.onFailure {

        // On failure the row keeps its current balance but still goes through setEthPrice, so the
        // count of reported tokens that triggers the batch price request still advances.
        ThreadUtils.runOnUiThread {

            setEthPrice(item, info)


        }
    }
}
