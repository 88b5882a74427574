/*
 * Shows one wallet address's transaction log in a list, with requests sent through the view model
 * and results arriving on logLive. initView builds the adapter and requests the first page.
 * addObserver filters each result by direction and token, then replaces or extends the list. TRX
 * logs page 20 entries at a time, tracked by logOffset. Other logs arrive as a single list that
 * replaces the previous one. Tapping an item opens the details screen, and reData requests the
 * first page again.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.gstoken.R
import com.example.gstoken.hdpay.TransDetailsActivity
import com.example.gstoken.hdpay.fragment.PayListFViewModel
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseFragment
import com.blankj.utilcode.util.SPUtils
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections

class TransLogFragment(
    val address: String,
    val type: Int,
    val isToken: String,
    val name: String,
    val isTRX: Boolean
) : BaseFragment<TransLogBinding, PayListFViewModel>(), OnItemClickListener {

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: EthLogAdapter
    /**
     * Offset for the next load-more request. It starts at 20 because the first request uses offset
     * 0 with page size 20, so after two appended pages it is 60.
     */
    private var logOffset = 20

    override fun getLayoutId() = R.layout.fragment_paylist

    override fun getVariableId(): Int {
        return -1
    }


    override fun getViewModelClass() = PayListFViewModel::class.java

    /**
     * Paging is wired only for TRX, and the listener does nothing otherwise. A non-empty isToken
     * selects the token log query; otherwise the coin log for name is requested.
     */
    private fun initLoadMore() {
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            if (isTRX) {
                if (isToken.isNotEmpty()) {
                    mViewModel.getTRXTokenLog(
                        address,
                        isToken,
                        20,
                        logOffset
                    )
                } else {
                    mViewModel.getTRXLog(address, name, 20, logOffset)
                }
            }
        }
        // Load-more triggers automatically near the list end, and also when the first page does
        // not fill the screen.
        listAdapter.loadMoreModule.isAutoLoadMore = true
        listAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun addObserver() {
        super.addObserver()
        mViewModel.logLive.observe(this, { bean ->
            if (bean != null) {
                // Type 0 keeps both directions, type 1 keeps entries not sent from address, and
                // any other value keeps only entries sent from it. The from field is compared
                // ignoring case.
                var logList = when (type) {
                    0 -> {
                        if (!isTRX) {
                            // Reverses the received list in place before filtering, so only
                            // non-TRX type 0 results are shown in reversed order.
                            Collections.reverse(bean)
                        }
                        bean.filter {
                            // A decimal of 0 is treated as 18, so an entry carrying decimal 0 is
                            // converted exactly like one carrying 18.
                            val decimal = if (it.decimal == 0) 18 else it.decimal
                            val balance = UnitConverter.getBan(
                                BigDecimal(it.value),
                                decimal
                            )
                            // Drops entries whose converted amount is the text "0.000000"; the
                            // check compares strings, not numbers.
                            balance != "0.000000"
                        }
                    }

                    1 -> {
                        //转入的
                        bean.filter {
                            val decimal = if (it.decimal == 0) 18 else it.decimal
                            val balance = UnitConverter.getBan(
                                BigDecimal(it.value),
                                decimal
                            )
                            return@filter !it.from.equals(
                                address,
                                ignoreCase = true
                            ) && balance != "0.000000"
                        }
                    }

                    else -> {
                        //转出的
                        bean.filter {
                            val decimal = if (it.decimal == 0) 18 else it.decimal
                            val balance = UnitConverter.getBan(
                                BigDecimal(it.value),
                                decimal
                            )
                            return@filter it.from.equals(
                                address,
                                ignoreCase = true
                            ) && balance != "0.000000"
                        }
                    }
                }

                //没有合约地址时只保留当前币种或由本地址转出的交易
                if (isToken.isEmpty()) {
                    // Runs after the direction filter, so an entry must pass both. tokenName is
                    // compared with name ignoring case.
                    logList = logList.filter {
                        return@filter it.tokenName.equals(
                            name,
                            ignoreCase = true
                        ) || it.from.equals(address, ignoreCase = true)
                    }
                }
                if (isTRX) {
                    // When lastStart is 0 the list is replaced and the next page follows it; otherwise the
                    // page is appended and the offset moves on by one page.
                    if (mViewModel.lastStart == 0) {
                        listAdapter.data.clear()
                        listAdapter.setList(logList)
                        logOffset = 20
                    } else {
                        listAdapter.addData(logList)
                        logOffset += 20
                    }
                    // The end check uses the unfiltered page size. For example, a full page of 20
                    // with 5 entries filtered out adds 15 rows and still leaves load-more open.
                    if (bean.size < 20) listAdapter.loadMoreModule.loadMoreEnd()
                    else
                        listAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    // Non-TRX results have no paging, so each result replaces the whole list.
                    listAdapter.setList(logList)
                }
            } else {
                // A null result shows a toast and leaves the list unchanged; a pending load-more
                // is marked failed, so it can be tried again.
                ToastUtils.showShort("请求频繁，请稍后再试")
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        listAdapter = EthLogAdapter(address, name)
        listAdapter.setEmptyView(
            ImageUtils.getNullView(
                requireContext(),
                R.mipmap.err3,
                getString(R.string.pay_161)

            )
        )
        mBinding.recyclerView.adapter = listAdapter
        // 设置布局管理器
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        if (isTRX) {
            initLoadMore()
            // TRX logs are requested only when NetConfig.main is true; otherwise no request is
            // made here.
            if (NetConfig.main) {
                if (isToken.isNotEmpty()) {
                    mViewModel.getTRXTokenLog(address, isToken, 20, 0)
                } else {
                    mViewModel.getTRXLog(address, name, 20, 0)
                }
            }
        } else {
            // For non-TRX logs, the stored "symbol" preference chooses between the GC query and
            // the generic one. Both receive whether a contract is set, along with the contract
            // value.
            if (SPUtils.getInstance().getString("symbol") == "GC") {
                mViewModel.getGSLog(address, isToken.isNotEmpty(), isToken)
            } else {
                mViewModel.getLog(address, isToken.isNotEmpty(), isToken)
            }
        }
        listAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The "address" extra is the wallet address, against which the details screen signs the
        // amount. The cast requires each item to be Serializable.
        startActivity(
            Intent(
                activity,
                TransDetailsActivity::class.java
            ).putExtra("data", listAdapter.data[position] as Serializable).putExtra(
                "address",
                address).putExtra(
                "isToken", isToken.isNotEmpty()
            ).putExtra("coin", name)
        )
    }

    /**
     * Repeats initView's first-page requests without rebuilding the adapter. For TRX, the observer
     * replaces the list only if the view model reports lastStart as 0.
     */
    fun reData() {
        if (isTRX) {
            if (NetConfig.main) {
                if (isToken.isNotEmpty()) {
                    mViewModel.getTRXTokenLog(address, isToken, 20, 0)
                } else {
                    mViewModel.getTRXLog(address, name, 20, 0)
                }
            }
        } else {
            if (SPUtils.getInstance().getString("symbol") == "GC") {
                mViewModel.getGSLog(address, isToken.isNotEmpty(), isToken)
            } else {
                mViewModel.getLog(address, isToken.isNotEmpty(), isToken)
            }
        }
    }

}
