package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.market.activity.NodeDetailsActivity
import com.example.gstoken.market.fragment.NodeViewModel
import com.example.lovemallbase.base.BaseFragment

/**
 * The elected (consensus) nodes, largest total first. Each loaded list is also posted to
 * electedLive for the host's search; a node opens its details when its contract is listed.
 */
class NodeFragment(val wallet: ETHWallet) : BaseFragment<FragmentNodelistBinding, NodeViewModel>() {

    val electedLive = MutableLiveData<List<ElectedBean>>()
    val nodeAdapter = NodeAdapter()
    private var current: ElectedBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_nodelist

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<NodeViewModel> = NodeViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        mViewModel.electedLive.observe(viewLifecycleOwner) {
            nodeAdapter.setList(it)
            electedLive.value = it
        }
        mViewModel.inNodeListLive.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                startActivity(Intent(requireContext(), NodeDetailsActivity::class.java)
                    .putExtra("address", current?.node)
                    .putExtra("contractAddress", it)
                    .putExtra("ethWallet", wallet)
                    .putExtra("isShow", true))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = nodeAdapter
        nodeAdapter.setEmptyView(ImageUtils.getNullView2(requireContext()))
        nodeAdapter.setOnItemClickListener { _, _, position -> start(nodeAdapter.data[position]) }
        reLoadData()
    }

    fun start(bean: ElectedBean) {
        current = bean
        mViewModel.getNodeContract(bean.node, wallet.address)
    }

    fun reLoadData() {
        mViewModel.getElectedList(wallet.address)
    }
}
