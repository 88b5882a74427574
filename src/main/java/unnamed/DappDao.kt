/*
 * Stores scanned DApp entries. The insert and the queries are suspend functions, while the single
 * and list deletes and the update are not.
 */
package unnamed

import com.example.gstoken.hdpay.bean.ScanDappBean

interface DappDao {
    suspend fun putDapp(bean: ScanDappBean)
    fun delete(bean: ScanDappBean)
    fun update(bean: ScanDappBean)
    fun delete(list: MutableList<ScanDappBean>)
    suspend fun getAllDapp(): MutableList<ScanDappBean>
    suspend fun getCollection(collection: Boolean): MutableList<ScanDappBean>
    suspend fun getLimit(): MutableList<ScanDappBean>
}
