/*
 * Fills each language row from a RateBean through the item_language binding. The name comes from
 * currencyName, and the check mark follows ck.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.RateBean

/** The languages or currencies to choose from, the chosen one checked. */
class LanguageAdapter : BaseQuickAdapter<RateBean, BaseDataBindingHolder<ItemLanguageBinding>>(R.layout.item_language) {

    override fun convert(holder: BaseDataBindingHolder<ItemLanguageBinding>, item: RateBean) {
        holder.dataBinding?.run {
            languageName.text = item.currencyName
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the mark.
            languageCheck.visibility = if (item.ck) View.VISIBLE else View.GONE
        }
    }
}
