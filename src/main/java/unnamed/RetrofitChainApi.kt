/*
 * Wraps three Retrofit interfaces behind suspend methods that resolve a base URL on each call.
 * explorer() reads the current network's chainId from the database, tronscan() uses one fixed URL,
 * and gs() looks up the GC entry among the available networks. Each then asks service in the
 * companion, which hands back a cached Retrofit service per interface and URL, built once over a
 * shared OkHttp client.
 */
package unnamed

import com.example.gstoken.MainApplication
import com.example.gstoken.hdpay.bean.BaseETHBean
import com.example.gstoken.hdpay.bean.BaseTokenBean
import com.example.gstoken.hdpay.bean.ETHTokenInfoBean
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.hdpay.bean.EthPriceBean
import com.example.gstoken.hdpay.bean.GsTransListBean
import com.example.gstoken.hdpay.bean.MyTronAccountBean
import com.example.gstoken.hdpay.bean.RecommendGasBean
import com.example.gstoken.hdpay.bean.TRXTokenBean
import com.example.gstoken.hdpay.bean.TRXTransListBean
import com.example.gstoken.hdpay.bean.Trc20ListBean
import com.example.gstoken.hdpay.bean.Trc20TransferBean
import com.example.gstoken.hdpay.bean.TronPriceBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseApplication
import com.example.lovemallbase.base.NetWorkModule
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The explorers the app reads history, token data and prices from: the Etherscan-style API of the
 * current EVM network, the Tronscan-style API, and the explorer of the offered GC network. Each
 * call finds its service when it is made, so a change of network is followed.
 */
class RetrofitChainApi {

    /** Etherscan-style API of one EVM network. */
    interface Explorer {
        @GET("api?module=account&action=txlist")
        suspend fun txlist(@Query("address") address: String, @Query("apikey") key: String): BaseETHBean<List<EthLogBean>>

        @GET("api?module=account&action=tokentx")
        suspend fun tokentx(
            @Query("address") address: String,
            @Query("contractaddress") contract: String,
            @Query("apikey") key: String
        ): BaseETHBean<List<EthLogBean>>

        @GET("api?module=token&action=tokeninfo")
        suspend fun tokeninfo(@Query("contractaddress") contract: String, @Query("apikey") key: String): BaseETHBean<List<ETHTokenInfoBean>>

        /** type: "ethprice" or "bnbprice". */
        @GET("api?module=stats")
        suspend fun stats(@Query("action") type: String, @Query("apikey") key: String): BaseETHBean<EthPriceBean>?

        /** gasPrice in wei; the result is the expected wait in seconds. */
        @GET("api?module=gastracker&action=gasestimate")
        suspend fun gasestimate(@Query("gasprice") gasPrice: String, @Query("apikey") key: String): BaseETHBean<String>

        /**
         * Takes only the key; the network comes from the base URL that explorer() chooses.
         */
        @GET("api?module=gastracker&action=gasoracle")
        suspend fun gasoracle(@Query("apikey") key: String): BaseETHBean<RecommendGasBean>
    }

    /** Tronscan-style API; lists are newest first, paged by start and limit. */
    interface Tronscan {
        /**
         * limit and start are passed straight through; nothing here checks their range.
         */
        @GET("api/transaction")
        suspend fun trxTransList(
            @Query("address") address: String,
            @Query("limit") limit: Int,
            @Query("start") start: Int
        ): BaseTokenBean<List<TRXTransListBean>>

        @GET("api/token_trc20/transfers")
        suspend fun trxTrc20Transfers(
            @Query("relatedAddress") address: String,
            @Query("contract_address") contract: String,
            @Query("limit") limit: Int,
            @Query("start") start: Int
        ): BaseTokenBean<List<Trc20TransferBean>>

        @GET("api/contract")
        suspend fun trxTokeninfo(@Query("contract") contract: String): BaseTokenBean<List<TRXTokenBean>>

        /** token: "trx" or a token's symbol in lower case. */
        @GET("api/token/price")
        suspend fun tronPrice(@Query("token") token: String): TronPriceBean?

        @GET("api/account")
        suspend fun account(@Query("address") address: String): MyTronAccountBean

