/*
 * Exercises NoticeActivity, whose two tabs hold a wallet transfer list (WalletNoticeFragment) and
 * a system news list, against the backend started before each test. notices() writes a current
 * wallet into the network row, sets symbol and language in SPUtils, builds the screen and waits
 * for the pager adapter and both fragments. This order matters, because the screen reads that
 * state when it starts. System news rows carry an unread dot, and tests compare those dots with
 * the backend's own message records through unreadIds. The last test checks that a network without
 * a current wallet neither crashes nor gets a pager adapter.
 */
package com.example.gstoken.settings

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.nextScreen
import com.example.gstoken.setting.activity.NoticeActivity
import com.example.gstoken.setting.activity.NoticeWebActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns
import unnamed.WalletNoticeFragment
import com.blankj.utilcode.util.SPUtils

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    @get:Rule val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns
    private val address = "0xc0b46003ab9657070ae4366028a4351fa14f60ad"

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    /** NoticeActivity on the first start's network (GC 2601) with [address] as its current wallet. */
    private fun notices(): NoticeActivity {
        // The DAO work runs inside runBlocking so the row is written before the activity is built
        // and reads it.
        runBlocking {
            val dao = ETHWalletDatabase.getInstance().netWorkDao
            // The wallet list is replaced, not appended to, so this one wallet is the only one and
            // is the current one; !! fails the test if the fresh database has no such network row.
            dao.update(dao.getNetWork(true)!!.apply {
                ethWallets = mutableListOf(ETHWallet().apply { address = this@NoticeTest.address; name = "test"; setIsCurrent(true) })
            })
        }
        SPUtils.getInstance().put("symbol", "GC")
        SPUtils.getInstance().put("language", "en")
        val screen = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        // Fragments attach asynchronously; a count of 2 means both tab fragments exist, so callers
        // can look them up.
        waitUntil { screen.mBinding.viewPager.adapter != null && screen.supportFragmentManager.fragments.size == 2 }
        return screen
    }

    /**
     * Waits until the adapter holds count items, then lays the list out so getChildAt returns row
     * views; rows below 2000 px stay absent.
     */
    private fun shown(list: RecyclerView, count: Int): RecyclerView {
        waitUntil { list.adapter!!.itemCount == count }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return list
    }

    /**
     * The backend's system news has 5 messages, so the list is waited on until all five are in.
     */
    private fun systemNews(screen: NoticeActivity) = shown(screen.systemNoticeFragment.mBinding.recyclerView, 5)

    /**
     * Reads the backend's record rather than the screen, so it shows what the app reported as
     * read.
     */
    private fun unreadIds() = standIns.state().messages().map { it.asJsonObject }
        .filter { !it["read"].asBoolean }.map { it["id"].asInt }

    /**
     * getChildAt counts laid-out children, so row is a list position only while the list is
     * scrolled to the top.
     */
    private fun dot(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<View>(R.id.unread_dot).visibility

    @Test
    fun theTabsAreWalletNoticesAndSystemNews() {
        val screen = notices()
        val tabs = screen.mBinding.tabLayout
        assertEquals(listOf("Wallet notices", "System news"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theWalletsTransfersOnTheCurrentNetworkAreListedWithDirectionTimeAndSender() {
        val screen = notices()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<WalletNoticeFragment>().single()
        // GC 2601's explorer has one transfer in and one out for the wallet.
        val list = shown(fragment.mBinding.recyclerView, 2)
        // The two rows are compared as a set because the order of the incoming and outgoing
        // transfer is not asserted.
        val rows = (0 until 2).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_host_server).text.toString() + " / " + it.findViewById<TextView>(R.id.tv_ip).text
        }
        assertEquals(setOf(
            "GC: 100.000000 received / 0xd8c221262f503a06f81c77e59539d596430d633a",
            "GC: 10.000000 sent / $address"), rows.toSet())
        // 19 characters is the length of a time written to the second, as on the news page in the
        // next test.
        assertEquals(19, list.getChildAt(0).findViewById<TextView>(R.id.time).text.length)
    }

    @Test
    fun tappingAnUnreadMessageMarksOnlyThatOneReadAndShowsIt() {
        val list = systemNews(notices())
        // Row 0 starts read and row 1 unread, so the tap shows the change on a single row.
        assertEquals(View.INVISIBLE, dot(list, 0))
        assertEquals(View.VISIBLE, dot(list, 1))

        list.getChildAt(1).performClick()
        val page = nextScreen() as NoticeWebActivity
        assertEquals("Network upgrade", page.mBinding.tvTitle.text.toString())
        assertEquals("2024-03-08 12:30:00", page.mBinding.tvTime.text.toString())
        assertEquals("<p>TRON network maintenance on 2024-03-10; transfers may be delayed.</p>",
            shadowOf(page.mBinding.webView).lastLoadDataWithBaseURL.data)
        // Marking read goes through the backend and a reload, so the dot is awaited before the
        // backend's unread set is checked.
        waitUntil { dot(list, 1) == View.INVISIBLE }
        assertEquals(listOf(3, 4, 5), unreadIds())
    }

    @Test
    fun aWebPageMessageHidesTitleAndTimeAndLoadsItsAddressWhileLoadingShows() {
        val list = systemNews(notices())
        // Row 2 is a page-address message, so NoticeWebActivity hides title and time and loads the
        // address instead of HTML.
        list.getChildAt(2).performClick()
        val page = nextScreen() as NoticeWebActivity
        assertEquals(View.GONE, page.mBinding.tvTitle.visibility)
        assertEquals(View.GONE, page.mBinding.tvTime.visibility)
        assertEquals("https://www.example.com/news/new-dapps", shadowOf(page.mBinding.webView).lastLoadedUrl)
        // The dialog's context wraps the page, so its base context is compared to find the page's
        // loading dialog.
        assertEquals(true, ShadowDialog.getShownDialogs().any { (it.context as ContextWrapper).baseContext == page && it.isShowing })
    }

    @Test
    fun readAllAfterTheConfirmMarksEveryMessageReadAndTheListReloads() {
        val screen = notices()
        val list = systemNews(screen)
        screen.mBinding.tvReadAll.performClick()
        // Read-all acts only after the confirm dialog, the latest one shown, gets its ok click.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        waitUntil { unreadIds().isEmpty() }
        // Each poll lays the list out again, because the reloaded rows are rebound only on layout.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 2000); (0 until 5).all { dot(list, it) == View.INVISIBLE } }
    }

    @Test
    fun aNetworkWithNoCurrentWalletOpensWithoutTabs() {
        runBlocking {
            val dao = ETHWalletDatabase.getInstance().netWorkDao
            // The same wallet as in notices(), but never set current.
            dao.update(dao.getNetWork(true)!!.apply { ethWallets = mutableListOf(ETHWallet().apply { address = this@NoticeTest.address; name = "test" }) })
        }
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null
        // An exception left uncaught in a coroutine goes to the current thread's uncaught handler
        // rather than failing the test, so the handler is swapped to record it and restored in
        // finally for later tests.
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val screen = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
            // The screen's startup work is done once its lifecycleScope job has no children left;
            // only then are crash and the adapter checked.
            waitUntil { screen.lifecycleScope.coroutineContext[Job]!!.children.none() }
            assertNull(crash)
            assertNull(screen.mBinding.viewPager.adapter)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }
}
