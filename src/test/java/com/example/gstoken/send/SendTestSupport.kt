package com.example.gstoken.send

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.WithdrawActivity
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.widget.VerifyEditText
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.MnemonicHelper

/** The funded wallet of stubs/data/chain.json (README), its addresses and others of the data. */
val FUNDED_WORDS = "notable carbon ketchup soap six wrong this enable spare hawk diamond fault".split(" ")
const val PASSWORD = "12345678"
const val TRX_WALLET = "TXGCrodowao1VAjNsuzBaXGaVPapF85WK1"
const val TRX_OTHER = "THc3GHUBGthtrdVJfAm3XeXXaZi6SiiH79"
const val TRX_JST = "TNtCaLW9eprEJeAzS8oQ2eSxY18VK2HNAR"
const val EVM_WALLET = "0xc0b46003ab9657070ae4366028a4351fa14f60ad"
const val EVM_OTHER = "0xd8c221262f503a06f81c77e59539d596430d633a"
const val SEPOLIA = 11155111
const val SEPOLIA_USDT = "0x75293c3820d3ba25896f526c2aae2358e58fef6b"

/** The funded wallet as the app imports it: TRON with the TRON path, else the Ethereum one. */
fun funded(tron: Boolean): ETHWallet = MnemonicHelper.importMnemonic(
    if (tron) MnemonicHelper.altPath else MnemonicHelper.defaultPath, FUNDED_WORDS, PASSWORD, "funded")

/** Makes chainId the current network with wallet as its only and current wallet. */
fun useWallet(chainId: Int, wallet: ETHWallet) = runBlocking {
    val dao = ETHWalletDatabase.getInstance().netWorkDao
    dao.getNetWork(true)?.let { dao.update(it.apply { setIsCurrent(false) }) }
    val row = dao.getNetWork(chainId)!!
    dao.update(row.apply {
        setIsCurrent(true)
        ethWallets = mutableListOf(wallet.apply { setIsCurrent(true) })
    })
    SPUtils.getInstance().put("symbol", row.symbol)
}

/** The send screen with the extras PayListActivity passes for a token (none for the coin). */
fun openSend(token: String = "", decimals: Int = 0, name: String = ""): WithdrawActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
    if (token.isNotEmpty()) intent.putExtra("tokenAddress", token).putExtra("decimals", decimals).putExtra("name", name)
    return Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
}

/** Types the address and amount and taps "Next". */
fun WithdrawActivity.next(address: String, amount: String) {
    mBinding.etAddress.setText(address)
    mBinding.etAmount.setText(amount)
    mBinding.submitButton.performClick()
    ShadowLooper.idleMainLooper()
}

/** The dialog showing now. */
fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

/** Confirms the confirm-transaction sheet. */
fun confirm() {
    dialogView(R.id.submit_button).performClick()
    ShadowLooper.idleMainLooper()
}

/** Types the password into the password sheet. */
fun typePassword(password: String) {
    (dialogView(R.id.psw_input) as VerifyEditText).setText(password)
    ShadowLooper.idleMainLooper()
}
