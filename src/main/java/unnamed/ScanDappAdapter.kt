/*
 * Binds each scanned dapp entry to an item row with its name, a description line and two images
 * loaded from logo addresses. LoadMoreModule adds paging for more items.
 */
package unnamed

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.example.gstoken.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.hdpay.bean.ScanDappBean

class ScanDappAdapter :
    BaseQuickAdapter<ScanDappBean, BaseViewHolder>(R.layout.item_scan_result), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScanDappBean) {
        holder.setText(R.id.tv_tag_des, item.introduction ?: "")
        // With no name, the tag group is hidden and the link replaces the introduction. The else
        // branch shows the group again on a recycled row.
        if (TextUtils.isEmpty(item.name)) {
            holder.setGone(R.id.group_tag, true);
            holder.setText(R.id.tv_tag_des, item.link ?: "")
        } else {
            holder.setVisible(R.id.group_tag, true)
        }
        holder.setText(R.id.tv_dapp_name, item.name ?: "")
        ImageUtils.loader(context, item.logo ?: "", holder.getView<ImageView>(R.id.iv_left))
        ImageUtils.loader(context, item.chainLogo ?: "", holder.getView<ImageView>(R.id.civ_circle_corner))
    }
}
