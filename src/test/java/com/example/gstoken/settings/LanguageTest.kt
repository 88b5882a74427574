/*
 * Drives LanguageActivity in both of its modes, chosen by the "id" extra: "1" lists languages and
 * "2" lists currencies. A third test checks that MainActivity's bar and home tab follow a saved
 * locale. To read a list, the test lays out the RecyclerView and turns every row into its name
 * plus a star when its check icon is visible. Each mode test clicks a row, checks what was stored
 * in SPUtils or AppConfig, checks that MainActivity was started on a cleared task, and checks that
 * reopening the screen stars the new row. Only the tests that need the backend start standIns, and
 * stop() ends it after each test when it was set.
 */
package com.example.gstoken.settings

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.PayMainFragment
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.gstoken.nextScreen
import com.example.gstoken.setting.activity.LanguageActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import unnamed.AppConfig
import unnamed.LanguageUtils
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    /**
     * Nullable because only two of the three tests start the backend, so stop() must skip it when
     * it is still null.
     */
    private var standIns: StandIns? = null

    @After
    fun stop() {
        standIns?.stop()
    }

    /**
     * setup() runs the whole create, start and resume sequence synchronously, so the rows are
     * bound by the time this returns.
     */
    private fun open(id: String): LanguageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("id", id)
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
    }

    /** Names of the rows, the checked one marked with a star. */
    private fun rows(screen: LanguageActivity): List<String> {
        val list = screen.mBinding.recyclerView
        // A detached RecyclerView has no size, so without this fixed 1080 by 2000 layout
        // childCount is 0 and the list comes back empty; only rows that fit in 2000 px are
        // returned.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.language_name).text.toString() +
                if (it.findViewById<ImageView>(R.id.language_check).visibility == View.VISIBLE) "*" else ""
        }
    }

    private fun startedMainAfresh(): Boolean {
        // Takes the next started Intent off the application's queue, so a second call sees the
        // following start rather than the same one.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The mask must equal both flags together, so a start with only NEW_TASK or only
        // CLEAR_TASK counts as false.
        return intent.component!!.className == MainActivity::class.java.name &&
            intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) ==
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }

    @Test
    fun aChosenLanguageIsStoredAppliedAndCheckedWhenTheScreenOpensAgain() {
        // Seeding "zh" makes the Chinese row the starred one before any click.
        SPUtils.getInstance().put("language", "zh")
        val screen = open("1")
        assertEquals(listOf("简体中文*", "English"), rows(screen))

        // Row 1 is English: the click stores "en", restarts MainActivity and switches the app's
        // resources, which the setting_title check then shows.
        screen.mBinding.recyclerView.getChildAt(1).performClick()
        assertEquals("en", SPUtils.getInstance().getString("language"))
        assertTrue(startedMainAfresh())
        assertEquals("Me", RuntimeEnvironment.getApplication().getString(R.string.setting_title))

        assertEquals(listOf("简体中文", "English*"), rows(open("1")))
    }

    @Test
    fun theMainScreensBarAndHomeTabReadTheChosenLanguage() {
        standIns = startStandIns()
        for ((locale, labels) in listOf(
            Locale.SIMPLIFIED_CHINESE to listOf("钱包", "DApp", "市场", "设置", "扫一扫", "转账", "收款", "添加钱包"),
            Locale.US to listOf("Wallet", "DApp", "Market", "Settings", "Scan", "Send", "Receive", "Add wallet"),
        )) {
            // The loop relies on saveMainLocale starting a new MainActivity, which nextScreen
            // returns together with its single PayMainFragment.
            LanguageUtils.saveMainLocale(RuntimeEnvironment.getApplication(), locale)
            val main = nextScreen() as MainActivity
            val home = main.supportFragmentManager.fragments.filterIsInstance<PayMainFragment>().single().mBinding
            val texts = listOf(main.mBinding.walletText, main.mBinding.dappText, main.mBinding.marketText,
                main.mBinding.settingText, home.btnScan, home.btnWithdraw, home.btnRecharge, home.btnBinding)
            assertEquals(labels, texts.map { it.text.toString() })
        }
    }

    @Test
    fun aChosenCurrencyIsStoredAndPricesThenUseItsSymbolAndRate() {
        standIns = startStandIns()
        val screen = open("2")
        // The currencies come from the backend asynchronously, so rows are read only once all 6
        // are in the adapter.
        waitUntil { screen.mBinding.recyclerView.adapter!!.itemCount == 6 }
        // Nothing saved yet: the first currency is checked, and prices are in dollars at rate 1.
        assertEquals("US Dollar*", rows(screen)[0])
        assertEquals("$", UnitConverter.getPriceSymbol())

        screen.mBinding.recyclerView.getChildAt(1).performClick()
        assertEquals("CNY", AppConfig.rate!!.currencyAbbreviation)
        assertTrue(startedMainAfresh())
        assertTrue(screen.isFinishing)
        assertEquals("¥", UnitConverter.getPriceSymbol())
        assertEquals("14.480000", UnitConverter.getTokenPrice("2", "1"))

        // A second screen is opened so the star is read from the stored choice rather than from
        // the first screen's click state.
        val again = open("2")
        waitUntil { again.mBinding.recyclerView.adapter!!.itemCount == 6 }
        assertEquals(listOf("US Dollar", "Chinese Yuan*"), rows(again).take(2))
    }
}
