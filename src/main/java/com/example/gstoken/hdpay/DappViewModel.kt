/*
 * Backs a dapp browser screen. It reads an EVM balance and gas price, signs and sends EVM native
 * or token transfers, and fills a Tron order object from a signed transaction. It also builds
 * JavaScript that injects wallet providers into a page. Work runs in GlobalScope coroutines:
 * results go to LiveData fields and failures are shown as toasts. send reads the shared gasPrice,
 * so a successful getGas beforehand replaces the default, and sendOrders does nothing until
 * tronDappOrderBean is set.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.bean.TronDappOrderBean
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import org.bouncycastle.jcajce.provider.digest.SHA256
import org.tron.trident.proto.Chain
import org.tron.trident.proto.Response
import kotlinx.coroutines.GlobalScope
import unnamed.HexUtils
import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi
import com.blankj.utilcode.util.SPUtils
import unnamed.AppConfig
import java.math.BigDecimal
import java.math.BigInteger

class DappViewModel : BaseViewModel() {
    private val api: RetrofitChainApi by lazy { RetrofitChainApi() }
    internal val web3j: GsContractApi by lazy { GsContractApi() }

    private fun fetchBalance(address: String): BigDecimal {
        return web3j.getBalance(address)
    }

    val bLive = MutableLiveData<BigDecimal>()
    fun getBan(address: String) {
        GlobalScope.launch {
            val result = runCatching { fetchBalance(address) }
            // postValue is used because the coroutine runs off the main thread.
            result.onSuccess { bLive.postValue(it) }
            result.onFailure { ToastUtils.showShort(it.message) }
        }
    }

    val sendLive = MutableLiveData<String>()
    val sendTrxLive = MutableLiveData<String>()
    val switchLive = MutableLiveData<Int>()
    val reAddressLive = MutableLiveData<ScanDappBean>()

    /**
     * send uses this default until a getGas call succeeds and overwrites it.
     */
    var gasPrice = UnitConverter.gweiToWei(BigDecimal.valueOf(6L))
    val gasPriceLive = MutableLiveData<BigInteger>()

    fun getGas() {
        GlobalScope.launch {
            runCatching {
                web3j.fetchGasPriceByWeb3()
            }.onSuccess {
                gasPrice = it
                gasPriceLive.postValue(it)
            }.onFailure {
                ToastUtils.showShort(it.message)
                return@launch
            }
        }
    }

    fun loadInitJs(id: Int, rpcUrl: String): String {
        // id and rpcUrl are spliced in verbatim, so rpcUrl must not contain a double quote. The
        // script replaces window.ethereum and window.web3 and forwards every provider message as a
        // JSON string to window._tw_.postMessage.
        return "\n        (function() {\n            var config = {\n                chainId: " + id + ",\n                rpcUrl: \"" + rpcUrl + "\",\n                isDebug: true\n            };\n            window.ethereum = new trustwallet.Provider(config);\n            window.web3 = new trustwallet.Web3(window.ethereum);\n            trustwallet.postMessage = (json) => {\n                window._tw_.postMessage(JSON.stringify(json));\n            }\n        })();\n        "
    }


    fun send(
        isToken: Boolean,
        decimals: Int,
        path: String,
        address: String,
        toAddress: String,
        tokenAddress: String,
        amount: BigInteger?, psw: String, limit: BigInteger,
        data: String
    ) {
        GlobalScope.launch {
            // Kept outside runCatching so onSuccess can post the hash assigned inside it.
            var hash = ""
            runCatching {
                if (isToken) {
                    // A null amount throws here; runCatching turns that into a toast, and no hash
                    // is posted.
                    val tokenWei = UnitConverter.tokenToWei(BigDecimal(amount), decimals)
                    // The token path converts amount to base units using decimals and ignores
                    // data.
                    hash = web3j.sendEtherTokenTransaction(
                        psw, address, toAddress, tokenAddress, tokenWei.toBigInteger(), path,
                        gasPrice, limit
                    )
                } else {
                    // The native path passes amount unconverted and keeps data.
                    hash =
                        web3j.sendTransaction(
                            psw,
                            address,
                            toAddress,
                            amount,
                            path,
                            gasPrice,
                            limit,
                            data
                        )
                }
            }.onSuccess {
                sendLive.postValue(hash)
            }.onFailure {
                ToastUtils.showShort(it.message)
                return@launch
            }
        }
    }

    var id = 0L

    var tronDappOrderBean: TronDappOrderBean? = null

    fun sendOrders(
        tx: Response.TransactionExtention?,
        transaction: Chain.Transaction?,
        signedTxn: Chain.Transaction
    ) {
        // If the bean or its object is null, the whole block is skipped and nothing is posted.
        tronDappOrderBean?.`object`?.apply {
            if (tx != null) {
                // A supplied extension's txid takes priority over hashing the raw data.
                txID = HexUtils.bytesToHex(tx.txid?.toByteArray())
            } else {
                // Without an extension the txID is the SHA-256 of the raw transaction data
                val digest = SHA256.Digest()
                val hash = digest.digest(transaction?.rawData?.toByteArray())
                txID = HexUtils.bytesToHex(hash)
            }
            // The reference block, expiration and timestamp always come from signedTxn, even when
            // tx or transaction is supplied.
            raw_data.ref_block_bytes =
                HexUtils.bytesToHex(signedTxn.rawData.refBlockBytes.toByteArray())
            raw_data.ref_block_hash = HexUtils.bytesToHex(signedTxn.rawData.refBlockHash.toByteArray())
            raw_data.expiration = signedTxn.rawData.expiration
            raw_data.timestamp = signedTxn.rawData.timestamp
            raw_data_hex = HexUtils.bytesToHex(signedTxn.rawData.toByteArray())
            // A new list replaces any earlier signatures, so repeated calls don't pile them up.
            signature = ArrayList()
            signedTxn.signatureList.forEach {
                signature.add(HexUtils.bytesToHex(it.toByteArray()))
            }
            // Only the inner object is serialized, not the surrounding bean.
            sendTrxLive.postValue(GsonUtils.toJson(tronDappOrderBean?.`object`))
        }
    }

    fun loadInitJs(address: String): String {
        // The mainnet flag defaults to true when it has never been saved.
        val urls = if (SPUtils.getInstance().getBoolean("mainnet", true)) {
            AppConfig.tronWebUrl(true)
        } else {
            AppConfig.tronWebUrl(false)
        }
        // The javascript: prefix lets the string be loaded as a URL. The script builds a TronWeb
        // instance only if the page has none. It uses the same URL for the full node, solidity
        // node and event server (the last with a trailing slash). It sets the given address as the
        // default and as the contract address. Any error is caught and dropped silently.
        return ("javascript:  try{" +
                "function myFunction(){" +
                "if(!window.tronWeb){" +
                " var HttpProvider = TronWeb.providers.HttpProvider;" +
                " var fullNode = new HttpProvider('$urls');" +
                " var solidityNode = new HttpProvider('$urls');" +
                "var eventServer = '$urls/';" +
                " var tronWeb = new TronWeb(" +
                " fullNode," +
                " solidityNode," +
                " eventServer,''" +
                " );" +
                "tronWeb.setAddress('" + address + "');" +
                "tronWeb.contract().address='" + address + "';" +
                "tronWeb.ready=true;" +
                "window.tronWeb = tronWeb;" +
                "};" +
                "};" +
                "myFunction();}" +
                "catch(err){};")
    }
}
