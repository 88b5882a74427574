package unnamed

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ScanDappBean

/** Search history rows: logo, name (the link when nameless) and a delete button (iv_delete). */
class HistoryDappAdapter : BaseQuickAdapter<ScanDappBean, BaseViewHolder>(R.layout.item_history) {
    override fun convert(holder: BaseViewHolder, item: ScanDappBean) {
        holder.setText(R.id.tv_name, if (TextUtils.isEmpty(item.name)) item.link ?: "" else item.name)
        ImageUtils.loader(context, item.logo ?: "", holder.getView<ImageView>(R.id.iv_logo))
    }
}
