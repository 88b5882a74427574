/*
 * Supplies one payment page per network to the picker's view pager. Each page gets the chain id
 * and name at its position, plus the dialog's mode, wallet address and coin id as they are when
 * the page is created.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.gstoken.hdpay.fragment.NetPayFragment

class NetworkPagerAdapter(
    private val chainIdList: MutableList<Int>,
    private val nameList: MutableList<String>,
    private val dialog: NetworkPickerDialog,
    private val logoList: MutableList<Int>, fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Pages are only built on first visit, so a page reads the dialog's mode, address and coin id
     * as they are at that moment.
     */
    override fun getItem(position: Int): Fragment {
        return NetPayFragment(
            chainIdList[position],
            nameList[position],
            dialog.mode,
            dialog,
            dialog.walletAddress,
            dialog.coinId
        )
    }

    /**
     * The count follows the logo list, so the chain id and name lists must be at least as long, or
     * getItem throws.
     */
    override fun getCount(): Int {
        return logoList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
