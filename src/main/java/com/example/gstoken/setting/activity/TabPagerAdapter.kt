/*
 * Supplies the two notice pages for NoticeActivity's ViewPager, with page count and titles taken
 * from list. Position 0 builds a WalletNoticeFragment for the wallet's address. Every other
 * position builds a SystemNoticeFragment and records it on the activity so postLive can reload it.
 */
package com.example.gstoken.setting.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.SPUtils
import unnamed.SystemNoticeFragment
import unnamed.WalletNoticeFragment

class TabPagerAdapter(val wallet: ETHWallet,
                      val bean: NetWorkBean,
                      val activity: NoticeActivity,
                      val list: List<String>, manager: FragmentManager) :
    FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            WalletNoticeFragment(
                wallet.address,0,
                "", SPUtils.getInstance().getString("symbol"),bean.symbol=="TRX")
        } else {
            activity.systemNoticeFragment = SystemNoticeFragment()
            activity.systemNoticeFragment
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position]
    }
}
