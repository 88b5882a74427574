/*
 * Declares address book storage: listing all entries or those for one coin, fetching one by
 * address, adding, updating and deleting.
 */
package unnamed

import com.example.gstoken.hdpay.bean.AddressBookBean

interface AddressBookDao {
   suspend fun getAllAddress(coin:String):List<AddressBookBean>

   suspend fun getAllAddress():List<AddressBookBean>

   suspend fun putAddress(bean:AddressBookBean)

   suspend fun getAddress(address: String):AddressBookBean

   fun update(bean:AddressBookBean)

    fun delete(bean:AddressBookBean)

}
