/*
 * Hosts a decentralized-app page in a WebView and connects it to the selected wallet on the
 * current network. initView reads the dapp bean from the intent, loads the current network and its
 * current wallet from the database, then calls initWeb. initWeb picks an Ethereum or TRON provider
 * script, registers a JavaScript interface and sets up the WebView and Chrome clients. Page
 * requests go to the view model through that interface, and addObserver, sendAddress and
 * WebViewResponder turn its LiveData results back into JavaScript calls. Network switches from the
 * menu, from an EventBus event or from the page all end in initWeb(1, id), and onActivityResult
 * completes TRON signing and file picking.
 */
package com.example.gstoken.hdpay

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.event.DappSwitchEvent
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.util.AesCipher
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.gstoken.hdpay.util.WebAppInterface
import com.example.lovemallbase.base.BaseActivity
import com.google.protobuf.ByteString
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList
import kotlin.io.readText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.tron.trident.core.ApiWrapper
import org.tron.trident.crypto.SECP256K1
import org.tron.trident.crypto.tuwenitypes.Bytes32
import org.tron.trident.proto.Response
import tokencore.EthereumSign
import tokencore.Hash
import unnamed.ActivityDappBinding
import unnamed.AppConfig
import unnamed.ClipboardUtil
import unnamed.DappDao
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.HexUtils
import unnamed.ImageUtils
import com.blankj.utilcode.util.GsonUtils
import unnamed.MnemonicHelper
import unnamed.NetWorkDao
import unnamed.NetworkPickerDialog
import unnamed.RouterUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.WebDownloadListener
import unnamed.WebViewResponder
import kotlinx.coroutines.launch

class DappActivity : BaseActivity<ActivityDappBinding, DappViewModel>() {
    private lateinit var dappBean: ScanDappBean
    /**
     * Active chain id. It is overwritten from RetrofitClient in initView and whenever initWeb runs
     * with init == 1, and it is also part of the per-site address grant key.
     */
    private var chainId: Int = 1
    private lateinit var rpcUrl: String
    private var netWorkBean: NetWorkBean? = null
    private var ethWallet: ETHWallet? = null
    private var tronApi: ApiWrapper? = null
    private var pageStarted = 0
    /**
     * True when the active chain id is 9999. It decides which provider script is used, which
     * interface name is registered and when the scripts are injected.
     */
    private var isTron = false
    /**
     * When true, onReceivedIcon does not save the dapp as recently used.
     */
    private var fromMarket = false
    /**
     * initView replaces this with the bean link before anything loads. It is also the fallback for
     * the site authority when the WebView has no url yet.
     */
    private var url = AppConfig.dappHomeUrl
    private var uploadCallback: ValueCallback<Uri?>? = null // 选择文件的回调ValueCallback
    /**
     * Set by onShowFileChooser and nulled after its single answer in onActivityResultAboveL or in
     * the no-data branch of onActivityResult.
     */
    private var uploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Both DAOs are lazy, so the database is only opened on first use.
     */
    private val netWorkDao: NetWorkDao by lazy { ETHWalletDatabase.getInstance().netWorkDao }
    private val dappDao: DappDao by lazy { ETHWalletDatabase.getInstance().dappDao }
    /**
     * Becomes false when progress first reaches 100 and is never set back to true here. After that
     * first full load, main-frame errors no longer show the error layout.
     */
    private var pageLoading = true
    override fun getLayoutId(): Int {
        return R.layout.activity_web_main
    }

