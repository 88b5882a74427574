/*
 * Tests MyNodeActivity for a node that the GC wallet applies for before each test, directly
 * through the staking factory. The application stakes 10^21 base units (1000 GP at 18 decimals)
 * with a 128-byte author id of 0x5a and rates of 500, 2000 and 500; the screen shows these as 5 %
 * and 20 %. The open helpers tell two cases apart by the password sheet: a node out of the list
 * asks for the password on opening so it can join again, and a node in the list asks for none.
 */
package com.example.gstoken.market

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.api.AbiOf
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.market.activity.MyNodeActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.web3j.utils.Numeric
import stubs.StandIns

/** My node, for a candidate node of the wallet (5 %, at most 20 %, change at most 5 %). */
@RunWith(RobolectricTestRunner::class)
class MyNodeTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns
    private lateinit var wallet: ETHWallet

    @Before
    fun start() {
        standIns = startStandIns()
        wallet = useGcWallet()
        sendAsGcWallet(gc(standIns).stakingFactory,
            AbiOf().applyNodeOf(BigInteger.TEN.pow(21), ByteArray(128) { 0x5a }, 500, 2000, 500))
    }

    @After
    fun stop() = standIns.stop()

    /** Opens the screen of a node out of the node list; it asks for the password to join the factory again. */
    private fun open(): MyNodeActivity = open { asked -> waitUntil(condition = asked) }

    /** Opens the screen of a node in the list, once the node's data is shown; it asks for no password. */
    private fun openWithoutJoining(): MyNodeActivity = open { asked ->
        waitUntil { mBinding.tvCommissionRate.text.isNotEmpty() }
        // runCatching turns the timeout failure of waitUntil into a failed result, so this
        // assertion passes only if no new password sheet appears within the 1_000 limit.
        assertFalse(runCatching { waitUntil(1_000, asked) }.isSuccess)
    }

    private fun open(then: MyNodeActivity.(asked: () -> Boolean) -> Unit): MyNodeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyNodeActivity::class.java)
            .putExtra("wallet", wallet).putExtra("elected", false)
        // The dialog that was latest before the screen is built is kept, so an older password
        // sheet is not taken for a new one.
        val before = ShadowDialog.getLatestDialog()
        val screen = Robolectric.buildActivity(MyNodeActivity::class.java, intent).setup().get()
        screen.then { ShadowDialog.getLatestDialog().let { it != before && it?.findViewById<android.view.View>(R.id.psw_input) != null } }
        return screen
    }

    @Test
    fun joinAgainOnOpenThenSetTheCommission() {
        // Leaving the candidates first takes the node out of the list, so opening the screen must
        // ask for the password and then finish after rejoining.
        sendAsGcWallet(gc(standIns).stakingFactory, AbiOf().leaveCandidatesOf())
        val joining = open()
        ShadowDialog.getLatestDialog().findViewById<com.example.gstoken.widget.VerifyEditText>(R.id.psw_input).setText(PASSWORD)
        waitUntil { joining.isFinishing }
        assertEquals("0x328ccea5" to true, lastTx(standIns))

        val screen = openWithoutJoining()
        assertEquals("5%", screen.mBinding.tvCommissionRate.text.toString())
        assertEquals("20%", screen.mBinding.tvMaxCommissionRate.text.toString())
        assertEquals("0x" + "5a".repeat(128), screen.mBinding.tvAuthorId.text.toString())
        screen.mBinding.btnEditCommission.performClick()
        ShadowLooper.idleMainLooper()
        // Going from 5 % to 8 % stays within the 5 % change allowed. The screen finishes after the
        // fee and password steps, and reopening it shows the new rate.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_edit).setText("8")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm_button).performClick()
        waitForDialogWith(R.id.confirm_button)
        confirmWithPassword()
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.pay_181), lastToast())
        assertEquals("0x355e6b43" to true, lastTx(standIns))
        assertEquals("8%", openWithoutJoining().mBinding.tvCommissionRate.text.toString())
    }

    @Test
    fun nodeInfoOfTheWallet() {
        val info = GsContractApi(true).getNodeInfo(wallet.address)!!
        // The total equals the 10^21 sent in start, and the author id comes back as the same 128
        // bytes of 0x5a.
        assertEquals(listOf(true, BigInteger.TEN.pow(21), false), listOf(info.node, info.total, info.elected))
        assertEquals("5a".repeat(128), Numeric.toHexStringNoPrefix(info.authorId))
    }

    @Test
    fun leaveWithNoGcForTheFee() {
        val screen = openWithoutJoining()
        // The GC is spent after the screen has loaded, so only the leave transaction lacks its
        // fee. The screen then stays open and shows pay_367.
        spendAllGc()
        screen.mBinding.btnLeaveNode.performClick()
        waitForDialogWith(R.id.confirm_button)
        confirmWithPassword()
        waitUntil { lastToast() == screen.getString(R.string.pay_367) }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun leaveTheNode() {
        val screen = openWithoutJoining()
        screen.mBinding.btnLeaveNode.performClick()
        waitForDialogWith(R.id.confirm_button)
        confirmWithPassword()
        waitUntil { lastToast() == screen.getString(R.string.pay_368) }
        assertTrue(screen.isFinishing)
        assertEquals("0x58428aed" to true, lastTx(standIns))
        // Leaving returns the stake: the 200 GP left after applying plus the 1000 staked gives
        // 1200.
        assertEquals("1200", tokens(standIns, GP))
    }
}
