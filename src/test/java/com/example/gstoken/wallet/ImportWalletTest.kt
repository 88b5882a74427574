/*
 * Exercises wallet import end to end. Each test reaches ImportActivity by clicking import on
 * BindingActivity, then fills one of three tabs: the ImportFragment of type 0 (mnemonic), the
 * ImportFragment of type 1 (private key) or the SeeImportFragment watch tab. The import finishes
 * off the main thread, so the main looper is idled until MainActivity starts or an expected toast
 * appears. Results are read straight from the network rows through storedWallets and
 * currentChains, and resetDatabase in tearDown gives the next test its own database.
 */
package com.example.gstoken.wallet

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.ImportActivity
import com.example.gstoken.hdpay.fragment.ImportFragment
import com.example.gstoken.hdpay.fragment.SeeImportFragment
import com.huawei.hms.ml.scan.ScanStandInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.Md5Utils

@RunWith(RobolectricTestRunner::class)
class ImportWalletTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @After
    fun tearDown() = resetDatabase()

    /**
     * A null chainId leaves the extra out entirely. The started component is asserted before
     * ImportActivity is built from that same intent, so a wrong hand-off fails here. Idling lets
     * the pager's fragments attach before form looks them up.
     */
    private fun openImport(chainId: Int?): ImportActivity {
        val binding = Robolectric.buildActivity(BindingActivity::class.java,
            Intent().apply { if (chainId != null) putExtra("chainId", chainId) }).setup().get()
        binding.mBinding.btnImport.performClick()
        val next = shadowOf(binding).nextStartedActivity
        assertEquals(ImportActivity::class.java.name, next.component!!.className)
        val import = Robolectric.buildActivity(ImportActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return import
    }

    /**
     * single with a predicate throws unless exactly one attached ImportFragment has that type, so
     * a missing or doubled tab fails here.
     */
    private fun form(activity: AppCompatActivity, type: Int) =
        activity.supportFragmentManager.fragments.filterIsInstance<ImportFragment>().single { it.type == type }.mBinding

    /**
     * nextStartedActivity removes the intent it returns from the queue, so idleUntil keeps polling
     * until a MainActivity start appears.
     */
    private fun mainStarted(activity: Activity): Boolean =
        shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun mnemonicImportStoresTheKnownAddressAndASecondImportIsRefused() {
        val import = openImport(9999)
        import.mBinding.viewPager.currentItem = 0
        val f = form(import, 0)
        f.etKey.setText(TEST_WORDS.joinToString(" "))
        f.etPassword.setText("12345678")
        // The confirmation is one character short, so the first click must be refused with the
        // no_pwd toast before anything is stored.
        f.etConfirmPassword.setText("1234567")
        f.etWalletName.setText("tron")
        f.btnImport.performClick()
        assertEquals(import.getString(R.string.no_pwd), lastToast())
        f.etConfirmPassword.setText("12345678")
        f.btnImport.performClick()
        idleUntil { mainStarted(import) }
        val trx = storedWallets()[9999]!!.single()
        assertEquals(TEST_TRX_ADDRESS, trx.address)
        // The stored password is the MD5 of the entered one, not the plain text.
        assertEquals(Md5Utils.getMD5("12345678"), trx.password)
        assertTrue(trx.isIsCurrent)

        // The same words imported again on the same chain must be refused with the
        // import_wallet_to toast.
        val again = openImport(9999)
        form(again, 0).run {
            etKey.setText(TEST_WORDS.joinToString(" "))
            etPassword.setText("12345678")
            etConfirmPassword.setText("12345678")
            btnImport.performClick()
        }
        idleUntil { lastToast() == again.getString(R.string.import_wallet_to) }
        // A size of 1 proves the refused import added nothing to chain 9999.
        assertEquals(1, storedWallets()[9999]!!.size)
    }

    @Test
    fun privateKeyImportGoesToEveryEvmNetwork() {
        val import = openImport(null)
        import.mBinding.viewPager.currentItem = 1
        val f = form(import, 1)
        // An 8-digit key is too short and must give the private_key_length toast before the full
        // 64-digit key is tried.
        f.etKey.setText("0x1ab42cc4")
        f.etPassword.setText("12345678")
        f.etConfirmPassword.setText("12345678")
        f.btnImport.performClick()
        assertEquals(import.getString(R.string.private_key_length), lastToast())
        f.etKey.setText("0x1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727")
        f.btnImport.performClick()
        idleUntil { mainStarted(import) }
        val stored = storedWallets()
        // A private key import leaves TRON chain 9999 empty: its row exists but holds no wallet.
        assertTrue(stored[9999]!!.isEmpty())
        // Counts networks whose only wallet has the test address in lowercase, which is how the
        // import stores it. Exactly six must match.
        assertEquals(6, stored.values.count { it.singleOrNull()?.address == TEST_ETH_ADDRESS.lowercase() })
        assertTrue(stored[2601]!!.single().isIsCurrent)
        // A key import stores an empty mnemonic, not null.
        assertEquals("", stored[2601]!!.single().mnemonic)
    }

    @Test
    fun watchAddressIsStoredWithoutKeyAndScanFillsTheField() {
        val import = openImport(11155111)
        import.mBinding.viewPager.currentItem = 2
        ShadowLooper.idleMainLooper()

        // The title bar's scan icon opens the scan screen; its text comes back into the visible tab.
        import.findViewById<android.view.View>(R.id.titlebar_right).performClick()
        val scanIntent = shadowOf(import).nextStartedActivityForResult
        // The scan must be started for a result under request code 4372. receiveResult below
        // answers that same intent.
        assertEquals(4372, scanIntent.requestCode)
        val scan = Robolectric.buildActivity(ScanStandInActivity::class.java, scanIntent.intent).setup().get()
        // The scan screen returns the typed text. The "ethereum:" prefix must be dropped, leaving
        // "0x12345" in the watch field.
        scan.text.setText("ethereum:0x12345")
        scan.ok.performClick()
        shadowOf(import).receiveResult(scanIntent.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        val see = import.supportFragmentManager.fragments.filterIsInstance<SeeImportFragment>().single().mBinding
        assertEquals("0x12345", see.etSee.text.toString())

        see.seeAdress.performClick()
        // The short "0x12345" is refused with the key_rate toast before the full test address is
        // accepted.
        assertEquals(import.getString(R.string.key_rate), lastToast())
        see.etSee.setText(TEST_ETH_ADDRESS)
        see.seeAdress.performClick()
        idleUntil { mainStarted(import) }
        val watch = storedWallets()[11155111]!!.single()
        assertEquals(TEST_ETH_ADDRESS, watch.address)
        assertEquals(import.getString(R.string.watch_wallet_name), watch.name)
        // A watch wallet has no private key and is named by the watch_wallet_name string.
        assertNull(watch.privateKey)
        assertTrue(watch.isIsCurrent)
    }

    @Test
    fun aMnemonicForEveryNetworkMakesTheOfferedGcCurrentAndIsRefusedTheSecondTime() {
        // seedTronWallet puts a TRON wallet on chain 9999 and leaves 9999 as the only current
        // network.
        seedTronWallet()
        for (time in 1..2) {
            val import = openImport(null)
            form(import, 0).run {
                etKey.setText(TEST_WORDS.joinToString(" "))
                etPassword.setText("12345678")
                etConfirmPassword.setText("12345678")
                btnImport.performClick()
            }
            // The first round imports and opens MainActivity, and the second must be refused with
            // import_wallet_to. After both rounds 2601 is the only current network, so the refusal
            // switches nothing.
            if (time == 1) idleUntil { mainStarted(import) }
            else idleUntil { lastToast() == import.getString(R.string.import_wallet_to) }
            assertEquals(listOf(2601), currentChains())
        }
        val stored = storedWallets()
        // Every network other than 9999 holds exactly one wallet, so the second round duplicated
        // none.
        assertTrue(stored.filterKeys { it != 9999 }.values.all { it.size == 1 })
        assertTrue(stored[2601]!!.single().isIsCurrent)
    }

    @Test
    fun aWatchAddressForEveryNetworkMakesTheOfferedGcCurrent() {
        seedTronWallet()
        // With TRON current and no chainId given, a watch import must move the current flag to
        // 2601.
        val import = openImport(null)
        import.mBinding.viewPager.currentItem = 2
        val see = import.supportFragmentManager.fragments.filterIsInstance<SeeImportFragment>().single().mBinding
        see.etSee.setText(TEST_ETH_ADDRESS)
        see.seeAdress.performClick()
        idleUntil { mainStarted(import) }
        assertEquals(listOf(2601), currentChains())
        assertTrue(storedWallets()[2601]!!.single().isIsCurrent)
    }

    @Test
    fun aWatchAddressAlreadyOnItsNetworkIsRefusedWhicheverNetworkIsCurrent() {
        for (time in 1..2) {
            // The first round imports onto an empty chain. The second must give address_repost
            // even though TRON is now current.
            if (time == 2) seedTronWallet() // the user has turned to TRON since
            val import = openImport(11155111)
            import.mBinding.viewPager.currentItem = 2
            val see = import.supportFragmentManager.fragments.filterIsInstance<SeeImportFragment>().single().mBinding
            see.etSee.setText(TEST_ETH_ADDRESS)
            see.seeAdress.performClick()
            if (time == 1) idleUntil { mainStarted(import) }
            else idleUntil { lastToast() == import.getString(R.string.address_repost) }
        }
        assertEquals(1, storedWallets()[11155111]!!.size)
    }

    @Test
    fun theImportScreenIsRecreatedWithItsPagesAndAScanStillFillsTheShownOne() {
        // ImportActivity is built directly and recreated after switching to page 2. The scan
        // result must still reach the recreated SeeImportFragment.
        val controller = Robolectric.buildActivity(ImportActivity::class.java, Intent().putExtra("chainId", 11155111)).setup()
        controller.get().mBinding.viewPager.currentItem = 2
        val import = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        import.findViewById<android.view.View>(R.id.titlebar_right).performClick()
        val scanIntent = shadowOf(import).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanStandInActivity::class.java, scanIntent.intent).setup().get()
        scan.text.setText("ethereum:$TEST_ETH_ADDRESS")
        scan.ok.performClick()
        shadowOf(import).receiveResult(scanIntent.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        val see = import.supportFragmentManager.fragments.filterIsInstance<SeeImportFragment>().single().mBinding
        assertEquals(TEST_ETH_ADDRESS, see.etSee.text.toString())
        see.seeAdress.performClick()
        idleUntil { mainStarted(import) }
        // filterValues drops empty rows, so only 11155111 may end up holding wallets.
        assertEquals(listOf(11155111), storedWallets().filterValues { it.isNotEmpty() }.keys.toList())
    }
}
