/*
 * Shows a name, optional details and a hex string, and copies the hex text on a long press. The
 * secondary constructor stores the three values in the argument bundle. The getters read them back
 * when initView fills the text views, and initView hides the details row when the details are
 * empty.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.example.gstoken.R

import com.example.gstoken.hdpay.trondapp.DappTransViewModel
import com.example.lovemallbase.base.BaseFragment

// 可拷贝信息 Fragment
class CopyableInfoFragment() : BaseFragment<DappTransBinding, DappTransViewModel>() {
    // The values live in the arguments, so a fragment the system re-creates keeps them.
    constructor(name: String, details: String, hex: String) : this() {
        arguments = bundleOf("name" to name, "details" to details, "hex" to hex)
    }

    /**
     * Each read goes to the arguments again, and a missing key yields an empty string.
     * requireArguments throws when no bundle was set.
     */
    val name: String get() = requireArguments().getString("name", "")
    val details: String get() = requireArguments().getString("details", "")
    val hex: String get() = requireArguments().getString("hex", "")

    override fun getVariableId(): Int = -1

    override fun getLayoutId(): Int = R.layout.fragment_dapp_trans_data

    override fun initView(bundle: Bundle?) {
        val binding = mBinding
        binding.tvName.text = name
        binding.tvDetails.text = details
        binding.tvHex.text = hex
        if (TextUtils.isEmpty(details)) {
            binding.tvDetails.visibility = View.GONE
            binding.tvDetailsLabel.visibility = View.GONE
        }

        // long press copies the hex text
        binding.tvHex.setOnLongClickListener {
            ClipboardUtil.CopyText(activity, binding.tvHex.text.toString())
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    override fun getViewModelClass(): Class<DappTransViewModel> = DappTransViewModel::class.java
}
