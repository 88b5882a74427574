/*
 * Launches the app the way the system would: it resolves the single launcher activity from the
 * manifest and runs it through setup(), then asks nextScreen() where it went. With the backend
 * running, the first stop is AdvertisementActivity. With pointAtNoServer and no wallet it is
 * BindingActivity, and with a stored current wallet it is MainActivity. A last test checks that
 * AppStorage.copyFile reports nothing when its source file is missing.
 */
package com.example.gstoken.start

import android.content.Intent
import android.widget.ImageView
import com.example.gstoken.AdvertisementActivity
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.FreshDatabase
import com.example.gstoken.nextScreen
import com.example.gstoken.pointAtNoServer
import com.example.gstoken.savePicture
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.AppStorage

/**
 * The app started as a user starts it: the manifest's launcher activity, then the screen it
 * leads to. `mvn -B test -Dtest=AppStartTest#startsTheAppWithItsStandIns` is the README's start
 * command: it prints that screen and saves its picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // single() fails the test unless exactly one activity answers MAIN with the LAUNCHER
        // category in this package.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).single().activityInfo.name
        // asSubclass throws if the declared class is not an Activity, so a bad manifest entry
        // fails here.
        val cls = Class.forName(launcher).asSubclass(android.app.Activity::class.java)
        // The launcher itself is not kept: it is expected to start the next screen, which
        // nextScreen then returns.
        Robolectric.buildActivity(cls).setup()
    }

    @Test
    fun startsTheAppWithItsStandIns() {
        val standIns = startStandIns()
        try {
            launch()
            val screen = nextScreen()
            println("The app reached " + screen.javaClass.simpleName)
            // The stand-in backend has one advert (location 5): its image fills the screen.
            assertTrue(screen is AdvertisementActivity)
            // It gets the image's address, not the picture, which could outgrow an Intent.
            assertEquals(standIns.baseUrl() + "files/banner-1.png", screen.intent.getStringExtra("img"))
            val bg = screen.findViewById<ImageView>(R.id.bg)
            // The image loads asynchronously from its address, so the picture is saved only once
            // the ImageView has a drawable.
            waitUntil { bg.drawable != null }
            savePicture(screen, File("target/start-screen.png"))
        } finally {
            standIns.stop()
        }
    }

    @Test
    fun firstStartWithNoWalletLandsOnBindingActivity() {
        // With no reachable server, the next screen depends only on whether a current wallet is
        // stored.
        pointAtNoServer()
        launch()
        assertTrue(nextScreen() is BindingActivity)
    }

    @Test
    fun startWithAStoredWalletLandsOnMainActivity() {
        runBlocking {
            val dao = ETHWalletDatabase.getInstance().netWorkDao
            // The network row is changed in place and written back with update; !! fails the test
            // if the fresh database has no row.
            val row = dao.getNetWork(true)!!
            row.ethWallets.add(ETHWallet(0L, "0xabc", "main", "", "", "", ArrayList(), true, false))
            dao.update(row)
        }
        pointAtNoServer()
        launch()
        assertTrue(nextScreen() is MainActivity)
    }

    @Test
    fun copyingAFileThatIsNotThereReportsNoCopy() {
        val target = File(RuntimeEnvironment.getApplication().cacheDir, "copy.png")
        var copied: String? = null
        // copied stays null whether the callback is never called or is called with null, so both
        // count as no copy.
        AppStorage.instance.copyFile("stubs/data/files/none.png", target.path) { copied = it }
        assertNull(copied)
    }
}
