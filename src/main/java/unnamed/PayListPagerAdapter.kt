package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pager of fixed fragment pages (PayListActivity's history tabs); behavior is
 * FragmentPagerAdapter's resume behavior (1 = only the current page is resumed).
 */
abstract class PayListPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior)
