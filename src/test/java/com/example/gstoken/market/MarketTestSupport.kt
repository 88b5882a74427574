package com.example.gstoken.market

import android.view.View
import android.widget.TextView
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.widget.VerifyEditText
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.StandIns
import unnamed.MnemonicHelper
import com.blankj.utilcode.util.SPUtils

/** The funded GC account of stubs/data/chain.json (GC, 1200 GP, 5000 GS, stakes in two nodes). */
const val GC_WALLET = "0xc0b46003ab9657070ae4366028a4351fa14f60ad"
private const val GC_KEY = "0xa2ff6f976fbb9375de6d78de4b556168783f677da89564ba384bc61b06776f3e"
const val PASSWORD = "12345678"

/** Makes the GC test network (2601) current with a keystore wallet of GC_WALLET as its current wallet. */
fun useGcWallet(): ETHWallet = runBlocking {
    val wallet = MnemonicHelper.loadWalletByPrivateKey(GC_KEY, PASSWORD, 2601, "miner").apply { setIsCurrent(true) }
    val dao = ETHWalletDatabase.getInstance().netWorkDao
    dao.getNetWork(true)?.let { dao.update(it.apply { setIsCurrent(false) }) }
    dao.update(dao.getNetWork(2601)!!.apply {
        setIsCurrent(true)
        ethWallets = mutableListOf(wallet)
    })
    SPUtils.getInstance().put("symbol", "GC")
    wallet
}

/** Confirms the fee dialog that is showing, then types the password into the password sheet. */
fun confirmWithPassword() {
    ShadowLooper.idleMainLooper()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
    ShadowLooper.idleMainLooper()
    ShadowDialog.getLatestDialog().findViewById<VerifyEditText>(R.id.psw_input).setText(PASSWORD)
    ShadowLooper.idleMainLooper()
}

/** Text of the latest toast, plain or with the app's icon view. */
fun lastToast(): String? {
    ShadowLooper.idleMainLooper()
    val view = ShadowToast.getLatestToast()?.view ?: return null
    return (view.findViewById<TextView>(android.R.id.message) ?: view.findViewById(R.id.text))?.text?.toString()
}

/** The stand-in's GC test network. */
fun gc(standIns: StandIns) = standIns.state().ledger().evm(2601)

/** GP (0xFE51...) or GS (0x7b13...) of an address on the GC test network, in whole tokens. */
fun tokens(standIns: StandIns, token: String, address: String = GC_WALLET) =
    gc(standIns).tokens[token.lowercase()]!!.balanceOf(address).toBigDecimal().movePointLeft(18).stripTrailingZeros().toPlainString()

const val GP = "0xfe51faf5b8c975cc48161ff9b234a54a3f6795bf"
const val GS = "0x7b13a4e44bd36d8b222193427ea06a3cd54de1f9"

/** Waits until the latest dialog is the one holding the view id (the password sheet: R.id.psw_input). */
fun waitForDialogWith(id: Int) = com.example.gstoken.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }

/** Sends a transaction of GC_WALLET to a GS contract over the stand-in's GC node (setup outside the screens). */
fun sendAsGcWallet(to: String, function: org.web3j.abi.datatypes.Function) {
    val web3j = org.web3j.protocol.Web3j.build(org.web3j.protocol.http.HttpService(unnamed.AppConfig.rpcUrl(2601)))
    val credentials = org.web3j.crypto.Credentials.create(GC_KEY)
    val nonce = web3j.ethGetTransactionCount(GC_WALLET, org.web3j.protocol.core.DefaultBlockParameterName.PENDING).send().transactionCount
    val tx = org.web3j.crypto.RawTransaction.createTransaction(nonce, java.math.BigInteger.valueOf(1_000_000_000), java.math.BigInteger.valueOf(300_000),
        to, org.web3j.abi.FunctionEncoder.encode(function))
    val hash = web3j.ethSendRawTransaction(org.web3j.utils.Numeric.toHexString(org.web3j.crypto.TransactionEncoder.signMessage(tx, 2601, credentials))).send()
    check(hash.error == null) { hash.error.message }
}

/** The last transaction the GC test network applied: its input's selector and whether it succeeded. */
fun lastTx(standIns: StandIns) = gc(standIns).txs.last().let { it.input().substring(0, 10) to it.success() }

/** Sends all GC of GC_WALLET away in a plain transfer (1 gwei, 21000 gas), so none is left for a fee. */
fun spendAllGc() {
    val web3j = org.web3j.protocol.Web3j.build(org.web3j.protocol.http.HttpService(unnamed.AppConfig.rpcUrl(2601)))
    val price = java.math.BigInteger.valueOf(1_000_000_000)
    val all = web3j.ethGetBalance(GC_WALLET, org.web3j.protocol.core.DefaultBlockParameterName.LATEST).send().balance - price * 21_000.toBigInteger()
    val nonce = web3j.ethGetTransactionCount(GC_WALLET, org.web3j.protocol.core.DefaultBlockParameterName.PENDING).send().transactionCount
    val tx = org.web3j.crypto.RawTransaction.createEtherTransaction(nonce, price, 21_000.toBigInteger(), "0x000000000000000000000000000000000000dead", all)
    val sent = web3j.ethSendRawTransaction(org.web3j.utils.Numeric.toHexString(org.web3j.crypto.TransactionEncoder.signMessage(tx, 2601, org.web3j.crypto.Credentials.create(GC_KEY)))).send()
    check(sent.error == null) { sent.error.message }
}
