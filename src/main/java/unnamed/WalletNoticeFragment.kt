/*
 * Shows one address's transfer log. initView sets up an EthLogAdapter with an empty-data view and
 * requests the log from TransNoticeViewModel. addObserver then puts each logLive emission into the
 * adapter.
 */
package unnamed

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.setting.fragment.TransNoticeViewModel
import com.example.lovemallbase.base.BaseFragment

/** The wallet-notice tab: the transfers of one address from the chain's explorer. */
class WalletNoticeFragment(
    val address: String,
    val type: Int,
    val isToken: String,
    val name: String,
    val isTRX: Boolean
) : BaseFragment<FragmentTransNoticeBinding, TransNoticeViewModel>() {

    private lateinit var mAdapter: EthLogAdapter

    override fun getLayoutId(): Int = R.layout.fragment_trans_notice

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<TransNoticeViewModel> = TransNoticeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = EthLogAdapter(address, name)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.setEmptyView(ImageUtils.getNullView(requireContext(), R.mipmap.null_data, getString(R.string.pay_156)))
        if (isTRX) {
            if (isToken.isEmpty()) {
                mViewModel.getTRXLog(address, 20, 0)
            } else {
                mViewModel.getTRXTokenLog(address, isToken, 20, 0)
            }
        } else {
            // The same isToken string goes in twice: once as a flag that is true when it is
            // non-empty, and once as the token itself.
            mViewModel.getLog(address, isToken.isNotEmpty(), isToken)
        }
    }

    override fun addObserver() {
        super.addObserver()
        // Tied to the view's lifecycle, so updates stop once the view is destroyed; it reads
        // mAdapter, which throws if initView has not set it yet.
        mViewModel.logLive.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
    }
}
