/*
 * Loads a node's status and a wallet's token balance from a contract API in GlobalScope
 * coroutines, and publishes each result through its own LiveData. The coroutines run off the main
 * thread, so results go out with postValue. Both calls share one API client, which is created the
 * first time either call runs.
 */
package com.example.gstoken.market.activity

import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.kotlinextend.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope

class MiningViewModel :BaseViewModel(){
    val  balanceLive=MutableLiveData<String>()
    val  nodeInfoLive=MutableLiveData<String>()

    /**
     * Both requests use this single instance, which is created the first time either one reaches
     * it.
     */
    private val web3j by lazy {  GsContractApi(true)}

    fun getNodeInfo(address: String) {
        showLoading()
        GlobalScope.launch {
            val result = kotlin.runCatching {
                web3j.getNodeStatusOf(address)
            }
            if (result.isSuccess){
                hideLoading()
                nodeInfoLive.postValue(result.getOrThrow().toString())
            }
            // Posting null on failure gives observers a separate signal, and the loading indicator
            // is hidden on both outcomes.
            if (result.isFailure){
                hideLoading()
                nodeInfoLive.postValue(null)
            }
        }
    }

    fun getTokenBalance(address: String){
        GlobalScope.launch {
            val result = kotlin.runCatching {
                web3j.getTokenBalance(address, "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf")
            }
            // Failures leave balanceLive unchanged; a null balance is treated as zero and passed to
            // getBan with 18 decimals.
            if (result.isSuccess){
                balanceLive.postValue(UnitConverter.getBan(result.getOrNull()?:BigDecimal(0), 18))
            }
        }
    }
}
