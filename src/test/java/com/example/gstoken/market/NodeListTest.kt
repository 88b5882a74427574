/*
 * Builds NodeViewModel and CandidateNodeViewModel without any screen and asks each, through
 * getElectedList with the same wallet, for its list. The test checks that the two models publish
 * different lists, elected and candidate nodes, each in the order of its largest total first.
 */
package com.example.gstoken.market

import com.example.gstoken.FreshDatabase
import com.example.gstoken.market.fragment.CandidateNodeViewModel
import com.example.gstoken.market.fragment.NodeViewModel
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The node lists read from the GS staking contract of the stand-in GC node, largest total first. */
@RunWith(RobolectricTestRunner::class)
class NodeListTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun electedAndCandidateNodesAreSortedByTotal() {
        val standIns = startStandIns()
        try {
            val wallet = "0xc0b46003ab9657070ae4366028a4351fa14f60ad"
            val elected = NodeViewModel().apply { getElectedList(wallet) }
            val candidates = CandidateNodeViewModel().apply { getElectedList(wallet) }
            // The results arrive after the calls return, so the test waits until both LiveData
            // values are set before reading them.
            waitUntil { elected.electedLive.value != null && candidates.electedLive.value != null }
            assertEquals(
                listOf("0xb0b0000000000000000000000000000000000002", "0xa11ce00000000000000000000000000000000001"),
                elected.electedLive.value!!.map { it.node.lowercase() }
            )
            assertEquals(
                listOf("0xd8c221262f503a06f81c77e59539d596430d633a", "0xa11ce00000000000000000000000000000000003"),
                candidates.electedLive.value!!.map { it.node.lowercase() }
            )
        } finally {
            standIns.stop()
        }
    }
}
