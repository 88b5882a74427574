package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.TokenInfo

/**
 * The search results of the wallet's own tokens (item_sel_assets), each with a delete button
 * (iv_delete).
 */
class SearchTokenAdapter : BaseQuickAdapter<TokenInfo, BaseViewHolder>(R.layout.item_sel_assets) {
    override fun convert(holder: BaseViewHolder, item: TokenInfo) {
        bindToken(holder, item)
    }
}
