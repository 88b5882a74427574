package com.example.gstoken.dapp

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.event.DappSwitchEvent
import com.example.gstoken.hdpay.AddTokenActivity
import com.example.gstoken.hdpay.DappActivity
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.WebAppInterface
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.example.gstoken.wallet.TEST_WORDS
import com.example.gstoken.wallet.lastToast
import com.example.gstoken.widget.VerifyEditText
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import unnamed.MnemonicHelper
import unnamed.NetworkPickerDialog
import unnamed.WebViewResponder
import java.math.BigInteger

/**
 * This is the password the wallets are imported with, so typing it into the password sheet unlocks
 * their keystores.
 */
const val PASSWORD = "12345678"

/** Stores the wallet as the current one of the network, which becomes the current network. */
fun useWallet(chainId: Int, wallet: ETHWallet) = runBlocking {
    val dao = ETHWalletDatabase.getInstance().netWorkDao
    // The network that was current before is cleared first, so only one network ends up current.
    dao.getNetWork(true)?.let { dao.update(it.apply { setIsCurrent(false) }) }
    // The wallet is marked current before it is stored, so it is the one the network treats as
    // current.
    wallet.setIsCurrent(true)
    dao.update(dao.getNetWork(chainId)!!.apply {
        setIsCurrent(true)
        ethWallets = mutableListOf(wallet)
    })
}

/** Types the password into the password sheet that is showing. */
fun typePassword(password: String = PASSWORD) {
    // The latest dialog must be the password sheet. Idling the looper lets the input's listener
    // act on the typed password.
    ShadowDialog.getLatestDialog().findViewById<VerifyEditText>(R.id.psw_input).setText(password)
    ShadowLooper.idleMainLooper()
}

/** The DApp browser on a page of the stand-in, once its bridge is in place. */
fun openDapp(bean: ScanDappBean): DappActivity {
    val dapp = Robolectric.buildActivity(DappActivity::class.java, Intent().putExtra("bean", bean)).setup().get()
    // Waits until the WebView has been asked to load a URL, which the activity does asynchronously
    // after setup.
    waitUntil { shadowOf(dapp.mBinding.web).lastLoadedUrl != null }
    return dapp
}

/** What the app last handed to the page's JavaScript. */
fun answered(web: WebView): String? {
    // Replies are posted to the main looper, so it is idled first; otherwise this returns an older
    // script or null.
    ShadowLooper.idleMainLooper()
    return shadowOf(web).lastEvaluatedJavascript
}

