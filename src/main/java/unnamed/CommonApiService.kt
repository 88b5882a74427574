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

/**
 * Suspend endpoints under /app/common; every reply is wrapped in BaseResultBean with the payload
 * as its type argument.
 */
interface CommonApiService {
    /**
     *获取info信息
     * @return resultBean
     */
    @Get("/app/common/getMessageList")
    suspend fun getMessageList(): BaseResultBean<MessageBean>

    @Get("/app/common/readAllMessageByDeviceId")
    suspend fun readAllMessageByDeviceId(): BaseResultBean<String>

    /**
     * chainId is nullable here, unlike getHotTokenList, where it is required; pageSize and pageNum
     * select the page.
     */
    @Get("/app/common/getHotDappList")
    suspend fun getHotDappList(@Query("chainId")chainId: Int?,@Query("pageSize")pageSize: Int,@Query("pageNum")pageNum: Int): BaseResultBean<ScanDappListBean>

    /**
     * searchValue is non-null, while chainId and projectTypeId may be null.
     */
    @Get("/app/common/getDappList")
    suspend fun getDappList(@Query("chainId")chainId: Int?,@Query("projectTypeId")projectTypeId: Int?,@Query("searchValue")searchValue:String,@Query("pageSize")pageSize: Int,@Query("pageNum")pageNum: Int): BaseResultBean<ScanDappListBean>

    @Get("/app/common/getHotTokenList")
    suspend fun getHotTokenList(@Query("chainId")chainId:Int,@Query("recommendedType")recommendedType: Int,@Query("tokenName")tokenName:String,@Query("pageSize")pageSize: Int,@Query("pageNum")pageNum: Int): BaseResultBean<HotTokenListBean>

    @Get("/app/common/getAllChain")
    suspend fun getAllChain(): BaseResultBean<AllChainListBean>

    /**
     * Both submit calls take a prebuilt JSON body and return a String payload.
     */
    @Post("/app/common/dappSubmit")
    suspend fun dappSubmit(@BodyParam jsonObject: JsonRequestBody): BaseResultBean<String>

    @Post("/app/common/tokenSubmit")
    suspend fun tokenSubmit(@BodyParam jsonObject: JsonRequestBody): BaseResultBean<String>

    @Get("/app/common/getBannerListByLocationTypeId")
    suspend fun getBannerListByLocationTypeId(@Query("locationTypeId")locationTypeId:Int): BaseResultBean<BannerListBean>

    @Get("/app/common/getDappTypeList")
    suspend fun getDappTypeList():BaseResultBean<DappTypeListBean>

    /**
     * Counterpart of readAllMessageByDeviceId, scoped to a single messageId.
     */
    @Get("/app/common/readMessageByDeviceId")
    suspend fun readMessageByDeviceId(@Query("messageId")messageId:Int):BaseResultBean<String>

    /**
     * Needs the multipart client; each call sends exactly one file part and gets a String payload
     * back.
     */
    @MultipartClient()
    @Post("/app/common/uploadFile")
    suspend fun uploadFile(@FormPart files: okhttp3.MultipartBody.Part): BaseResultBean<String>


    @Get("/app/common/getAppVersionLog")
    suspend fun getAppVersionLog(): BaseResultBean<AppVersionLogListBean>

    /**
     * Returns a single AppVersionLogBean, unlike getAppVersionLog, which returns a list.
     */
    @Get("/app/common/getLastVersionBySysType")
    suspend fun getLastVersionBySysType(@Query("sysType") sysType:Int): BaseResultBean<AppVersionLogBean>

    //bar红点
    @Get("/app/common/getAnyUnread")
    suspend fun getAnyUnread(): BaseResultBean<Int>

    @Get("/app/common/getProtocol")
    suspend fun getProtocol() : BaseResultBean<MessageListBean>

    @Get("/app/common/getCurrencyExchangeRate")
    suspend fun getCurrencyExchangeRate() : BaseResultBean<RateListBean>

    /**
     * The address is a query parameter, so it appears in the request URL.
     */
    @Get("/app/common/getTronApiInfoByAddress")
    suspend fun getTronApiInfoByAddress(@Query("address")address: String) : BaseResultBean<MyTronAccountBean>

}
