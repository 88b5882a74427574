package com.example.gstoken.api

import com.example.gstoken.MainApplication
import com.example.gstoken.hdpay.bean.NetworkInfo
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import kotlinx.coroutines.runBlocking
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import unnamed.AppConfig

/**
 * The current network (the database's current row) and what belongs to it: its chain id, coin,
 * logo, RPC node, explorer page and default tokens, and a web3j client of its node.
 */
object RetrofitClient {
    private var web3: Web3j? = null
    private var web3Url = ""

    val chainId: Int
        get() = runBlocking { ETHWalletDatabase.getInstance().netWorkDao.getNetWork(true)?.chainId }
            ?: networks().first().chainId

    @JvmStatic
    fun getChainId(): Long = chainId.toLong()

    private fun networks(): List<NetworkInfo> = MainApplication.walletNetwork.getAvailableNetworkList()

    private fun network(id: Int): NetworkInfo? = networks().firstOrNull { it.chainId == id }

    fun getCoin(chainId: Int): String = network(chainId)?.symbol ?: ""

    fun getCoin(chainId: Long): String = getCoin(chainId.toInt())

    fun getRPCUrl(): String = getRPCUrl(chainId)

    fun getRPCUrl(id: Int): String = network(id)?.rpcServerUrl ?: ""

    fun getLogo(): Int = network(chainId)?.logo ?: networks().first().logo

    fun getLogo(coin: String): Int = networks().firstOrNull { it.symbol.equals(coin, true) }?.logo ?: getLogo()

    /** The explorer's web pages of the current network, ending with "/". */
    fun getScanUrl(): String = AppConfig.scanUrl(chainId)

    /** The tokens a new wallet shows on a network: its stable coin (GC: the GP token). */
    fun getDefaultToken(chainId: Int, walletAddress: String): MutableList<TokenInfo> {
        val logo = AppConfig.backendUrl + "files/token.png"
        return when (getCoin(chainId)) {
            "GC" -> mutableListOf(TokenInfo(walletAddress, "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf", "GP", "GP", logo, 18))
            "ETH" -> mutableListOf(TokenInfo(walletAddress, "0xdAC17F958D2ee523a2206206994597C13D831ec7", "Tether USD", "USDT", logo, 6))
            "BNB" -> mutableListOf(TokenInfo(walletAddress, "0x55d398326f99059fF775485246999027B3197955", "Binance-Peg BSC-USD", "BSC-USD", logo, 18))
            "TRX" -> mutableListOf(TokenInfo(walletAddress, "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "Tether USD", "USDT", logo, 6))
            else -> mutableListOf()
        }
    }

    /** A web3j client of the current network's node: a new one when refresh is true, else the kept one. */
    @Synchronized
    fun getWeb3(refresh: Boolean): Web3j {
        val url = getRPCUrl()
        if (refresh || web3 == null || web3Url != url) {
            web3 = Web3j.build(HttpService(url))
            web3Url = url
        }
        return web3!!
    }
}
