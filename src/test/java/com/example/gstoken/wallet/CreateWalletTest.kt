/*
 * Walks wallet creation from MnemonicsActivity through CheckMneActivity to MainActivity, then
 * checks which networks received the new wallet. The word list passed in the "list" extra is the
 * one CheckMneActivity quizzes on: it names two positions, counted from 1, whose words must be
 * typed back. Confirm is tried with a wrong word, unequal passwords and an unticked agreement all
 * at once. The toasts then show those errors one at a time in that order, and nothing is stored.
 * The second test checks that after creation only GC 2601 has a current wallet, even with a TRON
 * wallet seeded first.
 */
package com.example.gstoken.wallet

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.content.Intent
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.CheckMneActivity
import com.example.gstoken.hdpay.MnemonicsActivity
import com.example.gstoken.setting.activity.NoticeWebActivity
import com.example.gstoken.hdpay.bean.MessageListBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.LanguageUtils
import unnamed.Md5Utils
import unnamed.MnemonicAdapter

@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun newWordsAreCheckedThenTheWalletIsStoredInEveryEvmNetworkAndTheMainScreenOpens() {
        val words = Robolectric.buildActivity(MnemonicsActivity::class.java).setup().get()
        val adapter = words.mBinding.recyclerView.adapter as MnemonicAdapter
        // The list is copied before refresh so the test can prove the 12 words were replaced.
        assertEquals(12, adapter.data.size)
        val first = adapter.data.toList()
        words.mBinding.refreshButton.performClick()
        assertNotEquals(first, adapter.data.toList())
        words.mBinding.nextButton.performClick()
        val next = shadowOf(words).nextStartedActivity
        assertEquals(CheckMneActivity::class.java.name, next.component!!.className)
        // The words sent on must equal the refreshed list, not the first one.
        val list = next.getStringArrayExtra("list")!!.toList()
        assertEquals(adapter.data.toList(), list)

        val check = Robolectric.buildActivity(CheckMneActivity::class.java, next).setup().get()
        val b = check.mBinding
        // The label holds the 1-based word position; its digits are pulled out, so a label showing
        // 7 picks list[6].
        val n1 = b.tvM.text.filter { it.isDigit() }.toString().toInt()
        val n2 = b.tvM2.text.filter { it.isDigit() }.toString().toInt()
        // The appended x makes the word wrong while the passwords also differ and the agreement is
        // unticked, which shows that the word check is reported first.
        b.etM.setText(list[n1 - 1] + "x")
        b.etM2.setText(list[n2 - 1])
        b.etPsw.setText("12345678")
        b.etPsw2.setText("12345679")
        b.etName.setText("first")
        assertTrue(b.btnConfirm.isEnabled)
        b.btnConfirm.performClick()
        assertEquals(check.getString(R.string.pay_170, n1.toString()), lastToast())
        b.etM.setText(list[n1 - 1])
        b.btnConfirm.performClick()
        assertEquals(check.getString(R.string.password_error), lastToast())
        b.etPsw2.setText("12345678")
        b.btnConfirm.performClick()
        assertEquals(check.getString(R.string.please_read), lastToast())
        ShadowLooper.idleMainLooper()
        // No wallet is written while any check fails: every network's stored list is still empty.
        assertTrue(storedWallets().values.all { it.isEmpty() })

        // The agreement opens in the web screen from the assets.
        b.tvAgreement.performClick()
        val agreement = shadowOf(check).nextStartedActivity
        assertEquals(NoticeWebActivity::class.java.name, agreement.component!!.className)
        // The asset page follows the current locale: "zh" picks the Chinese page, and any other
        // locale the English one.
        val page = if (LanguageUtils.getLocale() == "zh") "server_cn.htm" else "server_en.htm"
        assertEquals("file:///android_asset/$page", (agreement.getSerializableExtra("bean") as MessageListBean).content)
        assertTrue(check.assets.open(page).reader().readText().contains("<h3>"))
        // This only checks that the web screen opens on that bean without failing.
        Robolectric.buildActivity(NoticeWebActivity::class.java, agreement).setup()

        b.cbAgree.isChecked = true
        b.btnConfirm.performClick()
        var main: Intent? = null
        // Saving is asynchronous, so the looper is idled until MainActivity has been started.
        idleUntil { main = shadowOf(check).nextStartedActivity; main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)

        val stored = storedWallets()
        // Network 9999 gets nothing, while exactly six networks each hold this one wallet with the
        // same address.
        assertTrue(stored[9999]!!.isEmpty())
        val gc = stored[2601]!!.single()
        assertEquals(6, stored.values.count { it.singleOrNull()?.address == gc.address })
        assertEquals("first", gc.name)
        assertEquals(list.joinToString(" "), gc.mnemonic)
        // The stored password is the MD5 of what was typed, not the text itself.
        assertEquals(Md5Utils.getMD5("12345678"), gc.password)
        assertTrue(gc.isIsCurrent)
    }

    @Test
    fun aNewWalletForEveryNetworkMakesOnlyTheOfferedGcCurrent() {
        // A TRON wallet exists before creation, so the assertions show it does not stay current
        // alongside the new one.
        seedTronWallet()
        val check = Robolectric.buildActivity(CheckMneActivity::class.java,
            Intent().putExtra("list", TEST_WORDS.toTypedArray())).setup().get()
        check.mBinding.run {
            // Both quiz words are answered from TEST_WORDS, using the positions shown in the two
            // labels.
            etM.setText(TEST_WORDS[tvM.text.filter { it.isDigit() }.toString().toInt() - 1])
            etM2.setText(TEST_WORDS[tvM2.text.filter { it.isDigit() }.toString().toInt() - 1])
            etPsw.setText("12345678")
            etPsw2.setText("12345678")
            cbAgree.isChecked = true
            btnConfirm.performClick()
        }
        // The next screen starts only after the wallets are saved, so waiting for it makes the
        // checks below see the stored rows.
        idleUntil { shadowOf(check).nextStartedActivity != null }
        assertEquals(listOf(2601), currentChains())
        assertTrue(storedWallets()[2601]!!.single().isIsCurrent)
    }
}
