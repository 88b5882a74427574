/*
 * Fetches a wallet address's transaction history over the network and publishes it as LiveData for
 * a screen to observe. Each public method launches a coroutine on GlobalScope, shows loading,
 * calls one chain API endpoint, hides loading on success or failure, and posts the result.
 * Ethereum-style logs come straight from the API, while TRX and TRC20 transfers are rebuilt as
 * EthLogBean, so all three paths feed the same logLive.
 */
package com.example.gstoken.setting.fragment

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.hdpay.bean.TRXTransListBean
import unnamed.AppConfig
import kotlinx.coroutines.GlobalScope
import unnamed.RetrofitChainApi
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch

class TransNoticeViewModel : BaseViewModel() {
    /**
     * Created on first use by any of the fetch methods, then reused for the life of the view
     * model.
     */
    private val api: RetrofitChainApi by lazy {
        RetrofitChainApi()
    }
    val logLive = MutableLiveData<List<EthLogBean>>()
    val trxLogLive = MutableLiveData<List<TRXTransListBean>>()

    /**
     * isToken picks the token-transfer endpoint, which uses contractaddress, over the plain
     * transaction list, which ignores it; both send AppConfig.scanKey.
     */
    fun getLog(address: String, isToken: Boolean, contractaddress: String) {
        GlobalScope.launch {
            runCatching {
                showLoading()
                if (isToken) {
                    api.tokentx(address, contractaddress, AppConfig.scanKey)
                } else {
                    api.txlist(address, AppConfig.scanKey)

                }
            }.onSuccess { response ->
                hideLoading()
                // postValue is used because GlobalScope.launch runs off the main thread, where
                // setValue is not allowed.
                logLive.postValue(response.result)
            }.onFailure {
                hideLoading()
                // Only this method toasts the failure message; the TRX methods below just hide
                // loading.
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * limit and start are passed through unchanged, for paging.
     */
    fun getTRXLog(address: String, limit: Int, start: Int) {
        GlobalScope.launch {
            runCatching {
                showLoading()
                api.trxTransList(address, limit, start)
            }.onSuccess { response ->
                hideLoading()
                // Map each TRX transfer onto the EthLogBean fields
                val lst: ArrayList<EthLogBean> = ArrayList<EthLogBean>()
                // A "SUCCESS" result gives "0" in the twelfth argument and "1" in the seventeenth,
                // and any other result swaps them. The timestamp is divided by 1000, turning
                // milliseconds into seconds. Missing transfer addresses or hash fall back to the
                // owner, to and hash fields.
                for (log in response.data) {
                    val entity = EthLogBean(
                        "",
                        log.block.toString(),
                        "",
                        "",
                        "",
                        log.transferFromAddress ?: log.ownerAddress,
                        "",
                        "",
                        "",
                        (log.transactionHash ?: log.hash),
                        "",
                        if (log.result == "SUCCESS") "0" else "1",
                        "",
                        (log.timestamp / 1000).toString(),
                        log.transferToAddress ?: log.toAddress,
                        "",
                        if (log.result == "SUCCESS") "1" else "0",
                        log.amount.toString(),
                        log.tokenInfo.tokenDecimal,
                        "",
                        "",
                        ""
                    )
                    lst.add(entity)

                }

                // Goes to logLive, not trxLogLive, so the observer always receives EthLogBean
                // lists; empty data posts an empty list.
                logLive.postValue(lst)
            }.onFailure {
                hideLoading()
            }
        }
    }


    /**
     * Here the confirmed flag, not a result string, drives the two status fields, and decimals and
     * token name are filled in as well.
     */
    fun getTRXTokenLog(address: String, contractaddress: String, limit: Int, start: Int) {
        GlobalScope.launch {
            runCatching {
                showLoading()
                api.trxTrc20Transfers(address, contractaddress, limit, start)
            }.onSuccess { response ->
                hideLoading()
                // Map each TRC20 transfer onto the EthLogBean fields
                val lst: ArrayList<EthLogBean> = ArrayList<EthLogBean>()
                for (log in response.data) {

                    val entity = EthLogBean(
                        "",
                        log.block.toString(),
                        "",
                        "",
                        "",
                        log.transferFromAddress ?: log.ownerAddress,
                        "",
                        "",
                        "",
                        log.transactionHash,
                        "",
                        if (log.confirmed) "0" else "1",
                        "",
                        (log.timestamp / 1000).toString(),
                        log.transferToAddress ?: log.toAddress,
                        "",
                        if (log.confirmed) "1" else "0",
                        log.amount.toString(),
                        log.decimals,
                        log.decimals.toString(),
                        log.tokenName,
                        ""
                    )
                    lst.add(entity)
                }
                logLive.postValue(lst)
            }.onFailure {
                hideLoading()
            }
        }
    }
}
