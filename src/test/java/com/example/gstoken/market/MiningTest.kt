/*
 * Tests MiningActivity against the node lists of the GC test network. open makes the GC wallet
 * current but hands the screen a new ETHWallet under the "Wallet" extra, so the address alone
 * decides whose nodes the screen looks up. The first test reads the balance, both tabs and a
 * search across them, then opens a node's details. The second test checks that the my-node button
 * leads to node creation for an address without a node and to MyNodeActivity for a candidate.
 */
package com.example.gstoken.market

import android.content.Intent
import com.example.gstoken.FreshDatabase
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.market.activity.CreateNodeActivity
import com.example.gstoken.market.activity.MiningActivity
import com.example.gstoken.market.activity.MyNodeActivity
import com.example.gstoken.market.activity.NodeDetailsActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The mining screen: GP balance, the elected and candidate node tabs, search, a node's details and the my-node routing. */
@RunWith(RobolectricTestRunner::class)
class MiningTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    private fun open(address: String): MiningActivity {
        useGcWallet()
        val wallet = ETHWallet().apply { this.address = address; name = "miner" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MiningActivity::class.java).putExtra("Wallet", wallet)
        return Robolectric.buildActivity(MiningActivity::class.java, intent).setup().get()
    }

    @Test
    fun nodeTabsSearchAndDetails() {
        val screen = open(GC_WALLET)
        waitUntil { screen.mBinding.gpBalanceText.text == "1200.000000" }
        assertEquals("miner", screen.mBinding.walletNameText.text.toString())
        waitUntil { screen.candidateNodeFragment.nodeAdapter.data.size == 2 && screen.nodeFragment.nodeAdapter.data.size == 2 }
        // The elected tab lists 0xb0b0…0002 before 0xa11ce…0001, the same largest-total-first
        // order that NodeListTest checks.
        assertEquals(listOf("0xb0b0000000000000000000000000000000000002", "0xa11ce00000000000000000000000000000000001"),
            screen.nodeFragment.nodeAdapter.data.map { it.node.lowercase() })

        screen.mBinding.searchButton.performClick()
        screen.mBinding.searchInput.setText("0xA11")
        // Both tabs' nodes, in the order their lists arrived.
        assertEquals(listOf("0xa11ce00000000000000000000000000000000001", "0xa11ce00000000000000000000000000000000003"),
            screen.nodeAdapter.data.map { it.node.lowercase() }.sorted())

        // Starting the first elected node, 0xb0b0…0002, must open NodeDetailsActivity with that
        // node's contract, 0xc0de…0002, in "contractAddress".
        screen.nodeFragment.start(screen.nodeFragment.nodeAdapter.data[0])
        var details: Intent? = null
        waitUntil { details = shadowOf(screen).nextStartedActivity; details != null }
        assertEquals(NodeDetailsActivity::class.java.name, details!!.component!!.className)
        assertEquals("0xc0de000000000000000000000000000000000002", details!!.getStringExtra("contractAddress")!!.lowercase())
    }

    @Test
    fun myNodeOpensCreationWithoutANodeAndTheNodeOtherwise() {
        val none = open(GC_WALLET)
        none.mBinding.myNodeButton.performClick()
        // peekNextStartedActivity checks for the intent without consuming it, so
        // nextStartedActivity below can still read it.
        waitUntil { shadowOf(none).peekNextStartedActivity() != null }
        assertEquals(CreateNodeActivity::class.java.name, shadowOf(none).nextStartedActivity.component!!.className)

        // This address is one of the candidate nodes that NodeListTest reads, so the button must
        // open MyNodeActivity with "elected" set to false. Because the default passed is true, the
        // check fails if the extra is missing.
        val candidate = open("0xd8c221262f503a06f81c77e59539d596430d633a")
        candidate.mBinding.myNodeButton.performClick()
        waitUntil { shadowOf(candidate).peekNextStartedActivity() != null }
        val next = shadowOf(candidate).nextStartedActivity
        assertEquals(MyNodeActivity::class.java.name, next.component!!.className)
        assertEquals(false, next.getBooleanExtra("elected", true))
    }
}
