/*
 * Shows each mnemonic word with its position through the item_mnemonics binding.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.gstoken.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** The mnemonic words in a grid, each with its number. */
class MnemonicAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemMnemonicsBinding>>(R.layout.item_mnemonics) {

    override fun convert(holder: BaseDataBindingHolder<ItemMnemonicsBinding>, item: String) {
        holder.dataBinding?.run {
            // layoutPosition starts at 0, so the first word is numbered 1.
            tvIndex.text = (holder.layoutPosition + 1).toString()
            tvWord.text = item
        }
    }
}
