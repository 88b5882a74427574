package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.PledgeListBean

/** The node contracts a wallet staked in: node account, contract and whether it is in election. */
class PledgeNodeAdapter : BaseQuickAdapter<PledgeListBean, BaseDataBindingHolder<ItemPledgeNodeBinding>>(R.layout.item_pledge_node) {

    override fun convert(holder: BaseDataBindingHolder<ItemPledgeNodeBinding>, item: PledgeListBean) {
        holder.dataBinding?.run {
            tvNode.text = MnemonicHelper.subAddress(item.node)
            tvContract.text = MnemonicHelper.subAddress(item.address)
            tvState.text = context.getString(if (item.isElected) R.string.consensus_node else R.string.prepare_node)
        }
    }
}