        /**
         * The nullable return type lets a null response body reach the caller as null.
         */
        @GET("api/token_trc20")
        suspend fun tronTrc20Price(@Query("contract") contract: String): Trc20ListBean?
    }

    /** The GC network's explorer: {address, contract?, pageNo, pageSize} lists, code "Success". */
    interface GsExplorer {
        /**
         * The caller builds the JsonObject, and this interface sends it unchanged.
         */
        @POST("gsTransList")
        suspend fun gsTransList(@Body body: JsonObject): BaseETHBean<GsTransListBean>?

        @POST("gsTokenTransList")
        suspend fun gsTokenTransList(@Body body: JsonObject): BaseETHBean<GsTransListBean>?

        /** data: the address of the staking factory contract. */
        @GET("getStakingFactory")
        suspend fun getStakingFactory(): BaseETHBean<String>
    }

    /**
     * Suspends for one database read on every call. With no network flagged current, chainId falls
     * back to 0 and AppConfig.explorerUrl gets 0.
     */
    private suspend fun explorer(): Explorer {
        val chainId = ETHWalletDatabase.getInstance().netWorkDao.getNetWork(true)?.chainId ?: 0
        return service(AppConfig.explorerUrl(chainId))
    }

    /**
     * The URL is fixed, so every call after the first returns the same cached service.
     */
    private fun tronscan(): Tronscan = service(AppConfig.tronscanUrl)

    /**
     * first throws NoSuchElementException when no available network has symbol GC, so every gs
     * call then fails that way.
     */
    private fun gs(): GsExplorer {
        val gc = MainApplication.walletNetwork.getAvailableNetworkList().first { it.symbol == "GC" }
        return service(AppConfig.gsUrl(gc.chainId))
    }

    /**
     * Each wrapper resolves its service first and then calls it, passing the arguments and key
     * through unchanged.
     */
    suspend fun txlist(address: String, key: String) = explorer().txlist(address, key)

    suspend fun tokentx(address: String, contract: String, key: String) = explorer().tokentx(address, contract, key)

    suspend fun tokeninfo(contract: String, key: String) = explorer().tokeninfo(contract, key)

    suspend fun stats(type: String, key: String) = explorer().stats(type, key)

    suspend fun gasestimate(gasPrice: String, key: String) = explorer().gasestimate(gasPrice, key)

    suspend fun gasoracle(key: String) = explorer().gasoracle(key)

    /**
     * The Tron wrappers use tronscan(), so they ignore which EVM network is current.
     */
    suspend fun trxTransList(address: String, limit: Int, start: Int) = tronscan().trxTransList(address, limit, start)

    suspend fun trxTrc20Transfers(address: String, contract: String, limit: Int, start: Int) =
        tronscan().trxTrc20Transfers(address, contract, limit, start)

    suspend fun trxTokeninfo(contract: String) = tronscan().trxTokeninfo(contract)

    suspend fun tronPrice(token: String) = tronscan().tronPrice(token)

    suspend fun account(address: String) = tronscan().account(address)

    suspend fun tronTrc20Price(contract: String) = tronscan().tronTrc20Price(contract)

    /**
     * The GC calls go to the GC network's explorer even when another network is current.
     */
    suspend fun gsTransList(body: JsonObject) = gs().gsTransList(body)

    suspend fun gsTokenTransList(body: JsonObject) = gs().gsTokenTransList(body)

    suspend fun getStakingFactory() = gs().getStakingFactory()

    companion object {
        // Built on first use, then shared by every service the companion creates.
        private val client by lazy { NetWorkModule.provideOkHttpClient(BaseApplication.getContext()) }
        // Guarded by its own monitor in service. Nothing removes entries, so each service lasts as
        // long as the process.
        private val services = HashMap<String, Any>()

        /** One Retrofit service per base URL, made on first use. */
        private inline fun <reified T> service(baseUrl: String): T = synchronized(services) {
            // The key joins the interface name and base URL with a space, so two interfaces on one
            // URL get separate entries, and so does one interface on two URLs.
            services.getOrPut("${T::class.java.name} $baseUrl") {
                // create runs inside the lock, so two threads asking for the same key get one
                // shared service.
                NetWorkModule.provideRetrofit(client, baseUrl).create(T::class.java) as Any
            } as T
        }
    }
}