    override fun getViewModelClass(): Class<DappViewModel> {
        return DappViewModel::class.java
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The registration check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        chainId = RetrofitClient.chainId
        rpcUrl = RetrofitClient.getRPCUrl()
        // Callers must put a ScanDappBean under "bean"; the non-null cast throws if it is missing.
        dappBean = intent.getSerializableExtra("bean") as ScanDappBean
        fromMarket = intent.getBooleanExtra("market", false)
        url = dappBean.link
        if (!TextUtils.isEmpty(dappBean.logo)) {
            ImageUtils.loader(this, dappBean.logo, mBinding.avatar)
        }
        if (!TextUtils.isEmpty(dappBean.name)) {
            mBinding.titleText.text = dappBean.name
            mBinding.nameText.text = dappBean.name
        }
        mBinding.close.setOnClickListener {
            finish()
        }

        mBinding.back.setOnClickListener {
            sendBack()
        }
        mBinding.more.setOnClickListener {
            // Menu values: "1" shares the current url, "2" copies the bean link, "3" rebuilds and
            // reloads on the same chain, "4" opens the network picker, and "5" toggles the
            // bookmark.
            DialogHelper.dappMenuDialog(this, dappBean.isCollection, object : DialogCallback {
                override fun callBack(value: String) {
                    when (value) {
                        "1" -> {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_TEXT, url)
                            startActivity(Intent.createChooser(intent, "Dapp"))
                        }

                        "2" -> {
                            ClipboardUtil.CopyText(this@DappActivity, dappBean.link)
                        }

                        "3" -> {
                            // The loading text is reset so that onProgressChanged hides the
                            // overlay again once progress passes 80.
                            mBinding.loadingLayout.visibility = View.VISIBLE
                            mBinding.errorLayout.visibility = View.GONE
                            mBinding.loadingText.text = getString(R.string.loading)
                            initWeb(1, chainId)
                        }

                        "4" -> {
                            val networkPickerDialog = NetworkPickerDialog()
                            networkPickerDialog.dataShow(supportFragmentManager, 1,
                                chainId, ethWallet?.address ?: "")
                        }

                        "5" -> {
                            lifecycleScope.launch {
                                // The flag is flipped before the update, so the stored row and the
                                // toast both reflect the new state.
                                dappBean.isCollection = !dappBean.isCollection
                                dappDao.update(dappBean)
                                if (dappBean.isCollection) {
                                    ToastUtils.showShort(getString(R.string.bookmark_success))
                                } else {
                                    ToastUtils.showShort(getString(R.string.delect_success))
                                }
                            }
                        }
                    }
                }

            })
        }

