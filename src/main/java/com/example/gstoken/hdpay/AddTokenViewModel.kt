/*
 * Fetches token metadata on background coroutines and publishes it through three LiveData fields
 * for observers. Each method launches on GlobalScope, wraps its lookup in runCatching and posts
 * only on success, so a failed lookup leaves that LiveData unchanged. Both clients are created
 * lazily on first use.
 */
package com.example.gstoken.hdpay

import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ETHTokenInfoBean
import com.example.gstoken.hdpay.bean.TRXTokenBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppConfig
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi

class AddTokenViewModel : BaseViewModel() {
    private val ethScanServer by lazy { RetrofitChainApi() }
    private val web3j by lazy {
        GsContractApi(true)
    }
    val sendLive = MutableLiveData<List<ETHTokenInfoBean>>()
    val symbolLive = MutableLiveData<String>()
    val sendTrxLive = MutableLiveData<List<TRXTokenBean>>()

    // Posts "symbol,decimals" of the token contract at address
    fun getGCTokeninfo(address: String, myAddress: String) {
        // GlobalScope is not tied to this ViewModel, so the lookup keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch{
            // The two lookups run one after the other; if either throws, nothing is posted.
            kotlin.runCatching {
                val symbol = web3j.getTokenInfo("symbol", myAddress, address)
                val decimals = web3j.getTokenInfo("decimals", myAddress, address)
                "$symbol,$decimals"
            }.onSuccess {
                // postValue is used because GlobalScope.launch runs off the main thread by
                // default.
                symbolLive.postValue(it)
            }
        }
    }

    fun getTokeninfo(address: String) {
        GlobalScope.launch {
            kotlin.runCatching {
                ethScanServer.tokeninfo(address,AppConfig.scanKey)
            }.onSuccess {
                sendLive.postValue(it.result)
            }
        }
    }
    fun getTrxTokeninfo(address: String) {
        GlobalScope.launch {
            kotlin.runCatching {
                ethScanServer.trxTokeninfo(address)
            }.onSuccess {
                sendTrxLive.postValue(it.data)
            }
        }
    }
}
