package com.example.gstoken

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.gstoken.hdpay.bean.MarketInfoBean
import com.example.lovemallbase.base.BaseActivity
import com.example.lovemallbase.util.websocket.RxWebSocket
import com.example.lovemallbase.util.websocket.WebSocketConsumer
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import okio.ByteString
import unnamed.ActivityMainBinding
import unnamed.AppConfig
import unnamed.DefaultViewModel
import unnamed.MarketFragment
import unnamed.MarketInfoDao

/**
 * The main screen: the bottom bar's four tabs (wallet, DApps, market, settings), each showing its
 * fragment in the container; the wallet tab is first. While it lives, the market's quote socket
 * feeds MarketInfoDao (keeping the stored favourites), and a shown market tab reloads after each list.
 */
class MainActivity : BaseActivity<ActivityMainBinding, DefaultViewModel>() {

    val marketInfoDao: MarketInfoDao by lazy(MarketInfoDaoProvider)

    // The tabs' fragments in bar order; a tab whose fragment is not in the app yet has none.
    private val tabFragments: List<Lazy<Fragment>?> =
        listOf(lazy(HomeFragmentCreator), lazy(DappMainFragmentCreator), lazy(MarketFragmentCreator), lazy(SettingFragmentCreator))

    private var current = -1

    private var marketSocket: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val tabs = listOf(mBinding.walletTab, mBinding.dappTab, mBinding.marketTab, mBinding.settingTab)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        showTab(0)
        marketSocket = RxWebSocket.getKline(AppConfig.marketSocketUrl).subscribe(object : WebSocketConsumer() {
            override fun onOpen(webSocket: WebSocket) {}

            override fun onMessage(text: String) {
                val quotes: List<MarketInfoBean> = Gson().fromJson(text, MarketInfoBeanListType().type)
                lifecycleScope.launch {
                    // A stored favourite stays one when the new list replaces its row.
                    val favourites = marketInfoDao.getAllMarketInfo().filter { it.isCollectionCoin }.map { it.tokenAddress }
                    quotes.filter { it.tokenAddress in favourites }.forEach { it.isCollectionCoin = true }
                    saveMarketInfo(this@MainActivity, quotes)
                    val market = tabFragments[2]?.takeIf { it.isInitialized() }?.value as MarketFragment?
                    if (market?.view != null) market.load()
                }
            }

            override fun onMessage(byteString: ByteString) {}
        })
    }

    override fun onDestroy() {
        marketSocket?.dispose()
        super.onDestroy()
    }

    private fun showTab(index: Int) {
        if (index == current) return
        val icons = listOf(mBinding.walletIcon, mBinding.dappIcon, mBinding.marketIcon, mBinding.settingIcon)
        val texts = listOf(mBinding.walletText, mBinding.dappText, mBinding.marketText, mBinding.settingText)
        icons.forEachIndexed { i, icon -> icon.isSelected = i == index }
        texts.forEachIndexed { i, text -> text.isSelected = i == index }
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.getOrNull(current)?.value?.let { transaction.hide(it) }
        tabFragments[index]?.value?.let {
            if (it.isAdded) transaction.show(it) else transaction.add(R.id.main_container, it)
        }
        transaction.commit()
        current = index
    }
}
