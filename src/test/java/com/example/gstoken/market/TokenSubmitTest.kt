package com.example.gstoken.market

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.example.gstoken.FreshDatabase
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.market.activity.TokenSubmitActivity
import com.example.gstoken.nextScreen
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
            waitUntil { market = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().firstOrNull(); market?.view != null }
            market!!.mBinding.submitButton.performClick()
            val screen = nextScreen() as TokenSubmitActivity
            val b = screen.mBinding
            waitUntil { b.chainSpinner.adapter != null && b.chainSpinner.adapter.count > 0 }
            b.tokenName.setText("Gold")
            b.tokenShort.setText("GLD")
            b.tokenDecimals.setText("18")
            b.tokenChainId.setText("2601")
            b.contract.setText("0x1111111111111111111111111111111111111111")
            b.submit.performClick()
            assertEquals(screen.getString(R.string.empty_token_logo), lastToast())

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            b.selectLogo.performClick()
            val pick = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            val uri = Uri.parse("content://pictures/gold.png")
            val png = ByteArrayOutputStream().also {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            shadowOf(screen.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
            waitUntil { lastToast() == screen.getString(R.string.upload_success) }

            b.submit.performClick()
            waitUntil { screen.isFinishing }
            assertEquals(screen.getString(R.string.submit_success), lastToast())
            val sent = standIns.state().submissions("token").single()
            assertEquals("Gold", sent.get("tokenName").asString)
            assertTrue(sent.get("tokenLogo").asString.startsWith(standIns.baseUrl() + "files/"))
        } finally {
            standIns.stop()
        }
    }
}
