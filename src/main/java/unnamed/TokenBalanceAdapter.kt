/*
 * Binds each Token row of the asset list, showing balance and symbol, choosing an icon and filling
 * an approximate fiat value line. A token with an empty addresstk gets the client logo; otherwise
 * a remote logo is loaded when present, else a default image with a text badge.
 */
package unnamed

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.util.UnitConverter

class TokenBalanceAdapter : BaseQuickAdapter<Token, BaseDataBindingHolder<TokenItemBinding>>(R.layout.item_assets) {

    override fun convert(holder: BaseDataBindingHolder<TokenItemBinding>, item: Token) {
        holder.dataBinding?.run {
            this.tTokenAmount.text = item.balance
            this.tTokenSymbol.text = item.tokenInfo.symbol
            // Holders are recycled, so the badge is cleared first or a previous row's text would
            // stay.
            this.tvLogo.text = ""

            if (item.tokenInfo.addresstk.isEmpty()) {
                ivTokenIcon.setImageResource(RetrofitClient.getLogo())
            } else {
                if (item.tokenInfo.logo != null && item.tokenInfo.logo.isNotEmpty()) {
                    ImageUtils.loader(context, item.tokenInfo.logo, ivTokenIcon)
                } else {
                    // No remote logo: show the default icon with the symbol's first letters
                    ivTokenIcon.setImageResource(R.mipmap.tron)
                    // The badge keeps at most three characters, uppercased: "usdt" becomes "USD",
                    // "trx" becomes "TRX".
                    if (item.tokenInfo.symbol.length > 3) {
                        tvLogo.text = item.tokenInfo.symbol.substring(0, 3).uppercase()
                    } else {
                        tvLogo.text = item.tokenInfo.symbol.uppercase()
                    }
                    // This check runs after truncation, so "BSC-USD" shows "USD" instead of "BSC".
                    if (item.tokenInfo.symbol == "BSC-USD") {
                        tvLogo.text = "USD"
                    }
                }
            }
            // The value needs both usd and balance to be non-null and non-empty; otherwise a fixed
            // zero with six decimals is shown.
            if (!TextUtils.isEmpty(item.usd) && !TextUtils.isEmpty(item.balance)) {
                this.totalValue.text = "≈ ${UnitConverter.getPriceSymbol()}${UnitConverter.getTokenPrice(item.balance, item.usd)}"

            } else {
                this.totalValue.text = "≈ ${UnitConverter.getPriceSymbol()}0.000000"
            }
        }
    }
}
