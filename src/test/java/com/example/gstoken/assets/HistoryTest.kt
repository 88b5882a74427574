package com.example.gstoken.assets

import android.content.Intent
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.PayListActivity
import com.example.gstoken.hdpay.TransDetailsActivity
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.nextScreen
import com.example.gstoken.send.TRX_OTHER
import com.example.gstoken.send.TRX_WALLET
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.tron.trident.proto.Chain.Transaction.Contract.ContractType
import org.tron.trident.proto.Chain.Transaction.Result.contractResult
import stubs.Ledger
import unnamed.EthLogAdapter
import unnamed.TransLogFragment
import com.blankj.utilcode.util.SPUtils

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    /**
     * Reads the rows straight from the fragment's adapter, so it sees what has loaded so far, not
     * what is laid out on screen.
     */
    private fun TransLogFragment.rows(): List<EthLogBean> =
        (mBinding.recyclerView.adapter as EthLogAdapter).data

    /**
     * An empty isToken selects the coin's own history; the token test below passes the contract
     * address instead.
     */
    private fun ethHistory() = Intent().putExtra("address", WALLET).putExtra("name", "ETH").putExtra("isToken", "")
        .putExtra("amount", "5.000000").putExtra("isTRX", false)

    @Test
    fun historyTabsSplitTheExplorerListByTheWalletsAddressAndARowOpensItsDetails() {
        val standIns = startStandIns()
        try {
            useSepoliaWallet()
            val screen = Robolectric.buildActivity(PayListActivity::class.java, ethHistory()).setup().get()
            // Pages load asynchronously, so the assertions wait until both the all page and the
            // outgoing page have rows.
            waitUntil { screen.allPayListFragment.rows().isNotEmpty() && screen.toPayListFragment.rows().isNotEmpty() }
            val all = screen.allPayListFragment.rows()
            val incoming = screen.fromPayListFragment.rows()
            val outgoing = screen.toPayListFragment.rows()
            // Addresses are compared ignoring case, so a checksummed and a lower-case form of the
            // same address still match.
            assertTrue(incoming.none { it.from.equals(WALLET, true) })
            assertTrue(outgoing.all { it.from.equals(WALLET, true) })
            // Zero-amount rows are dropped.
            assertTrue(all.none { it.value == "0" })

            val list = screen.toPayListFragment.mBinding.recyclerView
            // A RecyclerView creates no child views until it is measured and laid out, so
            // getChildAt(0) would return null without these two calls.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            list.getChildAt(0).performClick()
            val details = nextScreen() as TransDetailsActivity
            // An outgoing row's amount is shown with a minus sign, six decimals and the symbol.
            assertEquals("-0.100000 ETH", details.mBinding.tvAmount.text.toString())
            assertEquals(outgoing[0].hash, details.mBinding.tvHash.text.toString())
            assertEquals(details.getString(R.string.transaction_success), details.mBinding.tvStatus.text.toString())
        } finally {
            standIns.stop()
        }
    }

    @Test
    fun aRecreatedHistoryScreenBuildsItsPagesAgain() {
        val standIns = startStandIns()
        try {
            useSepoliaWallet()
            val controller = Robolectric.buildActivity(PayListActivity::class.java, ethHistory()).setup()
            // recreate() destroys the activity and builds it again, so the fragment fields must
            // refer to the fragments of the new instance.
            controller.recreate()
            val screen = controller.get()
            // The pages a refresh reloads are this screen's own.
            waitUntil { screen.allPayListFragment.rows().isNotEmpty() && screen.toPayListFragment.rows().isNotEmpty() }
            // The incoming fragment field must point at a fragment attached to the rebuilt
            // activity, not one left over from the first instance.
            assertTrue(screen.fromPayListFragment.isAdded)
        } finally {
            standIns.stop()
        }
    }

    @Test
    fun tronHistoryPagesOnAfterARefreshAndAFailedPageCanBeTriedAgain() {
        val standIns = startStandIns()
        try {
            SPUtils.getInstance().put("mainnet", true)
            // 45 more transfers in, of 1 to 45 TRX.
            repeat(45) {
                // Adds hashes h0 to h44 from TRX_OTHER to TRX_WALLET; the amount is (it + 1)
                // million sun, so it = 0 gives 1 TRX and it = 44 gives 45 TRX.
                standIns.state().ledger().tron().txs.add(Ledger.TronTx("h$it", it + 1L, 1_000L * it, ContractType.TransferContract,
                    TRX_OTHER, TRX_WALLET, 1_000_000L * (it + 1), null, null, null, contractResult.SUCCESS, 0, 0, 0, null))
            }
            val screen = Robolectric.buildActivity(PayListActivity::class.java, Intent()
                .putExtra("address", TRX_WALLET).putExtra("name", "TRX").putExtra("isToken", "")
                .putExtra("amount", "45.000000").putExtra("isTRX", true)).setup().get()
            val all = screen.allPayListFragment
            val paging = (all.mBinding.recyclerView.adapter as EthLogAdapter).loadMoreModule
            // Starts a load-more as scrolling to the end would, then blocks until that load has
            // finished, whether it succeeded or failed.
            fun nextPage() { paging.loadMoreToLoading(); waitUntil { !paging.isLoading } }
            // The first page holds 20 rows.
            waitUntil { all.rows().size == 20 }
            nextPage()
            val twoPages = all.rows().map { it.hash }
            // Two pages give 40 rows with no repeated hash, so the second page picks up where the
            // first one ended.
            assertEquals(40, twoPages.distinct().size)
            // reData() reloads from the first page. If the paging position were not reset, the
            // following page would skip or repeat rows and the hash list would differ from
            // twoPages.
            all.reData()
            waitUntil { all.rows().size == 20 }
            nextPage()
            assertEquals(twoPages, all.rows().map { it.hash })

            standIns.stop()
            nextPage()
            assertEquals(LoadMoreStatus.Fail, paging.loadMoreStatus)
        } finally {
            standIns.stop()
        }
    }

    @Test
    fun aTokensHistoryScalesItsTransfersByTheTokensDecimals() {
        val standIns = startStandIns()
        try {
            useSepoliaWallet(usdt())
            val screen = Robolectric.buildActivity(PayListActivity::class.java, Intent()
                .putExtra("address", WALLET).putExtra("name", "USDT").putExtra("isToken", SEPOLIA_USDT)
                .putExtra("amount", "2500.000000").putExtra("isTRX", false)).setup().get()
            waitUntil { screen.fromPayListFragment.rows().isNotEmpty() }
            // The explorer's 2500 USDT (6 decimals) transfer in; scaled by 18 it would read 0 and be dropped.
            assertEquals(listOf(6), screen.fromPayListFragment.rows().map { it.decimal })
            val list = screen.fromPayListFragment.mBinding.recyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            list.getChildAt(0).performClick()
            // An incoming row's details show a plus sign and the amount scaled by six decimals.
            assertEquals("+2500.000000 USDT", (nextScreen() as TransDetailsActivity).mBinding.tvAmount.text.toString())
        } finally {
            standIns.stop()
        }
    }
}
