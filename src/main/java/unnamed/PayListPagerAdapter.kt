package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fragments; the screens give the pages, their count and titles. */
abstract class PayListPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior)
