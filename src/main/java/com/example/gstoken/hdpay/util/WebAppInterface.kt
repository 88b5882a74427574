/*
 * Bridges JavaScript messages from a dapp page in a WebView to wallet actions. postMessage parses
 * each JSON message's id and name, records the id on the view model and routes by DAppMethod. When
 * an ApiWrapper is present, the Tron branch starts DappTransActivity or DappSignActivity for a
 * result; otherwise ethPostMessage handles message signing, transactions, account requests, token
 * watching and chain switching. Message signing shows a confirmation dialog, then a password
 * dialog through showPwd, derives the private key and returns the signature or a Cancel error to
 * the page through WebViewResponder. Transactions pass through confirm and password dialogs in
 * dappTrans before the view model sends them.
 */
package com.example.gstoken.hdpay.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.AddTokenActivity
import com.example.gstoken.hdpay.DappViewModel
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.bean.TronDappOrderBean
import com.example.gstoken.hdpay.trondapp.DappSignActivity
import com.example.gstoken.hdpay.trondapp.DappTransActivity
import com.example.gstoken.hdpay.util.DAppMethod.*
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import org.tron.trident.abi.FunctionReturnDecoder
import org.tron.trident.abi.TypeReference
import org.tron.trident.abi.Utils
import org.tron.trident.abi.datatypes.Address
import org.tron.trident.abi.datatypes.Bool
import org.tron.trident.abi.datatypes.Function
import org.tron.trident.abi.datatypes.generated.Uint256
import org.tron.trident.core.ApiWrapper
import org.tron.trident.proto.Chain
import org.tron.trident.proto.Response
import tokencore.EthereumSign
import unnamed.BigIntUtils
import unnamed.DialogHelper
import unnamed.Md5Utils
import unnamed.HexCodec
import com.blankj.utilcode.util.GsonUtils
import unnamed.MnemonicHelper
import unnamed.DialogCallback
import unnamed.WebViewResponder

/**
 * Holds the activity, view model, WebView and wallet it acts on. chainId is a plain constructor
 * parameter, not a property, so it can only be used during construction.
 */
