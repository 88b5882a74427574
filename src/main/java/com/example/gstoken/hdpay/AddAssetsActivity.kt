package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.event.AddTokenEvent
import com.example.gstoken.event.ReTokenEvent
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SPUtils
import unnamed.ActivityAddassetsBinding
import unnamed.HotTokenAdapter
import unnamed.SimpleTextWatcher

/**
 * Add assets: the backend's hot tokens of the chain, each with a switch that adds it to the
 * current wallet (AddTokenEvent, stored by the home) or removes it; a search over the listed
 * tokens; "Manage" opens SetAssetsActivity and "Custom" AddTokenActivity.
 * Extras: chainId, address (the wallet), mainToken and balanceList (handed on to the manage
 * screen).
 */
class AddAssetsActivity : BaseActivity<ActivityAddassetsBinding, AddAssetsViewModel>() {
    private val netWorkDao by lazy { ETHWalletDatabase.getInstance().netWorkDao }
    private var chainId = 0
    private var address = ""
    private var searchPage = 1

    /** The flag the home writes when it stores a token: "<chainId><wallet><contract>". */
    private fun addedKey(token: TokenInfo) = "$chainId$address${token.addresstk}"

    private val adapter = HotTokenAdapter({ SPUtils.getInstance().getBoolean(addedKey(it), false) }) { token, checked ->
        if (checked) {
            EventBus.getDefault().post(
                AddTokenEvent(token.addresstk, token.name, token.symbol, token.decimals, token.logo ?: "")
            )
        } else {
            remove(token)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_addassets

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<AddAssetsViewModel> = AddAssetsViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        mViewModel.postHotLive.observe(this) {
            // The hot list shows while the search box is empty.
            if (TextUtils.isEmpty(mBinding.searchEdit.text)) adapter.setList(it?.list)
        }
        mViewModel.postLive.observe(this) {
            if (searchPage == 1) adapter.setList(it?.list) else it?.list?.let { list -> adapter.addData(list) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        chainId = intent.getIntExtra("chainId", 0)
        address = intent.getStringExtra("address") ?: ""
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.manageButton.setOnClickListener {
            startActivity(Intent(this, SetAssetsActivity::class.java).apply {
                putExtra("mainToken", this@AddAssetsActivity.intent.getSerializableExtra("mainToken"))
                putStringArrayListExtra("balanceList",
                    this@AddAssetsActivity.intent.getStringArrayListExtra("balanceList"))
            })
        }
        mBinding.customButton.setOnClickListener {
            // AddTokenActivity reads the wallet address from "type".
            startActivity(AddTokenActivity::class.java, address)
        }
        mBinding.searchEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchPage = 1
                if (TextUtils.isEmpty(s)) {
                    mViewModel.getHotTokenList(chainId)
                } else {
                    mViewModel.getSearchHotTokenList(chainId, s.toString(), searchPage)
                }
            }
        })
        mViewModel.getHotTokenList(chainId)
    }

    /** Removes the token from the current wallet as the manage screen does, and tells the home. */
    private fun remove(token: TokenInfo) {
        lifecycleScope.launch {
            val net = netWorkDao.getNetWork(true) ?: return@launch
            val wallet = net.ethWallets.lastOrNull { it.isIsCurrent } ?: return@launch
            wallet.tokenInfo.removeAll { it.addresstk == token.addresstk }
            netWorkDao.update(net)
            SPUtils.getInstance().put(addedKey(token), false)
            EventBus.getDefault().post(ReTokenEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        // A token added or removed elsewhere (the manage or custom screen) shows on return.
        adapter.notifyDataSetChanged()
    }
}
