/*
 * Drives a dapp search screen. Each edit in the search field resets paging and asks
 * DappSearchViewModel for page 1; after that, the adapter's load-more callback requests later
 * pages with the same keyword and the page counter that the postLive observer advances. Hot dapps
 * fill a flow layout, and clicking one copies its name into the field, which starts a search.
 * History entries go in at the top and the list is saved as JSON under the "hotSearch" preference
 * key whenever it changes. Opening a dapp needs either a stored consent flag for its link or the
 * confirmation dialog before DappActivity starts.
 */
package com.example.gstoken.dapp.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.hdpay.DappActivity
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.bean.ScanDappListBean
import com.example.gstoken.util.FlowLayoutManager
import com.example.lovemallbase.base.BaseActivity
import unnamed.DappSearchBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.HistoryDappAdapter
import unnamed.HotDappAdapter
import com.blankj.utilcode.util.GsonUtils
import unnamed.ScanDappAdapter
import unnamed.SimpleTextWatcher
import com.blankj.utilcode.util.SPUtils

class DappSearchActivity : BaseActivity<DappSearchBinding, DappSearchViewModel>() {

    /**
     * Holds the search results, which are replaced for page 1 and appended to for later pages.
     */
    private val resultAdapter = ScanDappAdapter()
    private val hotDappAdapter = HotDappAdapter()
    private val historyAdapter = HistoryDappAdapter()
    override fun getVariableId(): Int = -1

    override fun getLayoutId(): Int = R.layout.activity_dapp_search
    override fun getViewModelClass(): Class<DappSearchViewModel> = DappSearchViewModel::class.java


    override fun addObserver() {
        super.addObserver()
        // Each non-null response replaces the results (page 1) or extends them, then advances page
        // so the next load-more asks for the following page.
        mViewModel.postLive.observe(this) {
            if (it != null) {
                if (page == 1) {
                    resultAdapter.data.clear()
                    resultAdapter.setList(it.list)
                } else {
                    resultAdapter.addData(it.list)
                }
                // A page with fewer than 20 items is treated as the last one. For example, 12
                // items ends load-more, while exactly 20 keeps it going.
                if (it.list.size < 20) {
                    resultAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    resultAdapter.loadMoreModule.loadMoreComplete()
                }
                page++
            }
            // This also runs for a null response. When nothing was found and the typed text
            // contains "http", the text itself becomes the single result, so the user can open
            // that address directly.
            if (resultAdapter.data.size == 0 && !TextUtils.isEmpty(mBinding.etSearch.text)) {
                if (mBinding.etSearch.text.contains("http"))
                    resultAdapter.addData(
                        ScanDappBean(
                        mBinding.etSearch.text.toString().trim()
                    )
                    )
            }
        }
        mViewModel.hotDappLive.observe(this) {
            if (it != null) {
                // A null list leaves the current hot items as they are.
                it.list?.let { list -> hotDappAdapter.setList(list) }
            }
        }
    }

