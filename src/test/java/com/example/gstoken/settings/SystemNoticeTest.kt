package com.example.gstoken.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gstoken.R
import com.example.gstoken.nextScreen
import com.example.gstoken.setting.activity.NoticeViewModel
import com.example.gstoken.setting.activity.NoticeWebActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.example.lovemallbase.base.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns
import unnamed.SystemNoticeFragment

@RunWith(RobolectricTestRunner::class)
class SystemNoticeTest {
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    /** The system-news list, shown by the app's fragment host (NoticeActivity waits for DialogHelper). */
    private fun systemNews(): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", SystemNoticeFragment::class.java.name)
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val list = (host.supportFragmentManager.fragments.single() as SystemNoticeFragment).mBinding.recyclerView
        waitUntil { list.adapter!!.itemCount == 5 }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return list
    }

    private fun unreadIds() = standIns.state().messages().map { it.asJsonObject }
        .filter { !it["read"].asBoolean }.map { it["id"].asInt }

    private fun dot(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<View>(R.id.unread_dot).visibility

    @Test
    fun tappingAnUnreadMessageMarksOnlyThatOneReadAndShowsIt() {
        val list = systemNews()
        assertEquals(View.INVISIBLE, dot(list, 0))
        assertEquals(View.VISIBLE, dot(list, 1))

        list.getChildAt(1).performClick()
        val page = nextScreen() as NoticeWebActivity
        assertEquals("Network upgrade", page.mBinding.tvTitle.text.toString())
        assertEquals("2024-03-08 12:30:00", page.mBinding.tvTime.text.toString())
        assertEquals("<p>TRON network maintenance on 2024-03-10; transfers may be delayed.</p>",
            shadowOf(page.mBinding.webView).lastLoadDataWithBaseURL.data)
        waitUntil { dot(list, 1) == View.INVISIBLE }
        assertEquals(listOf(3, 4, 5), unreadIds())
    }

    @Test
    fun aWebPageMessageHidesTitleAndTimeAndLoadsItsAddressWhileLoadingShows() {
        val list = systemNews()
        list.getChildAt(2).performClick()
        val page = nextScreen() as NoticeWebActivity
        assertEquals(View.GONE, page.mBinding.tvTitle.visibility)
        assertEquals(View.GONE, page.mBinding.tvTime.visibility)
        assertEquals("https://www.example.com/news/new-dapps", shadowOf(page.mBinding.webView).lastLoadedUrl)
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    @Test
    fun readAllMarksEveryMessageRead() {
        val notices = NoticeViewModel()
        var answered = false
        notices.postLive.observeForever { answered = true }
        notices.readAllMessageByDeviceId()
        waitUntil { answered }
        assertEquals(emptyList<Int>(), unreadIds())
    }
}
