package com.example.gstoken.dapp

import android.view.View
import android.widget.CheckBox
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.gstoken.FreshDatabase
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.dapp.activity.DappSearchActivity
import com.example.gstoken.dapp.fragment.DappMainFragment
import com.example.gstoken.hdpay.DappActivity
import com.example.gstoken.hdpay.bean.AllChainBean
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import unnamed.RankingListFragment

/** Clicks a row of a list adapter as a tap would. */
fun <T> BaseQuickAdapter<T, *>.tap(position: Int) =
    getOnItemClickListener()!!.onItemClick(this, View(RuntimeEnvironment.getApplication()), position)

/** The DApp the app started last (null: none), taken off the started list. */
fun startedDapp(): ScanDappBean? {
    // Reads the application-level started list, so launches from any activity or fragment are
    // seen; each call removes the intent it returns.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    assertEquals(DappActivity::class.java.name, intent.component!!.className)
    // An intent without a "bean" extra fails this cast, since null cannot become the non-null
    // ScanDappBean.
    return intent.getSerializableExtra("bean") as ScanDappBean
}

/** Answers the DApp consent dialog that is showing. */
fun consent(dontAskAgain: Boolean) {
    // Takes the most recently shown dialog, so it must be called right after the tap that raised
    // the consent dialog.
    val dialog = ShadowDialog.getLatestDialog()
    // The check box is set before confirm is clicked, so the confirm handler sees the choice;
    // passing true is what later taps rely on to skip the dialog.
    dialog.findViewById<CheckBox>(R.id.check_box).isChecked = dontAskAgain
    dialog.findViewById<View>(R.id.confirm_button).performClick()
}

