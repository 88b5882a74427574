/*
 * Shows a paged, filterable list of dapps, with a horizontal row of chain types above it. initView
 * builds both adapters and requests the chain list, and loadData attaches the adapters, asks for
 * page 1 and wires up load-more and the click handlers. The shared page counter is reset to 1 by a
 * filter tap and advanced after each delivered page, and its value decides whether results replace
 * or extend the list. Tapping a dapp opens DappActivity at once if a flag stored under its link is
 * true, otherwise only after the dialog callback.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.R
import com.example.gstoken.dapp.fragment.RankingListViewModel
import com.example.gstoken.hdpay.DappActivity
import com.example.gstoken.hdpay.bean.AllChainBean
import com.example.lovemallbase.base.BaseVFragment

class RankingListFragment(val type: Int) :
    BaseVFragment<RankingBinding, RankingListViewModel>() {
    /**
     * Next page to request; the postLive observer treats 1 as "replace list" and increments it
     * after every delivery.
     */
    private var page: Int = 1
    /**
     * Null means no type filter; the tap handler turns id 0 into null.
     */
    var typeId: Int? = null

    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this) { it ->
            it?.let {
                // After a filter tap, page is 1, so the list is replaced and page becomes 2; the
                // next load-more then appends page 2.
                if (page == 1) {
                    rankingListAdapter.data.clear()
                    rankingListAdapter.setList(it.list)
                } else {
                    rankingListAdapter.addData(it.list)
                }
                // A page with fewer than 20 items is treated as the last, e.g. 13 items ends
                // paging, while 20 items completes this load and allows another.
                if (it.list.size < 20) {
                    rankingListAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    rankingListAdapter.loadMoreModule.loadMoreComplete()
                }
                page++
            }
        }
        mViewModel.postAllLive.observe(this) {
            it?.let { bean ->
                bean.list?.let { list ->
                    list.add(0, AllChainBean("", this.getString(R.string.str_86), null, true, 0))

                    findTypeHListAdapter.setList(list)
                }
            }
        }
    }

    /**
     * 初始化上拉加载更多
     */
    private fun initLoadMore() {
        // Reuses the current typeId and page, so paging continues within the active filter.
        rankingListAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getDappList(typeId, type, "", page)
        }
        rankingListAdapter.loadMoreModule.isAutoLoadMore = true
        // Lets load-more fire even when the first page does not fill the screen.
        rankingListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    private lateinit var findTypeHListAdapter: TypeChainAdapter
    private lateinit var rankingListAdapter: ScanDappAdapter
    override fun initView(savedInstanceState: Bundle?) {
        rankingListAdapter = ScanDappAdapter()
        findTypeHListAdapter = TypeChainAdapter()
        // The postAllLive observer fills the filter row once this returns.
        mViewModel.getAllChain()
    }

    override fun loadData() {

        mBinding.rvRanking.run {
            adapter = rankingListAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        mBinding.rvType.run {
            adapter = findTypeHListAdapter
            layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.HORIZONTAL }
        }
        // The first request is unfiltered; page is still 1, so the observer replaces the list.
        mViewModel.getDappList(null, type, "", 1)
        initLoadMore()
        //顶部类型菜单条目点击
        findTypeHListAdapter.setOnItemClickListener { adapter, view, position ->
            page = 1
            // Clears every check, then checks only items equal to the tapped one.
            findTypeHListAdapter.data.forEach {
                it.ck = false
            }
            findTypeHListAdapter.data.forEach { it ->
                if (it == findTypeHListAdapter.data[position]) {
                    it.ck = true
                }
            }
            // A full refresh, since any item's ck may have changed.
            findTypeHListAdapter.notifyDataSetChanged()
            typeId = findTypeHListAdapter.data[position].id
            if (typeId == 0) {
                typeId = null
            }
            mViewModel.getDappList(typeId, type, "", 1)
        }
        //排行榜点击事件
        rankingListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = rankingListAdapter.data[position]
            // True means the dialog was accepted before for this link, so it is skipped.
            if (SPUtils.getInstance().getBoolean(item.link, false)) {
                //跳转详情
                val intent = Intent(activity, DappActivity::class.java)
                intent.putExtra("bean", item)
                startActivity(intent)
            } else {
                DialogHelper.dappDialog(requireActivity(), item.name, item.logo, object : DialogCallback {
                    override fun callBack(str: String) {
                        // Only "true" stores the flag; the activity opens for any callback value.
                        if (str == "true") {
                            SPUtils.getInstance().put(item.link, true)
                        }
                        val intent = Intent(activity, DappActivity::class.java)
                        intent.putExtra("bean", item)
                        startActivity(intent)
                    }
                })
            }
        }
    }

    override fun getVariableId(): Int = -1

    override fun getLayoutId(): Int = R.layout.fragment_ranking_list

    override fun getViewModelClass(): Class<RankingListViewModel> = RankingListViewModel::class.java
}
