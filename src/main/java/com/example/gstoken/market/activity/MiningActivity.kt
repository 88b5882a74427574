/*
 * Shows a wallet's balance and two tabbed node lists, searches the collected nodes by prefix, and
 * opens the node, reward and redeem screens. The wallet arrives serialized under the "Wallet"
 * extra and is passed on as "wallet" in each intent this screen starts. Each tab fragment adds its
 * elected nodes to electedList through its electedLive, and FilterWatcher filters that list into
 * nodeAdapter while the search bar is open. The view model's balanceLive sets the balance text,
 * and nodeInfoLive picks the screen that the my-node button leads to.
 */
package com.example.gstoken.market.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityMiningBinding
import unnamed.CandidateNodeFragment
import unnamed.ClipboardUtil
import unnamed.ImageUtils
import unnamed.MnemonicHelper
import unnamed.NodeAdapter
import unnamed.NodeFragment
import unnamed.SimpleTextWatcher
import unnamed.StringUtils

class MiningActivity : BaseActivity<ActivityMiningBinding, MiningViewModel>() {

    lateinit var wallet: ETHWallet
    val nodeAdapter = NodeAdapter()
    lateinit var nodeFragment: NodeFragment
    lateinit var candidateNodeFragment: CandidateNodeFragment
    lateinit var gpBalance: String
    /**
     * Both fragments' observers append to this list and never replace it, so it holds entries from
     * both tabs; it shrinks only in the refresh listener.
     */
    val electedList = mutableListOf<ElectedBean>()

    override fun getVariableId(): Int {
       return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mining
    }

    override fun addObserver() {
        super.addObserver()
        // A null balance is ignored, which leaves the last shown value, first the "gp" extra, in
        // place.
        mViewModel.balanceLive.observe(this) {
            it?.apply {
                mBinding.gpBalanceText.text = this
            }
        }
        mViewModel.nodeInfoLive.observe(this) {
            // Null or "0" means no node, so the create screen opens. For example "1" opens
            // MyNodeActivity with elected false, and any other value opens it with elected true,
            // that value being passed as "node".
            if (it != null && it != "0") {
                val intent = Intent(this, MyNodeActivity::class.java)
                intent.putExtra("elected", it != "1")
                intent.putExtra("node", it)
                intent.putExtra("wallet", wallet)
                startActivity(intent)
            } else {
                val intent = Intent(this, CreateNodeActivity::class.java)
                intent.putExtra("wallet", wallet)
                startActivity(intent)
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val tabs = listOf(
            getString(R.string.consensus_node),
            getString(R.string.prepare_node)
        )
        // A missing extra, or one that is not an ETHWallet, makes this cast throw, so the activity
        // needs this extra to start.
        wallet = intent.getSerializableExtra("Wallet") as ETHWallet
        // Shown until the first balanceLive value replaces it.
        gpBalance = intent.getStringExtra("gp") ?: "0.000000"
        mViewModel.getTokenBalance(wallet.address)
        mBinding.searchResultList.adapter = nodeAdapter
        mBinding.searchResultList.layoutManager = LinearLayoutManager(this)
        nodeAdapter.setEmptyView(ImageUtils.getSimpleNullView(this))

        mBinding.nodePager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return tabs.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return tabs[position]
                }

                // The lateinit fragment fields are set only here when the pager asks for a page,
                // and the refresh listener reads both of them, so it throws if either page has not
                // been created yet.
                override fun getItem(position: Int): Fragment {
                    return if (position == 0) {
                        nodeFragment = NodeFragment(wallet)
                        nodeFragment.electedLive.observe(this@MiningActivity) {
                            electedList.addAll(it)
                        }
                        // Registered with the first page, so tapping any search result calls start
                        // on nodeFragment, even for an entry that came from the candidate tab.
                        nodeAdapter.setOnItemClickListener { adapter, view, position ->
                            nodeFragment.start(nodeAdapter.data[position])
                        }
                        nodeFragment
                    } else {
                        candidateNodeFragment = CandidateNodeFragment(wallet)
                        candidateNodeFragment.electedLive.observe(this@MiningActivity) {
                            electedList.addAll(it)
                        }
                        candidateNodeFragment
                    }
                }
            }
        mBinding.nodePager.offscreenPageLimit = 3
        mBinding.nodeTabs.setupWithViewPager(mBinding.nodePager)
        mBinding.gpBalanceText.text = gpBalance
        mBinding.walletAddressText.text = MnemonicHelper.subAddress( wallet.address)
        mBinding.walletNameText.text = wallet.name
        // Each edit re-filters from electedList, so results reflect only the nodes the fragments
        // have posted so far.
        mBinding.searchInput.addTextChangedListener(FilterWatcher(mBinding, this))
        mBinding.searchButton.setOnClickListener {
            // Search mode swaps the header and pager for the search bar and result list, and close
            // reverses this.
            mBinding.miningHeader.visibility = View.GONE
            mBinding.searchBar.visibility = View.VISIBLE
            mBinding.nodePager.visibility = View.GONE
            mBinding.searchResultList.visibility = View.VISIBLE
        }
        mBinding.searchClose.setOnClickListener {
            mBinding.miningHeader.visibility = View.VISIBLE
            mBinding.searchBar.visibility = View.GONE
            mBinding.nodePager.visibility = View.VISIBLE
            mBinding.searchResultList.visibility = View.GONE
            // Clearing the input fires FilterWatcher's empty branch, which empties the result list
            // before the next search.
            mBinding.searchInput.setText("")
        }
        mBinding.miningInfoButton.setOnClickListener {

        }
        mBinding.myNodeButton.setOnClickListener {
            mViewModel.getNodeInfo(wallet.address)

        }

        mBinding.rewardButton.setOnClickListener {
            val intent = Intent(this, RewardActivity::class.java)
            intent.putExtra("wallet",wallet)
            startActivity(intent)

        }


        mBinding.redeemButton.setOnClickListener {
            val intent = Intent(this, RedeemActivity::class.java)
            intent.putExtra("wallet",wallet)
            startActivity(intent)
        }

       mBinding.walletAddressText.setOnClickListener {
           ClipboardUtil.CopyText(this,wallet.address)
       }

        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mBinding.refreshLayout.setOnRefreshListener {
            nodeFragment.reLoadData()
            candidateNodeFragment.reLoadData()
            mViewModel.getTokenBalance(wallet.address)
            // Without this, each reload would add its nodes on top of the old ones.
            electedList.clear()
            // The spinner stops at once and does not wait for the reloads or the balance call to
            // finish.
            mBinding. refreshLayout.isRefreshing = false
        }
    }

    /**
     * Rebuilds the search results from the activity's electedList on every change to the input.
     */
    class FilterWatcher(
        private val binding: ActivityMiningBinding,
        private val activity: MiningActivity
    ) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val text = binding.searchInput.text.toString()
            // Non-empty input keeps the nodes whose node string starts with the trimmed text.
            // Empty input clears the adapter in place, so the empty view set in initView appears.
            if (!TextUtils.isEmpty(text)) {
                activity.nodeAdapter.setList(activity.electedList.filter {
                        StringUtils.startsWith(
                            it.node,
                            text.trim(),
                            true
                        )
                    })
            } else {
                activity.nodeAdapter.data.clear()
                activity.nodeAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getViewModelClass(): Class<MiningViewModel> {
       return MiningViewModel::class.java
    }
}
