package com.example.gstoken.dapp

import android.app.Activity
import android.content.Intent
import android.view.View
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.DappActivity
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.trondapp.DappSignActivity
import com.example.gstoken.hdpay.trondapp.DappTransActivity
import com.example.gstoken.hdpay.util.WebAppInterface
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.tron.trident.abi.FunctionEncoder
import org.tron.trident.abi.datatypes.Address
import org.tron.trident.abi.datatypes.Function
import org.tron.trident.abi.datatypes.generated.Uint256
import org.tron.trident.core.ApiWrapper
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import tokencore.EthereumSign
import unnamed.CopyableInfoFragment
import unnamed.DappTransDetailsFragment
import unnamed.MnemonicHelper
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class TronBridgeTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private val standIns = startStandIns()

    @After
    fun stop() = standIns.stop()

    // Stored in plain hex, as every wallet is; single DES under AesCipher's key would have "decrypted" it to other bytes.
    private val key = "bc9ecc40c36abc9e07673fe8864c6b54a1d1d25b95def3f46da639b3575c8a7c"
    /**
     * lazy defers loading until the first use inside a test, after the FreshDatabase rule has run,
     * not at construction; 9999 is also passed to useWallet in open().
     */
    private val wallet by lazy { MnemonicHelper.loadWalletByPrivateKey("0x$key", PASSWORD, 9999, "tron") }
    private val usdt = "TZHMcFxZDBYTwjfbapdGEtnYaCqYSnv5vh"
    private val receiver = "TXGCrodowao1VAjNsuzBaXGaVPapF85WK1"
    /**
     * A 64-hex-character txID; the contract-call test recovers the signer from the signature over
     * these same bytes, read as hex.
     */
    private val txId = "ab".repeat(32)

    /**
     * Converts a base58 TRON address to the hex of its parsed bytes, the form used below for the
     * owner, to and contract address fields.
     */
    private fun hex(base58: String) = Numeric.toHexStringNoPrefix(ApiWrapper.parseAddress(base58).toByteArray())

    private fun open(): DappActivity {
        useWallet(9999, wallet)
        return openDapp(ScanDappBean(standIns.baseUrl() + "files/dapp-tron.html").apply { name = "TRON swap" })
    }

    /**
     * Fetches the object the DApp screen registered under GSWallet, so tests call postMessage as
     * the page's script would.
     */
    private fun bridge(dapp: DappActivity) = shadowOf(dapp.mBinding.web).getJavascriptInterface("GSWallet") as WebAppInterface

    /**
     * Builds a signTransaction message: id is echoed back in sendResponse, value and type make up
     * the single contract, and selector (empty by default) fills functionSelector.
     */
    private fun signRequest(id: Int, value: String, type: String, selector: String = "") =
        """{"id":$id,"name":"signTransaction","params":{"functionSelector":"$selector"},"object":{"visible":false,"txID":"$txId",
           "raw_data":{"contract":[{"parameter":{"value":$value,"type_url":"type.googleapis.com/protocol.$type"},"type":"$type"}],
           "ref_block_bytes":"1a2b","ref_block_hash":"0011223344556677","expiration":1700000060000,"fee_limit":100000000,"timestamp":1700000000000},
           "raw_data_hex":"0a021a2b","signature":[]}}"""

    /** The review screen the bridge started, shown once it has read the transaction. */
    private fun review(dapp: DappActivity): Pair<Intent, DappTransActivity> {
        val started = shadowOf(dapp).nextStartedActivityForResult
        // Request code 2 belongs to the review launch, and receiveResult later returns the
        // review's result with this same intent.
        assertEquals(2, started.requestCode)
        val trans = Robolectric.buildActivity(DappTransActivity::class.java, started.intent).setup().get()
        // The review fills its pager only after reading the transaction, so callers get the screen
        // once the adapter and the fragments exist.
        waitUntil { trans.mBinding.viewPager.adapter != null && trans.supportFragmentManager.fragments.isNotEmpty() }
        return started.intent to trans
    }

    @Test
    fun contractCallIsReviewedWithItsDecodedDataThenSignedForThePage() {
        val dapp = open()
        val web = dapp.mBinding.web
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertTrue(answered(web)!!.contains("new HttpProvider('${standIns.baseUrl()}tron')"))
        assertTrue(answered(web)!!.contains("tronWeb.setAddress('${wallet.address}')"))

        val data = FunctionEncoder.encode(Function("transfer", listOf(Address(receiver), Uint256(BigInteger.valueOf(2_500_000))), emptyList()))
        val value = """{"data":"$data","owner_address":"${hex(wallet.address)}","contract_address":"${hex(usdt)}","call_value":0}"""
        bridge(dapp).postMessage(signRequest(7, value, "TriggerSmartContract", "transfer(address,uint256)"))
        val (request, trans) = review(dapp)
        assertEquals(trans.getString(R.string.call_contract), trans.mBinding.tvType.text.toString())
        assertEquals(View.GONE, trans.mBinding.tvAmount.visibility)
        // A contract call gets two tabs, details and data, while the plain transfer below gets
        // only one.
        assertEquals(2, trans.mBinding.tabLayout.tabCount)

        // The data tab: the function found by its selector in the contract's ABI, and its parameters decoded.
        val dataTab = trans.supportFragmentManager.fragments.filterIsInstance<CopyableInfoFragment>().single()
        assertEquals("transfer", dataTab.name)
        // Parameters follow ABI order and are named by index, with raw values: the uint256 shows
        // 2500000 as encoded, with no decimal scaling.
        assertEquals("address arg0:\n$receiver\n\nuint256 arg1:\n2500000", dataTab.details)
        val details = trans.supportFragmentManager.fragments.filterIsInstance<DappTransDetailsFragment>().single()
        assertEquals(usdt, details.to)
        // The energy estimate arrives later, so the wait ends once the text ends with the Energy
        // unit.
        waitUntil { details.mBinding.energyText.text.endsWith(" Energy") }

        trans.mBinding.btnConfirm.performClick()
        typePassword()
        assertTrue(trans.isFinishing)
        // The review's result code and intent are fed back to the DApp screen as the system would
        // deliver them, which makes it answer the page.
        shadowOf(dapp).receiveResult(request, shadowOf(trans).resultCode, shadowOf(trans).resultIntent)
        val reply = answered(web)!!
        val prefix = "window.transitionPostMessage.sendResponse(7, "
        assertTrue(reply.startsWith(prefix))
        // Stripping the prefix and the closing parenthesis leaves the signed transaction as JSON.
        val signed = JsonParser().parse(reply.removePrefix(prefix).removeSuffix(")")).asJsonObject
        assertEquals(txId, signed.get("txID").asString)
        val signature = Numeric.hexStringToByteArray(signed.getAsJsonArray("signature")[0].asString)
        // Bytes 0 to 31 are r, bytes 32 to 63 are s, and byte 64 is the recovery id, raised by 27
        // to the v web3j expects; the signed hash is the txID itself.
        val key = Sign.signedMessageHashToKey(Numeric.hexStringToByteArray(txId),
            Sign.SignatureData((signature[64] + 27).toByte(), signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        // Parsed TRON addresses carry a one-byte prefix before the 20-byte account, so dropping
        // two hex characters leaves what Keys.getAddress returns.
        assertEquals(hex(wallet.address).substring(2), Keys.getAddress(key))
    }

    @Test
    fun plainTransferShowsOnlyItsDetails() {
        val dapp = open()
        val value = """{"amount":1500000,"owner_address":"${hex(wallet.address)}","to_address":"${hex(receiver)}"}"""
        bridge(dapp).postMessage(signRequest(9, value, "TransferContract"))
        val (_, trans) = review(dapp)
        // An amount of 1500000 in the smallest unit shows as 1.5, a scale of six decimals,
        // followed by the TRX unit.
        assertEquals("1.5TRX", trans.mBinding.tvAmount.text.toString())
        assertEquals(1, trans.mBinding.tabLayout.tabCount)
        waitUntil { trans.mBinding.logo.visibility == View.VISIBLE }
        val details = trans.supportFragmentManager.fragments.filterIsInstance<DappTransDetailsFragment>().single()
        // A plain transfer has no energy row in its details.
        assertEquals(View.GONE, details.mBinding.energyLayout.visibility)
    }

    @Test
    fun messageIsSignedAfterThePasswordAndBackGivesAnEmptyAnswer() {
        val dapp = open()
        val web = dapp.mBinding.web
        val message = "0x48656c6c6f"
        bridge(dapp).postMessage("""{"id":8,"name":"sign","object":"$message"}""")
        val started = shadowOf(dapp).nextStartedActivityForResult
        val sign = Robolectric.buildActivity(DappSignActivity::class.java, started.intent).setup().get()
        // The sign screen shows the message exactly as given, still in hex.
        assertEquals(message, sign.mBinding.valueView.text.toString())
        assertEquals("TRON swap", sign.mBinding.labelView.text.toString())
        sign.mBinding.hintView.performClick()
        typePassword()
        shadowOf(dapp).receiveResult(started.intent, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        // Pulls the hex signature for id 8 out of the reply.
        val reply = Regex("sendResponse\\(8, \"(0x[0-9a-f]+)\"\\)").find(answered(web)!!)!!.groupValues[1]
        val signature = Numeric.hexStringToByteArray(reply)
        // The hash here is Keccak-256 of the message as wrapped by personalTrxSign, not of the raw
        // message; a key recovered over other bytes would give another address.
        val key = Sign.signedMessageHashToKey(Hash.sha3(EthereumSign.personalTrxSign(message)),
            Sign.SignatureData((signature[64] + 27).toByte(), signature.copyOfRange(0, 32), signature.copyOfRange(32, 64)))
        assertEquals(hex(wallet.address).substring(2), Keys.getAddress(key))

        bridge(dapp).postMessage("""{"id":9,"name":"sign","object":"$message"}""")
        val again = shadowOf(dapp).nextStartedActivityForResult
        // Cancelling with no result intent still answers the page, with an empty string for id 9.
        shadowOf(dapp).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        assertEquals("window.transitionPostMessage.sendResponse(9, \"\")", answered(web))
    }

    @Test
    fun unlimitedApprovalIsReviewedWithItsWholeAmountAndKeepsItsTabsOnRecreation() {
        val dapp = open()
        // 2^256 − 1 is the largest uint256, the value an unlimited approval encodes.
        val max = BigInteger.TWO.pow(256) - BigInteger.ONE
        val data = FunctionEncoder.encode(Function("approve", listOf(Address(receiver), Uint256(max)), emptyList()))
        val value = """{"data":"$data","owner_address":"${hex(wallet.address)}","contract_address":"${hex(usdt)}","call_value":0}"""
        bridge(dapp).postMessage(signRequest(7, value, "TriggerSmartContract", "approve(address,uint256)"))
        // Only the started intent is needed: the check below reads its extras, and the review is
        // built from it.
        val request = shadowOf(dapp).nextStartedActivityForResult.intent
        // The review gets the key encrypted, never in plain text.
        assertFalse(request.getStringExtra("privateKey")!!.contains(key, ignoreCase = true))
        // The controller is kept, not just the activity, so recreate() can rebuild the screen and
        // dataTab() reads whichever instance is current.
        val trans = Robolectric.buildActivity(DappTransActivity::class.java, request).setup()
        fun dataTab() = trans.get().supportFragmentManager.fragments.filterIsInstance<CopyableInfoFragment>().singleOrNull()
        waitUntil { dataTab() != null }
        // All 78 digits of the value are shown, with no shortening or scaling.
        assertEquals("address arg0:\n$receiver\n\nuint256 arg1:\n$max", dataTab()!!.details)
        // After recreation the data and details tabs must come back with the same contents.
        trans.recreate()
        assertEquals("approve", dataTab()!!.name)
        assertEquals(usdt, trans.get().supportFragmentManager.fragments.filterIsInstance<DappTransDetailsFragment>().single().to)
    }
}
