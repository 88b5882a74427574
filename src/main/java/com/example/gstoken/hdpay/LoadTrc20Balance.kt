/*
 * Reads one TRC20 token balance for the current wallet and puts it into the token list. It looks
 * up the contract through trxApi when that exists and otherwise through seeTrxApi, then queries
 * balanceOf for the wallet address. It caches the scaled balance in SPUtils under a key that
 * addMainCoin reads back. Then it replaces the matching adapter rows on the UI thread and asks the
 * view model for the token's price.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.UnitConverter
import org.tron.trident.core.contract.Trc20Contract
import com.blankj.utilcode.util.SPUtils

fun PayMainFragment.loadTrc20Balance(info: TokenInfo) {
    kotlin.runCatching {
        // trxApi is built from the wallet's private key in initView. seeTrxApi is the client
        // getBanTRX creates when trxApi is null. The two branches below differ only in which
        // client they use.
        if (trxApi == null) {
            seeTrxApi?.getContract(info.addresstk)
        } else {
            trxApi?.getContract(info.addresstk)
        }
    }.onSuccess { contract ->
        // The contract lookup and the balance query run on the calling thread. The adapter
        // updates run on the UI thread.
            run {
                hideLoading()

                try {
                    if (trxApi == null) {
                        val trc20Contract = Trc20Contract(
                            contract, this.currentWallet?.address, seeTrxApi
                        )

                        val balance = trc20Contract.balanceOf(this.currentWallet?.address)

                        val balanceText = UnitConverter.getBan(balance.toBigDecimal(), info.decimals)


                        // The cache key is wallet address + addresstk + "trxTokenBalance", the
                        // same key addMainCoin reads. A rebuilt list therefore starts from the
                        // last balance stored here instead of zero.
                        SPUtils.getInstance()
                            .put(
                                this.currentWallet?.address + info.addresstk + "trxTokenBalance",
                                balanceText
                            )

                        // The usd starts at "0.0"; the price is requested separately once the row
                        // is in place.
                        val token = Token(info, balanceText, "0.0")


                        ThreadUtils.runOnUiThread {
                            for (item in tokenAdapter.data) {
                                // Every row with the same addresstk is replaced, not just the
                                // first one.
                                if (item.tokenInfo.addresstk == info.addresstk) {
                                    tokenAdapter.setData(tokenAdapter.getItemPosition(item), token)

                                }
                            }
                        }

                        mViewModel.getTrxTrc20Price(token)
                    } else {
                        val trc20Contract = Trc20Contract(
                            contract, this.currentWallet?.address, trxApi
                        )

                        val balance = trc20Contract.balanceOf(this.currentWallet?.address)

                        val balanceText = UnitConverter.getBan(balance.toBigDecimal(), info.decimals)


                        SPUtils.getInstance()
                            .put(
                                this.currentWallet?.address + info.addresstk + "trxTokenBalance",
                                balanceText
                            )

                        val token = Token(info, balanceText, "0.0")


                        ThreadUtils.runOnUiThread {
                            for (item in tokenAdapter.data) {
                                if (item.tokenInfo.addresstk == info.addresstk) {
                                    tokenAdapter.setData(tokenAdapter.getItemPosition(item), token)

                                }
                            }
                        }

                        mViewModel.getTrxTrc20Price(token)
                    }
                } catch (e: Exception) {
                    // Any exception from the contract or the query only shows its message as a
                    // toast. The row keeps the cached balance it was added with.
                    ToastUtils.showShort(e.message)
                }
            }
    }.onFailure {

        // If the contract lookup itself fails, only the loading indicator is hidden and the row is
        // left as it is.
        hideLoading()

    }
}