    /**
     * Next page to request; the text watcher resets it to 1 and the postLive observer increments
     * it after each response.
     */
    var page = 1
    /**
     * Last non-empty search text, reused by load-more so that later pages match the first one.
     */
    var keyword = ""
    override fun initView(savedInstanceState: Bundle?) {
        //搜索结果列表
        mBinding.rvResult.adapter = resultAdapter
        mBinding.rvResult.layoutManager = LinearLayoutManager(this)
        //历史搜索
        mBinding.rvHistory.adapter = historyAdapter
        mBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        // Registers the delete icon so its taps reach the child-click listener rather than the
        // item-click listener.
        historyAdapter.addChildClickViewIds(R.id.iv_delete)
        //热门搜索
        mBinding.rvHot.adapter = hotDappAdapter
        mBinding.rvHot.layoutManager = FlowLayoutManager()
        mViewModel.getHotDappList()
        historyAdapter.setList(mViewModel.nameList)
        hotDappAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding.etSearch.setText(hotDappAdapter.data[position].name)
        }
        mBinding.ivBack.setOnClickListener {
            //返回
            finish()
        }
        // With an empty field the button closes the screen; otherwise it empties the field, and
        // the watcher then switches back to the hot list.
        mBinding.ivClear.setOnClickListener {
            //清空
            if (TextUtils.isEmpty(mBinding.etSearch.text)) {
                finish()
            }
            mBinding.etSearch.setText("")
        }
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val dappBean: ScanDappBean = historyAdapter.data[position]
            // A boolean preference keyed by the dapp's link records earlier consent; when it is
            // set, the dialog is skipped.
            if (SPUtils.getInstance()
                    .getBoolean(dappBean.link, false)
            ) {
                val intent = Intent(this, DappActivity::class.java)
                intent.putExtra("bean", dappBean)
                startActivity(intent)
            } else {
                DialogHelper.dappDialog(
                    this,
                    dappBean.name,
                    dappBean.logo,
                    object : DialogCallback {
                        override fun callBack(str: String) {
                            // Consent is stored only when the dialog returns "true"; the dapp
                            // opens for any callback value.
                            if (str == "true") {
                                SPUtils.getInstance()
                                    .put(dappBean.link, true)
                            }
                            val intent = Intent(this@DappSearchActivity, DappActivity::class.java)
                            intent.putExtra("bean", dappBean)
                            startActivity(intent)
                        }
                    })
            }

        }
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            historyAdapter.data.removeAt(position)
            historyAdapter.notifyDataSetChanged()
            SPUtils.getInstance().put(
                "hotSearch", GsonUtils.toJson(
                    historyAdapter.data
                )
            )
        }
        mBinding.ivDeleteHistory.setOnClickListener {
            //删除历史
            DialogHelper.deletePayDialog(
                getString(R.string.pay_163),
                this@DappSearchActivity,
                object : DialogCallback {
                    override fun callBack(str: String) {
                        // Clears the shown list and removes the saved key.
                        historyAdapter.data.clear()
                        historyAdapter.notifyDataSetChanged()
                        SPUtils.getInstance().remove("hotSearch")
                    }

                })
        }

        //搜索结果点击事件
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            val dappBean: ScanDappBean = resultAdapter.data[position]
            if (SPUtils.getInstance().getBoolean(dappBean.link, false)
            ) {
                val intent = Intent(this, DappActivity::class.java)
                intent.putExtra("bean", dappBean)
                startActivity(intent)
            } else {
                DialogHelper.dappDialog(
                    this,
                    dappBean.name,
                    dappBean.logo,
                    object : DialogCallback {
                        override fun callBack(str: String) {
                            if (str.equals("true")) {
                                SPUtils.getInstance().put(dappBean.link, true)
                            }
                            // Caps growth: with eight or more entries, the last one is dropped
                            // before the new one goes in at index 0. For example, 8 entries become
                            // 7 and then 8 again.
                            if (historyAdapter.data.size >= 8) {
                                historyAdapter.removeAt(historyAdapter.data.size - 1)
                            }
                            // The clicked result is inserted at the top of history and the list is
                            // saved as JSON.
                            historyAdapter.addData(0, resultAdapter.data[position])
                            SPUtils.getInstance().put(
                                "hotSearch", GsonUtils.toJson(
                                    historyAdapter.data
                                )
                            )

                            val intent = Intent(this@DappSearchActivity, DappActivity::class.java)
                            intent.putExtra("bean", dappBean)
                            startActivity(intent)
                        }
                    })
            }

        }
        mBinding.etSearch.addTextChangedListener(SearchTextWatcher(mBinding, this))
        // The search key acts only on text containing "http". It opens that text as a dapp,
        // records it in history and goes straight to DappActivity without the consent dialog.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mBinding.etSearch.text.toString().contains("http")) {
                    val dappBean = ScanDappBean(mBinding.etSearch.text.toString())
                    if (historyAdapter.data.size >= 8) {
                        historyAdapter.removeAt(historyAdapter.data.size - 1)
                    }
                    historyAdapter.addData(0, dappBean)
                    SPUtils.getInstance().put(
                        "hotSearch", GsonUtils.toJson(
                            historyAdapter.data
                        )
                    )

                    val intent = Intent(this@DappSearchActivity, DappActivity::class.java)
                    intent.putExtra("bean", dappBean)
                    startActivity(intent)
                }

            }
            // Returning true consumes every editor action, not only search.
            true
        }
        // An "id" extra pre-fills the field, which starts a search through the watcher.
        if (TextUtils.isEmpty(intent.getStringExtra("id"))) {
        } else {
            mBinding.etSearch.setText(intent.getStringExtra("id"))
        }
        initLoadMore()
    }

    /**
     * Load-more sends the current keyword and page, and it stays enabled even when the first page
     * does not fill the screen.
     */
    private fun initLoadMore() {
        resultAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.searchDappList(keyword, page)
        }
        resultAdapter.loadMoreModule.isAutoLoadMore = true
        resultAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * Holds the binding and the activity so it can switch between the hot/history layout and the
     * results list, and reset paging on each edit.
     */
    class SearchTextWatcher(
        private val binding: DappSearchBinding,
        private val activity: DappSearchActivity
    ) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every change to non-empty text restarts at page 1 and sends a new search. For
            // example, typing "ab" one letter at a time issues two page-1 requests.
            if (binding.etSearch.text.toString().isNotEmpty()) {
                binding.layoutHot.visibility = View.GONE
                binding.rvResult.visibility = View.VISIBLE
                activity.page = 1
                activity.keyword = binding.etSearch.text.toString()
                activity.mViewModel.searchDappList(activity.keyword, activity.page)
            } else {
                // Empty text clears the keyword and the results and shows the hot/history layout
                // again.
                activity.keyword = ""
                binding.rvResult.visibility = View.GONE
                binding.layoutHot.visibility = View.VISIBLE
                activity.resultAdapter.data.clear()
            }
            super.onTextChanged(s, start, before, count)
        }
    }

}
