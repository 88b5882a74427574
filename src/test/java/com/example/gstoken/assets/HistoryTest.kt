package com.example.gstoken.assets

import android.content.Intent
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.PayListActivity
import com.example.gstoken.hdpay.TransDetailsActivity
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.nextScreen
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EthLogAdapter
import unnamed.TransLogFragment

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private fun TransLogFragment.rows(): List<EthLogBean> =
        (mBinding.recyclerView.adapter as EthLogAdapter).data

    @Test
    fun historyTabsSplitTheExplorerListByTheWalletsAddressAndARowOpensItsDetails() {
        val standIns = startStandIns()
        try {
            useSepoliaWallet()
            val screen = Robolectric.buildActivity(PayListActivity::class.java, Intent()
                .putExtra("address", WALLET).putExtra("name", "ETH").putExtra("isToken", "")
                .putExtra("amount", "5.000000").putExtra("isTRX", false)).setup().get()
            waitUntil { screen.allPayListFragment.rows().isNotEmpty() && screen.toPayListFragment.rows().isNotEmpty() }
            val all = screen.allPayListFragment.rows()
            val incoming = screen.fromPayListFragment.rows()
            val outgoing = screen.toPayListFragment.rows()
            assertTrue(incoming.none { it.from.equals(WALLET, true) })
            assertTrue(outgoing.all { it.from.equals(WALLET, true) })
            // Zero-amount rows are dropped.
            assertTrue(all.none { it.value == "0" })

            val list = screen.toPayListFragment.mBinding.recyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            list.getChildAt(0).performClick()
            val details = nextScreen() as TransDetailsActivity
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
            val controller = Robolectric.buildActivity(PayListActivity::class.java, Intent()
                .putExtra("address", WALLET).putExtra("name", "ETH").putExtra("isToken", "")
                .putExtra("amount", "5.000000").putExtra("isTRX", false)).setup()
            controller.recreate()
            val screen = controller.get()
            // The pages a refresh reloads are this screen's own.
            waitUntil { screen.allPayListFragment.rows().isNotEmpty() && screen.toPayListFragment.rows().isNotEmpty() }
            assertTrue(screen.fromPayListFragment.isAdded)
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
            assertEquals("+2500.000000 USDT", (nextScreen() as TransDetailsActivity).mBinding.tvAmount.text.toString())
        } finally {
            standIns.stop()
        }
    }
}
