/*
 * Runs each wallet query or send in its own coroutine on GlobalScope, wraps it in runCatching, and
 * posts a successful result to the matching MutableLiveData for the screen to observe. Balances,
 * gas price, gas limit, nonce and the send itself go through the lazily created GsContractApi. Gas
 * timing estimates and oracle suggestions go through RetrofitChainApi, using AppConfig.scanKey.
 * The send path takes the gas price and limit from its caller. Only getBan,
 * getLastTransactionNonce and send show a toast on failure.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ColdTransBean
import com.example.gstoken.hdpay.bean.GasBean
import com.example.gstoken.hdpay.bean.RecommendGasBean
import com.example.gstoken.hdpay.rep.TokenRepository
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.kotlinextend.BaseViewModel
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.utils.Convert
import unnamed.AppConfig
import unnamed.HexUtils
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi

class WithdrawViewModel : BaseViewModel() {
    val web3j: GsContractApi by lazy { GsContractApi() }
    private val api: RetrofitChainApi by lazy { RetrofitChainApi() }

    val bLive = MutableLiveData<BigDecimal>()
    val tkbLive = MutableLiveData<BigDecimal>()
    val sendLive = MutableLiveData<String>()
    val gasPriceLive = MutableLiveData<BigInteger>()
    val gasLimitLive = MutableLiveData<BigInteger>()
    val nonce = MutableLiveData<ColdTransBean>()
    val gasOracleLive = MutableLiveData<RecommendGasBean>()
    val gasestimateLive = MutableLiveData<GasBean>()
    val gasestimateCustomLive = MutableLiveData<String>()

    private fun fetchBalance(address: String): BigDecimal {
        return web3j.getBalance(address)
    }

    /**
     * Converts the tier's gasPrice from ether to gwei before the query, writes the returned
     * seconds into that same tier object, and posts it to gasestimateLive.
     */
    fun gasestimate(tier: GasBean) {
        GlobalScope.launch {
            runCatching {
                api.gasestimate(UnitConverter.EthToGWEI(tier.gasPrice), AppConfig.scanKey)
            }.onSuccess {
                tier.secs = it.result
                // A "NOTOK" message replaces whatever result came back with "3" seconds.
                if (it.message == "NOTOK") {
                    tier.secs = "3"
                }
                gasestimateLive.postValue(tier)
            }
        }
    }

    /**
     * Passes gasPrice to the API unchanged, without the ether-to-gwei conversion that gasestimate
     * does, and posts a formatted duration instead of a bean.
     */
    fun gasestimateCustom(gasPrice: String) {
        GlobalScope.launch {
            runCatching {
                api.gasestimate(gasPrice, AppConfig.scanKey)
            }.onSuccess {
                if (it.message == "NOTOK") {
                    // getMins(3) yields "3s", because 3 / 60 is 0 minutes.
                    gasestimateCustomLive.postValue(getMins(3))

                } else {
                    // A result of "90" becomes 90 / 60 = 1 minute, so the posted text is "1m".
                    gasestimateCustomLive.postValue(getMins(it.result.toLong()))
                }
            }
        }
    }

    // Formats a number of seconds as whole minutes, or as seconds when under a minute.
    fun getMins(seconds: Long): String {
        // Integer division truncates: 150 gives "2m", while 59 gives "59s".
        val minutes = seconds / 60
      return  if (minutes <= 0) {
            "${seconds}s"
        } else {
            "${minutes}m"
        }
    }

    fun gasoracle() {
        GlobalScope.launch {
            runCatching {
                api.gasoracle(AppConfig.scanKey)
            }.onSuccess {
                gasOracleLive.postValue(it.result)
            }
        }
    }

    fun getBan(address: String) {
        GlobalScope.launch {
            runCatching {
                fetchBalance(address)
            }.onSuccess {
                bLive.postValue(it)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }

    }

    fun getGas() {
        GlobalScope.launch {
            runCatching {
                web3j.fetchGasPriceByWeb3()
            }.onSuccess {
                gasPriceLive.postValue(it)
            }
        }
    }

    fun getGasLimit(address: String, contractAddress: String, owner: String) {
        GlobalScope.launch {
            runCatching {
                // Builds transfer call data for a zero-amount transfer to owner, so the node can
                // estimate the gas for a token transfer without a real amount.
                val data = TokenRepository.createTokenTransferData(owner, BigInteger("0"))
                web3j.getGasLimit(address, contractAddress, data)
            }.onSuccess {
                gasLimitLive.postValue(it)
            }
        }
    }

    fun getLastTransactionNonce(bean: ColdTransBean) {
        GlobalScope.launch {
            runCatching {
                web3j.getLastTransactionNonce(bean.sign.from)
            }.onSuccess {
                // Writes the fetched nonce into the caller's bean as a 0x-prefixed hex string and
                // posts that same bean.
                bean.sign.nonce = "0x${HexUtils.bigIntegerToHex(it)}"
                nonce.postValue(bean)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }

    fun getTkBan(address: String, tokenAddress: String) {
        GlobalScope.launch {
            runCatching {
                web3j.getTokenBalance(address, tokenAddress)
            }.onSuccess {
                tkbLive.postValue(it)
            }
        }
    }

    fun send(
        isToken: Boolean,
        decimals: Int,
        path: String,
        address: String,
        toAddress: String,
        tokenAddress: String,
        amount: String,
        psw: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ) {
        GlobalScope.launch {
            runCatching {
                if (isToken) {
                    // Scales the decimal amount by the token's decimals, then toBigInteger drops
                    // any fraction left below the smallest unit.
                    val toWei = UnitConverter.tokenToWei(BigDecimal(amount), decimals).toBigInteger()
                    web3j.sendEtherTokenTransaction(psw, address, toAddress, tokenAddress, toWei, path, gasPrice, gasLimit)
                } else {
                    // Multiplies by 10^18, so "0.5" ether becomes 500000000000000000 wei.
                    val toWei = Convert.toWei(amount, Convert.Unit.ETHER).toBigInteger()
                    // A plain ether transfer always uses a fixed 21000 gas limit, so the
                    // gasLimit argument only applies to token sends.
                    web3j.sendEtherTransaction(psw, address, toAddress, toWei, path, gasPrice, BigInteger("21000"))
                }
            }.onSuccess {
                // Posts the string returned by whichever send call ran.
                sendLive.postValue(it)
            }.onFailure { ToastUtils.showShort(it.message) }
        }
    }
}
