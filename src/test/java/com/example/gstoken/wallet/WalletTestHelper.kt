package com.example.gstoken.wallet

import com.example.gstoken.hdpay.util.ETHWalletDatabase
import org.robolectric.shadows.ShadowLooper

/** The standard BIP39 test words: 11 x "abandon" and "about". */
val TEST_WORDS: List<String> = List(11) { "abandon" } + "about"
const val TEST_ETH_ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94"
const val TEST_TRX_ADDRESS = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH"

/** Forgets the process-wide database so each test's fresh application gets its own. */
fun resetDatabase() {
    val field = ETHWalletDatabase::class.java.getDeclaredField("instance")
    field.isAccessible = true
    field.set(null, null)
}

/** Idles the main looper until [done] holds: wallet work runs on Schedulers.io and comes back to the main thread. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The wallets stored in the network rows, by chain id. */
fun storedWallets(): Map<Int, List<com.example.gstoken.hdpay.bean.ETHWallet>> = kotlinx.coroutines.runBlocking {
    ETHWalletDatabase.getInstance().netWorkDao.getAllNetWork()!!.associate { it.chainId to it.ethWallets.toList() }
}

/** Text of the latest toast: ToastUtils shows it from the main looper, in its own view. */
fun lastToast(): String? {
    ShadowLooper.idleMainLooper()
    val view = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
    return view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
}

/** A TRON wallet stored on chain 9999, the only current network, as a TRON-only import leaves them. */
fun seedTronWallet() = kotlinx.coroutines.runBlocking {
    val dao = ETHWalletDatabase.getInstance().netWorkDao
    dao.getAllNetWork()!!.forEach {
        if (it.chainId == 9999) it.ethWallets.add(com.example.gstoken.hdpay.bean.ETHWallet(0L, TEST_TRX_ADDRESS, "tron", "", "", "", emptyList(), true, false))
        it.setIsCurrent(it.chainId == 9999)
        dao.update(it)
    }
}

/** The chain ids of the networks flagged current. */
fun currentChains(): List<Int> = kotlinx.coroutines.runBlocking {
    ETHWalletDatabase.getInstance().netWorkDao.getAllNetWork()!!.filter { it.isIsCurrent }.map { it.chainId }
}
