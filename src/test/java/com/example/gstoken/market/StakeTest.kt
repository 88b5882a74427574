/*
 * Tests the staking screens against the wallet's two stakes described above. Each test opens its
 * activity through open and confirms each transaction through confirmAndWaitForToast. The balance
 * checks follow the class comment's accrual rule.
 */
package com.example.gstoken.market

import android.content.Intent
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.market.activity.NodeDetailsActivity
import com.example.gstoken.market.activity.RedeemActivity
import com.example.gstoken.market.activity.RewardActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

/**
 * The wallet's stakes: node details (stake, redeem, claim), the reward screen's claim over its
 * deposits and the redeem list. GC_WALLET staked 2000 GP in node contract 1 (reward 10 GS) and
 * 1000 GP in contract 3 (2.5 GS); each GS transaction first adds 1/10000 of every stake to its reward.
 */
@RunWith(RobolectricTestRunner::class)
class StakeTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns
    private lateinit var wallet: ETHWallet

    @Before
    fun start() {
        standIns = startStandIns()
        wallet = useGcWallet()
    }

    @After
    fun stop() = standIns.stop()

    /**
     * setClass points the given intent at cls, so callers supply only the extras.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Confirms and waits for the next toast. */
    private fun confirmAndWaitForToast(): String {
        // Resetting the toasts first means the wait below sees only a toast raised by this
        // transaction, not one left over from an earlier step.
        ShadowToast.reset()
        confirmWithPassword()
        waitUntil { lastToast() != null }
        return lastToast()!!
    }

    @Test
    fun stakeRedeemAndClaimInANode() {
        val screen = open(NodeDetailsActivity::class.java, Intent()
            .putExtra("address", "0xa11ce00000000000000000000000000000000001")
            .putExtra("contractAddress", "0xc0de000000000000000000000000000000000001")
            .putExtra("ethWallet", wallet).putExtra("isShow", true))
        // 10.000000 is contract 1's reward before any transaction. The node's total is 250000,
        // while the wallet's share of it is 2000.
        waitUntil { screen.mBinding.tvRewardBalance.text == "10.000000" }
        assertEquals("5%", screen.mBinding.tvCommissionRate.text.toString())
        assertEquals("250000.000000", screen.mBinding.tvTotal.text.toString())
        assertEquals("2000.000000", screen.mBinding.tvPledgeAmount.text.toString())

        screen.mBinding.amountInput.setText("100")
        screen.mBinding.btnPledge.performClick()
        waitForDialogWith(R.id.confirm_button)
        assertEquals(screen.getString(R.string.pledge_success), confirmAndWaitForToast())
        // Staking 100 takes the GP balance from 1200 to 1100 and the stake from 2000 to 2100.
        assertEquals("1100", tokens(standIns, GP))
        waitUntil { screen.mBinding.tvPledgeAmount.text == "2100.000000" }

        screen.mBinding.btnClaim.performClick()
        waitForDialogWith(R.id.confirm_button)
        assertEquals(screen.getString(R.string.pay_360), confirmAndWaitForToast())
        assertEquals("0xc885bc58" to true, lastTx(standIns))
        // The stake transaction added 2000/10000 = 0.2 to the reward and the claim added
        // 2100/10000 = 0.21. So 10.41 GS is claimed on top of the 5000 held.
        assertEquals("5010.41", tokens(standIns, GS))

        screen.mBinding.btnRedeem.performClick()
        waitForDialogWith(R.id.confirm_button)
        assertEquals(screen.getString(R.string.redeem_success), confirmAndWaitForToast())
        // Redeeming returns the whole 2100 stake: 1100 + 2100 = 3200 GP.
        assertEquals("3200", tokens(standIns, GP))
    }

    @Test
    fun claimTheRewardsOfAllDeposits() {
        val screen = open(RewardActivity::class.java, Intent().putExtra("wallet", wallet))
        // 12.5 is the sum of both rewards, 10 + 2.5.
        waitUntil { screen.mBinding.tvRewardBalance.text == "12.500000" }
        assertEquals("5000.000000", screen.mBinding.tvGsBalance.text.toString())
        // The deposit list must be loaded before withdrawing, since the claim covers the deposits
        // in it.
        waitUntil { screen.mViewModel.depositLive.value != null }
        screen.mBinding.btnWithdraw.performClick()
        waitForDialogWith(R.id.confirm_button)
        assertEquals(screen.getString(R.string.pay_360), confirmAndWaitForToast())
        assertTrue(screen.isFinishing)
        // The claim adds 0.2 from the 2000 stake and 0.1 from the 1000 stake, so 12.5 + 0.3 = 12.8
        // GS is added to the 5000 held.
        assertEquals("5012.8", tokens(standIns, GS))
    }

    @Test
    fun redeemListsTheStakedNodesAndOpensOne() {
        val screen = open(RedeemActivity::class.java, Intent().putExtra("wallet", wallet))
        // Reading pledgeList fails until the screen has set it, so pledgeListOrNull turns that
        // failure into null while the test waits.
        waitUntil { screen.pledgeListOrNull()?.size == 2 }
        assertEquals(listOf("0xa11ce00000000000000000000000000000000001", "0xa11ce00000000000000000000000000000000003"),
            screen.pledgeList.map { it.node.lowercase() })
        // The first row is node 1, whose contract 0xc0de…0001 must reach NodeDetailsActivity.
        screen.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        waitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(NodeDetailsActivity::class.java.name, next!!.component!!.className)
        assertEquals("0xc0de000000000000000000000000000000000001", next!!.getStringExtra("contractAddress")!!.lowercase())
    }

    private fun RedeemActivity.pledgeListOrNull() = runCatching { pledgeList }.getOrNull()
}
