/*
 * Declares access to stored network records: suspending reads and insert, while update and delete
 * block the caller.
 */
package unnamed

import com.example.gstoken.hdpay.bean.NetWorkBean

interface NetWorkDao {
    suspend fun getAllNetWork(): List<NetWorkBean>?
    suspend fun getNetWork(chainId: Int): NetWorkBean?
    suspend fun getNetWork(isCurrent: Boolean): NetWorkBean?
    suspend fun putNetWork(bean: NetWorkBean)
    fun update(bean: NetWorkBean)
    fun delete(bean: NetWorkBean)
}
