/*
 * Runs the send screen end to end under Robolectric on a fresh database, with a StandIns instance
 * started before each test and stopped after it; the assertions read its ledger directly. Each
 * test first makes a network and wallet current with useWallet (9999 with the TRON ledger, SEPOLIA
 * for the EVM cases) and opens WithdrawActivity. It then waits for the balance text the node
 * reports and goes through next, confirm and typePassword. Amounts are checked in base units: TRX
 * with 6 decimals, ETH and the JST token with 18, and USDT with 6. Watch-only wallets never reach
 * a password; they publish the unsigned transaction through mViewModel.nonce instead.
 */
package com.example.gstoken.send

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.AddressBookActivity
import com.example.gstoken.hdpay.PayListActivity
import com.example.gstoken.hdpay.WithdrawActivity
import com.example.gstoken.hdpay.bean.AddressBookBean
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.GasBean
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.rep.TokenRepository
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.nextScreen
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.example.gstoken.wallet.lastToast
import com.huawei.hms.ml.scan.HmsScanBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import stubs.StandIns
import unnamed.GasAdapter
import java.math.BigInteger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The send screen (WithdrawActivity) on TRON and on an EVM network, against the node stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SendTest {
    @get:Rule
    val db = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        standIns = startStandIns()
    }

    @After
    fun tearDown() = standIns.stop()

    private fun tron() = standIns.state().ledger().tron()
    /**
     * The Sepolia ledger is looked up by the chain id widened to Long.
     */
    private fun sepolia() = standIns.state().ledger().evm(SEPOLIA.toLong())

    @Test
    fun sendTrx() {
        useWallet(9999, funded(true))
        val screen = openSend()
        // 1250.000000 is the funded account's 1_250_000_000 base units shown with 6 decimals;
        // seeing it means the screen has read the node.
        waitUntil { screen.mBinding.balanceText.text.toString() == "1250.000000" }
        // An EVM address on TRON is rejected with the home_text168 toast.
        screen.next(EVM_OTHER, "12.5")
        assertEquals(screen.getString(R.string.home_text168), lastToast())
        screen.next(TRX_OTHER, "12.5")
        // A TRX transfer shows its fee in bandwidth, not in TRX.
        assertTrue((dialogView(R.id.tx_fee_text) as android.widget.TextView).text.endsWith(" Bandwidth"))
        confirm()
        // A wrong password gives home_text161 and sends nothing: the recipient still holds its
        // starting 42 TRX, that is 42_000_000.
        typePassword("87654321")
        assertEquals(screen.getString(R.string.home_text161), lastToast())
        assertEquals(42_000_000L, tron().accounts[TRX_OTHER]!!.balance)
        screen.next(TRX_OTHER, "12.5")
        confirm()
        typePassword(PASSWORD)
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.trans_success), lastToast())
        // 42 + 12.5 = 54.5 TRX arrive, and the sender drops by exactly 12.5 to 1237.5 TRX, so the
        // fee was covered by bandwidth and no TRX was burnt.
        assertEquals(54_500_000L, tron().accounts[TRX_OTHER]!!.balance)
        assertEquals(1_237_500_000L, tron().accounts[TRX_WALLET]!!.balance)
        // The explorer's history is read from these transactions.
        val sent = tron().txs.last()
        assertEquals(Triple(TRX_WALLET, TRX_OTHER, 12_500_000L), Triple(sent.owner(), sent.to(), sent.amount()))
    }

    @Test
    fun sendTrc20ScaledByItsDecimals() {
        useWallet(9999, funded(true))
        // From the token's page, as the home tab opens it.
        val page = Robolectric.buildActivity(PayListActivity::class.java, Intent().putExtra("isToken", TRX_JST)
            .putExtra("decimals", 18).putExtra("name", "JST").putExtra("address", TRX_WALLET).putExtra("isTRX", true)).setup().get()
        page.mBinding.withdrawButton.performClick()
        val screen = nextScreen() as WithdrawActivity
        waitUntil { screen.mBinding.balanceText.text.toString() == "1500.000000" }
        screen.next(TRX_OTHER, "2.5")
        // The confirm dialog hides the fee line for a token transfer.
        assertEquals(View.GONE, dialogView(R.id.tx_fee_text).visibility)
        confirm()
        typePassword(PASSWORD)
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.trans_success), lastToast())
        val jst = tron().tokens[TRX_JST]!!
        // 2.5 JST at 18 decimals is 2.5 × 10^18, and the wallet's 1500 × 10^18 falls to 1497.5 ×
        // 10^18.
        assertEquals(BigInteger("2500000000000000000"), jst.balanceOf(TRX_OTHER))
        assertEquals(BigInteger("1497500000000000000000"), jst.balanceOf(TRX_WALLET))
    }

    @Test
    fun aTransferTheNodeRefusesShowsTheFailureAndChangesNothing() {
        useWallet(9999, funded(true))
        // No free bandwidth left today: the whole balance cannot also pay the burnt bandwidth.
        tron().accounts[TRX_WALLET]!!.freeNetUsed = 600
        val screen = openSend()
        waitUntil { screen.mBinding.balanceText.text.toString() == "1250.000000" }
        screen.next(TRX_OTHER, "1250")
        confirm()
        // The block count is taken before the password, so the later check shows the refused
        // transfer added no block.
        val blocks = tron().block
        typePassword(PASSWORD)
        waitUntil { lastToast()?.startsWith(screen.getString(R.string.transfer_failed)) == true }
        // The failure leaves the screen open and the balance at the full 1250 TRX.
        assertFalse(screen.isFinishing)
        assertEquals(1_250_000_000L, tron().accounts[TRX_WALLET]!!.balance)
        assertEquals(blocks, tron().block)
    }

    @Test
    fun theUiThreadDoesNotWaitForTheNodeToTakeATrxTransfer() {
        useWallet(9999, funded(true))
        val screen = openSend()
        waitUntil { screen.mBinding.balanceText.text.toString() == "1250.000000" }
        screen.next(TRX_OTHER, "12.5")
        confirm()
        // The node answers once the test lets it (or after 5 s).
        val held = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // The helper thread takes the ledger's monitor and holds it until answer is counted down.
        // Awaiting held guarantees the lock is taken before the password is typed, so the node's
        // handling of the transfer has to wait on it.
        thread { synchronized(standIns.state().ledger()) { held.countDown(); answer.await(5, TimeUnit.SECONDS) } }
        held.await()
        typePassword(PASSWORD)
        // typePassword idles the main looper; had the transfer run on it, the call would only
        // return after the node answered at the 5 s timeout, and the screen would already be
        // finishing here.
        assertFalse(screen.isFinishing)
        answer.countDown()
        waitUntil { screen.isFinishing }
        assertEquals(54_500_000L, tron().accounts[TRX_OTHER]!!.balance)
    }

    @Test
    fun aGasEstimateTheNodeRefusesFallsBackTo21000() {
        useWallet(SEPOLIA, funded(false))
        // More USDT than the wallet holds: the node answers the estimate with "execution reverted".
        val data = TokenRepository.createTokenTransferData(EVM_OTHER, BigInteger.TEN.pow(30))
        // The call data comes from createTokenTransferData, and 10^30 base units is far more than
        // the wallet holds.
        assertEquals(BigInteger("21000"), GsContractApi().getGasLimit(EVM_WALLET, SEPOLIA_USDT, data))
    }

    @Test
    fun sendEth() {
        useWallet(SEPOLIA, funded(false))
        // The nonce is read before sending so the last check shows exactly one transaction left
        // the wallet.
        val nonce = sepolia().nonce(EVM_WALLET)
        val screen = openSend()
        // Waiting for a non-empty fee as well as the balance keeps next from running before the
        // screen has a fee to check.
        waitUntil { screen.mBinding.balanceText.text.toString() == "5.000000" && screen.mBinding.feeText.text.isNotEmpty() }
        screen.next(EVM_OTHER, "0.5")
        // A plain ETH transfer uses the 21000 gas limit, and the confirm dialog shows it.
        assertTrue((dialogView(R.id.tx_gas_text) as android.widget.TextView).text.startsWith("~Gas(21000)"))
        confirm()
        typePassword(PASSWORD)
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.trans_success), lastToast())
        // The recipient's 2 ETH plus the 0.5 sent gives 2.5 × 10^18 wei.
        assertEquals(BigInteger("2500000000000000000"), sepolia().balance(EVM_OTHER))
        assertEquals(nonce + 1, sepolia().nonce(EVM_WALLET))
    }

    @Test
    fun sendErc20BeyondTheCoinBalance() {
        useWallet(SEPOLIA, funded(false))
        val screen = openSend(SEPOLIA_USDT, 6, "USDT")
        // The gas limit estimate must be there too, so Next has a limit for the token call.
        waitUntil { screen.mBinding.balanceText.text.toString() == "2500.000000" && screen.mViewModel.gasLimitLive.value != null }
        // 12.5 tokens against 5 ETH: only the fee is paid in ETH.
        screen.next(EVM_OTHER, "12.5")
        confirm()
        typePassword(PASSWORD)
        waitUntil { screen.isFinishing }
        // 12.5 USDT at 6 decimals is 12_500_000: the recipient goes from 300 to 312.5 USDT and the
        // wallet from 2500 to 2487.5.
        assertEquals(BigInteger("312500000"), sepolia().tokens[SEPOLIA_USDT]!!.balanceOf(EVM_OTHER))
        assertEquals(BigInteger("2487500000"), sepolia().tokens[SEPOLIA_USDT]!!.balanceOf(EVM_WALLET))
    }

    @Test
    fun watchOnlyEvmWalletShowsTheUnsignedTransferAsQrCode() {
        // This wallet has only an address and a name, no mnemonic, so there is no key to sign
        // with.
        useWallet(SEPOLIA, ETHWallet().apply { address = EVM_WALLET; name = "watch" })
        val screen = openSend()
        waitUntil { screen.mBinding.balanceText.text.toString() == "5.000000" && screen.mBinding.feeText.text.isNotEmpty() }
        screen.next(EVM_OTHER, "0.5")
        confirm()
        // After confirm, the unsigned transaction is published in mViewModel.nonce.
        waitUntil { screen.mViewModel.nonce.value != null }
        val json = GsonUtils.toJson(screen.mViewModel.nonce.value)
        // 0x6f05b59d3b20000 is 5 × 10^17 wei, the 0.5 ETH sent, and the nonce must equal the
        // node's current count for the wallet, because nothing was sent.
        assertTrue(json, json.contains("\"coldWalletSign\"") && json.contains("\"chainId\":11155111") &&
                json.contains("\"value\":\"0x6f05b59d3b20000\"") && json.contains("\"nonce\":\"0x${java.lang.Long.toHexString(sepolia().nonce(EVM_WALLET))}\""))
        // The latest AlertDialog carries the QR image; a drawable means the code was rendered.
        val qr = ShadowAlertDialog.getLatestAlertDialog().findViewById<ImageView>(R.id.qrcode_img)
        assertNotNull(qr.drawable)
    }

    @Test
    fun watchOnlyEvmWalletAsksToSignTheTokensTransferCall() {
        useWallet(SEPOLIA, ETHWallet().apply { address = EVM_WALLET; name = "watch" })
        val screen = openSend(SEPOLIA_USDT, 6, "USDT")
        waitUntil { screen.mBinding.balanceText.text.toString() == "2500.000000" && screen.mViewModel.gasLimitLive.value != null }
        screen.next(EVM_OTHER, "12.5")
        confirm()
        waitUntil { screen.mViewModel.nonce.value != null }
        val json = GsonUtils.toJson(screen.mViewModel.nonce.value)
        // transfer(EVM_OTHER, 12.5 USDT) on the token's contract, with no coin and the estimated gas.
        val call = TokenRepository.createTokenTransferData(EVM_OTHER, BigInteger("12500000"))
        // A token call sends no coin to the contract, and the gas must not be 0x5208, which is
        // 21000, so the estimate is used rather than the fallback.
        assertTrue(json, json.contains("\"to\":\"$SEPOLIA_USDT\"") && json.contains("\"value\":\"0x0\"") &&
                json.contains("\"data\":\"$call\"") && !json.contains("\"gas\":\"0x5208\""))
    }

    @Test
    fun inputChecksAndTheEthFeeCheck() {
        val wallet = funded(false)
        useWallet(SEPOLIA, wallet)
        val screen = openSend()
        waitUntil { screen.mBinding.balanceText.text.toString() == "5.000000" && screen.mBinding.feeText.text.isNotEmpty() }
        // Each pair is typed and submitted on the same screen, and the toast it leaves is
        // collected. The cases are an empty address, a lone decimal point, the wallet's own
        // address, 6 ETH against 5, a short address and the address with 00 in place of 0x.
        val toasts = listOf("" to "1", EVM_OTHER to ".", wallet.address to "1", EVM_OTHER to "6", "0x1234" to "1",
            "00" + EVM_OTHER.drop(2) to "1", EVM_OTHER to "5").map { (to, amount) ->
            screen.next(to, amount)
            lastToast()
        }
        // The last case sends the whole 5 ETH, which leaves nothing for the fee and gives pay_188
        // formatted with the symbol ETH.
        assertEquals(listOf(R.string.trans_address, R.string.trans_address, R.string.home_text169, R.string.home_text162, R.string.home_text168,
            R.string.home_text168).map { screen.getString(it) } + screen.getString(R.string.pay_188).format("ETH"), toasts)
    }

    @Test
    fun coinPickerAllAddressBookScanAndGasTiers() {
        // One USDT token is attached to the wallet, so the coin picker offers it.
        useWallet(SEPOLIA, funded(false).apply {
            tokenInfo = mutableListOf(TokenInfo(EVM_WALLET, SEPOLIA_USDT, "USDT", "USDT", "", 6))
        })
        runBlocking {
            ETHWalletDatabase.getInstance().addressBookDao.putAddress(AddressBookBean(0, EVM_OTHER, "friend", "", "ETH", false))
        }
        val screen = openSend()
        // Four gas tiers are shown, and position 3 opens the custom gas field.
        waitUntil { (screen.mBinding.recyclerView.adapter as GasAdapter).data.size == 4 && screen.mViewModel.gasPriceLive.value != null }
        ShadowLooper.idleMainLooper()
        screen.mBinding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(View.VISIBLE, screen.mBinding.layoutCustomGas.visibility)
        // A lone decimal point comes first; the fee and time checks below then run on the value 1.
        screen.mBinding.etCustomGas.setText(".")
        screen.mBinding.etCustomGas.setText("1")
        // The explorer's estimate: 15 s at the network's 2 gwei, so 30 s at 1 gwei.
        waitUntil { screen.mBinding.gasTimeText.text.toString() == screen.getString(R.string.home_text208) + "30s" }
        // 21000 gas at 1 gwei is 21000 × 10^9 wei, shown as 0.000021 ETH.
        assertEquals("0.000021", screen.mBinding.feeText.text.toString())

        screen.mBinding.selectCoinLayout.performClick()
        ShadowLooper.idleMainLooper()
        val coins = dialogView(R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView
        coins.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A tier's estimate from before the switch arrives now, to the new, still empty grid.
        screen.mViewModel.gasestimateLive.value = GasBean(1, "2", "1", "3", "0", false, "ETH")
        waitUntil { screen.mBinding.balanceText.text.toString() == "2500.000000" }
        assertEquals("USDT", screen.mBinding.coinSymbolText.text.toString())
        screen.mBinding.allButton.performClick()
        // All fills in the token balance, not the 5 ETH.
        assertEquals("2500.000000", screen.mBinding.etAmount.text.toString())

        screen.mBinding.ivAddressBook.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The address book is started for result with request code 2. Robolectric does not pass
        // its result back, so the test hands over the intent the clicked row set.
        assertEquals(2, pick.requestCode)
        val book = Robolectric.buildActivity(AddressBookActivity::class.java, pick.intent).setup().get()
        waitUntil { book.mBinding.recyclerView.adapter!!.itemCount == 1 }
        book.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(book).resultIntent)
        assertEquals(EVM_OTHER, screen.mBinding.etAddress.text.toString())

        screen.mBinding.ivScan.performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        // The scan uses request code 4372, and the scanned value is copied into the address field
        // as it is.
        assertEquals(4372, scan.requestCode)
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", HmsScanBase(TRX_OTHER)))
        assertEquals(TRX_OTHER, screen.mBinding.etAddress.text.toString())

    }
}
