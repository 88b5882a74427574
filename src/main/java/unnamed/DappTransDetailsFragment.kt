package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.example.gstoken.R
import com.example.gstoken.hdpay.trondapp.DappTransViewModel
import com.example.lovemallbase.base.BaseFragment

// TRON transaction details page: from, to, the contract called, bandwidth and energy
class DappTransDetailsFragment() : BaseFragment<DappTransDetailsBinding, DappTransViewModel>() {
    // The values live in the arguments, so a fragment the system re-creates keeps them.
    constructor(from: String, to: String, isContract: Boolean, fee: String) : this() {
        arguments = bundleOf("from" to from, "to" to to, "isContract" to isContract, "fee" to fee)
    }

    val from: String get() = requireArguments().getString("from", "")
    val to: String get() = requireArguments().getString("to", "")
    val isContract: Boolean get() = requireArguments().getBoolean("isContract")
    val fee: String get() = requireArguments().getString("fee", "")

    // The energy may arrive before the page has its views; it is kept and shown once they exist.
    private var energy: String? = null

    override fun getVariableId(): Int = -1

    override fun getLayoutId(): Int = R.layout.fragment_dapp_trans_details

    override fun getViewModelClass(): Class<DappTransViewModel> = DappTransViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val binding = mBinding
        binding.fromText.text = from
        binding.toText.text = to
        binding.bandwidthText.text = "$fee Bandwidth"
        if (isContract) {
            binding.contractText.text = to
        } else {
            binding.contractLayout.visibility = View.GONE
            binding.energyLayout.visibility = View.GONE
        }
        energy?.let { showFee(it) }
    }

    fun showFee(energy: String) {
        this.energy = energy
        if (view != null) mBinding.energyText.text = "$energy Energy"
    }
}
