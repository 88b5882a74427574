package com.example.gstoken.chain

import org.junit.Rule
import com.example.gstoken.FreshDatabase
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.startStandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.tron.trident.core.ApiWrapper
import org.tron.trident.core.key.KeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Numeric
import unnamed.AppConfig
import unnamed.RetrofitChainApi
import java.math.BigInteger

/** The explorer clients read what the nodes of stubs/ applied (keys of funded accounts in stubs/data/chain.json). */
@RunWith(RobolectricTestRunner::class)
class ChainClientsTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private val ethKey = "a2ff6f976fbb9375de6d78de4b556168783f677da89564ba384bc61b06776f3e"
    private val tronKey = "fabdded9584c39f9866c0298ee35223058b21598521dcf61b31df0f10eb28f75"

    @Test
    fun txlistOfTheCurrentNetworkHoldsATransferTheNodeApplied() = runBlocking {
        val standIns = startStandIns()
        val dao = ETHWalletDatabase.getInstance().netWorkDao
        // The network that is current now is kept so finally can make it current again.
        val home = dao.getNetWork(true)!!
        try {
            // Sepolia becomes the current network, so the history comes from its explorer.
            dao.update(home.apply { setIsCurrent(false) })
            dao.update(dao.getNetWork(11155111)!!.apply { setIsCurrent(true) })
            val web3j = Web3j.build(HttpService(AppConfig.rpcUrl(11155111)))
            val sender = Credentials.create(ethKey)
            val to = "0x248b1a65ec412679cd9016aeb0fb59db1ae4c0a0"
            // Taking the nonce from the pending count means a transaction still pending from
            // earlier does not share it.
            val nonce = web3j.ethGetTransactionCount(sender.address, DefaultBlockParameterName.PENDING).send().transactionCount
            // Gas price 2,000,000,000 wei and gas limit 21,000 for a plain transfer. The value is
            // 10^17 wei, which the explorer reports as 100000000000000000.
            val tx = RawTransaction.createEtherTransaction(nonce, BigInteger.valueOf(2_000_000_000), BigInteger.valueOf(21_000), to, BigInteger.TEN.pow(17))
            // Signed with chain id 11155111, so the signature is valid only on that chain.
            val hash = web3j.ethSendRawTransaction(Numeric.toHexString(TransactionEncoder.signMessage(tx, 11155111L, sender))).send().transactionHash

            val list = RetrofitChainApi().txlist(to, "").result
            val sent = list.single { it.hash == hash }
            assertEquals(sender.address, sent.from)
            assertEquals(to, sent.to)
            assertEquals("100000000000000000", sent.value)
            assertEquals("1", sent.txreceipt_status)
            assertTrue(list.size > 1)
        } finally {
            dao.update(dao.getNetWork(11155111)!!.apply { setIsCurrent(false) })
            dao.update(home.apply { setIsCurrent(true) })
            standIns.stop()
        }
    }

    @Test
    fun aTronTransferChangesBothAccountsAndShowsInTheTronscanList() = runBlocking {
        val standIns = startStandIns()
        // The same target is given for both node endpoints the wrapper takes.
        val api = ApiWrapper(AppConfig.tronGrpcTarget, AppConfig.tronGrpcTarget, tronKey)
        try {
            val from = KeyPair(tronKey).toBase58CheckAddress()
            val to = "TM5tpoHR27xEGBLFHtdK2sUDgQF7wxp1Xr"
            val fromBefore = api.getAccount(from).balance
            val toBefore = api.getAccount(to).balance
            // 2,000,000 sun is 2 TRX; the sender's and recipient's balances must each change by
            // exactly that amount.
            val txid = api.broadcastTransaction(api.signTransaction(api.transfer(from, to, 2_000_000)))

            assertEquals(fromBefore - 2_000_000, api.getAccount(from).balance)
            assertEquals(toBefore + 2_000_000, api.getAccount(to).balance)
            // The first entry of the recipient's list must be this new transfer.
            val listed = RetrofitChainApi().trxTransList(to, 20, 0).data.first()
            assertEquals(txid, listed.hash)
            assertEquals(from, listed.transferFromAddress)
            assertEquals("2000000", listed.amount)
            assertEquals("SUCCESS", listed.result)
        } finally {
            api.close()
            standIns.stop()
        }
    }
}
