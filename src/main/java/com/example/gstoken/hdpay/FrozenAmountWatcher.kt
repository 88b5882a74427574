/*
 * Recomputes the freeze estimate label on every text change in the freeze amount field. It reads
 * the activity's frozen flag, frozen type and unit prices at that moment. Type 0 uses the
 * bandwidth price, and any other type uses the energy price.
 */
package com.example.gstoken.hdpay

import java.math.BigDecimal

import unnamed.TrxResourcesBinding
import unnamed.SimpleTextWatcher

/**
 * 冻结TRX时，根据输入的数量显示可获得的带宽或能量
 */
class FrozenAmountWatcher(private val binding: TrxResourcesBinding, private val activity: TrxResourcesActivity):
    SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // An empty amount, or one that is no number yet (a lone "."), shows no estimate.
        val amount = binding.etFreezeAmount.text.toString().toBigDecimalOrNull()
        if (amount != null && activity.isFrozen) {
            // For example, a unit price of 2 and an amount of 1.5 give "≈3.0 Bandwidth".
            val num = BigDecimal(if (activity.frozenType == 0) activity.netUnitPrice else activity.energyUnitPrice).multiply(amount)
            val type = if (activity.frozenType == 0) "Bandwidth" else "Energy"
            binding.freezeEstimate.text = "\u2248$num $type"
        } else {
            // Also clears the label whenever freezing is off.
            binding.freezeEstimate.text = ""
        }
        super.onTextChanged(s, start, before, count)
    }
}
