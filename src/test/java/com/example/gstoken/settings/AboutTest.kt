/*
 * Exercises the About screen against StandIns: the update check, the download and install of a
 * newer build, the version log and the service agreement page. english() sets the language to en
 * before each test so the English texts asserted here match. Each test starts its own StandIns,
 * and stop() shuts it down afterwards. startStandInsWithLatest rewrites a copy of the data so that
 * no Android release newer than a given version remains, which lets the same screen show the
 * up-to-date case.
 */
package com.example.gstoken.settings

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.MessageListBean
import com.example.gstoken.nextScreen
import com.example.gstoken.setting.activity.AboutActivity
import com.example.gstoken.setting.activity.NoticeWebActivity
import com.example.gstoken.setting.activity.VersionLogActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.google.gson.JsonParser
import com.liulishuo.filedownloader.services.FileDownloadService
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns
import unnamed.VersionLogBinding
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    /**
     * Nullable because each test starts it itself, and anEqualOrOlderVersionIsTheLatest replaces
     * it inside a loop.
     */
    private var standIns: StandIns? = null

    @Before
    fun english() {
        SPUtils.getInstance().put("language", "en")
    }

    @After
    fun stop() {
        standIns?.stop()
    }

    private fun about(): AboutActivity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    @Test
    fun aNewerVersionIsDownloadedFromTheBackendsLinkAndInstalled() {
        standIns = startStandIns()
        val app = RuntimeEnvironment.getApplication()
        // The system would bind FileDownloader's service; Robolectric needs it handed over.
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))

        val about = about()
        // The tip appears once the backend reports a version newer than the installed V1.0.
        waitUntil { about.mBinding.newVersionTip.visibility == View.VISIBLE }
        assertEquals("Version V1.0", about.mBinding.versionName.text.toString())

        about.mBinding.checkUpdate.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("New version 1.1", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btn_cancel).visibility)
        dialog.findViewById<View>(R.id.btn_update).performClick()

        var install: Intent? = null
        // The wait ends when an activity start is recorded, and that start is the install intent.
        waitAdvancing(20_000) { install = shadowOf(app).nextStartedActivity; install != null }
        assertFalse(dialog.isShowing)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = File(about.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "gstoken_1.1.apk")
        // The saved file's text must equal the text of the APK file the backend serves.
        assertEquals(Files.readString(Path.of("stubs/data/files/wallet-1.1.apk")), apk.readText())
    }

    @Test
    fun anEqualOrOlderVersionIsTheLatest() {
        for (version in listOf("1.0", "0.9")) {
            // The previous round's StandIns is stopped, so only the rewritten data answers.
            standIns?.stop()
            standIns = startStandInsWithLatest(version)
            val about = about()
            waitUntil { about.mBinding.versionName.text.toString() == "Version V1.0" }
            // With no newer Android release left, the tip stays hidden, and the check answers with
            // the latest-version toast.
            assertEquals(View.GONE, about.mBinding.newVersionTip.visibility)
            about.mBinding.checkUpdate.performClick()
            assertEquals("You already have the latest version", lastToast())
        }
    }

    @Test
    fun theVersionLogListsTheAndroidReleases() {
        standIns = startStandIns()
        about().mBinding.versionLog.performClick()
        val log = nextScreen() as VersionLogActivity
        val list = log.mBinding.recyclerView
        waitUntil { list.adapter!!.itemCount == 3 }
        // Measuring and laying out the list makes it create child views, so that getChildAt(0) has
        // a row; the newest release, V1.1, comes first.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("V1.1", list.getChildAt(0).findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun theServiceAgreementIsTheAssetPageOfTheLanguage() {
        standIns = startStandIns()
        val about = about()
        about.mBinding.serviceAgreement.performClick()
        val page = nextScreen() as NoticeWebActivity
        val bean = page.intent.getSerializableExtra("bean") as MessageListBean
        // The page opens with type 2 and loads the en asset page, which matches the language set
        // in english().
        assertEquals(2, bean.type)
        assertEquals("file:///android_asset/server_en.htm", shadowOf(page.mBinding.webView).lastLoadedUrl)
    }

    /** The stand-ins with the Android versions above the given one left out of the data. */
    private fun startStandInsWithLatest(version: String): StandIns {
        val dir = Files.createTempDirectory("data")
        // Only regular files are copied, so subfolders such as files stay out of the copy.
        Files.list(Path.of("stubs/data")).filter { Files.isRegularFile(it) }.forEach { Files.copy(it, dir.resolve(it.fileName)) }
        val backend = JsonParser().parse(Files.readString(Path.of("stubs/data/backend.json"))).asJsonObject
        // Drops entries with sysType 1 whose version string sorts after the given one; "1.1" >
        // "1.0", so for 1.0 the 1.1 entry goes, and for 0.9 the 1.0 and 1.1 entries go as well.
        backend.getAsJsonArray("appVersions").removeAll { it.asJsonObject["sysType"].asInt == 1 && it.asJsonObject["version"].asString > version }
        // The copied backend.json already exists, so it is overwritten in place.
        Files.writeString(dir.resolve("backend.json"), backend.toString(), java.nio.file.StandardOpenOption.TRUNCATE_EXISTING)
        val standIns = StandIns(dir).start(0)
        // The new base URL is published under gstoken.server.
        System.setProperty("gstoken.server", standIns.baseUrl())
        return standIns
    }
}
