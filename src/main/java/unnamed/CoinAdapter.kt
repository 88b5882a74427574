/*
 * Fills each row of the token picker from a Token, through the row's data binding, which
 * BaseQuickAdapter supplies for the item layout.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.Token

/** The coins of the send screen's picker: logo, symbol, name and balance. */
class CoinAdapter : BaseQuickAdapter<Token, BaseDataBindingHolder<ItemSelAssetsBinding>>(R.layout.item_sel_assets) {
    override fun convert(holder: BaseDataBindingHolder<ItemSelAssetsBinding>, item: Token) {
        // When the holder has no binding, the null-safe run skips the block and the row is left as
        // it is.
        holder.dataBinding?.run {
            tvSymbol.text = item.tokenInfo.symbol
            tvName.text = item.tokenInfo.name
            tvBalance.text = item.balance
            ivDelete.visibility = View.GONE
            // A null or empty logo URL falls back to the bundled logo resource instead of loading
            // an image.
            if (item.tokenInfo.logo.isNullOrEmpty()) ivLogo.setImageResource(RetrofitClient.getLogo())
            else ImageUtils.loader(context, item.tokenInfo.logo, ivLogo)
        }
    }
}
