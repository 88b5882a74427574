package com.example.gstoken.settings

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.gstoken.R
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import unnamed.WalletNoticeFragment

@RunWith(RobolectricTestRunner::class)
class WalletNoticeTest {
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    @Test
    fun theWalletsTransfersOnTheCurrentNetworkAreListedWithDirectionTimeAndSender() {
        // NoticeActivity's first tab; the activity waits for DialogHelper, so the fragment is shown alone.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val address = "0xc0b46003ab9657070ae4366028a4351fa14f60ad"
        val fragment = WalletNoticeFragment(address, 0, "", "GC", false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.mBinding.recyclerView
        // The first start makes GC 2601 current: its explorer has one transfer in and one out.
        waitUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val rows = (0 until 2).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_host_server).text.toString() + " / " + it.findViewById<TextView>(R.id.tv_ip).text
        }
        assertEquals(setOf(
            "GC: 100.000000 received / 0xd8c221262f503a06f81c77e59539d596430d633a",
            "GC: 10.000000 sent / $address"), rows.toSet())
        assertEquals(19, list.getChildAt(0).findViewById<TextView>(R.id.time).text.length)
    }
}
