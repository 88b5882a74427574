/*
 * Shows a three-tab import screen: two ImportFragment pages with types 0 and 1, and a
 * SeeImportFragment page. Each page gets the chainId from the launching intent. The title bar's
 * right action starts the scanner. onActivityResult sends the scanned text to whichever page is
 * showing, using currentPageIndex, which the page-change listener keeps up to date. Pages are
 * looked up in the fragment manager at the moment the result arrives rather than held as fields.
 * tab must be assigned in initView before the adapter reads it.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.gstoken.hdpay.fragment.ImportFragment
import com.example.gstoken.hdpay.fragment.SeeImportFragment
import com.example.gstoken.widget.scan.ScanLauncher
import com.example.lovemallbase.base.BaseActivity
import com.huawei.hms.ml.scan.HmsScanBase
import unnamed.ImportBinding
import unnamed.ImportViewModel
import androidx.fragment.app.FragmentPagerAdapter

class ImportActivity : BaseActivity<ImportBinding, ImportViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_import_main
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<ImportViewModel> {
        return ImportViewModel::class.java
    }

    /**
     * Starts at 0 to match the first page and changes only in onPageSelected.
     */
    private var currentPageIndex = 0

    // The pages as the fragment manager holds them, also after it has restored them itself.
    private val mnemonicImportFragment get() = supportFragmentManager.fragments.filterIsInstance<ImportFragment>().first { it.type == 0 }
    private val privateKeyImportFragment get() = supportFragmentManager.fragments.filterIsInstance<ImportFragment>().first { it.type == 1 }
    /**
     * first() throws NoSuchElementException if no matching fragment is attached, and the same
     * holds for the two lookups above.
     */
    private val seeImportFragment get() = supportFragmentManager.fragments.filterIsInstance<SeeImportFragment>().first()
    /**
     * Stays -1 when the intent carries no "chainId".
     */
    private var chainId = -1

    override fun initView(bundle: Bundle?) {
        // These three titles also fix the page count, so positions run 0 to 2.
        tab = mutableListOf(
            getString(R.string.str_119),
            getString(R.string.str_120),
            getString(R.string.str_109)
        )
        chainId = intent.getIntExtra("chainId", -1)
        mBinding.titleBar.setOnRightClick {
            ScanLauncher
                .startDefinedActivity(this@ImportActivity)
        }

        mBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, 1) {
                // Each page gets its type and chainId as arguments, so a re-created page keeps them.
                override fun getItem(position: Int): androidx.fragment.app.Fragment {


                    return when (position) {
                        0 -> {
                            ImportFragment().also { it.arguments = bundleOf("type" to 0, "chainId" to chainId) }
                        }

                        1 -> {
                            ImportFragment().also { it.arguments = bundleOf("type" to 1, "chainId" to chainId) }
                        }

                        else -> {
                            SeeImportFragment().also { it.arguments = bundleOf("chainId" to chainId) }
                        }

                    }
                }

                // Because the count follows tab.size, the else branch of getItem is reached only
                // for position 2.
                override fun getCount(): Int {
                    return tab.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tab[position]
                }
            }

        // With three pages, a limit of 3 keeps every page attached, so the fragment manager holds
        // each page that onActivityResult looks up.
        mBinding.viewPager.offscreenPageLimit = 3
        // The tabs take their labels from getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPageIndex = position

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * Assigned at the start of initView, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tab: MutableList<String>
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ScanLauncher.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val obj: HmsScanBase? = data.getParcelableExtra("scanResult")
            var result = ""
            if (obj != null) {
                result = obj.showResult ?: ""

            }
            // Blank scans are dropped, and a non-blank one goes only to the page currently
            // selected.
            if (result.isNotEmpty()) { //根据不同页面签入不同值
                when (currentPageIndex) {
                    0 -> {
                        mnemonicImportFragment.setInputText(result)
                    }

                    1 -> {
                        privateKeyImportFragment.setInputText(result)
                    }

                    2 -> {
                        // For any chainId except 9999, text before the first "0x" is cut off, so
                        // "pay:0xab12" becomes "0xab12". With no "0x", indexOf gives -1, which is
                        // coerced to 0, so the whole string is kept.
                        if (chainId != 9999) {
                            result = result.substring(
                                result.indexOf("0x").coerceAtLeast(0)
                            )
                        }
                        seeImportFragment.setInputText(result)
                    }
                }
            }
        }
    }
}
