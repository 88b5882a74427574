/*
 * Fetches transaction history for a wallet address from several chain endpoints and publishes it
 * through logLive, mostly as EthLogBean lists built from each endpoint's records. Every fetch runs
 * in a GlobalScope coroutine, with the network call inside runCatching so that success and failure
 * are handled separately, and it brackets the work with showLoading and hideLoading. The TRON
 * methods page with limit and start and record the requested offset in lastStart, while getGSLog
 * always asks for the first page of 50.
 */
package com.example.gstoken.hdpay.fragment

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.hdpay.bean.TRXTransListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppConfig
import kotlinx.coroutines.GlobalScope
import com.google.gson.JsonObject
import unnamed.RetrofitChainApi
import androidx.lifecycle.MutableLiveData

class PayListFViewModel : BaseViewModel() {

    /**
     * Created on first access and then shared by every fetch method in this view model.
     */
    val api by lazy { RetrofitChainApi() }

    /**
     * The single output for all four fetch methods; getLog posts the API result list unchanged,
     * while the other methods post mapped lists or null.
     */
    val logLive = MutableLiveData<List<EthLogBean>>()
    val trxLogLive = MutableLiveData<List<TRXTransListBean>>()


    /**
     * Builds a JSON body and picks the endpoint from isToken; contractAddress is only sent when
     * isToken is true.
     */
    fun getGSLog(
        address: String,
        isToken: Boolean,
        contractAddress: String,
    ) {
        val map = JsonObject()
        map.addProperty(
            "address", address
        )
        if (isToken) {

            map.addProperty(
                "contract", contractAddress
            )
        }
        map.addProperty("pageNo", 1)
        map.addProperty("pageSize", 50)
        GlobalScope.launch {
            val httpData = runCatching {
                // Called inside runCatching so the loading state is shown just before the request,
                // and both result branches call hideLoading.
                showLoading()
                if (!isToken) api.gsTransList(
                    map
                )
                else {
                    api.gsTokenTransList(
                        map
                    )
                }
            }
            httpData.onSuccess {
                hideLoading()
                // Only an exact "Success" code gives a list; any other code, or a null response,
                // posts null so observers can tell it apart from an empty list.
                if (it?.code == "Success") {
                    val log = it?.data
                    val list = ArrayList<EthLogBean>()
                    log?.list?.forEach {
                        // For a native transfer with success false, the error flag is "1" and the
                        // status is "0"; token transfers always get "0" and "1". The timestamp
                        // turns milliseconds into seconds, e.g. 1700000000123 becomes
                        // "1700000000"; native records are named "GC".
                        list.add(
                            EthLogBean(

                                "",
                                "${it.blockNumber}",
                                "",
                                "",
                                "",
                                it.from,
                                "",
                                "",
                                "",
                                it.hash,
                                "",
                                "${if (!isToken && !it.success) "1" else "0"}",//1 失敗
                                "",
                                "${it.ts / 1000L}",
                                it.to,
                                "",
                                "${if (!it.success && !isToken) "0" else "1"}",
                                it.value.toString(),
                                18,
                                "${it.decimals}",
                                if (isToken) it.name else "GC",
                                if (isToken) it.symbol else "GC",
                            )
                        )
                    }
                    //反转一下
                    list.reverse()
                    // postValue may be called from this background coroutine; LiveData hands the
                    // value to observers on the main thread.
                    logLive.postValue(
                        list
                    )

                } else {
                    logLive.postValue(
                        null
                    )
                }
            }
            // On failure logLive is left unchanged, so observers keep whatever they last received.
            httpData.onFailure {
                hideLoading()

            }
        }
    }

