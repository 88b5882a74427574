package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.AllChainBean

/** Chain chips over a ranking list: logo and name, the chosen one (ck) fully shown, the rest dimmed. */
class TypeChainAdapter : BaseQuickAdapter<AllChainBean, BaseViewHolder>(R.layout.item_findrec_h) {
    override fun convert(holder: BaseViewHolder, item: AllChainBean) {
        holder.setText(R.id.text_rounded_image_view, item.chainName)
        ImageUtils.loader(context, item.chainLogo ?: "", holder.getView<ImageView>(R.id.img_rounded_image_view))
        holder.itemView.alpha = if (item.ck) 1f else 0.5f
    }
}
