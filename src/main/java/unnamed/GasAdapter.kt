/*
 * Fills one gas-tier row through its ItemGasBinding, turning a GasBean's level, price, time and ck
 * flag into text and selection state.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.GasBean
import com.example.gstoken.hdpay.util.UnitConverter

/** The send screen's gas tiers: name by level (1 slow, 2 standard, 3 fast, 4 custom), price, time and fee; the picked one is highlighted. */
class GasAdapter : BaseQuickAdapter<GasBean, BaseDataBindingHolder<ItemGasBinding>>(R.layout.item_gas) {
    override fun convert(holder: BaseDataBindingHolder<ItemGasBinding>, item: GasBean) {
        // A holder without a binding is left untouched.
        holder.dataBinding?.run {
            // Level is compared as text, so any value other than "1", "2" or "3", null included,
            // shows as custom.
            tvType.setText(
                when (item.level) {
                    "1" -> R.string.gas_slow
                    "2" -> R.string.gas_standard
                    "3" -> R.string.gas_fast
                    else -> R.string.gas_custom
                }
            )
            // An empty price blanks both the price and the fee, so a recycled row shows no stale
            // values.
            if (item.gasPrice.isEmpty()) {
                tvGasPrice.text = ""
                tvFee.text = ""
            } else {
                tvGasPrice.text = "${item.gasPrice} Gwei"
                val fee = UnitConverter.getGas(item.gasPrice, 9)
                tvFee.text = UnitConverter.getPriceSymbol() + UnitConverter.getTokenPrice(fee, item.usdPrice)
            }
            tvTime.text = "~${item.secs}s"
            root.isSelected = item.ck
            // Unpicked rows are dimmed to 60% opacity.
            root.alpha = if (item.ck) 1f else 0.6f
        }
    }
}
