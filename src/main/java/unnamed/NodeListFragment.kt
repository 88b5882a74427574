/*
 * Shows a wallet's node list and opens a node's details. initView attaches the adapter and calls
 * reLoadData, whose loadList result comes back through listLive to fill the adapter and
 * electedLive together. A tap stores the node in current and calls loadContract. When contractLive
 * then delivers a nonempty contract, NodeDetailsActivity starts with that node, the contract, the
 * wallet and isShow.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.market.activity.NodeDetailsActivity
import com.example.lovemallbase.base.BaseFragment
import com.example.lovemallbase.kotlinextend.BaseViewModel

/**
 * One of MiningActivity's node lists, largest total first. Each loaded list is also posted to
 * electedLive for the host's search; a node opens its details (with the actions when isShow) when
 * its contract is listed. The subclasses name their view model's list, contract answer and calls.
 */
abstract class NodeListFragment<VM : BaseViewModel>(val wallet: ETHWallet, private val isShow: Boolean) :
    BaseFragment<FragmentNodelistBinding, VM>() {

    /**
     * Set in the same observer as the adapter's list, so both hold the same list after each load.
     */
    val electedLive = MutableLiveData<List<ElectedBean>>()
    val nodeAdapter = NodeAdapter()
    /**
     * The node tapped last. It is null until the first tap, and its node address goes into the
     * details intent.
     */
    private var current: ElectedBean? = null

    protected abstract val listLive: LiveData<out List<ElectedBean>>
    protected abstract val contractLive: LiveData<String>
    protected abstract fun loadList(address: String)
    protected abstract fun loadContract(nodeAddress: String, address: String)

    override fun getLayoutId(): Int = R.layout.fragment_nodelist

    override fun getVariableId(): Int = -1

    override fun addObserver() {
        super.addObserver()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        listLive.observe(viewLifecycleOwner) {
            nodeAdapter.setList(it)
            electedLive.value = it
        }
        contractLive.observe(viewLifecycleOwner) {
            // A null or empty contract opens nothing.
            if (!TextUtils.isEmpty(it)) {
                startActivity(Intent(requireContext(), NodeDetailsActivity::class.java)
                    .putExtra("address", current?.node)
                    .putExtra("contractAddress", it)
                    .putExtra("ethWallet", wallet)
                    .putExtra("isShow", isShow))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = nodeAdapter
        nodeAdapter.setEmptyView(ImageUtils.getSimpleNullView(requireContext()))
        // The bean is looked up by position in the adapter's current data.
        nodeAdapter.setOnItemClickListener { _, _, position -> start(nodeAdapter.data[position]) }
        reLoadData()
    }

    /**
     * current must be set before loadContract, because the contract observer reads it when the
     * answer arrives.
     */
    fun start(bean: ElectedBean) {
        current = bean
        loadContract(bean.node, wallet.address)
    }

    /**
     * Results reach the adapter only through listLive, not through a return value.
     */
    fun reLoadData() {
        loadList(wallet.address)
    }
}
