/*
 * Plugs CandidateNodeViewModel into the shared node-list screen, which is given the wallet. The
 * base fragment asks this subclass for its view model class, the live data it observes for the
 * list and for a node's contract, and the calls that load each.
 */
package unnamed

import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.market.fragment.CandidateNodeViewModel

/** The candidate nodes, largest total first; a node's details open with isShow false. */
class CandidateNodeFragment(wallet: ETHWallet) : NodeListFragment<CandidateNodeViewModel>(wallet, false) {
    override fun getViewModelClass(): Class<CandidateNodeViewModel> = CandidateNodeViewModel::class.java

    override val listLive get() = mViewModel.electedLive

    override val contractLive get() = mViewModel.inNodeListLive

    override fun loadList(address: String) = mViewModel.getElectedList(address)

    override fun loadContract(nodeAddress: String, address: String) = mViewModel.getNodeContract(nodeAddress, address)
}
