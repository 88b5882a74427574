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
import unnamed.HexUtils as BigIntegerUtil
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi

class WithdrawViewModel : BaseViewModel() {
    val web3j: GsContractApi by lazy { GsContractApi() }
    private val api: RetrofitChainApi by lazy { RetrofitChainApi() }

    val bLive = MutableLiveData<BigDecimal>()
    val tkbLive = MutableLiveData<BigDecimal>()
    val sendLive = MutableLiveData<String>()
    val price = MutableLiveData<BigInteger>()
    val priceLimit = MutableLiveData<BigInteger>()
    val nonce = MutableLiveData<ColdTransBean>()
    val gasOracleLive = MutableLiveData<RecommendGasBean>()
    val gasestimateLive = MutableLiveData<GasBean>()
    val gasestimateLive2 = MutableLiveData<String>()

    private fun getB(address: String): BigDecimal {
        return web3j.getBalance(address)
    }

    fun gasestimate(price: GasBean) {
        // On failure nothing is posted, so observers keep the previous value.
        GlobalScope.launch {
            runCatching {
                api.gasestimate(UnitConverter.EthToGWEI(price.gasPrice), AppConfig.scanKey)
            }.onSuccess {
                price.secs = it.result
                // A "NOTOK" reply replaces the result already copied into secs with a fallback of
                // 3 seconds.
                if (it.message == "NOTOK") {
                    price.secs = "3"
                }
                gasestimateLive.postValue(price)
            }
        }
    }

    fun gasestimate2(price: String) {
        GlobalScope.launch {
            runCatching {
                api.gasestimate(price, AppConfig.scanKey)
            }.onSuccess {
                // A "NOTOK" reply falls back to 3 seconds, which shows as "3s".
                if (it.message == "NOTOK") {
                    gasestimateLive2.postValue(getMins(3))

                } else {
                    gasestimateLive2.postValue(getMins(it.result.toLong()))
                }
            }
        }
    }

    // Formats a number of seconds as whole minutes, or as seconds when under a minute.
    fun getMins(i: Long): String {
        // Integer division truncates, so 125 gives "2m" and 59 gives "59s".
        val minutes = i / 60
      return  if (minutes <= 0) {
            "${i}s"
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
                getB(address)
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
                price.postValue(it)
            }
        }
    }

    fun getGasLimit(address: String, contractAddress: String, owner: String) {
        GlobalScope.launch {
            runCatching {
                // A zero-amount transfer payload is enough here because it is only used to
                // estimate the gas limit, not sent.
                val data = TokenRepository.createTokenTransferData(owner, BigInteger("0"))
                web3j.getGasLimit(address, contractAddress, data)
            }.onSuccess {
                priceLimit.postValue(it)
            }
        }
    }

    fun getLastTransactionNonce(address: ColdTransBean) {
        GlobalScope.launch {
            runCatching {
                web3j.getLastTransactionNonce(address.sign.from)
            }.onSuccess {
                // The nonce is written into the bean as a "0x"-prefixed hex string, and the same
                // mutated bean is then posted.
                address.sign.nonce = "0x${BigIntegerUtil.bigIntegerToHex(it)}"
                nonce.postValue(address)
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
        ament: String,
        psw: String,
        price: BigInteger,
        priceLimit: BigInteger
    ) {
        GlobalScope.launch {
            runCatching {
                if (isToken) {
                    // The token amount is scaled by the token's decimals, and toBigInteger
                    // truncates any digits beyond that precision.
                    val toWei = UnitConverter.tokenToWei(BigDecimal(ament), decimals).toBigInteger()
                    web3j.sendEtherTokenTransaction(psw, address, toAddress, tokenAddress, toWei, path, price, priceLimit)
                } else {
                    // The amount is in ether, so "0.5" becomes 500000000000000000 wei;
                    // toBigInteger drops any fraction below one wei.
                    val toWei = Convert.toWei(ament, Convert.Unit.ETHER).toBigInteger()
                    // A plain ether transfer always uses a fixed 21000 gas limit, so the
                    // priceLimit argument only applies to token sends.
                    web3j.sendEtherTransaction(psw, address, toAddress, toWei, path, price, BigInteger("21000"))
                }
            }.onSuccess {
                sendLive.postValue(it)
            }.onFailure { ToastUtils.showShort(it.message) }
        }
    }
}