@RunWith(RobolectricTestRunner::class)
class DappTabTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private val standIns = startStandIns()

    @After
    fun stop() = standIns.stop()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun dappTabShowsBannersHotDappsTypesAndRecents() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The recent entry is stored before the tab is clicked, so it is already in the database
        // when the tab builds its recents list.
        runBlocking { ETHWalletDatabase.getInstance().dappDao.putDapp(ScanDappBean("https://recent.example/").apply { name = "Recent"; latelyTime = 5 }) }
        main.findViewById<View>(R.id.tab_dapp).performClick()
        var tab: DappMainFragment? = null
        waitUntil {
            tab = main.supportFragmentManager.fragments.filterIsInstance<DappMainFragment>().firstOrNull()
            // tab is reassigned on every poll because the fragment appears only after the click;
            // the wait ends when the three type tabs exist and the hot list has rows.
            tab?.mBinding?.typeTabLayout?.tabCount == 3 && (tab?.mBinding?.hotList?.adapter as BaseQuickAdapter<ScanDappBean, *>).data.isNotEmpty()
        }
        val b = tab!!.mBinding
        val hot = (b.hotList.adapter as BaseQuickAdapter<ScanDappBean, *>).data
        // Checks both the content and the order of the eight hot entries.
        assertEquals(listOf("Uniswap", "Aave", "Lido", "Decentraland", "PancakeSwap", "Venus", "Mobox", "SunSwap"), hot.map { it.name })
        assertEquals(View.VISIBLE, b.banner.visibility)
        assertEquals(listOf("DeFi", "Games", "Tools"), (0 until 3).map { b.typeTabLayout.getTabAt(it)!!.text.toString() })
        // Page 0 of the recents pager is a RecyclerView child; its adapter can fill after the
        // tab's own wait, so it gets its own wait for the stored "Recent" entry.
        val recent = (b.recentViewPager.getChildAt(0) as RecyclerView).adapter as BaseQuickAdapter<ScanDappBean, *>
        waitUntil { recent.data.map { it.name } == listOf("Recent") }

        b.searchLayout.performClick()
        // This activity shares the started list with the application, so reading the search launch
        // here leaves the DApp launch as the next entry for startedDapp below.
        assertEquals(DappSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A hot DApp opens after the consent dialog.
        (b.hotList.adapter as BaseQuickAdapter<ScanDappBean, *>).tap(0)
        consent(false)
        assertEquals("Uniswap", startedDapp()!!.name)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun rankingListFiltersByChainAndAsksConsentOncePerLink() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dapp).performClick()
        var page: RankingListFragment? = null
        // The ranking fragments live in the tab's child fragment manager; the page with type 1 is
        // used, and both its chip list and its row list must have loaded.
        waitUntil {
            val tab = main.supportFragmentManager.fragments.filterIsInstance<DappMainFragment>().firstOrNull()
            page = tab?.childFragmentManager?.fragments?.filterIsInstance<RankingListFragment>()?.firstOrNull { it.type == 1 }
            (page?.mBinding?.rvRanking?.adapter as BaseQuickAdapter<ScanDappBean, *>?)?.data?.isNotEmpty() == true &&
                (page?.mBinding?.rvType?.adapter as BaseQuickAdapter<AllChainBean, *>?)?.data?.isNotEmpty() == true
        }
        val rows = page!!.mBinding.rvRanking.adapter as BaseQuickAdapter<ScanDappBean, *>
        val chips = page!!.mBinding.rvType.adapter as BaseQuickAdapter<AllChainBean, *>
        // No language is stored, so the app runs in simplified Chinese (its "All" chip reads 全部).
        assertEquals(listOf("全部", "Ethereum", "BNB Smart Chain", "TRON"), chips.data.map { it.chainName })
        assertTrue(chips.data[0].ck)
        // The first page holds 20 rows, so 21 after load-more means the second page added exactly
        // one.
        assertEquals(20, rows.data.size)
        // Load-more on the list as first shown (no chain chosen) adds the next page: 21 DeFi DApps in all.
        rows.loadMoreModule.loadMoreToLoading()
        waitUntil { rows.data.size == 21 }

        // Chip 3 is TRON in the chip order asserted above, and choosing it replaces the rows with
        // that chain's four.
        chips.tap(3)
        waitUntil { rows.data.size == 4 }
        assertEquals(listOf("SunSwap", "JustLend", "SUN.io", "JustStable"), rows.data.map { it.name })
        // The check moves with the tap: only the chosen chip stays marked, and the "All" chip
        // loses its mark.
        assertEquals(listOf(false, false, false, true), chips.data.map { it.ck })

        // Without "don't ask again" the dialog comes back; with it, the link opens directly after.
        rows.tap(1)
        consent(false)
        assertEquals("JustLend", startedDapp()!!.name)
        // The first dialog is kept so the next tap can be shown to raise a new one.
        val shown = ShadowDialog.getLatestDialog()
        rows.tap(1)
        // A different latest dialog proves that consent(false) did not remember the link.
        assertTrue(ShadowDialog.getLatestDialog() !== shown)
        consent(true)
        assertEquals("JustLend", startedDapp()!!.name)
        val last = ShadowDialog.getLatestDialog()
        rows.tap(1)
        assertEquals("JustLend", startedDapp()!!.name)
        // The latest dialog is unchanged, so the third tap launched without asking: the "don't ask
        // again" choice was kept for this link.
        assertTrue(ShadowDialog.getLatestDialog() === last)
        // Nothing remains on the started list, so each of the three taps launched the DApp exactly
        // once.
        assertNull(startedDapp())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun searchFindsDappsKeepsHistoryAndOpensTypedLinks() {
        val search = Robolectric.buildActivity(DappSearchActivity::class.java).setup().get()
        val b = search.mBinding
        val hot = b.rvHot.adapter as BaseQuickAdapter<ScanDappBean, *>
        val results = b.rvResult.adapter as BaseQuickAdapter<ScanDappBean, *>
        val history = b.rvHistory.adapter as BaseQuickAdapter<ScanDappBean, *>
        waitUntil { hot.data.size == 8 }
        // Tapping a hot entry does not open it; it copies the name into the search box, which
        // starts the search whose results are awaited below.
        hot.tap(1)
        assertEquals("Aave", b.etSearch.text.toString())
        waitUntil { results.data.map { it.name } == listOf("Aave") }

        results.tap(0)
        consent(true)
        assertEquals("Aave", startedDapp()!!.name)
        // History gains the entry once it has been opened from the results.
        assertEquals(listOf("Aave"), history.data.map { it.name })

        // No hit: a typed link becomes the one entry; the search key opens it and records it first.
        b.etSearch.setText("http://127.0.0.1:1/page")
        waitUntil { results.data.map { it.link } == listOf("http://127.0.0.1:1/page") }
        // The search key acts on the single typed-link entry, and the launch is checked right
        // after with no consent call in between.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("http://127.0.0.1:1/page", startedDapp()!!.link)
        // History is newest first: the typed link sits ahead of the earlier entry.
        assertEquals(listOf("http://127.0.0.1:1/page", "https://aave.example/"), history.data.map { it.link })

        // A new screen reads the stored history; clearing it asks first.
        val again = Robolectric.buildActivity(DappSearchActivity::class.java).setup().get()
        val stored = again.mBinding.rvHistory.adapter as BaseQuickAdapter<ScanDappBean, *>
        // The second screen starts from what the first one stored, both entries.
        assertEquals(2, stored.data.size)
        again.mBinding.ivDeleteHistory.performClick()
        // Clearing happens only through the confirmation dialog's ok button; afterwards this
        // second screen's list is empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        assertEquals(0, stored.data.size)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anAnswerToAnEarlierSearchDoesNotMixIntoTheLatest() {
        val search = Robolectric.buildActivity(DappSearchActivity::class.java).setup().get()
        val results = search.mBinding.rvResult.adapter as BaseQuickAdapter<ScanDappBean, *>
        search.mBinding.etSearch.setText("a")
        Thread.sleep(1_000) // its answer is in, not yet handled, when the text changes
        search.mBinding.etSearch.setText("Aave")
        waitUntil { results.data.any { it.name == "Aave" } }
        // Waiting for an Aave row is not enough, so exact equality is checked: it fails if any row
        // from the earlier "a" search stayed in the list.
        assertEquals(listOf("Aave"), results.data.map { it.name })
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFullHistoryDropsItsOldestEntryInViewToo() {
        // Eight entries are stored under "hotSearch" before the screen opens; the screen reads its
        // history from that key, so the list starts full.
        SPUtils.getInstance().put("hotSearch", GsonUtils.toJson((1..8).map { ScanDappBean("https://d$it.example/") }))
        val search = Robolectric.buildActivity(DappSearchActivity::class.java).setup().get()
        val history = search.mBinding.rvHistory.adapter as BaseQuickAdapter<ScanDappBean, *>
        val results = search.mBinding.rvResult.adapter as BaseQuickAdapter<ScanDappBean, *>
        // shown follows only the insert and remove notifications the adapter sends; if it drifts
        // from itemCount, the view was told of a different change than the data made.
        var shown = history.itemCount
        history.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { shown -= itemCount }
        })
        search.mBinding.etSearch.setText("Aave")
        waitUntil { results.data.isNotEmpty() }
        results.tap(0)
        consent(true)
        // With eight already stored, adding the opened DApp still leaves eight, so the oldest
        // entry was dropped.
        assertEquals(8, history.itemCount)
        assertEquals(history.itemCount, shown)
        search.mBinding.etSearch.setText("http://127.0.0.1:1/page")
        search.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("http://127.0.0.1:1/page", history.data[0].link)
        // The typed link goes to the front, and the count check confirms that both the drop and
        // the insert were announced to the view.
        assertEquals(history.itemCount, shown)
    }
}
