/*
 * Reads and writes the cached market quotes. delete and update are plain blocking calls, so
 * callers move them off the main thread.
 */
package unnamed

import com.example.gstoken.hdpay.bean.MarketInfoBean

interface MarketInfoDao {
    suspend fun putMarketInfo(bean: List<MarketInfoBean>)
    suspend fun putMarketInfo(bean: MarketInfoBean)
    fun delete(bean: MarketInfoBean)
    fun update(bean: MarketInfoBean)
    suspend fun getAllMarketInfo(): MutableList<MarketInfoBean>
    suspend fun getMarketInfo(token: String): MarketInfoBean?
}
