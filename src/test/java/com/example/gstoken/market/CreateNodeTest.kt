/*
 * Drives CreateNodeActivity through its input checks to a node application on chain, for the
 * funded wallet that useGcWallet makes current. After the screen shows the 1200 GP balance, the
 * form is submitted three times with the same author id (128 bytes written as 256 hex characters)
 * and the same indexes. An amount of "." is refused without any toast, 1000 with a node count of
 * 16 gives max_node_count_error, and a count of 5 reaches the fee dialog and the password sheet.
 * That last run must finish the screen, leave the last transaction succeeded and leave 200 GP,
 * which is 1200 minus the 1000 staked.
 */
package com.example.gstoken.market

import android.content.Intent
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.market.activity.CreateNodeActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Creating a node: stake, author id and commission rates checked, then applyNode to the staking factory. */
@RunWith(RobolectricTestRunner::class)
class CreateNodeTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun createANode() {
        val standIns = startStandIns()
        try {
            val wallet = useGcWallet()
            val intent = Intent(RuntimeEnvironment.getApplication(), CreateNodeActivity::class.java).putExtra("wallet", wallet)
            val screen = Robolectric.buildActivity(CreateNodeActivity::class.java, intent).setup().get()
            waitUntil { screen.mBinding.balanceView.text == "1200.000000GP" }
            screen.mBinding.amountInput.setText(".")
            screen.mBinding.authorIdInput.setText("ab".repeat(128))
            screen.mBinding.startIndexInput.setText("5")
            screen.mBinding.endIndexInput.setText("20")
            screen.mBinding.nodeCountInput.setText("16")
            screen.mBinding.submitButton.performClick()
            assertEquals(null, lastToast())

            screen.mBinding.amountInput.setText("1000")
            screen.mBinding.submitButton.performClick()
            assertEquals(screen.getString(R.string.max_node_count_error), lastToast())

            screen.mBinding.nodeCountInput.setText("5")
            screen.mBinding.submitButton.performClick()
            waitForDialogWith(R.id.confirm_button)
            confirmWithPassword()
            waitUntil { lastToast() == screen.getString(R.string.pay_354) }
            assertTrue(screen.isFinishing)
            assertEquals("0x7b328450" to true, lastTx(standIns))
            assertEquals("200", tokens(standIns, GP))
        } finally {
            standIns.stop()
        }
    }
}
