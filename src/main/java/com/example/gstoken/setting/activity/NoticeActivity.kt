/*
 * Shows a two-tab notice screen for the current wallet on the network returned by
 * getNetWork(true), plus a mark-all-read action. initView loads that network in a coroutine and
 * builds a TabPagerAdapter only when one of its wallets is flagged current. It also wires the
 * read-all button to a confirmation dialog that calls the view model. When postLive fires, the
 * system notice fragment reloads; the adapter stores that fragment in systemNoticeFragment.
 */
package com.example.gstoken.setting.activity

import android.os.Bundle
import com.example.gstoken.R
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.ActivityNoticeBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.SystemNoticeFragment
import androidx.lifecycle.lifecycleScope

class NoticeActivity : BaseActivity<ActivityNoticeBinding, NoticeViewModel>() {

        /**
         * The DAO lookup is deferred until first use, which happens inside the coroutine in
         * initView.
         */
        private  val netWorkDaoLazy = lazy { ETHWalletDatabase.getInstance().netWorkDao }
        private val netWorkDao by netWorkDaoLazy
        /**
         * Assigned by TabPagerAdapter.getItem for the second tab, so reading it before that page
         * has been built throws UninitializedPropertyAccessException.
         */
        lateinit var systemNoticeFragment: SystemNoticeFragment
    override fun getLayoutId(): Int {
        return R.layout.activity_notice_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Tab titles: their count sets the adapter's page count, and their order matches getItem,
        // with wallet notices first.
        val list = listOf(getString(R.string.setting_wallet_notice), getString(R.string.system_news))
        lifecycleScope.launch {
            val netWork = netWorkDao.getNetWork(true)
            netWork?.let {
                val wallets = it.ethWallets
                // Null when no wallet is marked as current, so the tabs are not set up
                val currentWallet = wallets?.firstOrNull { it.isIsCurrent }
                currentWallet?.let { ethWallet ->
                    mBinding.viewPager.adapter = TabPagerAdapter(
                        ethWallet,
                        netWork,
                        this@NoticeActivity,
                        list, supportFragmentManager
                    )
                    // With only two tabs, a limit of 2 keeps both pages alive, so the system
                    // fragment stays attached while the user switches tabs.
                    mBinding.viewPager.offscreenPageLimit = 2
                    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
                    mBinding.tvReadAll.setOnClickListener {
                        val title = getString(R.string.pay_261)
                        DialogHelper.deletePayDialog(
                            title,
                            this@NoticeActivity
                        ,
                            object : DialogCallback{
                                // The dialog's string argument is ignored; confirming only
                                // triggers the server call.
                                override fun callBack(str: String) {
                                    mViewModel.readAllMessageByDeviceId()
                                }
                            }
                        )
                    }

                }
            }
        }
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<NoticeViewModel> {
        return NoticeViewModel::class.java
    }

    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this) {
            systemNoticeFragment.reData()
        }
    }


}
