/*
 * Lists the user's deposits for the wallet passed in the intent, and opens a node's details once
 * its contract address has been looked up. initView reads the wallet, wires the adapter and
 * requests the deposit list, and listLive then fills the adapter. A tap records the item in
 * current and blocks further taps. The view model then asks for the node contract. When
 * inNodeListLive answers, taps are re-enabled, and NodeDetailsActivity opens only for a non-empty
 * answer.
 */
package com.example.gstoken.market.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.PledgeListBean
import com.example.lovemallbase.base.BaseActivity
import unnamed.RecyclerRefreshBinding
import unnamed.ImageUtils
import unnamed.PledgeNodeAdapter

class RedeemActivity : BaseActivity<RecyclerRefreshBinding,RedeemViewModel>() {

    lateinit var  wallet: ETHWallet

    /**
     * This is assigned only when listLive first emits, so reading it earlier throws.
     */
    lateinit var pledgeList: List<PledgeListBean>


    /**
     * This holds the tapped item until the contract lookup answers, and its node and isElected
     * fields become the extras.
     */
    private var current:PledgeListBean?=null

    private val adapter=PledgeNodeAdapter()

    /**
     * Any emission from inNodeListLive resets this, even an empty one, so a failed lookup still
     * lets the user tap again.
     */
    private var clickable=true

    override fun addObserver() {
        super.addObserver()
        mViewModel.inNodeListLive.observe(this){
            clickable=true
            if (!TextUtils.isEmpty(it)){
                startActivity(Intent(this,NodeDetailsActivity::class.java)
                    .putExtra("address",current?.node)
                    .putExtra("contractAddress",it)
                    .putExtra("ethWallet",wallet)
                    .putExtra("isShow",current?.isElected))
            }
        }
        mViewModel.listLive.observe(this){
            pledgeList=it
            adapter.setList(pledgeList)
        }
    }

    override fun getLayoutId(): Int =R.layout.activity_claim
    override fun getVariableId(): Int =-1

    override fun getViewModelClass(): Class<RedeemViewModel> =RedeemViewModel::class.java


    override fun initView(savedInstanceState: Bundle?) {
        // This cast throws if the extra is missing, and it must run before the deposit request or
        // any tap reads wallet.
        wallet=intent.getSerializableExtra("wallet") as ETHWallet
        mBinding.recyclerView.adapter=adapter
        mBinding.recyclerView.layoutManager=androidx.recyclerview.widget.LinearLayoutManager(this)
        adapter.setEmptyView(ImageUtils.instance.getSimpleNullView(this))
        adapter.setOnItemClickListener { _, _, position ->

            if (clickable){
                clickable=false
                //直接查询节点详情
                val currentNode=adapter.data[position]
                current=currentNode
                // The lookup sends the item's address, while the details screen later receives
                // current.node.
                mViewModel.getNodeContract(currentNode.address,wallet.address)
            }
        }
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        mBinding.swipeRefresh.setOnRefreshListener {
            mBinding.swipeRefresh.isRefreshing=false
        }
        mViewModel.getUserDepositList(wallet.address)
    }
}