class WebAppInterface(
    private val activity: Activity,
    private val viewModel: DappViewModel,
    private val webView: WebView,
    private val ethWallet: ETHWallet,
    private val bean: ScanDappBean,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val symbol: String,
    chainId: Int,
    private val apiWrapper: ApiWrapper?,
) {
    /**
     * Created on first use in showPwd, where it derives the private key from the wallet and the
     * entered password.
     */
    private val createWalletInteract by lazy { WalletRepository() }

    /**
     * Receives the derived key once showPwd accepts the password.
     */
    interface PrivateKeyCallback {
        fun callBack(privateKey: String)
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        LogUtils.d(json)
        if (apiWrapper != null) {
            val jsonObject = JSONObject(json)
            val id = jsonObject.getLong("id")
            // The id is recorded on the view model for every message, whichever branch follows.
            viewModel.id = id
            val name = jsonObject.getString("name")
            when (val method = DAppMethod.fromValue(name)) {
                SIGNTRANSACTION -> {
                    // The whole message is parsed a second time as TronDappOrderBean, kept on the
                    // view model and passed to DappTransActivity.
                    val bean = GsonUtils.fromJson<TronDappOrderBean>(json, TronDappOrderBean::class.java)
                    viewModel.tronDappOrderBean = bean
                    var functionSelector = ""
                    // params is optional: optString gives an empty string when it is missing, so
                    // the selector stays empty and no extra is added. When present, params is
                    // itself JSON text and is parsed again.
                    if (!TextUtils.isEmpty(jsonObject.optString("params"))) {
                        val obj = JSONObject(jsonObject.optString("params"))
                        functionSelector = obj.optString("functionSelector")
                        LogUtils.d(obj.optString("functionSelector"))
                        LogUtils.d(functionSelector)
                    }
                    val intent = Intent(activity, DappTransActivity::class.java)
                    intent.putExtra("bean", bean)
                    if (!TextUtils.isEmpty(functionSelector)) {
                        intent.putExtra("functionSelectot", functionSelector)
                    }
                    // The stored key is decrypted and encrypted again with the same
                    // MnemonicHelper.KEY before it goes into the extra.
                    intent.putExtra("privateKey", AesCipher.encrypt(AesCipher.decrypt(ethWallet.privateKey, MnemonicHelper.KEY), MnemonicHelper.KEY))
                    intent.putExtra("password", ethWallet.password)
                    // Request code 2 separates this result from message signing, which
                    // handleSignMessageTrx starts with code 1.
                    activity.startActivityForResult(intent, 2)
                }
                SIGN -> {
                    // optString yields an empty message if object is missing.
                    val msg = jsonObject.optString("object")
                    handleSignMessageTrx(id, msg)
                }
                else -> {
                    // Any method not handled above shows an error dialog naming it and sends no
                    // reply to the page.
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle("Error")
                    builder.setMessage("${method} not implemented")
                    builder.setPositiveButton(android.R.string.ok) { _, _ -> }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        } else {
            ethPostMessage(json)
        }
    }

    /**
     * Handles messages when apiWrapper is null. SIGNMESSAGE and SIGNPERSONALMESSAGE both decode
     * hex data from object and differ only in the prefix flag passed to handleSignMessage.
     */
    fun ethPostMessage(json: String) {
        val jsonObject = JSONObject(json)
        println(jsonObject)
        val id = jsonObject.getLong("id")
        viewModel.id = id
        val name = jsonObject.getString("name")
        when (val method = DAppMethod.fromValue(name)) {
            SIGNMESSAGE -> handleSignMessage(id, extractMessage(jsonObject), false)
            SIGNPERSONALMESSAGE -> handleSignMessage(id, extractMessage(jsonObject), true)
            SIGNTYPEDMESSAGE -> handleSignTypedMessage(id, extractMessage(jsonObject), extractRaw(jsonObject))
            SIGNTRANSACTION -> {
                val txObject = jsonObject.getJSONObject("object")
                val from = txObject.optString("from")
                val to = txObject.optString("to")
                // When BigIntUtils.toBigInt returns null for a missing or unparsable field, gas
                // and gasPrice fall back to fixed defaults.
                val gas = BigIntUtils.toBigInt(txObject.optString("gas")) ?: BigInteger("100000")
                val gasPrice = BigIntUtils.toBigInt(txObject.optString("gasPrice")) ?: BigInteger("21000000000")
                val value = txObject.optString("value") ?: ""
                // An empty value leaves amount null, which dappTrans treats as zero.
                val amount = if (TextUtils.isEmpty(value)) null else BigIntUtils.toBigInt(value)
                val data = txObject.optString("data")
                dappTrans(from, to, amount, gas, gasPrice, data)
            }
            // Posts the scanned dapp bean to reAddressLive; nothing is sent to the page from here.
            REQUESTACCOUNTS -> viewModel.reAddressLive.postValue(bean)
            WATCHASSET -> {
                val jsonObj = jsonObject.getJSONObject("object")
                val contract = jsonObj.optString("contract")
                val symbol = jsonObj.optString("symbol")
                // decimals uses getInt, so a missing or non-numeric value throws, while a missing
                // contract or symbol becomes an empty string.
                val decimals = jsonObj.getInt("decimals")
                val intent = Intent(activity, AddTokenActivity::class.java)
                intent.putExtra("contract", contract)
                intent.putExtra("symbol", symbol)
                intent.putExtra("decimals", decimals)
                activity.startActivity(intent)
            }
            SWITCH -> {
                // chainId arrives as a hex string; for example, 0x38 has its prefix stripped and
                // converts to 56.
                val chainId = extractChainId(jsonObject)
                // An unsupported chain only shows a toast; a supported one is posted to
                // switchLive.
                if (!isSupportedChain(chainId)) {
                    ToastUtils.showShort(activity.getString(R.string.not_supported_chain))
                } else {
                    viewModel.switchLive.postValue(chainId)
                }
            }
            else -> {
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle("Error")
                builder.setMessage("${method} not implemented")
                builder.setPositiveButton(android.R.string.ok) { _, _ -> }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    /**
     * value is in the smallest unit and is converted with 18 decimals for display; null shows as
     * 0. Nothing is signed or sent until the confirm dialog and a matching password both succeed.
     */
    fun dappTrans(from: String, to: String, value: BigInteger?, gas: BigInteger, gasPrice: BigInteger, data: String) {
        val amount = if (value == null) "0" else UnitConverter.getBan(BigDecimal(value), 18)
        var transaction: Chain.Transaction? = null
        var tranExtention: Response.TransactionExtention? = null

        // The first gasPrice seen is kept on the view model, so later calls reuse it and ignore
        // their own gasPrice argument.
        if (viewModel.gasPrice == null) {
            viewModel.gasPrice = gasPrice
        }

        // The displayed fee comes from the kept gasPrice and this call's gas limit, using 18
        // decimals.
        val gasFee = UnitConverter.getGas(viewModel.gasPrice.toString(), gas.toString(), 18)
        DialogHelper.confirmTransDialog(
            activity,
            if (value == null) "0" else amount,
            from,
            to,
            symbol,
            gasFee,
            gas.toString(),
            viewModel.gasPrice.toString(),
            estimateBandwidth(tranExtention),
            apiWrapper != null,
            object : DialogCallback {
                override fun callBack(str: String) {
                    DialogHelper.inputPswDialog(activity, object : DialogCallback {
                        override fun callBack(str: String) {
                            // The entered password is checked by comparing its MD5 hash with
                            // ethWallet.password. On a mismatch, a toast is shown and nothing else
                            // happens.
                            val md5Password = Md5Utils.getMD5(str)
                            if (md5Password != ethWallet.password) {
                                ToastUtils.showShort(activity.getString(R.string.hide_wrong_psw))
                            } else {
                                // With apiWrapper, the extension is signed when present, otherwise
                                // the plain transaction. sendOrders receives both inputs and the
                                // signed result.
                                if (apiWrapper != null) {
                                    val signedTxn = if (tranExtention == null) {
                                        apiWrapper.signTransaction(transaction)
                                    } else {
                                        apiWrapper.signTransaction(tranExtention)
                                    }
                                    viewModel.sendOrders(tranExtention, transaction, signedTxn)
                                } else {
                                    // Without apiWrapper, the keystore path and the plain entered
                                    // password go to viewModel.send with the original value, gas
                                    // and data.
                                    val keystorePath = ethWallet.keystorePath
                                    viewModel.send(false, 0, keystorePath, from, to, "", value, str, gas, data)
                                }
                            }
                        }
                    })
                }

            }
        )
    }

    /**
     * Size of the serialized transaction with its constant results cleared, plus 64. For example,
     * 200 bytes gives 264. Every step is null-safe, so a null input returns null.
     */
    fun estimateBandwidth(txn: Response.TransactionExtention?): Long? {
        return txn?.toBuilder()?.clearConstantResult()?.build()?.serializedSize?.plus(64)?.toLong()
    }

    /**
     * Builds a transfer through apiWrapper, with a null amount sent as 0. Any exception shows a
     * toast with its message and returns null, and a null apiWrapper also returns null.
     */
    fun createTransfer(from: String?, to: String?, amount: BigInteger?): Response.TransactionExtention? {
        try {

            apiWrapper?.let { return it.transfer(from, to, amount?.toLong() ?: 0L) }
        } catch (e: java.lang.Exception) {
            ToastUtils.showShort(activity.getString(R.string.no_broadcast_notactivated) + "\n" + e.message)
            return null
        }
        return null
    }

    /**
     * Encodes an approve(spender, quantity) call returning Bool, triggers it from ownerAddr on
     * contractAddress and applies feeLimit. Returns null when apiWrapper is null.
     */
    fun approve(spender: String, ownerAddr: String, contractAddress: String, quantity: Long, feeLimit: Long): Chain.Transaction? {
        val spenderAddress = Address(spender)
        val amount = Uint256(BigInteger.valueOf(quantity))

        val function = Function(
            "approve",
            listOf(spenderAddress, amount),
            listOf<TypeReference<*>>(object : TypeReference<Bool>() {})
        )

        val transactionBuilder = apiWrapper?.triggerCall(ownerAddr, contractAddress, function)
        transactionBuilder?.setFeeLimit(feeLimit)
        return transactionBuilder?.build()
    }

    /**
     * Throws JSONException if object or raw is missing.
     */
    private fun extractRaw(jsonObject: JSONObject): String {
        return jsonObject.getJSONObject("object").getString("raw")
    }

    /**
     * data must be a hex string; it is decoded to the bytes that are later signed.
     */
    private fun extractMessage(jsonObject: JSONObject): ByteArray {
        val data = jsonObject.getJSONObject("object").getString("data")
        return HexCodec.hexStringToByteArray(data)
    }

    private fun extractChainId(jsonObject: JSONObject): Int {
        val chainId = jsonObject.getJSONObject("object").getString("chainId")
        return HexCodec.hexStringToAlgorism(HexCodec.cleanHexPrefix(chainId))
    }

    /**
     * Decodes data as ABI output holding a single address and returns that value as text.
     */
    fun getParameterAddress(data: String): String {
        return FunctionReturnDecoder.decode(data, Utils.convert(listOf(object : TypeReference<Address>() {}))).get(0).value.toString()
    }

    /**
     * Decodes data as ABI output holding a single uint256 and returns its decimal text.
     */
    fun getParameterAmount(data: String): String {
        return FunctionReturnDecoder.decode(data, Utils.convert(listOf(object : TypeReference<Uint256>() {}))).get(0).value.toString()
    }

    /**
     * With prefixAdd, the bytes are shown as UTF-8 text and signed with personalSign; without it,
     * they are shown as hex and signed with plain sign. Cancel sends an error for callbackId,
     * while OK asks for the password first.
     */
    private fun handleSignMessage(callbackId: Long, message: ByteArray, prefixAdd: Boolean) {
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle("Sign Message")
        val msgString = (if (prefixAdd) String(message, Charsets.UTF_8) else HexCodec.toHexString(message))
        builder.setMessage(msgString)
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            WebViewResponder.sendError(webView, "Cancel", callbackId)
        }
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            showPwd(object : PrivateKeyCallback {
                override fun callBack(privateKey: String) {
                    WebViewResponder.sendResult(
                        webView,
                        signEthereumMessage(message, prefixAdd, privateKey),
                        callbackId
                    )
                }
            })
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Starts DappSignActivity with request code 1, passing the dapp name, the stored password and
     * the message text.
     */
    private fun handleSignMessageTrx(callbackId: Long, message: String) {
        val intent = Intent(activity, DappSignActivity::class.java)
        intent.putExtra("link", bean.name)
        intent.putExtra("password", ethWallet.password)
        intent.putExtra("msg", message)
        activity.startActivityForResult(intent, 1)
    }

    /**
     * Shows the raw typed-data text to the user but signs the decoded data bytes with the
     * unprefixed signer.
     */
    private fun handleSignTypedMessage(callbackId: Long, message: ByteArray, raw: String) {
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle("Sign Typed Message")
        builder.setMessage(raw)
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            WebViewResponder.sendError(webView, "Cancel", callbackId)
        }
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            showPwd(object : PrivateKeyCallback {
                override fun callBack(privateKey: String) {
                    WebViewResponder.sendResult(
                        webView,
                        signEthereumMessage(message, false, privateKey),
                        callbackId
                    )
                }
            })
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Derivation runs in lifecycleScope, so it is tied to the activity's lifecycle. A null or
     * empty key shows the wrong-password toast and the callback never runs, so the page gets no
     * reply.
     */
    private fun showPwd(callback: PrivateKeyCallback) {
        DialogHelper.inputPswDialog(activity, object : DialogCallback {
            override fun callBack(str: String) {
                lifecycleScope.launch {
                    createWalletInteract.deriveWalletPrivateKey(ethWallet, str)
                        .subscribe { privateKey ->
                            if (privateKey != null && privateKey.isNotEmpty()) {
                                // Callers receive the key as 0x followed by the derived string.
                                callback.callBack("0x" + privateKey)
                            } else {
                                ToastUtils.showShort(activity.getString(R.string.hide_wrong_psw))
                            }
                        }
                }
            }
        })
    }

    /**
     * The message bytes are hex-encoded before signing, and the signature gets a 0x prefix.
     */
    private fun signEthereumMessage(message: ByteArray, prefixAdd: Boolean, privateKey: String): String {
        LogUtils.d(HexCodec.toHexString(message))
        return if (prefixAdd) {
            "0x" + EthereumSign.personalSign(HexCodec.toHexString(message), HexCodec.hexStringToByteArray(privateKey))
        } else {
            "0x" + EthereumSign.sign(HexCodec.toHexString(message), HexCodec.hexStringToByteArray(privateKey))
        }
    }

    /**
     * Only the three listed chain ids return true, and the default argument 0 returns false.
     */
    fun isSupportedChain(chainId: Int = 0): Boolean {
        when (chainId) {
            1,
            56,
            1281,
            -> return true
        }
        return false
    }

}
