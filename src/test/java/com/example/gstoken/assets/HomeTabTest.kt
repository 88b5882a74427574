package com.example.gstoken.assets

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.gstoken.event.AddTokenEvent
import org.greenrobot.eventbus.EventBus
import com.example.gstoken.FreshDatabase
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.dapp.activity.DappSearchActivity
import com.example.gstoken.hdpay.AddAssetsActivity
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.MyPayActivity
import com.example.gstoken.hdpay.PayListActivity
import com.example.gstoken.hdpay.PayMainFragment
import com.example.gstoken.hdpay.RechargeActivity
import com.example.gstoken.hdpay.TrxResourcesActivity
import com.example.gstoken.hdpay.WithdrawActivity
import com.example.gstoken.market.activity.MiningActivity
import com.example.gstoken.market.fragment.ExchangeFragment
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.send.TRX_JST
import com.example.gstoken.send.TRX_WALLET
import com.example.gstoken.send.funded
import com.example.gstoken.send.useWallet
import com.example.gstoken.nextStartedIntent
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.example.lovemallbase.base.ContainerActivity
import com.huawei.hms.ml.scan.HmsScanBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns
import unnamed.NetworkPickerDialog
import com.blankj.utilcode.util.SPUtils

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    /** MainActivity opens on its first tab, the home. */
    private fun home(): PayMainFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails if the home fragment is missing or appears more than once.
        return main.supportFragmentManager.fragments.filterIsInstance<PayMainFragment>().single()
    }

    /**
     * Done once the adapter holds exactly rows entries and none of them still shows the zero
     * balance placeholder. When priced is true, none may show the zero USD placeholder either. The
     * 20_000 limit gives the separate balance and price requests time to answer.
     */
    private fun PayMainFragment.settled(rows: Int, priced: Boolean = true) = waitUntil(20_000) {
        tokenAdapter.data.size == rows && tokenAdapter.data.all { it.balance != "0.000000" && (!priced || it.usd != "0.000000") }
    }

    /**
     * Returns the class name of the activity the click started; an Intent with no component makes
     * the !! throw.
     */
    private fun opens(button: View): String { button.performClick(); return nextStartedIntent().component!!.className }

    @Test
    fun theHomeTabShowsTheNetworkAddressRowsAndTheirFiatTotal() {
        useSepoliaWallet(usdt())
        val home = home()
        home.settled(2)
        assertEquals("ETH", home.mBinding.tvSymbol.text.toString())
        assertEquals(WALLET, home.mBinding.tvAddress.text.toString())
        val (eth, token) = home.tokenAdapter.data
        // The coin row: 5 ETH at a price of 3150.25.
        assertEquals("5.000000 3150.25", eth.balance + " " + eth.usd)
        // The 6-decimal token's balance, scaled by its own decimals, at its price.
        assertEquals("2500.000000 1.00", token.balance + " " + token.usd)
        // Worked total: 5 × 3150.25 = 15751.25 for the coin, plus 2500 × 1.00 = 2500 for the
        // token, gives 18251.25 shown with six decimals.
        assertEquals("18251.250000", home.mBinding.tvTotalBalance.text.toString())
        // The backend's latest Android version (1.1) is newer than the app's: the update prompt shows.
        waitUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tv_version)?.text?.toString() == home.getString(R.string.setting_new_version_title, "1.1") } }
    }

    @Test
    fun aTokenAddedTwiceIsStoredOnce() {
        // The wallet starts with an empty token list, so the home shows only the coin row.
        useWallet(2601, funded(false).apply { tokenInfo = mutableListOf() })
        val home = home()
        home.settled(1)
        // On a GC network the coin is priced at GC's price, not ETH's.
        waitUntil { home.tokenAdapter.data[0].let { it.balance + " " + it.usd } == "120.000000 0.85" }
        // The same token event is posted twice; the home must add the token to its list and to
        // storage only once.
        repeat(2) { EventBus.getDefault().post(AddTokenEvent(SEPOLIA_USDT, "Tether USD", "USDT", 6, "")) }
        // Two rows means the coin plus a single token row, not three rows.
        waitUntil { home.tokenAdapter.data.size == 2 }
        // storedTokens reads the current wallet of the current network, so this checks what was
        // persisted, not only the adapter.
        assertEquals(listOf(SEPOLIA_USDT), storedTokens().map { it.addresstk })
    }

    @Test
    fun onTheTronTestNetworkTheBalanceComesFromTheNodeAndTheResourcesButtonShows() {
        // Switches TRON to its test network before the home is built.
        SPUtils.getInstance().put("mainnet", false)
        useWallet(9999, funded(true))
        val home = home()
        // The USD check is skipped here; only the row count and a non-zero balance are awaited.
        home.settled(1, priced = false)
        assertEquals("TRX", home.mBinding.tvSymbol.text.toString())
        assertEquals("1250.000000", home.tokenAdapter.data[0].balance)
        assertEquals(View.VISIBLE, home.mBinding.btnTrxResources.visibility)
        assertEquals(TrxResourcesActivity::class.java.name, opens(home.mBinding.btnTrxResources))
    }

    @Test
    fun aTrc20BalanceIsReadFromTheNodeWithoutTheUiThread() {
        SPUtils.getInstance().put("mainnet", false)
        useWallet(9999, funded(true).apply { tokenInfo = mutableListOf(TokenInfo(TRX_WALLET, TRX_JST, "JST", "JST", "", 18)) })
        val home = home()
        // Two rows: the TRX coin and the JST token.
        waitUntil { home.tokenAdapter.data.size == 2 }
        // From here the UI thread is left alone: the token's balance is read and cached all the same.
        val cached = TRX_WALLET + TRX_JST + "trxTokenBalance"
        // Polls for up to 10 seconds using only sleeps and preference reads.
        val end = System.currentTimeMillis() + 10_000
        while (SPUtils.getInstance().getString(cached) != "1500.000000" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("1500.000000", SPUtils.getInstance().getString(cached))
    }

    @Test
    fun theAddressIsCopiedAndARowOpensItsHistory() {
        useSepoliaWallet(usdt())
        val home = home()
        home.settled(2)
        // Tapping the address copies it to the clipboard.
        home.mBinding.tvAddress.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(WALLET, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val list = home.mBinding.rvTokens
        // Measure and layout give the RecyclerView child views that can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Child 1 is the token row; child 0 is the coin.
        list.getChildAt(1).performClick()
        val history = nextStartedIntent()
        assertEquals(PayListActivity::class.java.name, history.component!!.className)
        // The history screen receives the token's contract as isToken and the row's displayed
        // balance as amount.
        assertEquals(SEPOLIA_USDT, history.getStringExtra("isToken"))
        assertEquals(home.tokenAdapter.data[1].balance, history.getStringExtra("amount"))
    }

    @Test
    fun theButtonsReachTheirScreensAndAScanIsRoutedByItsText() {
        useSepoliaWallet()
        val home = home()
        home.settled(1)
        val b = home.mBinding
        assertEquals(AddAssetsActivity::class.java.name, opens(b.btnAddAssets))
        assertEquals(WithdrawActivity::class.java.name, opens(b.btnWithdraw))
        assertEquals(RechargeActivity::class.java.name, opens(b.btnRecharge))
        assertEquals(MyPayActivity::class.java.name, opens(b.btnMyPay))
        assertEquals(BindingActivity::class.java.name, opens(b.btnBinding))
        assertEquals(MiningActivity::class.java.name, opens(b.btnMining))
        b.btnExchange.performClick()
        val exchange = nextStartedIntent()
        assertEquals(ContainerActivity::class.java.name, exchange.component!!.className)
        // The exchange opens in the generic ContainerActivity, which is told through the fragment
        // extra which fragment to host.
        assertEquals(ExchangeFragment::class.java.canonicalName, exchange.getStringExtra("fragment"))
        b.btnNetwork.performClick()
        // The network picker is a dialog fragment in the home's child fragment manager, and it
        // appears asynchronously.
        waitUntil { home.childFragmentManager.fragments.any { it is NetworkPickerDialog } }

        // Feeds the home a scan result the way the scanner's return would, with 4372 as the
        // request code and the text wrapped in an HmsScanBase.
        fun scanned(text: String) = home.onActivityResult(4372, Activity.RESULT_OK,
            Intent().putExtra("scanResult", HmsScanBase(text)))
        // Scanned text is routed by its form: a URL opens the DApp search screen, an EVM address
        // opens the withdraw screen, and JSON with signType shows a dialog with an ok button.
        scanned("https://dapp.example/")
        assertEquals(DappSearchActivity::class.java.name, nextStartedIntent().component!!.className)
        scanned(EVM_OTHER_ADDRESS)
        assertEquals(WithdrawActivity::class.java.name, nextStartedIntent().component!!.className)
        scanned("""{"signType":1}""")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) != null }
    }

    private companion object {
        /**
         * An address other than WALLET, used as the scanned send target.
         */
        const val EVM_OTHER_ADDRESS = "0xd8c221262f503a06f81c77e59539d596430d633a"
    }
}
