/*
 * Drives the address book under Robolectric on a fresh database, with ETH as the current coin
 * symbol. A TRX entry is stored first, yet the book still shows its empty layout, so it lists only
 * the current coin's entries. The test adds an entry through the editor, taking the address from a
 * faked scan result, then brings the book back with a pause and resume. It renames the entry
 * through the row's options dialog and then copies its address. entries() reads the ETH rows
 * straight from the DAO after each save, and editor() turns the book's last started intent into a
 * running EtAddressActivity.
 */
package com.example.gstoken.send

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.FreshDatabase
import com.example.gstoken.R
import com.example.gstoken.hdpay.AddressBookActivity
import com.example.gstoken.hdpay.EtAddressActivity
import com.example.gstoken.hdpay.bean.AddressBookBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.waitUntil
import com.example.gstoken.wallet.lastToast
import com.huawei.hms.ml.scan.HmsScanBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The address book in browse mode: the current coin's entries, add (with scan), edit and copy. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    @get:Rule
    val db = FreshDatabase()

    /**
     * Blocks on the DAO query so the assertions see what the editor has saved; the !! fails the
     * test if the query returns null.
     */
    private fun entries() = runBlocking { ETHWalletDatabase.getInstance().addressBookDao.getAllAddress("ETH")!! }

    /** The editor the book started, as the system would build it. */
    private fun editor(book: Activity): EtAddressActivity {
        // Takes the intent the book queued with startActivity, so the editor is built with the
        // same extras the book put in it.
        val intent = shadowOf(book).nextStartedActivity
        assertEquals(EtAddressActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EtAddressActivity::class.java, intent).setup().get()
    }

    private fun tapRow(book: AddressBookActivity, option: Int) {
        // Position 0 is the only row in this test; clicking it opens the options dialog, and
        // idling the main looper lets the chosen option's work run before the caller asserts.
        book.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialogView(option).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun addEditAndCopyEntriesOfTheCurrentCoin() {
        SPUtils.getInstance().put("symbol", "ETH")
        runBlocking { ETHWalletDatabase.getInstance().addressBookDao.putAddress(AddressBookBean(0, TRX_OTHER, "tron", "", "TRX", false)) }
        val controller = Robolectric.buildActivity(AddressBookActivity::class.java).setup()
        val book = controller.get()
        waitUntil { book.mBinding.emptyLayout.visibility == View.VISIBLE }

        book.mBinding.addButton.performClick()
        val add = editor(book)
        add.mBinding.btnSave.performClick()
        assertEquals(add.getString(R.string.txt_et_address_null2), lastToast())
        add.mBinding.ivScan.performClick()
        val scan = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", HmsScanBase(EVM_OTHER)))
        add.mBinding.etName.setText("friend")
        add.mBinding.btnSave.performClick()
        waitUntil { add.isFinishing }
        assertEquals(listOf(EVM_OTHER to "friend"), entries().map { it.address to it.name })

        // The saved entry is expected in the list only after a pause and resume; the wait below
        // covers the asynchronous load.
        controller.pause().resume()
        waitUntil { book.mBinding.recyclerView.adapter!!.itemCount == 1 && book.mBinding.emptyLayout.visibility == View.GONE }
        // Idling lets the RecyclerView lay out its row, so findViewHolderForAdapterPosition(0) in
        // tapRow finds it.
        ShadowLooper.idleMainLooper()
        // The option with id book opens the editor filled with the entry, as the next assertion
        // shows.
        tapRow(book, R.id.book)
        val edit = editor(book)
        assertEquals("friend", edit.mBinding.etName.text.toString())
        edit.mBinding.etName.setText("mate")
        edit.mBinding.btnSave.performClick()
        waitUntil { edit.isFinishing }
        assertEquals(listOf(EVM_OTHER to "mate"), entries().map { it.address to it.name })

        // The option with id add puts the entry's address on the clipboard.
        tapRow(book, R.id.add)
        val clipboard = book.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(EVM_OTHER, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
