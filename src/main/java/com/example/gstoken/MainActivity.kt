package com.example.gstoken

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityMainBinding
import unnamed.DefaultViewModel
import unnamed.MarketInfoDao

/**
 * The main screen: the bottom bar's four tabs (wallet, DApps, market, settings), each showing its
 * fragment in the container; the wallet tab is first.
 */
class MainActivity : BaseActivity<ActivityMainBinding, DefaultViewModel>() {

    val marketInfoDao: MarketInfoDao by lazy(MarketInfoDaoProvider)

    // The tabs' fragments in bar order; a tab whose fragment is not in the app yet has none.
    private val tabFragments: List<Lazy<Fragment>?> =
        listOf(lazy(HomeFragmentCreator), lazy(DappMainFragmentCreator), lazy(MarketFragmentCreator), lazy(SettingFragmentCreator))

    private var current = -1

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val tabs = listOf(mBinding.walletTab, mBinding.dappTab, mBinding.marketTab, mBinding.settingTab)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        showTab(0)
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
