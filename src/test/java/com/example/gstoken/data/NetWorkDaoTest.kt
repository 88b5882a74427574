package com.example.gstoken.data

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

    @Test
    fun walletSavedInNetworkRowComesBackAndCurrentRowIsFound() = runBlocking {
        val dao = ETHWalletDatabase.getInstance().netWorkDao
        dao.putNetWork(NetWorkBean(1, "ETH", ArrayList(), false))
        dao.putNetWork(NetWorkBean(9999, "TRX", ArrayList(), true))

        val row = dao.getNetWork(1)!!
        val token = TokenInfo("0xabc", "0xtoken", "Tether", "USDT", "logo", 6)
        val wallet = ETHWallet(0L, "0xabc", "main", "pw-md5", "", "one two", arrayListOf(token), true, false)
        wallet.privateKey = "key"
        row.ethWallets.add(wallet)
        dao.update(row)

        val back = dao.getNetWork(1)!!.ethWallets.single()
        assertEquals("0xabc", back.address)
        assertEquals("main", back.name)
        assertEquals("pw-md5", back.password)
        assertEquals("one two", back.mnemonic)
        assertEquals("key", back.privateKey)
        assertTrue(back.isIsCurrent)
        assertEquals("USDT", back.tokenInfo.single().symbol)
        assertEquals(6, back.tokenInfo.single().decimals)

        val current = dao.getNetWork(true)!!
        assertEquals(9999, current.chainId)
        assertTrue(current.ethWallets.isEmpty())
        assertFalse(dao.getNetWork(false)!!.isIsCurrent)
        assertNull(dao.getNetWork(56))
        assertEquals(2, dao.getAllNetWork()!!.size)
    }
}
