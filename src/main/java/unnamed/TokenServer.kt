package unnamed

import com.example.gstoken.hdpay.bean.TokenPriceBean
import com.example.lovemallbase.base.BaseApplication
import com.example.lovemallbase.base.BaseResultBean
import com.example.lovemallbase.base.NetWorkModule
import retrofit2.http.GET
import retrofit2.http.Query

/** The token price service: USD prices of a network's tokens, in the backend's envelope. */
class TokenServer {

    interface Prices {
        /** addresses: token contracts joined by ","; the answer lists those the service prices. */
        @GET("price")
        suspend fun tokenList(@Query("chainId") chainId: String, @Query("addresses") addresses: String): BaseResultBean<List<TokenPriceBean>>
    }

    private val prices by lazy {
        NetWorkModule.provideRetrofit(NetWorkModule.provideOkHttpClient(BaseApplication.getContext()), AppConfig.tokenPriceUrl)
            .create(Prices::class.java)
    }

    suspend fun tokenList(chainId: String, addresses: String) = prices.tokenList(chainId, addresses)

    /** Nothing to set up: the service is made on first use. */
    fun trxCreate() {
    }
}
