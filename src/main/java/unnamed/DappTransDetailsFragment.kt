package unnamed

import android.os.Bundle
import android.view.View
import com.example.gstoken.R
import com.example.gstoken.hdpay.trondapp.DappTransViewModel
import com.example.lovemallbase.base.BaseFragment

// TRON transaction details page: from, to, the contract called, bandwidth and energy
class DappTransDetailsFragment(val from: String, val to: String, val isContract: Boolean, val fee: String) :
    BaseFragment<ViewDataBindingBase, DappTransViewModel>() {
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
