/*
 * Fills one node row per ElectedBean: a rank from the row's layout position, the node passed
 * through MnemonicHelper.subAddress, and total passed with 18 to UnitConverter.getBan.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.hdpay.util.UnitConverter
import java.math.BigDecimal

/** A node list: rank, short node address and staked total in GP. */
class NodeAdapter : BaseQuickAdapter<ElectedBean, BaseDataBindingHolder<ItemNodeBinding>>(R.layout.item_node) {

    override fun convert(holder: BaseDataBindingHolder<ItemNodeBinding>, item: ElectedBean) {
        // dataBinding is null when the row has no binding, and the row is then left unfilled.
        holder.dataBinding?.run {
            // Rank is the 1-based position, so position 0 shows 1. It follows the adapter's order,
            // not any field of item.
            tvRank.text = (holder.layoutPosition + 1).toString()
            tvAddress.text = MnemonicHelper.subAddress(item.node)
            tvTotal.text = UnitConverter.getBan(BigDecimal(item.total), 18)
        }
    }
}
