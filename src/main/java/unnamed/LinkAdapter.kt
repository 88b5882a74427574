package unnamed

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.LinkBean

/** The networks of DialogHelper.selectDialog, each with its logo, name and whether it is picked. */
class LinkAdapter(val type: Int) : BaseQuickAdapter<LinkBean, BaseViewHolder>(R.layout.item_select_link) {
    override fun convert(holder: BaseViewHolder, item: LinkBean) {
        holder.getView<ImageView>(R.id.iv_logo).setImageResource(item.logo)
        holder.setText(R.id.tv_name, item.name)
        holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect
    }
}
