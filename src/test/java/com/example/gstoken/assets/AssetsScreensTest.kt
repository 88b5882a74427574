/*
 * Drives the asset screens under Robolectric. Each test builds an activity from an Intent, acts on
 * its binding's views and waits with waitUntil for asynchronous results. It then checks views,
 * stored tokens, the clipboard, the next started screen, or the AddTokenEvents this class collects
 * over EventBus. setUp starts the local servers and registers for events before each test,
 * tearDown undoes both, and FreshDatabase resets the database and settings afterwards.
 */
package com.example.gstoken.assets

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.event.AddTokenEvent
import com.example.gstoken.hdpay.AddAssetsActivity
import com.example.gstoken.hdpay.AddTokenActivity
import com.example.gstoken.hdpay.RechargeActivity
import com.example.gstoken.hdpay.ShearActivity
import com.example.gstoken.hdpay.SearchSetAssetsActivity
import com.example.gstoken.hdpay.SetAssetsActivity
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.nextScreen
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AssetsScreensTest {
    /**
     * Without this rule, tokens stored through one test's database would show up in the next test.
     */
    @get:Rule
    val freshDatabase = FreshDatabase()

    private lateinit var standIns: StandIns
    /**
     * Filled by onAdd; the tests read it with single(), which fails if zero or more than one event
     * arrived.
     */
    private val posted = mutableListOf<AddTokenEvent>()

    @Subscribe
    fun onAdd(event: AddTokenEvent) {
        posted += event
    }

    @Before
    fun setUp() {
        standIns = startStandIns()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        standIns.stop()
    }

    /**
     * Measures and lays the list out in a 1000 by 4000 box so that its rows exist as children for
     * getChildAt.
     */
    private fun RecyclerView.layOut() {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
    }

    @Test
    fun customTokenByContractFillsSymbolAndDecimalsFromTheNodeAndPostsIt() {
        useSepoliaWallet()
        val screen = Robolectric.buildActivity(AddTokenActivity::class.java,
            Intent().putExtra("type", WALLET)).setup().get()
        screen.mBinding.etAddress.setText(SEPOLIA_USDT)
        // Symbol and decimals are filled asynchronously after the contract address is entered, so
        // the symbol is awaited before the decimals are read.
        waitUntil { screen.mBinding.etCoin.text.toString() == "USDT" }
        assertEquals("6", screen.mBinding.etAccuracy.text.toString())

        screen.mBinding.btnConfirm.performClick()
        // @Subscribe without a thread mode runs onAdd on the posting thread, so the event is
        // already in posted when performClick returns.
        val event = posted.single()
        assertEquals(SEPOLIA_USDT, event.address)
        assertEquals(6, event.decimal)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun addAssetsListsTheHotTokensAndASwitchAddsOne() {
        useSepoliaWallet()
        val main = Token(TokenInfo(WALLET, "", "ETH", "ETH", "", 18), "5.000000", "0")
        val screen = Robolectric.buildActivity(AddAssetsActivity::class.java, Intent()
            .putExtra("chainId", 1).putExtra("address", WALLET).putExtra("mainToken", main)
            .putStringArrayListExtra("balanceList", arrayListOf("5.000000"))).setup().get()
        val list = screen.mBinding.recyclerView
        // The list loads asynchronously; laying it out before it has items would leave no row to
        // click.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.layOut()
        list.getChildAt(0).findViewById<SwitchCompat>(R.id.sw_added).performClick()
        assertEquals("0xd5d49c15ba0a1c7ec04481f6b2dd2ce57f55099a", posted.single().address)

        screen.mBinding.manageButton.performClick()
        assertTrue(nextScreen() is SetAssetsActivity)
    }

    @Test
    fun manageDeletesATokenFromTheStoredWalletAndSearchFindsByName() {
        val other = TokenInfo(WALLET, "0xb87b703ccdb4cc7a4f764b5b698cdb6f44d3d9d2", "USD Coin", "USDC", "", 6)
        useSepoliaWallet(usdt(), other)
        val intent = Intent().putExtra("mainToken", Token(TokenInfo(WALLET, "", "ETH", "ETH", "", 18), "5", "0"))
            .putStringArrayListExtra("balanceList", arrayListOf("5", "2500", "0"))
        val screen = Robolectric.buildActivity(SetAssetsActivity::class.java, intent).setup().get()
        val list = screen.mBinding.recyclerView
        waitUntil { screen.adapter.data.size == 2 }
        // The first token row carries 2500, the second of the three balances given.
        assertEquals("2500", screen.adapter.data[0].balance)
        list.layOut()
        // Row 0 of the list is the main-coin header.
        list.getChildAt(1).findViewById<ImageView>(R.id.delete_S3).performClick()
        // Deleting writes to the database asynchronously, so the stored tokens are polled until
        // only one is left.
        waitUntil { storedTokens().size == 1 }
        assertEquals("USDC", storedTokens().single().symbol)

        val search = Robolectric.buildActivity(SearchSetAssetsActivity::class.java, intent).setup().get()
        waitUntil { search.isInitialized() }
        search.mBinding.searchEdit.setText("usd coin")
        // Matching ignores case: "usd coin" finds "USD Coin", and the result is read right after
        // setText.
        assertEquals(listOf("USDC"), search.adapter.data.map { it.symbol })
        search.mBinding.searchEdit.setText("")
        assertTrue(search.adapter.data.isEmpty())
    }

    /**
     * True once reading tokenInfoList stops throwing.
     */
    private fun SearchSetAssetsActivity.isInitialized() =
        runCatching { tokenInfoList }.isSuccess

    @Test
    fun receiveShowsTheAddressAndItsQrAndCopiesIt() {
        val screen = Robolectric.buildActivity(RechargeActivity::class.java,
            Intent().putExtra("type", WALLET)).setup().get()
        assertEquals(WALLET, screen.mBinding.addressText.text.toString())
        assertTrue(screen.mBinding.qrCodeImage.drawable != null)
        screen.mBinding.copyButton.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(WALLET, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Sharing opens ShearActivity with the address in its "type" extra, the same key this
        // screen was started with.
        screen.mBinding.shareButton.performClick()
        assertEquals(WALLET, (nextScreen() as ShearActivity).intent.getStringExtra("type"))
    }
}
