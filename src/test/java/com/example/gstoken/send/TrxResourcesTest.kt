/*
 * Checks the TRON resources screen against a StandIns instance started before the test and stopped
 * after it, using the funded TRON wallet on network 9999. It reads the staked energy, total
 * bandwidth and available TRX the screen shows. It then stakes for energy through the amount
 * field, the confirm button and the password sheet, and compares the node's account afterwards.
 */
package com.example.gstoken.send

import android.widget.RadioButton
import android.widget.TextView
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.TrxResourcesActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.example.gstoken.wallet.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** TRON resources: the account's bandwidth and energy from the node, and staking TRX for energy. */
@RunWith(RobolectricTestRunner::class)
class TrxResourcesTest {
    @get:Rule
    val db = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        standIns = startStandIns()
    }

    @After
    fun tearDown() = standIns.stop()

    @Test
    fun showsTheResourcesAndStakesForEnergy() {
        useWallet(9999, funded(true))
        val screen = Robolectric.buildActivity(TrxResourcesActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // The other two fields are asserted only after this value has appeared.
        waitUntil { text(R.id.energy_staked) == "100.000000TRX" }
        assertEquals("600", text(R.id.bandwidth_total))
        assertEquals("1250.000000TRX", text(R.id.trx_available))

        screen.findViewById<RadioButton>(R.id.rb_energy).performClick()
        // A lone decimal point is no amount yet: no estimate, and staking asks for an amount.
        screen.mBinding.etFreezeAmount.setText(".")
        // A lone decimal point gives no estimate, and confirming then shows the trans_address
        // toast.
        assertEquals("", screen.mBinding.freezeEstimate.text.toString())
        screen.mBinding.btnConfirm.performClick()
        assertEquals(screen.getString(R.string.trans_address), lastToast())
        screen.mBinding.etFreezeAmount.setText("10")
        val estimate = screen.mBinding.freezeEstimate.text.toString()
        assertTrue(estimate, estimate.startsWith("\u224894.73") && estimate.endsWith(" Energy"))
        screen.mBinding.btnConfirm.performClick()
        typePassword(PASSWORD)
        assertEquals(screen.getString(R.string.trans_success), lastToast())
        val account = standIns.state().ledger().tron().accounts[TRX_WALLET]!!
        // Staking 10 TRX raises the frozen energy from 100 to 110 TRX and lowers the balance from
        // 1250 to 1240, both counted with 6 decimals.
        assertEquals(110_000_000L to 1_240_000_000L, account.frozenEnergy to account.balance)
        // The screen shows the new staked amount after staking.
        waitUntil { text(R.id.energy_staked) == "110.000000TRX" }
    }
}
