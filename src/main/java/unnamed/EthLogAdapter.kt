/*
 * Binds log entries to list rows showing amount, direction, time, sender and icon, with
 * LoadMoreModule for paging. A row counts as outgoing when its sender equals the adapter's
 * address, ignoring case.
 */
package unnamed

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.hdpay.util.UnitConverter
import java.math.BigDecimal

class EthLogAdapter(val addressStr:String, val name:String):BaseQuickAdapter<EthLogBean, BaseDataBindingHolder<ItemEthLogBinding>>(R.layout.item_transaction_notice), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemEthLogBinding>, item: EthLogBean) {
        holder.dataBinding?.apply {
            val isOut = addressStr.equals(item.from, ignoreCase = true)
            // A decimal of 0 is treated as 18, so a value of 1500000000000000000 with decimal 0 is
            // converted using 18 places.
            tvAmount.text = "$name: " + UnitConverter.getBan(
                BigDecimal(item.value),
                if (item.decimal==0) 18 else item.decimal
            ) + " " + context.getString(if (isOut) R.string.content_satisfied else R.string.content_received)
            // timeStamp is read as seconds, so 1700000000 becomes 1700000000000 milliseconds.
            tvTime.text =  TimeUtils.millis2String(item.timeStamp.toLong()*1000)
            tvAddress.text = item.from
            ivType.setImageResource(if (isOut) R.mipmap.log_send else R.mipmap.log_receive)

        }
    }

}