        lifecycleScope.launch {
            // The wallet must be loaded before initWeb, which dereferences ethWallet with !!.
            // first throws if no wallet on the network is marked current.
            netWorkBean = netWorkDao.getNetWork(true)
            ethWallet = netWorkBean?.ethWallets?.first { it.isIsCurrent }
            initWeb()
        }
    }

    /**
     * With init == 0 it keeps the current chainId and calls loadUrl. With init == 1 it adopts id,
     * fetches that chain's RPC url and reloads. Example: initWeb(1, 9999) sets chainId to 9999 and
     * isTron to true, builds the TRON API from the decrypted key, registers the TRON interface
     * name and injects the scripts only when progress reaches 100.
     */
    fun initWeb(init: Int = 0, id: Int = 1) {
        val binding = mBinding
        val currentChainId = if (init == 1) {
            chainId = id
            rpcUrl = RetrofitClient.getRPCUrl(id)
            id
        } else {
            chainId
        }
        isTron = currentChainId == 9999
        // The TRON path needs an ApiWrapper built from the decrypted private key, used later by
        // onActivityResult and transfer. The Ethereum path asks the view model for gas instead and
        // leaves tronApi null.
        tronApi = if (isTron) {
            UnitConverter.getTRXApi(AesCipher.decrypt(ethWallet?.privateKey, MnemonicHelper.KEY))
        } else {
            mViewModel.getGas()
            null
        }
        val jsString = if (!isTron) loadProviderJsEth() else loadProviderJsTrx()
        // The TRON init script needs only the wallet address; the Ethereum init script needs the
        // chain id and RPC url.
        var initStr = if (isTron) {
            mViewModel.loadInitJs(ethWallet!!.address)
        } else {
            mViewModel.loadInitJs(chainId, rpcUrl)
        }
        // WebView 调试，仅限可调试的安装包
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
        // The check is strictly greater than LOLLIPOP, so mixed-content compatibility mode is set
        // only from API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            binding.web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.web.getSettings().setGeolocationEnabled(true)
        binding.web.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true }
        binding.web.setDownloadListener(WebDownloadListener())
        // The interface captures the wallet, bean, chain id and tronApi as they are now, so each
        // switch registers a new one. Injected objects only become visible after the next page
        // load, which is why the init == 1 path reloads.
        binding.web.addJavascriptInterface(
            WebAppInterface(this, mViewModel, binding.web,
                ethWallet!!, dappBean, lifecycleScope, netWorkBean?.symbol ?: "", chainId, tronApi), if (isTron) "GSWallet" else "_tw_")


        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                // Ethereum scripts are injected at page start so the provider exists before the
                // page's own scripts run. TRON injection waits for onProgressChanged.
                if (!isTron) {
                    view?.evaluateJavascript(jsString, null)
                    view?.evaluateJavascript(initStr, null)
                    pageStarted = 1
                }
            }
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures during the first load show the error layout;
                // subresource errors are ignored.
                if (pageLoading && request?.isForMainFrame == true) {
                    binding.errorLayout.visibility = View.VISIBLE
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request != null) {
                    val url = request.url.toString()
                    if (!TextUtils.isEmpty(url)) {
                        // Every non-empty navigation URL goes to RouterUtils.openInOtherApp, and
                        // its return value decides whether the WebView itself loads the URL.
                        return RouterUtils.openInOtherApp(this@DappActivity, url)
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        //监听加载进度回调
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?, url: String?, message: String?, result: JsResult?
            ): Boolean {
                // The alert is confirmed at once, so the page's alert call does not wait on the
                // user.
                result?.confirm()
                return super.onJsAlert(view, url, message, result)
            }
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {
                // The origin is granted location only after the runtime permission is granted, and
                // retain is false so the grant is not remembered. super is still called either
                // way.
                RxPermissions(this@DappActivity).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { granted ->
                        if (granted && callback != null) {
                            callback.invoke(origin, true, false)
                        }
                    }
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Every web permission request triggers only a RECORD_AUDIO runtime request. If it
                // is granted, all requested resources are granted; otherwise the default handler
                // denies.
                RxPermissions(this@DappActivity).request(Manifest.permission.RECORD_AUDIO)
                    .subscribe { granted ->
                        if (granted) {
                            request?.grant(request.resources)
                        } else {
                            super.onPermissionRequest(request)
                        }
                    }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The overlay is hidden past 80 percent only while the loading text still shows
                // the loading string.
                if (newProgress > 80 && binding.loadingText.text.toString() ==
                    getString(R.string.loading)) {
                    mBinding.loadingLayout.visibility = View.GONE
                }
                if (newProgress == 100) {
                    // On TRON, the provider and init scripts are injected here, after the page has
                    // fully loaded.
                    if (isTron) {
                        // 注入js
                        binding.web.evaluateJavascript(jsString, null)
                        binding.web.evaluateJavascript(initStr, null)
                    }
                    pageLoading = false
                }
            }
            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
                // The favicon becomes the logo only when the bean has none, stored as a base64
                // data URI.
                if (TextUtils.isEmpty(dappBean.logo) && icon != null) {
                    binding.avatar.setImageBitmap(icon)
                    dappBean.logo = "data:image/jpg;base64," + ImageUtils.convertIconToString(icon)
                }
                // Unless the page was opened from the market, the bean is saved with the current
                // time as its latest visit.
                if (!fromMarket) {
                    lifecycleScope.launch {
                        dappBean.latelyTime = System.currentTimeMillis()
                        dappDao.putDapp(dappBean)
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page title fills in the name only when the bean name or the title view is
                // empty. Both name and enName take the title.
                if (TextUtils.isEmpty(dappBean.name) || TextUtils.isEmpty(mBinding.titleText.text)) {
                    mBinding.titleText.text = title
                    binding.nameText.text = title
                    dappBean.name = title
                    dappBean.enName = title
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // The callback is kept until the chooser returns, and request code 3 routes that
                // result in onActivityResult.
                uploadCallbackAboveL = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "选择文件"), 3)
                return true
            }
        }

        if (init == 1) {
            binding.web.reload()
        } else {
            binding.web.loadUrl(url)
        }
    }

    /**
     * Runs on the main thread. The wallet is the one whose address matches the event, and first
     * throws if none matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dappSwitchEvent(event: DappSwitchEvent) {
        lifecycleScope.launch {
            netWorkBean = netWorkDao.getNetWork(event.chainId)
            ethWallet = netWorkBean?.ethWallets?.first { it.address == event.address }
            initWeb(1, event.chainId)
        }
    }

    override fun addObserver() {
        super.addObserver()
        // Each non-null result is posted to the UI thread as window.ethereum.sendResponse(id,
        // quoted). JSONObject.quote escapes it into a JS string literal, so 0xabc with id 7
        // becomes sendResponse(7, "0xabc").
        mViewModel.sendLive.observe(this) {
            if (it != null) {
                LogUtils.d(it)
                mBinding.web.post {
                    val jsCallback = "window.ethereum.sendResponse(" + mViewModel.id + ", " + JSONObject.quote(it) + ")"
                    mBinding.web.evaluateJavascript(jsCallback) { value -> }
                    LogUtils.d(jsCallback)
                }
            }
        }
        mViewModel.sendTrxLive.observe(this) {
            WebViewResponder.sendTrxOrderResult(mBinding.web, it, mViewModel.id)
        }
        mViewModel.reAddressLive.observe(this) {
            // If the site was already granted, the address is sent at once. Otherwise a dialog is
            // shown, and any callback value sends it.
            if (isAddressGranted()) {
                sendAddress()
            } else {
                DialogHelper.dappDialog(this, dappBean.name, dappBean.logo, object : DialogCallback {
                    override fun callBack(value: String) {
                        sendAddress()
                    }
                }, getString(R.string.pay_241))
            }
        }
        mViewModel.switchLive.observe(this) {
            if (it != null) {
                // A switch to the chain already active is ignored. The target network must exist
                // and hold at least one wallet, and its first wallet is used, not the one marked
                // current.
                if (it != chainId) {
                    lifecycleScope.launch {
                        val netWork = netWorkDao.getNetWork(it)
                        netWork?.let { bean ->
                            if (bean.ethWallets.isNotEmpty()) {
                                netWorkBean = bean
                                ethWallet = bean.ethWallets[0]
                                initWeb(1, it)
                            } else {
                                ToastUtils.showShort(getString(R.string.network_add_address))
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * setAddress updates the provider, and sendResponse resolves the pending request id with a
     * one-element address array. The grant is stored under chainId + address + site authority, so
     * chain 56, address 0xab12 and host h give the key "560xab12h". The same site on another chain
     * or with another wallet asks again.
     */
    fun sendAddress() {
        val binding = mBinding
        val jsCallback = "window.ethereum.setAddress(\"" + ethWallet!!.address + "\");"
        val jsResponse = "window.ethereum.sendResponse(" + mViewModel.id + ", [\"" + ethWallet!!.address + "\"])"
        mBinding.web.post {
            SPUtils.getInstance().put(chainId.toString() + ethWallet!!.address + Uri.parse(binding.web.url ?: url).authority, true)
            binding.web.evaluateJavascript(jsCallback) { value -> }
            binding.web.evaluateJavascript(jsResponse) { println(it) }
        }
    }

    /**
     * Reads the same key as sendAddress. It falls back to url when the WebView has no url yet.
     */
    fun isAddressGranted(): Boolean {
        return SPUtils.getInstance().getBoolean(chainId.toString() + ethWallet!!.address + Uri.parse(mBinding.web.url ?: url).authority,
            false)
    }
    /**
     * The whole raw resource is read as text, and use closes the reader.
     */
    private fun loadProviderJsEth(): String {
        val inputStream = resources.openRawResource(R.raw.trust_min6)
        return inputStream.bufferedReader().use { it.readText() }
    }

    private fun loadProviderJsTrx(): String {
        val inputStream = resources.openRawResource(R.raw.tron_web)
        return inputStream.bufferedReader().use { it.readText() }
    }

    private fun loadVconsoleJs(): String {
        val inputStream = resources.openRawResource(R.raw.vconsole_min)
        return inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Code 1 signs a message: the "data" extra goes through personalTrxSign, is keccak256-hashed,
     * signed with the TRON key pair and returned as 0x hex. Code 2 signs the pending order's txID
     * and returns the order as JSON. Code 3 delivers picked files. With no Intent, code 3 cancels
     * the chooser and any other code answers with an empty result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays empty on the no-data path, which is what that branch sends to the page.
        var result = ""
        data?.let {
            if (requestCode == 1) {
                val digest = EthereumSign.personalTrxSign(it.getStringExtra("data"))
                val signSha256 = Bytes32.wrap(Hash.keccak256(digest))
                val signature = com.example.gstoken.hdpay.util.SECP256K1.sign(signSha256, tronApi?.keyPair)
                result = "0x" + HexUtils.bytesToHex(
                    ByteString.copyFrom(signature.encodedBytes().toArray()).toByteArray())
                WebViewResponder.sendTrxResult(mBinding.web, result, mViewModel.id)
            } else if (requestCode == 2) {
                val orderBean = mViewModel.tronDappOrderBean
                val txID = orderBean?.`object`?.txID
                val bytesTxID: Bytes32 = Bytes32.wrap(HexUtils.hexToBytes(txID))
                val signature: SECP256K1.Signature = com.example.gstoken.hdpay.util.SECP256K1.sign(bytesTxID, tronApi?.keyPair)
                val signHex = "0x" + HexUtils.bytesToHex(
                    ByteString.copyFrom(signature.encodedBytes().toArray()).toByteArray())
                // A fresh list replaces any existing signatures, so the order carries only this
                // signature.
                val signatures = ArrayList<String>()
                orderBean?.`object`?.signature = signatures
                orderBean?.`object`?.signature?.add(signHex)
                val json = GsonUtils.toJson(orderBean?.`object`)
                WebViewResponder.sendTrxOrderResult(mBinding.web, json ?: "", mViewModel.id)
            }

            if (requestCode == 3) {
                // If no chooser callback is pending, there is nothing to answer.
                if (uploadCallback == null && uploadCallbackAboveL == null) return
                var result: Uri? = null
                if (resultCode == RESULT_OK) result = data?.data
                if (uploadCallbackAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data)
                } else if (uploadCallback != null) {
                    uploadCallback!!.onReceiveValue(result)
                    uploadCallback = null
                }
            }
        } ?: run {
            if (requestCode == 3) {
                // A cancelled chooser returns no Intent, so the pending callback receives null and
                // is cleared.
                uploadCallbackAboveL!!.onReceiveValue(null)
                uploadCallbackAboveL = null
            } else {
                WebViewResponder.sendTrxResult(mBinding.web, result, mViewModel.id)
            }
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a pending chooser started with request code 3 is answered here.
        if (requestCode != 3 || uploadCallbackAboveL == null) {
            return
        }
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                // clipData holds a multi-selection, but a non-null dataString then replaces it
                // with a single Uri. A cancelled or empty result stays null.
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        // The callback is invoked once and then cleared, so the WebView can open another chooser.
        uploadCallbackAboveL!!.onReceiveValue(results)
        uploadCallbackAboveL = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister matches the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key walks the web history first and leaves the activity only when there is no
        // history.
        if (KeyEvent.KEYCODE_BACK == keyCode && mBinding.web.canGoBack()) {
            mBinding.web.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The toolbar back button behaves like the hardware back key: it goes back in the web history,
     * or finishes the activity when there is none.
     */
    fun sendBack() {
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack()
        } else {
            finish()
        }
    }

    /**
     * Signs the transaction with tronApi's key, broadcasts it and sends the broadcast result to
     * the page. Any exception shows the error and sends an empty result so the page request still
     * completes. With no tronApi, nothing happens.
     */
    fun transfer(transaction: Response.TransactionExtention) {
        tronApi?.let {
            try {
                val billResult = it.broadcastTransaction(it.signTransaction(transaction))
                ToastUtils.showShort(getString(R.string.sent))
                WebViewResponder.sendTrxResult(mBinding.web, billResult, mViewModel.id)
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.error_msg) + "\n" + e.message)
                WebViewResponder.sendTrxResult(mBinding.web, "", mViewModel.id)
            }
        }
    }
}
