package com.example.gstoken.market

import android.net.Uri
import com.example.gstoken.FreshDatabase
import com.example.gstoken.pickPicture
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.market.activity.TokenSubmitActivity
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
import unnamed.MarketFragment

/** Submitting a token from the market tab's entry: chain, uploaded logo, field checks, then tokenSubmit. */
@RunWith(RobolectricTestRunner::class)
class TokenSubmitTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun submitATokenFromTheMarketTab() {
        val standIns = startStandIns()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<android.view.View>(R.id.tab_market).performClick()
            var market: MarketFragment? = null
            // The fragment appears only after the tab click, so the test waits for it and its view
            // before pressing its submit button.
            waitUntil { market = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().firstOrNull(); market?.view != null }
            market!!.mBinding.submitButton.performClick()
            val screen = nextScreen() as TokenSubmitActivity
            val b = screen.mBinding
            // This wait makes sure the chain list has loaded into the spinner before the form is
            // filled.
            waitUntil { b.chainSpinner.adapter != null && b.chainSpinner.adapter.count > 0 }
            b.tokenName.setText("Gold")
            b.tokenShort.setText("GLD")
            b.tokenDecimals.setText("18")
            b.tokenChainId.setText("2601")
            b.contract.setText("0x1111111111111111111111111111111111111111")
            b.submit.performClick()
            assertEquals(screen.getString(R.string.empty_token_logo), lastToast())

            pickPicture(screen, b.selectLogo, Uri.parse("content://pictures/gold.png"))
            waitUntil { lastToast() == screen.getString(R.string.upload_success) }

            b.submit.performClick()
            waitUntil { screen.isFinishing }
            assertEquals(screen.getString(R.string.submit_success), lastToast())
            val sent = standIns.state().submissions("token").single()
            assertEquals("Gold", sent.get("tokenName").asString)
            assertEquals("0x1111111111111111111111111111111111111111", sent.get("tokenAddress").asString)
            // The decimals typed as "18" arrive as the number tokenPrecision.
            assertEquals(18, sent.get("tokenPrecision").asInt)
            assertTrue(sent.get("tokenLogo").asString.startsWith(standIns.baseUrl() + "files/"))
        } finally {
            standIns.stop()
        }
    }
}
