package com.example.gstoken.market

import android.widget.TextView
import com.example.gstoken.FreshDatabase
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.MarketInfoBean
import com.example.gstoken.saveMarketInfo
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

    private fun quote(id: Int, name: String, hot: Boolean, new: Boolean) = MarketInfoBean(
        1, "Ethereum", "", 1, hot, id, new, false, -1.5, 2.25, "", id, 0, "", "", "", 0, "0x$id", "", name
    )

    @Test
    fun marketTabShowsTheCachedQuotesByTab() {
        val standIns = startStandIns()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            runBlocking { saveMarketInfo(main, listOf(quote(1, "Ether", true, false), quote(2, "NewCoin", false, true))) }
            main.findViewById<android.view.View>(R.id.tab_market).performClick()
            var found: MarketFragment? = null
            waitUntil { found = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().firstOrNull(); found?.marketAdapter?.data?.size == 1 }
            val market = found!!
            assertEquals("Ether", market.marketAdapter.data[0].tokenName)
            val row = market.mBinding.recyclerView.getChildAt(0)
            assertEquals("$2.2500", row.findViewById<TextView>(R.id.market_price).text.toString())
            assertEquals("-1.50%", row.findViewById<TextView>(R.id.market_change).text.toString())

            market.mBinding.tabLayout.getTabAt(1)!!.select()
            assertEquals(listOf("NewCoin"), market.marketAdapter.data.map { it.tokenName })
            // The star marks a favourite, stored through the DAO; the favourites tab then lists it.
            waitUntil { market.mBinding.recyclerView.getChildAt(0)?.findViewById<TextView>(R.id.market_name)?.text.toString() == "NewCoin" }
            market.mBinding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.market_favourite).performClick()
            market.mBinding.tabLayout.getTabAt(2)!!.select()
            waitUntil { market.marketAdapter.data.map { it.tokenName } == listOf("NewCoin") }
        } finally {
            standIns.stop()
        }
    }
}
