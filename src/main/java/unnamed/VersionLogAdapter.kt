/*
 * Writes each version's release notes into its row through the row's ItemVersionLogBinding.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.AppVersionLogBean

/** The release notes, one row a version. */
class VersionLogAdapter : BaseQuickAdapter<AppVersionLogBean, BaseDataBindingHolder<ItemVersionLogBinding>>(R.layout.item_version_log) {

    override fun convert(holder: BaseDataBindingHolder<ItemVersionLogBinding>, item: AppVersionLogBean) {
        // dataBinding is nullable; when it is null the row is left as inflated.
        holder.dataBinding?.run {
            // A version of 2.1.0 shows as V2.1.0.
            tvVersion.text = "V" + item.version
            tvContent.text = item.content
        }
    }
}
