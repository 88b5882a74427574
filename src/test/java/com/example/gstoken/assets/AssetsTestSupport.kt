package com.example.gstoken.assets

import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.SPUtils

/** The funded Sepolia account of stubs/data/chain.json and its USDT contract there. */
const val WALLET = "0xc0b46003ab9657070ae4366028a4351fa14f60ad"
const val SEPOLIA_USDT = "0x75293c3820d3ba25896f526c2aae2358e58fef6b"

/** Makes Sepolia the current network with WALLET as its current wallet holding the given tokens. */
fun useSepoliaWallet(vararg tokens: TokenInfo) = runBlocking {
    val dao = ETHWalletDatabase.getInstance().netWorkDao
    dao.getNetWork(true)?.let { dao.update(it.apply { setIsCurrent(false) }) }
    val wallet = ETHWallet().apply {
        address = WALLET
        name = "test"
        setIsCurrent(true)
        tokenInfo = tokens.toMutableList()
    }
    dao.update(dao.getNetWork(11155111)!!.apply {
        setIsCurrent(true)
        ethWallets = mutableListOf(wallet)
    })
    SPUtils.getInstance().put("symbol", "ETH")
}

fun usdt() = TokenInfo(WALLET, SEPOLIA_USDT, "Tether USD", "USDT", "", 6)

fun storedTokens(): List<TokenInfo> = runBlocking {
    ETHWalletDatabase.getInstance().netWorkDao.getNetWork(true)!!.ethWallets.first { it.isIsCurrent }.tokenInfo
}
