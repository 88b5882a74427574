package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet

/** The wallets of one network: name, coin, short address and a mark on the current one. */
class WalletAdapter(private val coin: String) :
    BaseQuickAdapter<ETHWallet, BaseDataBindingHolder<ItemNetpayBinding>>(R.layout.item_netpay) {

    override fun convert(holder: BaseDataBindingHolder<ItemNetpayBinding>, item: ETHWallet) {
        holder.dataBinding?.run {
            tvName.text = item.name
            tvCoin.text = coin
            tvAddress.text = MnemonicHelper.subAddress(item.address)
            ivCurrent.visibility = if (item.isIsCurrent) View.VISIBLE else View.GONE
        }
    }
}