    /**
     * Holds the start offset of the latest TRON request; it is set before the call, so it changes
     * even when that request then fails.
     */
    var lastStart = 0
    /**
     * Uses txlist for native transfers or tokentx for one contract, both with AppConfig.scanKey,
     * and posts the response's result as it is; a failure shows the exception message in a toast.
     */
    fun getLog(address: String, isToken: Boolean, contractAddress: String) {
        GlobalScope.launch {
            val httpData = kotlin.runCatching {
                showLoading()
                if (!isToken) api.txlist(address, AppConfig.scanKey)
                else {

                    api.tokentx(
                        address, contractAddress, AppConfig.scanKey
                    )
                }
            }
            httpData.onSuccess {
                hideLoading()
                logLive.postValue(
                    it.result
                )
            }
            httpData.onFailure {
                hideLoading()
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * The loading indicator only appears for start 0, so loading later pages does not show it,
     * although hideLoading still runs on every result.
     */
    fun getTRXLog(address: String, name: String, limit: Int, start: Int) {
        GlobalScope.launch {
            val httpData = kotlin.runCatching {
                if (start == 0)showLoading()


                lastStart = start
                api.trxTransList(
                    address, limit, start
                )
            }
            httpData.onSuccess {
                hideLoading()
                val list = ArrayList<EthLogBean>()
                it.data.forEach {

                    // Transfer-specific fields take priority, and the owner, hash and to-address
                    // fields are only used when those are null.
                    val from = it.transferFromAddress ?: it.ownerAddress
                    val hash = it.transactionHash ?: it.hash
                    val to = it.transferToAddress ?: it.toAddress
                    list.add(
                        EthLogBean(
                            "",
                            "${it.block}",
                            "",
                            "",
                            "",
                            from,
                            "",
                            "",
                            "",
                            hash,
                            "",
                            "${if (it.result != "SUCCESS") "1" else "0"}",//1 失敗
                            "",
                            "${it.timestamp / 1000L}",
                            to,
                            "",
                            "${if (it.result == "SUCCESS")  "1"else "0"}",
                            "${it.amount}",
                            it.tokenInfo.tokenDecimal,
                            "",
                            it.tokenInfo.tokenName,
                            ""
                        )
                    )

                }
                // Only this page's records are posted; nothing here merges them with earlier
                // pages.
                logLive.postValue(list)



            }
            httpData.onFailure {
                hideLoading()
                // Posted as a null result, so a pending load-more is marked failed.
                logLive.postValue(null)
            }

        }
    }

    /**
     * Same paging flow as getTRXLog but for one TRC20 contract; a record's confirmed flag decides
     * its status, so an unconfirmed transfer gets error flag "1" and status "0".
     */
    fun getTRXTokenLog(address: String, contractAddress: String, limit: Int, start: Int) {
        GlobalScope.launch {
            val httpData = kotlin.runCatching {
                if (start == 0)showLoading()



                lastStart = start
                api.trxTrc20Transfers(
                    address, contractAddress, limit, start
                )
            }
            httpData.onSuccess {
                hideLoading()
                val list = ArrayList<EthLogBean>()
                it.data.forEach {

                    val from = it.transferFromAddress ?: it.ownerAddress
                    // Unlike getTRXLog there is no fallback here; the hash comes only from
                    // transactionHash.
                    val hash = it.transactionHash
                    val to = it.transferToAddress ?: it.toAddress
                    list.add(
                        EthLogBean(
                            "",
                            "${it.block}",
                            "",
                            "",
                            "",
                            from,
                            "",
                            "",
                            "",
                            hash,
                            "",
                            "${if (it.confirmed) "0" else "1"}",//1 失敗
                            "",
                            "${it.timestamp / 1000L}",
                            to,
                            "",
                            "${if (it.confirmed)  "1"else "0"}",
                            it.amount.toString(),
                            it.decimals,
                            "${it.decimals}",
                            it.tokenName,
                            ""
                        )
                    )

                }
                logLive.postValue(list)

            }
            // Null tells observers this page failed, as the line below notes.
            httpData.onFailure {
                hideLoading()
                // Posted as a null result, so a pending load-more is marked failed.
                logLive.postValue(null)
            }

        }
    }

}
