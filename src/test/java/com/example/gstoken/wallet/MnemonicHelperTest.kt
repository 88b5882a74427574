/*
 * Checks MnemonicHelper on the test words. The default path must give the known address in
 * lowercase, TRX_JAXX_TYPE the known TRON address, and the wallet keeps the password's MD5 and the
 * joined words. It then checks key recovery with the right and a wrong password, and a re-import
 * of the TRON key. Last, WalletRepository must turn a wrong password into an empty string
 * delivered asynchronously.
 */
package com.example.gstoken.wallet

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import com.example.gstoken.hdpay.util.WalletRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Md5Utils
import unnamed.MnemonicHelper

@RunWith(RobolectricTestRunner::class)
class MnemonicHelperTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun testMnemonicGivesTheKnownAddressesOnBothPathsAndTheKeystoreOpensWithThePasswordOnly() {
        val eth = MnemonicHelper.importMnemonic(MnemonicHelper.defaultPath, TEST_WORDS, "12345678", "e")
        assertEquals(TEST_ETH_ADDRESS.lowercase(), eth.address)
        assertEquals(Md5Utils.getMD5("12345678"), eth.password)
        assertEquals(TEST_WORDS.joinToString(" "), eth.mnemonic)
        val trx = MnemonicHelper.importMnemonic(MnemonicHelper.TRX_JAXX_TYPE, TEST_WORDS, "12345678", "t")
        assertEquals(TEST_TRX_ADDRESS, trx.address)

        // The key read back from the keystore is the stored one; the same key imported gives the same address.
        assertEquals(eth.privateKey, MnemonicHelper.derivePrivateKey(eth, "12345678"))
        assertNull(MnemonicHelper.derivePrivateKey(eth, "87654321"))
        // trx's key is given a 0x prefix and reloaded on chain 9999; it must give back the same
        // TRON address.
        assertEquals(TEST_TRX_ADDRESS, MnemonicHelper.loadWalletByPrivateKey("0x" + trx.privateKey, "12345678", 9999, "k").address)

        // Through the repository the wrong password gives "" and no error.
        var derived: String? = null
        WalletRepository().deriveWalletPrivateKey(eth, "00000000").subscribe { key -> derived = key }
        // derived stays null until the subscriber runs, so idleUntil waits for it. The wrong
        // password must yield "" rather than null.
        idleUntil { derived != null }
        assertEquals("", derived)
    }
}
