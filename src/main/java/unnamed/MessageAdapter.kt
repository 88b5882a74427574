/*
 * Fills each system notice row from a MessageListBean through its binding.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.MessageListBean

/** The system messages: title, time and a dot while unread. */
class MessageAdapter : BaseQuickAdapter<MessageListBean, BaseDataBindingHolder<ItemSystemNoticeBinding>>(R.layout.item_system_notice) {

    override fun convert(holder: BaseDataBindingHolder<ItemSystemNoticeBinding>, item: MessageListBean) {
        holder.dataBinding?.run {
            tvTitle.text = item.title
            tvTime.text = item.createTime
            // INVISIBLE keeps the dot's space, so read and unread rows lay out the same and only
            // unread rows show the dot.
            unreadDot.visibility = if (item.read) View.INVISIBLE else View.VISIBLE
        }
    }
}
