/*
 * Fetches wallet balances and token prices for the pay screen from several remote clients and
 * hands each result to the UI through its own MutableLiveData. Most methods launch a GlobalScope
 * coroutine, wrap the remote call in runCatching and publish with postValue, because the work runs
 * off the main thread. Price methods change the usd field of the Token they are given and post
 * that same instance back. getMainTokenPrice and getTrxMainTokenPrice both feed mainPriceLive, so
 * its observer receives the results of both.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.AppVersionLogBean
import com.example.gstoken.hdpay.bean.MyTronAccountBean
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.bean.TokenPriceBean
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.ApiService
import unnamed.AppConfig
import kotlinx.coroutines.GlobalScope
import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi
import com.blankj.utilcode.util.SPUtils
import unnamed.TokenServer
import unnamed.request
import java.math.BigDecimal
import java.util.Locale

class PayMainViewModel : BaseViewModel() {
    /**
     * Each client is built lazily on first use, so a method that never runs never creates its
     * client.
     */
    private val web3j by lazy { GsContractApi(true) }
    private val tokenServer by lazy { TokenServer() }
    private val api by lazy { RetrofitChainApi() }
    private val baseApi by lazy { ApiService() }
    val bLive = MutableLiveData<BigDecimal>()
    val upLive = MutableLiveData<AppVersionLogBean>()
    val bTKLive = MutableLiveData<Token>()
    val tkPriceLive = MutableLiveData<List<TokenPriceBean>>()
    val mainPriceLive = MutableLiveData<Token>()
    val trxTokenPriceLive = MutableLiveData<Token>()
    val sendLive = MutableLiveData<String>()
    val accountLive = MutableLiveData<MyTronAccountBean>()

    private fun getBalance(address: String) = web3j.getBalance(address)

    fun getAppVersionLog() {
        request(
            {
                baseApi.getLastVersionBySysType(1)
            },
            {
                upLive.postValue(it)
            },
            {
            }
        )
    }

    //获取最新的主网币
    fun getBan(address: String) {
        // GlobalScope is not tied to the ViewModel, so this request keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch {
            runCatching {
                getBalance(address)
            }.onSuccess {
                // hideLoading runs on both success and failure, so the loading state ends either
                // way.
                hideLoading()
                bLive.postValue(it)
            }.onFailure {
                hideLoading()
                // A null message makes the comparison false, so the else branch shows the null
                // message.
                if (it.message?.contains("Too Many Requests") == true) {
                    ToastUtils.showShort("Too Many Requests")
                } else {
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }

    //获取主网币价格
    fun getMainTokenPrice(token: Token) {
        GlobalScope.launch {
            runCatching {
                val symbol = SPUtils.getInstance().getString("symbol")
                // Only the exact string "BNB" selects "bnbprice"; any other value, including a
                // missing key, selects "ethprice".
                val type = if (symbol == "BNB") "bnbprice" else "ethprice"
                api.stats(
                    type,
                    AppConfig.scanKey
                )
            }.onSuccess {
                // If the response or its result is null, nothing is posted and AppConfig.ethRate
                // keeps its old value; the ethusd field is read for both price types.
                it?.result?.run {
                    token.usd = ethusd
                    AppConfig.ethRate = ethusd
                    mainPriceLive.postValue(token)
                }
            }.onFailure {
                // On failure the token is still posted with its previous usd, so the observer
                // always gets a value.
                mainPriceLive.postValue(token)
            }
        }


    }

    //获取最新的代币
    fun getTKBan(token: TokenInfo) {

        GlobalScope.launch {
            runCatching {
                web3j.getTokenBalance(token.address, token.addresstk)
            }.onSuccess {
                bTKLive.postValue(
                    Token(
                        token,
                        UnitConverter.getBan(it ?: BigDecimal(0), 18),
                        "0.000000"
                    )
                )
            }.onFailure {
                // A failed balance call posts the token with both amounts set to "0.000000".
                bTKLive.postValue(
                    Token(
                        token,
                        "0.000000",
                        "0.000000"
                    )
                )
            }
        }


    }

    //获取代币价格
    fun getTokenPrice(address: String, id: String) {
        GlobalScope.launch {
            runCatching {
                tokenServer.tokenList(id, address)
            }.onSuccess {
                it.data?.run {
                    // A null or empty list posts nothing, so observers keep the last price list.
                    if (isNotEmpty()) {
                        tkPriceLive.postValue(this)
                    }
                }
            }
        }
    }

    //获取Tron公链主币
    fun getTrxAccount(address: String) {
        // hideLoading is called before the request starts, not after it ends.
        hideLoading()
        GlobalScope.launch {
            runCatching {
                api
                    .tronPrice("trx")
                    .let { trxPrice ->
                        val usd = trxPrice!!.price_in_usd
                        // The account is fetched only after the price arrives, and the account
                        // carries that price in price_usd.
                        api.account(address).also { it.price_usd = usd }
                    }
            }.onSuccess {

                accountLive.postValue(it)
                // Each address is cached as JSON under its own key, for example "T1" +
                // "getTronApiInfoByAddress".
                SPUtils.getInstance().put(
                    address + "getTronApiInfoByAddress",
                    GsonUtils.toJson(it)
                )
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }

    //获取公链主币价格
    fun getTrxMainTokenPrice(token: Token) {
        GlobalScope.launch {
            runCatching {
                // The symbol is lowercased for the request, so "TRX" becomes "trx".
                api.tronPrice(token.tokenInfo.symbol.lowercase(Locale.getDefault()))
            }.onSuccess {
                it?.apply {
                    token.usd = price_in_usd
                    mainPriceLive.postValue(token)
                }
            }.onFailure {
                // As for the other networks, the token is still posted with its previous usd.
                mainPriceLive.postValue(token)
            }
        }
    }

    //获取公链代币价格
    fun getTrxTrc20Price(token: Token) {
        GlobalScope.launch {
            runCatching {
                api.tronTrc20Price(token.tokenInfo.addresstk)
            }.onSuccess {
                it?.run {
                    try {
                        // An empty trc20_tokens list throws here; the catch still posts the token
                        // with its previous usd, while a null response or a failed call posts
                        // nothing.
                        token.usd = (it.trc20_tokens[0].market_info.priceInUsd).toString()
                        trxTokenPriceLive.postValue(token)
                    } catch(e: Exception) {
                        trxTokenPriceLive.postValue(token)
                    }
                }
            }.onFailure {

            }
        }
    }

    /**
     * Both clients are called one after the other on the caller's thread, with no coroutine and no
     * error handling.
     */
    fun trxCreate() {
        web3j.trxCreate()
        tokenServer.trxCreate()
    }

}
