/*
 * Fills each address-book row's binding from one AddressBookBean.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.AddressBookBean

/** The address book's rows: coin logo, name, address and description; address_listell is a child click. */
class AddressBookAdapter : BaseQuickAdapter<AddressBookBean, BaseDataBindingHolder<ItemAddressBookBinding>>(R.layout.item_address_book) {
    /**
     * BaseQuickAdapter calls this for every bound row. If the holder has no data binding, ?.run
     * skips the row and its views keep what they showed before.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemAddressBookBinding>, item: AddressBookBean) {
        holder.dataBinding?.run {
            // A null coin is passed to getLogo as an empty string rather than null.
            ivLogo.setImageResource(RetrofitClient.getLogo(item.coin ?: ""))
            tvName.text = item.name
            tvAddress.text = item.address
            tvDsc.text = item.dsc
        }
    }
}
