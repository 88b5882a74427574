package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.TokenInfo

/**
 * The backend's hot tokens on the add-assets screen (item_addassets): logo, symbol, contract and
 * a switch that shows whether the token is in the wallet. [isAdded] reads that state and
 * [onSwitch] gets each change made by hand.
 */
class HotTokenAdapter(
    private val isAdded: (TokenInfo) -> Boolean,
    private val onSwitch: (TokenInfo, Boolean) -> Unit
) : BaseQuickAdapter<TokenInfo, BaseViewHolder>(R.layout.item_addassets) {
    override fun convert(holder: BaseViewHolder, item: TokenInfo) {
        holder.setText(R.id.tv_symbol, item.symbol)
        holder.setText(R.id.tv_address, item.addresstk)
        val logo = holder.getView<ImageView>(R.id.iv_logo)
        if (item.logo.isNullOrEmpty()) {
            logo.setImageResource(RetrofitClient.getLogo())
        } else {
            ImageUtils.loader(holder.itemView.context, item.logo, logo)
        }
        val switch = holder.getView<SwitchCompat>(R.id.sw_added)
        // The listener is dropped while the recycled switch is set, so only taps report.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isAdded(item)
        switch.setOnCheckedChangeListener { _, checked -> onSwitch(item, checked) }
    }
}
