/*
 * ViewModel that sends a node application transaction and reports a token balance through
 * LiveData. applyNode loads staking factory data from the scan API and sends the transaction
 * through GsContractApi. It then hands the returned hash to isPresent, which checks again until
 * the chain reports it. applyNodeLive gets the hash on success or an empty string on any failure,
 * and the loading indicator is hidden in both cases. Work runs on GlobalScope, so results are
 * posted to LiveData rather than set.
 */
package com.example.gstoken.market.activity

import android.os.Handler
import android.os.Looper
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.kotlinextend.BaseViewModel
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.abi.datatypes.Function
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi

class CreateNodeViewModel : BaseViewModel() {

    var scanApi = RetrofitChainApi()

    val balanceLive = MutableLiveData<String>()
    val applyNodeLive = MutableLiveData<String>()

    fun applyNode(function: Function,walletAddress:String, password:String, path:String, gasPrice: BigInteger, gasLimit:BigInteger, web3j: GsContractApi) {
        showLoading2("")
        GlobalScope.launch {
            runCatching {
                // A missing data field makes applyNode throw, which is reported through
                // onFailure, like a failed send.
                val data = scanApi.getStakingFactory().data
                // The returned value becomes the hash that isPresent polls for.
                web3j.applyNode(function, walletAddress, password,path,gasPrice,gasLimit,data)
            }.onSuccess {
                isPresent(it, web3j)
            }.onFailure {
                hideLoading2()
                // An empty string is the failure signal that observers of applyNodeLive receive.
                applyNodeLive.postValue("")
            }
        }
    }

    fun getTokenBalance(address:String, web3j: GsContractApi){
        GlobalScope.launch {
            runCatching {
                // The contract address is fixed here, and only the holder address varies.
                web3j.getTokenBalance(address, "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf")
            }.onSuccess {
                // A null balance is shown as zero. Failures are dropped, so balanceLive keeps its
                // previous value.
                var balance = UnitConverter.getBan(it ?:BigDecimal(0),18)
                balanceLive.postValue(balance)
            }

        }
    }

    // Polls every 2 seconds until the transaction is present on chain
    fun isPresent(hex:String, web3j: GsContractApi){
        GlobalScope.launch {
            runCatching {
                web3j.isPresent(hex)
            }.onSuccess {
                if (!it){
                    // The retry goes through the main looper and starts a new coroutine each time.
                    // It has no limit, so polling continues until the check returns true or
                    // throws.
                    Handler(Looper.getMainLooper()).postDelayed({ isPresent(hex,web3j) }, 2000)
                }else{
                    hideLoading2()
                    applyNodeLive.postValue(hex)
                }
            }.onFailure {
                // An error during the check ends polling and is reported the same way as a failed
                // send.
                hideLoading2()
                applyNodeLive.postValue("")
            }

        }
    }


}
