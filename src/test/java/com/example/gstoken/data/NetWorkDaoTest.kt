/*
 * Checks the network table's DAO against a fresh database: finding the current row, looking rows
 * up by id, and storing a wallet list inside a network row so it survives an update and reads back
 * field by field, token list and private key included.
 */
package com.example.gstoken.data

import org.junit.Rule
import com.example.gstoken.FreshDatabase
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetWorkDaoTest {
    @get:Rule
    val freshDatabase = FreshDatabase()


    /**
     * runBlocking lets the DAO calls run inside a coroutine; its block ends in an assertion, so
     * the test method returns Unit as JUnit requires.
     */
    @Test
    fun walletSavedInNetworkRowComesBackAndCurrentRowIsFound() = runBlocking {
        val dao = ETHWalletDatabase.getInstance().netWorkDao
        // The app's first start wrote one empty row per network, the GC network marked current.
        val current = dao.getNetWork(true)!!
        assertEquals("GC", current.symbol)
        assertTrue(current.ethWallets.isEmpty())

        val row = dao.getNetWork(9999)!!
        val token = TokenInfo("Txyz", "Ttoken", "Tether", "USDT", "logo", 6)
        val wallet = ETHWallet(0L, "Txyz", "main", "pw-md5", "", "one two", arrayListOf(token), true, false)
        // privateKey is set apart from the constructor, so the read-back also covers this field.
        wallet.privateKey = "key"
        row.ethWallets.add(wallet)
        // Wallets are stored inside the network row, so saving one means updating the whole row.
        dao.update(row)

        val back = dao.getNetWork(9999)!!.ethWallets.single()
        assertEquals("Txyz", back.address)
        assertEquals("main", back.name)
        assertEquals("pw-md5", back.password)
        assertEquals("one two", back.mnemonic)
        assertEquals("key", back.privateKey)
        assertTrue(back.isIsCurrent)
        assertEquals("USDT", back.tokenInfo.single().symbol)
        assertEquals(6, back.tokenInfo.single().decimals)

        assertEquals(current.chainId, dao.getNetWork(true)!!.chainId)
        // getNetWork(false) returns a row not marked current, and an id with no row, such as
        // 12345, gives null.
        assertFalse(dao.getNetWork(false)!!.isIsCurrent)
        assertNull(dao.getNetWork(12345))
        // Seven network rows exist in all.
        assertEquals(7, dao.getAllNetWork()!!.size)
    }
}
