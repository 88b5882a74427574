/*
 * Shows one token's amount, name, price and logo from intent extras, above three TransLogFragment
 * pages built with type 0, 1 or 2. The wallet address, token address, name and isTRX flag from the
 * intent go into every page. Pull-to-refresh asks all three pages to reload. The withdraw button
 * opens WithdrawActivity with the decimals, token address and name, and the recharge button opens
 * RechargeActivity with the wallet address.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityPaylistBinding
import unnamed.ImageUtils
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.PayListViewModel
import unnamed.TransLogFragment

class PayListActivity : BaseActivity<ActivityPaylistBinding, PayListViewModel>() {
    /**
     * These three fields are set only when getItem runs for positions 0, 1 and 2, and the refresh
     * listener reads all of them; offscreenPageLimit 3 has the ViewPager create every page up
     * front.
     */
    lateinit var allPayListFragment: TransLogFragment
    lateinit var fromPayListFragment: TransLogFragment
    lateinit var toPayListFragment: TransLogFragment
    lateinit var tab: List<String>
    lateinit var pagerAdapter: FragmentPagerAdapter

    /**
     * The pages take their values from the intent in getItem and cannot be restored from a saved
     * state (TransLogFragment has no empty constructor), so a recreated screen is built afresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getCount returns this list's size, so the pager has three pages.
        tab = listOf<String>(getString(R.string.str_86), getString(R.string.str_121), getString(R.string.str_122))
        mBinding.amount.text = intent.getStringExtra("amount")
        mBinding.name.text = intent.getStringExtra("name") ?: ""
        // The "isToken" extra holds a token address string; it becomes an empty string when
        // absent.
        tokenAddress = intent.getStringExtra("isToken") ?: ""
        address = intent.getStringExtra("address") ?: ""
        // Defaults to 0 when missing and is passed unchanged to WithdrawActivity.
        decimals = intent.getIntExtra("decimals", 0)
        val logo = intent.getStringExtra("logo") ?: ""
        val isTRX = intent.getBooleanExtra("isTRX", false)
        val price = intent.getStringExtra("price")
        mBinding.price.text = price
        // An empty or missing logo URL falls back to the drawable RetrofitClient.getLogo returns.
        if (TextUtils.isEmpty(logo)) {
            mBinding.logo.setImageResource(RetrofitClient.getLogo())
        } else {
            ImageUtils.loader(this, logo, mBinding.logo)
        }
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mBinding.refreshLayout.setOnRefreshListener {
            allPayListFragment.reData()
            fromPayListFragment.reData()
            toPayListFragment.reData()
            // The spinner is cleared as soon as the three reData calls return.
            mBinding.refreshLayout.isRefreshing = false
        }
        // The 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page reaches the resumed state.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getCount(): Int {
                return tab.size
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // The name is read from the displayed TextView, so it is the extra's value
                        // or an empty string. A repeat getItem call for this position replaces the
                        // field.
                        allPayListFragment = TransLogFragment(address, 0, tokenAddress, mBinding.name.text.toString(), isTRX)
                        allPayListFragment
                    }
                    1 -> {
                        fromPayListFragment = TransLogFragment(address, 1, tokenAddress, mBinding.name.text.toString(), isTRX)
                        fromPayListFragment
                    }
                    else -> {
                        toPayListFragment = TransLogFragment(address, 2, tokenAddress, mBinding.name.text.toString(), isTRX)
                        toPayListFragment
                    }
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tab[position]
            }
        }
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.withdrawButton.setOnClickListener {
            // Withdrawal for this one fixed token address is refused with a toast and no screen is
            // opened.
            if (tokenAddress == "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf") {
                ToastUtils.showShort(getString(R.string.Insufficient_tronium_balance))
                return@setOnClickListener
            }
            val intent = Intent(this, WithdrawActivity::class.java)
            intent.putExtra("decimals", decimals)
            intent.putExtra("tokenAddress", tokenAddress)
            intent.putExtra("name", mBinding.name.text.toString())
            startActivity(intent)
        }
        mBinding.rechargeButton.setOnClickListener {
            // Only the wallet address is handed on here, not the token data.
            startActivity(RechargeActivity::class.java, address)
        }
    }

    /**
     * Filled from intent extras in initView before any listener or page reads them.
     */
    var address = ""
    var tokenAddress = ""
    var decimals: Int = 0
    override fun getLayoutId() = R.layout.activity_paylist

    override fun getVariableId() = -1

    override fun getViewModelClass() = PayListViewModel::class.java


}
