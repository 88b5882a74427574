package unnamed

import com.example.gstoken.hdpay.bean.EnergyBean
import com.example.lovemallbase.base.BaseApplication
import com.example.lovemallbase.base.NetWorkModule
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/** The TRON node's HTTP API. */
class TronServer {

    interface Wallet {
        /**
         * body: {owner_address, contract_address, function_selector, parameter, visible}; answers
         * the energy the call would use.
         */
        @POST("wallet/triggerconstantcontract")
        suspend fun getEnergy(@Body body: JsonObject): EnergyBean
    }

    private val wallet by lazy {
        NetWorkModule.provideRetrofit(NetWorkModule.provideOkHttpClient(BaseApplication.getContext()), AppConfig.tronHttpUrl)
            .create(Wallet::class.java)
    }

    suspend fun getEnergy(body: JsonObject) = wallet.getEnergy(body)
}
