package unnamed

import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.market.fragment.NodeViewModel

/** The elected (consensus) nodes, largest total first; a node's details open with isShow true. */
class NodeFragment(wallet: ETHWallet) : NodeListFragment<NodeViewModel>(wallet, true) {
    override fun getViewModelClass(): Class<NodeViewModel> = NodeViewModel::class.java

    override val listLive get() = mViewModel.electedLive

    override val contractLive get() = mViewModel.inNodeListLive

    override fun loadList(address: String) = mViewModel.getElectedList(address)

    override fun loadContract(nodeAddress: String, address: String) = mViewModel.getNodeContract(nodeAddress, address)
}