@RunWith(RobolectricTestRunner::class)
class DappBrowserTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private val standIns = startStandIns()

    @After
    fun stop() = standIns.stop()

    /**
     * Lazy, so the import only happens in the tests that use this wallet, after the database rule
     * has applied.
     */
    private val wallet by lazy { MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, TEST_WORDS, PASSWORD, "main") }

    private fun page() = standIns.baseUrl() + "files/dapp-eth.html"

    /**
     * The page's bridge object is registered under the name _tw_; tests call postMessage on it the
     * way the page's script would.
     */
    private fun bridge(dapp: DappActivity) = shadowOf(dapp.mBinding.web).getJavascriptInterface("_tw_") as WebAppInterface

    @Test
    fun browsingKeepsTheDappAmongTheRecentsAndBackGoesThroughTheHistory() {
        useWallet(2601, wallet)
        val dapp = openDapp(ScanDappBean(page()))
        val web = dapp.mBinding.web
        assertEquals(page(), shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageStarted(web, page(), null)
        assertTrue(answered(web)!!.contains("rpcUrl: \"${standIns.baseUrl()}rpc/2601\""))

        val chrome = shadowOf(web).webChromeClient
        // The title and icon callbacks are what make the page recorded among the recents, with a
        // name, a time and the icon as a data URI.
        chrome.onReceivedTitle(web, "Swap (stand-in)")
        chrome.onReceivedIcon(web, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        assertEquals("Swap (stand-in)", dapp.mBinding.titleText.text.toString())
        var recents = listOf<ScanDappBean>()
        waitUntil { recents = runBlocking { ETHWalletDatabase.getInstance().dappDao.getLimit() }; recents.isNotEmpty() }
        assertEquals("Swap (stand-in)", recents.single().name)
        assertTrue(recents.single().latelyTime > 0)
        assertTrue(recents.single().logo.startsWith("data:image/"))

        // While the WebView can go back, Back steps through its history; once it cannot, Back
        // finishes the activity.
        shadowOf(web).setCanGoBack(true)
        dapp.mBinding.back.performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        shadowOf(web).setCanGoBack(false)
        dapp.mBinding.back.performClick()
        assertTrue(dapp.isFinishing)
    }

    @Test
    fun menuCopiesBookmarksReloadsAndSwitchesNetwork() {
        useWallet(2601, wallet)
        val other = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, TEST_WORDS, PASSWORD, "bnb")
        runBlocking {
            val dao = ETHWalletDatabase.getInstance().netWorkDao
            // Gives network 97 a wallet of its own, so the later switch to that chain has an
            // account to answer with.
            dao.update(dao.getNetWork(97)!!.apply { ethWallets = mutableListOf(other) })
        }
        val dapp = openDapp(ScanDappBean(page()).apply { name = "Swap" })
        val web = dapp.mBinding.web
        shadowOf(web).webChromeClient.onReceivedIcon(web, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        waitUntil { runBlocking { ETHWalletDatabase.getInstance().dappDao.getLimit() }.isNotEmpty() }

        // Opens the more menu and clicks option 1 to 5 in the order of option1 to option5, then
        // idles the looper so the click's effects run.
        fun menu(option: Int) {
            dapp.mBinding.more.performClick()
            val id = listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5)[option - 1]
            ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
        }
        // Option 2 copies the page URL, option 5 bookmarks the page, option 3 reloads and option 4
        // opens the network sheet.
        menu(2)
        val clipboard = dapp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(page(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        menu(5)
        waitUntil { runBlocking { ETHWalletDatabase.getInstance().dappDao.getCollection(true) }.size == 1 }
        assertEquals(dapp.getString(R.string.bookmark_success), lastToast())
        menu(3)
        assertEquals(1, shadowOf(web).reloadInvocations)

        // The network sheet opens in DApp mode and answers with the wallet picked; the page reloads on it.
        menu(4)
        assertTrue(dapp.supportFragmentManager.fragments.any { it is NetworkPickerDialog })
        EventBus.getDefault().post(DappSwitchEvent(other.address, 97))
        // The menu reload was the first call, so a count of 2 means the switch event reloaded the
        // page.
        waitUntil { shadowOf(web).reloadInvocations == 2 }
        shadowOf(web).webViewClient.onPageStarted(web, page(), null)
        // Once the page starts again, the injected configuration carries the new chain.
        assertTrue(answered(web)!!.contains("chainId: 97,"))
    }

    @Test
    fun ethereumBridgeConnectsOncePerSiteAndSignsOrCancels() {
        useWallet(2601, wallet)
        val dapp = openDapp(ScanDappBean(page()).apply { name = "Swap" })
        val web = dapp.mBinding.web
        val bridge = bridge(dapp)

        bridge.postMessage("""{"id":1,"name":"requestAccounts","object":{}}""")
        ShadowLooper.idleMainLooper()
        val consentDialog = ShadowDialog.getLatestDialog()
        // Answers the consent dialog the first account request opened, after which the page
        // receives the wallet's address.
        consent(false)
        assertEquals("window.ethereum.sendResponse(1, [\"${wallet.address}\"])", answered(web))
        bridge.postMessage("""{"id":2,"name":"requestAccounts","object":{}}""")
        assertEquals("window.ethereum.sendResponse(2, [\"${wallet.address}\"])", answered(web))
        // The second request from the same site is answered with no new dialog, so the latest
        // dialog is still the consent one.
        assertTrue(ShadowDialog.getLatestDialog() === consentDialog)

        val message = "Hello"
        // Personal-sign data arrives hex-encoded, as the page would send it.
        val hex = Numeric.toHexString(message.toByteArray())
        bridge.postMessage("""{"id":3,"name":"signPersonalMessage","object":{"data":"$hex"}}""")
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        typePassword()
        waitUntil { answered(web)!!.startsWith("window.ethereum.sendResponse(3, ") }
        // The reply holds a 65-byte signature: r is bytes 0 to 31, s is bytes 32 to 63 and v is
        // byte 64.
        val signature = Numeric.hexStringToByteArray(Regex("\"(0x[0-9a-f]+)\"").find(answered(web)!!)!!.groupValues[1])
        // Recovering the key from the prefixed message shows the signature was made by the
        // wallet's own key.
        val key = Sign.signedPrefixedMessageToKey(message.toByteArray(),
            Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        assertEquals(wallet.address.lowercase(), "0x" + Keys.getAddress(key))

        // A cancelled signature gives the page the error.
        bridge.postMessage("""{"id":4,"name":"signMessage","object":{"data":"0x${"ab".repeat(32)}"}}""")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("window.ethereum.sendError(4, \"Cancel\")", answered(web))
    }

    @Test
    fun ethereumBridgeOpensWatchedTokensAndSwitchesChains() {
        useWallet(2601, wallet)
        val other = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, TEST_WORDS, PASSWORD, "eth")
        runBlocking {
            val dao = ETHWalletDatabase.getInstance().netWorkDao
            dao.update(dao.getNetWork(1)!!.apply { ethWallets = mutableListOf(other) })
        }
        val dapp = openDapp(ScanDappBean(page()).apply { name = "Swap" })
        val bridge = bridge(dapp)
        val token = "0x75293c3820d3ba25896f526c2aae2358e58fef6b"
        // watchAsset opens AddTokenActivity with the contract and decimals the page asked for.
        bridge.postMessage("""{"id":6,"name":"watchAsset","object":{"contract":"$token","symbol":"USDT","decimals":6}}""")
        val add = shadowOf(dapp).nextStartedActivity
        assertEquals(AddTokenActivity::class.java.name, add.component!!.className)
        assertEquals(token, add.getStringExtra("contract"))
        assertEquals(6, add.getIntExtra("decimals", 0))

        // 0x89 is chain 137, which the app does not support, so it shows a toast.
        bridge.postMessage("""{"id":7,"name":"switchEthereumChain","object":{"chainId":"0x89"}}""")
        assertEquals(dapp.getString(R.string.not_supported_chain), lastToast())
        // 0x38 is chain 56: it is not rejected as unsupported, but it ends in the
        // network_add_address toast.
        bridge.postMessage("""{"id":8,"name":"switchEthereumChain","object":{"chainId":"0x38"}}""")
        waitUntil { lastToast() == dapp.getString(R.string.network_add_address) }
        // Chain 1 was given a wallet above, so the switch goes through and the page reloads.
        bridge.postMessage("""{"id":9,"name":"switchEthereumChain","object":{"chainId":"0x1"}}""")
        waitUntil { shadowOf(dapp.mBinding.web).reloadInvocations == 1 }
        // After the switch, the page gets a new bridge object in place of the old one.
        assertTrue(shadowOf(dapp.mBinding.web).getJavascriptInterface("_tw_") !== bridge)
    }

    @Test
    fun ethereumTransactionIsConfirmedSignedAndSentThroughTheNode() {
        // The funded wallet of the stand-in data (README).
        val funded = "notable carbon ketchup soap six wrong this enable spare hawk diamond fault".split(" ")
        val wallet = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, funded, PASSWORD, "funded")
        useWallet(2601, wallet)
        val dapp = openDapp(ScanDappBean(page()).apply { name = "Swap" })
        val web = dapp.mBinding.web
        val to = "0xd8c221262f503a06f81c77e59539d596430d633a"
        // gas 0x5208 is 21000, and value 0x38d7ea4c68000 is 10^15 wei, the value checked on the
        // ledger below.
        bridge(dapp).postMessage("""{"id":5,"name":"signTransaction","object":{"from":"${wallet.address}","to":"$to","gas":"0x5208","value":"0x38d7ea4c68000","data":""}}""")
        ShadowLooper.idleMainLooper()
        // The confirmation sheet is submitted first, and then the password sheet asks for the
        // password.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_button).performClick()
        typePassword()
        waitUntil(30_000) { answered(web)?.startsWith("window.ethereum.sendResponse(5, ") == true }
        val hash = Regex("\"(0x[0-9a-f]{64})\"").find(answered(web)!!)!!.groupValues[1]
        val sent = standIns.state().ledger().evm(2601).tx(hash)
        assertEquals(to, sent.to())
        assertEquals(BigInteger("1000000000000000"), sent.value())
    }

    @Test
    fun anotherSiteOpenedInTheBrowserIsAskedBeforeItGetsTheAccount() {
        useWallet(2601, wallet)
        val dapp = openDapp(ScanDappBean(page()).apply { name = "Swap" })
        val web = dapp.mBinding.web
        bridge(dapp).postMessage("""{"id":1,"name":"requestAccounts","object":{}}""")
        ShadowLooper.idleMainLooper()
        consent(false)
        assertEquals("window.ethereum.sendResponse(1, [\"${wallet.address}\"])", answered(web))
        val consentDialog = ShadowDialog.getLatestDialog()
        // Loading another origin means the next account request has to ask for consent again.
        web.loadUrl("https://other.example/")
        bridge(dapp).postMessage("""{"id":2,"name":"requestAccounts","object":{}}""")
        ShadowLooper.idleMainLooper()
        // A new consent dialog shows that approval is kept per site, not for the whole browser.
        assertTrue(ShadowDialog.getLatestDialog() !== consentDialog)
    }

    @Test
    fun repliesKeepQuotesAndBackslashesInsideTheirString() {
        useWallet(2601, wallet)
        val web = openDapp(ScanDappBean(page())).mBinding.web
        // Worked escape: bad "to" C:\x becomes "bad \"to\" C:\\x". Each quote and each backslash
        // gets a backslash in front, so the string literal cannot end early.
        WebViewResponder.sendError(web, "bad \"to\" C:\\x", 3)
        assertEquals("window.ethereum.sendError(3, \"bad \\\"to\\\" C:\\\\x\")", answered(web))
        // TRON replies go to window.transitionPostMessage but use the same escaping.
        WebViewResponder.sendTrxResult(web, "say \"hi\"", 4)
        assertEquals("window.transitionPostMessage.sendResponse(4, \"say \\\"hi\\\"\")", answered(web))
    }

    @Test
    fun aFailedImageKeepsThePageButAFailedPageShowsTheError() {
        useWallet(2601, wallet)
        val dapp = openDapp(ScanDappBean(page()))
        val web = dapp.mBinding.web
        // A minimal request whose only varying field is whether it is the main frame.
        fun request(mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page())
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        }
        // A failed sub-resource, such as an image, leaves the page showing; only a main-frame
        // failure shows the error layout.
        shadowOf(web).webViewClient.onReceivedError(web, request(false), error)
        assertEquals(View.GONE, dapp.mBinding.errorLayout.visibility)
        shadowOf(web).webViewClient.onReceivedError(web, request(true), error)
        assertEquals(View.VISIBLE, dapp.mBinding.errorLayout.visibility)
    }

    @Test
    fun tokenTransferIsSentWithTheGasLimitAskedFor() {
        val funded = "notable carbon ketchup soap six wrong this enable spare hawk diamond fault".split(" ")
        val wallet = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, funded, PASSWORD, "funded")
        useWallet(2601, wallet)
        val model = openDapp(ScanDappBean(page())).mViewModel
        val gs = "0x7b13a4e44bd36d8b222193427ea06a3cd54de1f9"
        // Sends one unit of the token at contract gs with an explicit gas limit of 90,000 through
        // the view model; sendLive receives the transaction hash.
        model.send(true, 18, wallet.keystorePath, wallet.address, "0xd8c221262f503a06f81c77e59539d596430d633a", gs,
            BigInteger.ONE, PASSWORD, BigInteger.valueOf(90_000), "")
        waitUntil(30_000) { model.sendLive.value != null }
        val sent = standIns.state().ledger().evm(2601).tx(model.sendLive.value!!)
        // The ledger must record exactly the gas limit that was asked for, and the transaction
        // must have succeeded with it.
        assertEquals(90_000L, sent.gas())
        assertTrue(sent.success())
    }
}
