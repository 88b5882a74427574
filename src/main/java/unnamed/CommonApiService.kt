/*
 * Declares the app's HTTP endpoints under /app/common as Retrofit suspend functions, each
 * returning the server reply wrapped in BaseResultBean with a typed payload. GET calls pass their
 * inputs as URL query parameters, the two submit calls send a Gson JsonObject as the request body,
 * and the upload sends one multipart part. Since every method is suspend, callers must invoke them
 * from a coroutine.
 */
package unnamed

import com.example.gstoken.hdpay.bean.AllChainListBean
import com.example.gstoken.hdpay.bean.AppVersionLogBean
import com.example.gstoken.hdpay.bean.AppVersionLogListBean
import com.example.gstoken.hdpay.bean.BannerListBean
import com.example.gstoken.hdpay.bean.DappTypeListBean
import com.example.gstoken.hdpay.bean.HotTokenListBean
import com.example.gstoken.hdpay.bean.MessageBean
import com.example.gstoken.hdpay.bean.MessageListBean
import com.example.gstoken.hdpay.bean.MyTronAccountBean
import com.example.gstoken.hdpay.bean.RateListBean
import com.example.gstoken.hdpay.bean.ScanDappListBean
import com.example.lovemallbase.base.BaseResultBean
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonApiService {
    /**
     *获取info信息
     * @return resultBean
     */
    @GET("/app/common/getMessageList")
    suspend fun getMessageList(): BaseResultBean<MessageBean>

    @GET("/app/common/readAllMessageByDeviceId")
    suspend fun readAllMessageByDeviceId(): BaseResultBean<String>

    /**
     * chainId is nullable, and Retrofit leaves a null query parameter out of the URL, so passing
     * null sends only pageSize and pageNum.
     */
    @GET("/app/common/getHotDappList")
    suspend fun getHotDappList(@Query("chainId")chainId: Int?,@Query("pageSize")pageSize: Int,@Query("pageNum")pageNum: Int): BaseResultBean<ScanDappListBean>

    /**
     * chainId and projectTypeId are omitted from the query when null, but searchValue is non-null
     * and so is always sent, even as an empty value.
     */
    @GET("/app/common/getDappList")
    suspend fun getDappList(@Query("chainId")chainId: Int?,@Query("projectTypeId")projectTypeId: Int?,@Query("searchValue")searchValue:String,@Query("pageSize")pageSize: Int,@Query("pageNum")pageNum: Int): BaseResultBean<ScanDappListBean>

    /**
     * Every argument here is non-null, so all five query parameters are always sent, unlike the
     * dapp list calls.
     */
    @GET("/app/common/getHotTokenList")
    suspend fun getHotTokenList(@Query("chainId")chainId:Int,@Query("recommendedType")recommendedType: Int,@Query("tokenName")tokenName:String,@Query("pageSize")pageSize: Int,@Query("pageNum")pageNum: Int): BaseResultBean<HotTokenListBean>

    @GET("/app/common/getAllChain")
    suspend fun getAllChain(): BaseResultBean<AllChainListBean>

    /**
     * The JsonObject goes out unchanged as the request body; nothing here checks its fields, so
     * the caller must build the shape the server expects.
     */
    @POST("/app/common/dappSubmit")
    suspend fun dappSubmit(@Body jsonObject: JsonObject): BaseResultBean<String>

    @POST("/app/common/tokenSubmit")
    suspend fun tokenSubmit(@Body jsonObject: JsonObject): BaseResultBean<String>

    @GET("/app/common/getBannerListByLocationTypeId")
    suspend fun getBannerListByLocationTypeId(@Query("locationTypeId")locationTypeId:Int): BaseResultBean<BannerListBean>

    @GET("/app/common/getDappTypeList")
    suspend fun getDappTypeList():BaseResultBean<DappTypeListBean>

    @GET("/app/common/readMessageByDeviceId")
    suspend fun readMessageByDeviceId(@Query("messageId")messageId:Int):BaseResultBean<String>

    @Multipart
    @POST("/app/common/uploadFile")
    suspend fun uploadFile(@Part files: okhttp3.MultipartBody.Part): BaseResultBean<String>


    @GET("/app/common/getAppVersionLog")
    suspend fun getAppVersionLog(): BaseResultBean<AppVersionLogListBean>

    @GET("/app/common/getLastVersionBySysType")
    suspend fun getLastVersionBySysType(@Query("sysType") sysType:Int): BaseResultBean<AppVersionLogBean>

    //bar红点
    @GET("/app/common/getAnyUnread")
    suspend fun getAnyUnread(): BaseResultBean<Int>

    @GET("/app/common/getProtocol")
    suspend fun getProtocol() : BaseResultBean<MessageListBean>

    @GET("/app/common/getCurrencyExchangeRate")
    suspend fun getCurrencyExchangeRate() : BaseResultBean<RateListBean>

    /**
     * The address string is sent as a query parameter and is URL-encoded by Retrofit, not
     * validated.
     */
    @GET("/app/common/getTronApiInfoByAddress")
    suspend fun getTronApiInfoByAddress(@Query("address")address: String) : BaseResultBean<MyTronAccountBean>

}
