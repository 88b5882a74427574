/*
 * Binds ScanDappBean items to item_hot_list rows by filling a single text view.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ScanDappBean

/** Hot search chips: one name each. */
class HotDappAdapter : BaseQuickAdapter<ScanDappBean, BaseViewHolder>(R.layout.item_hot_list) {
    override fun convert(holder: BaseViewHolder, item: ScanDappBean) {
        // A null name shows as empty text.
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
