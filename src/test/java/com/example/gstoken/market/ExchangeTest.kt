/*
 * Tests ExchangeFragment, hosted by ContainerActivity, as it converts the wallet's GC into GP.
 * Each test opens its own screen through open, which returns only once both balances are shown, so
 * inputs are typed after the fragment knows the 120 GC it may spend. The assertions imply 100 GP
 * per GC: an input of 2 gives 200, and exchanging it raises the GP balance from 1200 to 1400.
 */
package com.example.gstoken.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.market.fragment.ExchangeFragment
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.example.lovemallbase.base.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** The exchange screen as the home's exchange button opens it: GC to GP at the contract's rate. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    private fun open(): ExchangeFragment {
        useGcWallet()
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", ExchangeFragment::class.java.canonicalName)
            .putExtra("bundle", Bundle().apply { putInt("type", 1) })
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The fragment is found among the host's fragments by type, and single() fails the test if
        // there is none or more than one.
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<ExchangeFragment>().single()
        // endsWith lets the wait pass whatever text the views put before the amounts.
        waitUntil { fragment.mBinding.balanceView.text.endsWith("120.000000") && fragment.mBinding.tkBalanceView.text.endsWith("1200.000000") }
        return fragment
    }

    @Test
    fun exchangeGcForGp() {
        val screen = open()
        assertEquals(View.VISIBLE, screen.mBinding.typeBanner.visibility)
        screen.mBinding.amountInput.setText("2")
        assertEquals("200", screen.mBinding.amountOutput.text.toString())
        screen.mBinding.exchangeButton.performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null }
        confirmWithPassword()
        waitUntil { lastToast() == screen.getString(R.string.pay_373) }
        // After the password, the GP held on chain is 1200 plus 2 × 100, which is 1400. The screen
        // then shows the new balance and resets the amount to "0".
        assertEquals("1400", tokens(standIns, GP))
        waitUntil { screen.mBinding.tkBalanceView.text.endsWith("1400.000000") }
        assertEquals("0", screen.mBinding.amountInput.text.toString())
    }

    @Test
    fun outputIsTheAmountUpToTheBalanceTimesTheRate() {
        val screen = open()
        screen.mBinding.amountInput.setText("1.5")
        // The output's format depends on the input: 1.5 gives "150.0", the whole balance gives six
        // decimals and an empty input gives "0.00".
        assertEquals("150.0", screen.mBinding.amountOutput.text.toString())
        // The whole balance gives the balance's worth; more than the balance is not accepted.
        screen.mBinding.amountInput.setText("120")
        assertEquals("12000.000000", screen.mBinding.amountOutput.text.toString())
        screen.mBinding.amountInput.append("0")
        // Appending a zero would make 1200, above the 120 GC balance, so the field keeps "120".
        assertEquals("120", screen.mBinding.amountInput.text.toString())
        screen.mBinding.amountInput.setText("")
        assertEquals("0.00", screen.mBinding.amountOutput.text.toString())
    }
}
