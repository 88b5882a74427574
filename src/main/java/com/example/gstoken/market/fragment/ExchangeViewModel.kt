/*
 * Runs contract calls on background coroutines and reports results through four LiveData fields
 * that the UI observes. An exchange shows a loading indicator, then polls its returned hex through
 * isPresent until that reports true, hiding the loading indicator and posting the hex. If either
 * step fails, an empty string is posted instead. Rate and balance queries post only on success, so
 * a failed query leaves its LiveData unchanged.
 */
package com.example.gstoken.market.fragment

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

class ExchangeViewModel : BaseViewModel() {

    private val web3j by lazy {
        GsContractApi(true)
    }

    /**
     * Receives either the exchange hex or an empty string, so observers read empty as failure.
     */
    val exchangeLive = MutableLiveData<String>()
    val tkBalancesLive = MutableLiveData<String>()
    val balancesLive = MutableLiveData<String>()
    val rateLive = MutableLiveData<String>()

    fun exchange(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ) {
        // Stays visible through all polling; only exchange failure or an isPresent outcome hides
        // it.
        showLoading2("")
        GlobalScope.launch {
            runCatching {
                web3j.exchange(function, walletAddress, password, path, gasPrice, gasLimit)
            }.apply {
                onSuccess {
                    // Hands the returned hex to the polling loop.
                    isPresent(it)
                }
                onFailure {
                    hideLoading2()
                    exchangeLive.postValue("")
                }
            }
        }
    }

    fun exchangeRate(address: String) {
        GlobalScope.launch {
            runCatching {
                web3j.exchangeRate(address)
            }.apply {
                onSuccess {
                    rateLive.postValue(it.toString())
                }
            }
        }
    }


    fun getBalance(address: String) {
        GlobalScope.launch {
            runCatching {
                web3j.getBalance(address)
            }.apply {
                onSuccess {
                    // A null result counts as zero before conversion with 18 decimals.
                    val balance = UnitConverter.getBan(it ?: BigDecimal(0), 18)
                    balancesLive.postValue(balance)
                }
            }
        }
    }

    fun getTokenBalance(address: String, tokenAddress: String) {
        GlobalScope.launch {
            runCatching {
                web3j.getTokenBalance(address, tokenAddress)
            }.apply {
                onSuccess {
                    val balance = UnitConverter.getBan(it ?: BigDecimal(0), 18)
                    tkBalancesLive.postValue(balance)
                }
            }
        }

    }

    /**
     * Retries with no limit while the result is false; each retry launches a fresh coroutine.
     */
    fun isPresent(hex: String) {
        GlobalScope.launch {
            runCatching {
                web3j.isPresent(hex)
            }.apply {
                onSuccess {
                    if (it) {
                        hideLoading2()
                        exchangeLive.postValue(hex)
                    } else {
                        // Each retry is scheduled on the main looper, so the coroutine finishes
                        // instead of waiting.
                        Handler(Looper.getMainLooper()).postDelayed({
                            isPresent(hex)
                        }, 2000)//延迟2秒执行
                    }
                }
                onFailure {
                    hideLoading2()
                    exchangeLive.postValue("")
                }
            }
        }
    }


}
