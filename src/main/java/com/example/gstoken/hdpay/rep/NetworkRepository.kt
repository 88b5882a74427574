package com.example.gstoken.hdpay.rep

import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.NetworkInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import kotlinx.coroutines.runBlocking
import unnamed.AppConfig
import unnamed.PreferenceStore

/**
 * The networks the app offers: the main networks or the test networks, as the "mainnet"
 * preference chooses. TRON is chain 9999 in both.
 */
class NetworkRepository private constructor(private val store: PreferenceStore) {

    fun getAvailableNetworkList(): List<NetworkInfo> = if (store.isMainnet) MAINNET else TESTNET

    fun getById(chainId: Int): NetworkInfo = getAvailableNetworkList().firstOrNull { it.chainId == chainId }
        ?: (MAINNET + TESTNET).first { it.chainId == chainId }

    companion object {
        // Built on each use, so the node addresses follow AppConfig.
        private val MAINNET get() = listOf(
            NetworkInfo("GC Chain", "GC", AppConfig.rpcUrl(2600), R.drawable.chain_gc, 2600),
            NetworkInfo("Ethereum", "ETH", AppConfig.rpcUrl(1), R.drawable.chain_eth, 1),
            NetworkInfo("BNB Smart Chain", "BNB", AppConfig.rpcUrl(56), R.drawable.chain_bnb, 56),
            NetworkInfo("TRON", "TRX", "", R.mipmap.tron, 9999)
        )
        private val TESTNET get() = listOf(
            NetworkInfo("GC Chain Testnet", "GC", AppConfig.rpcUrl(2601), R.drawable.chain_gc, 2601),
            NetworkInfo("Ethereum Sepolia", "ETH", AppConfig.rpcUrl(11155111), R.drawable.chain_eth, 11155111),
            NetworkInfo("BNB Smart Chain Testnet", "BNB", AppConfig.rpcUrl(97), R.drawable.chain_bnb, 97),
            NetworkInfo("TRON Shasta", "TRX", "", R.mipmap.tron, 9999)
        )

        /**
         * Builds the registry and makes sure the database holds one row for each network, with no
         * wallets; on the first start the GC network of the offered list is the current one.
         */
        @JvmStatic
        fun init(store: PreferenceStore): NetworkRepository {
            val dao = ETHWalletDatabase.getInstance().netWorkDao
            val repository = NetworkRepository(store)
            val home = repository.getAvailableNetworkList().first().chainId
            runBlocking {
                val firstStart = dao.getNetWork(true) == null
                for (network in (MAINNET + TESTNET).distinctBy { it.chainId }) {
                    if (dao.getNetWork(network.chainId) == null) {
                        val current = firstStart && network.chainId == home
                        dao.putNetWork(NetWorkBean(network.chainId, network.symbol, ArrayList(), current))
                    }
                }
            }
            return repository
        }
    }
}
