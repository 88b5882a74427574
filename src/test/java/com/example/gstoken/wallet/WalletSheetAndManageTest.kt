/*
 * Tests the network picker sheet and the wallet management screen. The wallets are written
 * straight into network rows by store. Password and delete dialogs are found as the latest shown
 * dialog. Asynchronous results are awaited with idleUntil until the expected activity starts or
 * the database changes. resetDatabase in tearDown clears the database singleton for the next test.
 */
package com.example.gstoken.wallet

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.MnemonicsActivity
import com.example.gstoken.hdpay.MyPayActivity
import com.example.gstoken.hdpay.PrivateKeyActivity
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.fragment.NetPayFragment
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import com.example.gstoken.widget.VerifyEditText
import org.robolectric.shadows.ShadowDialog
import unnamed.MnemonicAdapter
import unnamed.MnemonicHelper
import unnamed.NetworkPickerDialog
import unnamed.WalletAdapter

@RunWith(RobolectricTestRunner::class)
class WalletSheetAndManageTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    @After
    fun tearDown() = resetDatabase()

    /** Types the password into the password sheet that is showing. */
    private fun typePassword(password: String) {
        // Setting the full text in psw_input is all the tests do to submit a password; idling then
        // runs the check it triggers.
        ShadowDialog.getLatestDialog().findViewById<VerifyEditText>(R.id.psw_input).setText(password)
        ShadowLooper.idleMainLooper()
    }

    /** Confirms the delete dialog that is showing. */
    private fun confirmDelete() {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ok).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * getNetWork(chainId)!! needs the network row to exist already. The wallets are appended to
     * its list, and the whole row is written back with update.
     */
    private fun store(chainId: Int, vararg wallets: ETHWallet) = runBlocking {
        val dao = ETHWalletDatabase.getInstance().netWorkDao
        val row = dao.getNetWork(chainId)!!
        row.ethWallets.addAll(wallets)
        dao.update(row)
    }

    @Test
    fun pickAnotherWalletAndNetwork() {
        // a is the current wallet. b is loaded from a 64-hex-digit key made of repeated "11" on
        // chain 97.
        val a = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, TEST_WORDS, "12345678", "a").apply { setIsCurrent(true) }
        val b = MnemonicHelper.loadWalletByPrivateKey("0x" + "11".repeat(32), "12345678", 97, "b")
        store(2601, a)
        // a goes on both 2601 and 97, so the page for 97 lists a at position 0 and b at position
        // 1.
        store(97, a, b)
        val host = Robolectric.buildActivity(BindingActivity::class.java).setup().get()
        val picker = NetworkPickerDialog()
        picker.dataShow(host.supportFragmentManager, 0)
        ShadowLooper.idleMainLooper()
        val pages = picker.childFragmentManager.fragments.filterIsInstance<NetPayFragment>()
        // The sheet must build one NetPayFragment per network, in exactly this order.
        assertEquals(listOf(2601, 11155111, 97, 9999), pages.map { it.chainId })
        val bnb = pages.single { it.chainId == 97 }
        // The adapter fills asynchronously. The test waits for both wallets, then idles once more
        // so the RecyclerView lays out the holders.
        idleUntil { (bnb.mBinding.recyclerView.adapter as WalletAdapter).data.size == 2 }
        ShadowLooper.idleMainLooper()
        // The copy icon on row 1 must put b's address on the clipboard.
        bnb.mBinding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.copy_address).performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(b.address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        bnb.mBinding.btnAdd.performClick()
        // The add button must start an activity carrying chainId 97.
        assertEquals(97, shadowOf(host).nextStartedActivity.getIntExtra("chainId", 0))

        // Picking b must make 97 the current network with only b current in it, store "BNB" as the
        // symbol and clear a's current flag on 2601.
        bnb.mBinding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { shadowOf(host).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // getNetWork(true) gives the network row flagged current.
        val current = runBlocking { ETHWalletDatabase.getInstance().netWorkDao.getNetWork(true)!! }
        assertEquals(97, current.chainId)
        assertEquals(listOf(false, true), current.ethWallets.map { it.isIsCurrent })
        assertEquals("BNB", SPUtils.getInstance().getString("symbol"))
        assertFalse(storedWallets()[2601]!!.single().isIsCurrent)
    }

    @Test
    fun manageRenameExportDelete() {
        val a = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, TEST_WORDS, "12345678", "a").apply { setIsCurrent(true) }
        store(2601, a)
        val screen = Robolectric.buildActivity(MyPayActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("a", screen.mBinding.titleText.text.toString())
        assertEquals(a.address, screen.mBinding.subtitleText.text.toString())

        // Tapping the title opens an AlertDialog whose view is an EditText; the positive button
        // saves the new name asynchronously.
        screen.mBinding.titleText.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("main")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { storedWallets()[2601]!!.single().name == "main" }

        screen.mBinding.contentLayout.performClick()
        // A wrong password must give password_error. The right one must start PrivateKeyActivity
        // with the wallet's private key in "type".
        typePassword("00000000")
        assertEquals(screen.getString(R.string.password_error), lastToast())
        screen.mBinding.contentLayout.performClick()
        typePassword("12345678")
        val key = shadowOf(screen).nextStartedActivity
        assertEquals(PrivateKeyActivity::class.java.name, key.component!!.className)
        assertEquals(a.privateKey, key.getStringExtra("type"))
        // After the password, the started MnemonicsActivity must list TEST_WORDS and hide its
        // refresh button.
        screen.mBinding.actionLayout.performClick()
        typePassword("12345678")
        val see = shadowOf(screen).nextStartedActivity
        val words = Robolectric.buildActivity(MnemonicsActivity::class.java, see).setup().get()
        assertEquals(TEST_WORDS, (words.mBinding.recyclerView.adapter as MnemonicAdapter).data)
        assertEquals(android.view.View.GONE, words.mBinding.refreshButton.visibility)

        // Deleting asks for confirmation and then a password. A wrong password keeps the wallet;
        // the right one removes it and starts BindingActivity.
        screen.mBinding.deleteButton.performClick()
        confirmDelete()
        typePassword("00000000")
        assertEquals(screen.getString(R.string.password_error), lastToast())
        assertEquals(1, storedWallets()[2601]!!.size)
        screen.mBinding.deleteButton.performClick()
        confirmDelete()
        typePassword("12345678")
        idleUntil { shadowOf(screen).nextStartedActivity?.component?.className == BindingActivity::class.java.name }
        assertTrue(storedWallets()[2601]!!.isEmpty())
    }
}
