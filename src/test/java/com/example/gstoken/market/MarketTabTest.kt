package com.example.gstoken.market

import android.widget.TextView
import com.example.gstoken.FreshDatabase
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MarketFragment

@RunWith(RobolectricTestRunner::class)
class MarketTabTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    /** The shown rows as "name price change". */
    private fun rows(market: MarketFragment): List<String> {
        val list = market.mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            listOf(R.id.market_name, R.id.market_price, R.id.market_change).joinToString(" ") { row.findViewById<TextView>(it).text }
        }
    }

    /** The market tab of main, once its hot tab lists the four hot quotes. */
    private fun marketTab(main: MainActivity): MarketFragment {
        main.findViewById<android.view.View>(R.id.tab_market).performClick()
        var found: MarketFragment? = null
        waitUntil { found = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().firstOrNull(); found?.marketAdapter?.data?.size == 4 }
        return found!!
    }

    @Test
    fun marketTabListsTheSocketsQuotesByTab() {
        val standIns = startStandIns()
        try {
            // MainActivity's quote socket stores the stand-in's quotes, priced from chain.json.
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            val market = marketTab(main)
            assertEquals(listOf("ETH $3150.2500 +2.35%", "BNB $590.4000 -0.82%", "TRX $0.1050 +1.10%", "USDT $1.0000 +0.01%"), rows(market))

            market.mBinding.tabLayout.getTabAt(1)!!.select()
            assertEquals(listOf("GC $0.8500 +5.40%", "GS $1.2500 +12.75%", "GP $0.4000 -3.20%"), rows(market))
            // The star marks a favourite, stored through the DAO; the favourites tab then lists it.
            market.mBinding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.market_favourite).performClick()
            market.mBinding.tabLayout.getTabAt(2)!!.select()
            waitUntil { market.marketAdapter.data.map { it.tokenName } == listOf("GC") }

            // Closed and started again: the new connection's list (ETH's row deleted first, to see
            // it stored) keeps the favourite, and the stand-ins stop cleanly after the close.
            controller.destroy()
            val dao = main.marketInfoDao
            fun stored() = runBlocking { dao.getAllMarketInfo() }
            waitUntil { stored().any { it.isCollectionCoin } }
            dao.delete(stored().first { it.tokenName == "ETH" })
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitUntil { stored().size == 7 }
            val favourites = marketTab(again)
            favourites.mBinding.tabLayout.getTabAt(2)!!.select()
            waitUntil { favourites.marketAdapter.data.map { it.tokenName } == listOf("GC") }
        } finally {
            standIns.stop()
        }
    }
}
