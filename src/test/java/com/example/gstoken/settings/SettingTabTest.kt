/*
 * Opens MainActivity, switches to the fourth tab and checks SettingFragment against the backend
 * started before each test. The tab must show the unread notice dot, and its About, Invitation and
 * Address book rows must each start their own screen. After the backend marks every message read,
 * a pause and resume of the activity must hide the dot again.
 */
package com.example.gstoken.settings

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.view.View
import com.example.gstoken.MainActivity
import com.example.gstoken.hdpay.AddressBookActivity
import com.example.gstoken.nextScreen
import com.example.gstoken.setting.activity.AboutActivity
import com.example.gstoken.setting.activity.InvitationActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import unnamed.SettingFragment

@RunWith(RobolectricTestRunner::class)
class SettingTabTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = startStandIns()
    }

    @After
    fun stop() = standIns.stop()

    @Test
    fun theFourthTabShowsTheSettingsRowsAndTheUnreadDot() {
        // The controller is kept so the activity can later be paused and resumed, which makes the
        // tab read the unread count again.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.mBinding.settingTab.performClick()
        // The tab switch attaches the fragment asynchronously, so the test waits for a resumed
        // SettingFragment before looking it up with single().
        waitUntil { main.supportFragmentManager.fragments.any { it is SettingFragment && it.isResumed } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        waitUntil { tab.mBinding.noticeDot.visibility == View.VISIBLE }

        // nextScreen returns each started screen in turn, so every row is clicked and checked
        // before the next one.
        tab.mBinding.layoutAbout.performClick()
        assertTrue(nextScreen() is AboutActivity)
        tab.mBinding.layoutInvitation.performClick()
        assertTrue(nextScreen() is InvitationActivity)
        tab.mBinding.layoutAddressBook.performClick()
        assertTrue(nextScreen() is AddressBookActivity)

        // The dot follows the backend's count each time the tab comes back.
        standIns.state().markAllRead()
        controller.pause().resume()
        waitUntil { tab.mBinding.noticeDot.visibility == View.GONE }
    }
}
