package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.TokenInfo

/**
 * The wallet's tokens on the manage screen (item_setassets): symbol, name, balance and logo, a
 * delete button (delete_S3) and drag to reorder.
 */
class TokenInfoAdapter : BaseQuickAdapter<TokenInfo, BaseViewHolder>(R.layout.item_setassets),
    DraggableModule {
    override fun convert(holder: BaseViewHolder, item: TokenInfo) {
        bindToken(holder, item)
    }
}

/**
 * The rows of both token lists show the same fields; an empty logo shows the chain's logo.
 */
internal fun bindToken(holder: BaseViewHolder, item: TokenInfo) {
    holder.setText(R.id.tv_symbol, item.symbol)
    holder.setText(R.id.tv_name, item.name)
    holder.setText(R.id.tv_balance, item.balance ?: "0.000000")
    val logo = holder.getView<ImageView>(R.id.iv_logo)
    if (item.logo.isNullOrEmpty()) {
        logo.setImageResource(RetrofitClient.getLogo())
    } else {
        ImageUtils.loader(holder.itemView.context, item.logo, logo)
    }
}
