/*
 * Lists the current wallet's tokens for searching and deleting. On start it loads the network from
 * netWorkDao and picks the wallet flagged current. It overlays the balances passed in the intent
 * onto that wallet and keeps its token list as the search source. Typing filters that list into
 * the adapter. Tapping a delete icon drops the token from both the adapter and the list, then
 * posts a DeleteTokenEvent with its address on the default EventBus.
 */
package com.example.gstoken.hdpay

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.event.DeleteTokenEvent
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ActivitySearchSetassetsBinding
import unnamed.SearchSetAssetsViewModel
import unnamed.SearchTokenAdapter
import unnamed.SimpleTextWatcher

class SearchSetAssetsActivity :
    BaseActivity<ActivitySearchSetassetsBinding, SearchSetAssetsViewModel>() {
    val adapter = SearchTokenAdapter()
    lateinit var balanceList: ArrayList<String>
    private val netWorkDao by lazy {
        ETHWalletDatabase.getInstance().netWorkDao
    }
    lateinit var net: NetWorkBean
    lateinit var newEthWallet: ETHWallet
    /**
     * This is the same list object as newEthWallet.tokenInfo, so deletions here also change the
     * wallet in memory. It is assigned only when the coroutine finishes, and both listeners read
     * it.
     */
    lateinit var tokenInfoList: MutableList<TokenInfo>
    override fun getLayoutId(): Int = R.layout.activity_search_setassets

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<SearchSetAssetsViewModel> = SearchSetAssetsViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@SearchSetAssetsActivity)
        // Without this registration the child click listener below never fires for the delete
        // icon.
        adapter.addChildClickViewIds(R.id.iv_delete)
        balanceList = intent.getStringArrayListExtra("balanceList")!!
        lifecycleScope.launch {
            net = netWorkDao.getNetWork(true)!!
            // first throws NoSuchElementException if no wallet of the network is flagged current.
            newEthWallet = net.ethWallets.first { it.isIsCurrent }
            // the first balance entry is skipped; the rest map onto the tokens in order
            if (balanceList.size - 1 == newEthWallet.tokenInfo.size) {
                // For example, 3 tokens and balances [x, a, b, c] give the tokens a, b and c. With
                // any other count the stored balances are kept.
                for (i in 0 until newEthWallet.tokenInfo.size) {
                    newEthWallet.tokenInfo[i].balance = balanceList[i + 1]
                }
            }
            tokenInfoList = newEthWallet.tokenInfo
        }

        // position indexes the filtered adapter data, not tokenInfoList. The item is the same
        // object held in tokenInfoList, so remove finds it there too.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val data = this@SearchSetAssetsActivity.adapter.data[position]
            this@SearchSetAssetsActivity.adapter.remove(data)
            tokenInfoList.remove(data)
            EventBus.getDefault().post(DeleteTokenEvent(data.addresstk))
        }
        mBinding.clearButton.setOnClickListener {
            mBinding.searchEdit.setText("")
        }
        mBinding.backButton.setOnClickListener {
            finish()
        }
        mBinding.searchEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                if (!TextUtils.isEmpty(mBinding.searchEdit.text)) {
                    //查询币种
                    val address = mBinding.searchEdit.text.toString()
                    val tempList = arrayListOf<TokenInfo>()
                    for (token in tokenInfoList) {
                        // Address matching is case-sensitive while name matching ignores case, so
                        // "usd" finds a token named USDT but not an address containing only "USD".
                        if (token.addresstk.contains(address) || token.name.contains(address, true)) {
                            tempList.add(token)
                        }
                    }
                    adapter.setList(tempList)
                } else {
                    // Empty text shows no tokens rather than the whole list.
                    adapter.setList(null)
                }
            }
        })
    }
}
