/*
 * Builds the DApp tab from three view-model streams (banners, popular DApps, DApp types) and two
 * lists read from the device database. load() starts all three requests and the local read; each
 * answer comes back through its own observer, which also ends the pull-down spinner. onResume
 * reads only the local lists again. Every tap on a banner, popular item, recent item or bookmark
 * goes through openDapp. That method may show the consent dialog, then starts DappActivity with
 * the item.
 */
package com.example.gstoken.dapp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.R
import com.example.gstoken.dapp.activity.DappSearchActivity
import com.example.gstoken.dapp.activity.DappSubmitActivity
import com.example.gstoken.hdpay.DappActivity
import com.example.gstoken.hdpay.bean.BannerListItemBean
import com.example.gstoken.hdpay.bean.DappTypeBean
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentDappMainBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.ImageUtils
import unnamed.RankingListFragment
import unnamed.ScanDappAdapter

/**
 * The DApp tab: search bar, submit entry, banners (location 2), popular DApps, the recent and
 * bookmarked DApps kept on this device, and one ranking page per DApp type; pulling down reloads.
 */
class DappMainFragment : BaseFragment<FragmentDappMainBinding, DappMainViewModel>() {

    /**
     * The adapters belong to the fragment, not its view, so initView attaches them again each time
     * a view is made and keeps the data they already hold.
     */
    private val hotAdapter = ScanDappAdapter()
    private val recentAdapter = ScanDappAdapter()
    private val bookmarkAdapter = ScanDappAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_dapp_main

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DappMainViewModel> = DappMainViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        // Observers are tied to the view's lifecycle and stop when it is destroyed; each one
        // clears the spinner, so the first of the three answers ends the refresh even if the
        // others are still pending.
        mViewModel.postLive.observe(viewLifecycleOwner) { bean ->
            mBinding.refreshLayout.isRefreshing = false
            ImageUtils.showBanners(requireContext(), viewLifecycleOwner, mBinding.banner, bean?.list)
            // The listener is set again with each banner list; a click casts the data to
            // BannerListItemBean and passes only its link on as a ScanDappBean.
            mBinding.banner.setOnBannerListener { data, _ -> openDapp(ScanDappBean((data as BannerListItemBean).link)) }
        }
        mViewModel.hotDappLive.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.isRefreshing = false
            // A null answer or a null list leaves the grid as it was.
            it?.list?.let { list -> hotAdapter.setList(list) }
        }
        mViewModel.appTypeLive.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.isRefreshing = false
            // showTypes puts a new pager adapter in place each time a type list arrives.
            it?.list?.let { list -> showTypes(list) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.searchLayout.setOnClickListener { startActivity(DappSearchActivity::class.java) }
        mBinding.submitButton.setOnClickListener { startActivity(DappSubmitActivity::class.java) }

        mBinding.hotList.adapter = hotAdapter
        // Popular DApps show two per row.
        mBinding.hotList.layoutManager = GridLayoutManager(requireContext(), 2)
        hotAdapter.setOnItemClickListener { _, _, position -> openDapp(hotAdapter.data[position]) }

        val pages = listOf(recentAdapter, bookmarkAdapter)
        val titles = listOf(getString(R.string.dapp_recent), getString(R.string.dapp_bookmarks))
        // Each click reads from the adapter that was tapped, so a position always refers to that
        // list's own data.
        pages.forEach { adapter -> adapter.setOnItemClickListener { _, _, position -> openDapp(adapter.data[position]) } }
        // Each page is a bare RecyclerView made on demand; instantiateItem returns the view
        // itself, which is why isViewFromObject compares identity.
        mBinding.recentViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun getPageTitle(position: Int): CharSequence = titles[position]
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = RecyclerView(container.context)
                list.layoutManager = LinearLayoutManager(container.context)
                list.adapter = pages[position]
                container.addView(list)
                return list
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The tab labels come from getPageTitle, so titles must keep the same order as pages.
        mBinding.recentTabLayout.setupWithViewPager(mBinding.recentViewPager)

        // Pull-down and the first show both go through load, so both refresh network and local
        // data.
        mBinding.refreshLayout.setOnRefreshListener { load() }
        load()
    }

    override fun onResume() {
        super.onResume()
        // On first show, load in initView has already read the local lists, so they are read
        // twice; on later returns this brings in database changes made while another screen was on
        // top.
        loadLocal()
    }

    /**
     * Only starts the requests; the results arrive through the observers in addObserver.
     */
    private fun load() {
        mViewModel.getBannerListByLocationTypeId()
        mViewModel.getHotDappList()
        mViewModel.getDappTypeList()
        loadLocal()
    }

    /** The recent and the bookmarked DApps from the device's database. */
    private fun loadLocal() {
        // With no view the owner is null and nothing runs; the coroutine is cancelled with the
        // view. The two queries run one after the other on IO, then both lists are set on the main
        // thread.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            val dao = ETHWalletDatabase.getInstance().dappDao
            val recent = withContext(Dispatchers.IO) { dao.getLimit() }
            val bookmarked = withContext(Dispatchers.IO) { dao.getCollection(true) }
            recentAdapter.setList(recent)
            bookmarkAdapter.setList(bookmarked)
        }
    }

    private fun showTypes(types: List<DappTypeBean>) {
        // Only the visible ranking page is resumed; an empty type list gives no pages.
        mBinding.typeViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = types.size
            // Each page is made with the type's id; getPageTitle uses the type's projectType.
            override fun getItem(position: Int): Fragment = RankingListFragment(types[position].id)
            override fun getPageTitle(position: Int): CharSequence = types[position].projectType
            // Each type list gets new pages, so a refresh shows the types as they are now.
            override fun getItemId(position: Int): Long = types[position].id.toLong() * 31 + types.hashCode()
        }
        // The type tabs are rebuilt to match the new adapter.
        mBinding.typeTabLayout.setupWithViewPager(mBinding.typeViewPager)
    }

    /** Opens a DApp, after the consent dialog unless the user chose not to be asked again for its link. */
    private fun openDapp(item: ScanDappBean) {
        // The preference key is the link itself, so DApps sharing a link share the choice; true
        // skips the dialog.
        if (SPUtils.getInstance().getBoolean(item.link, false)) {
            startDapp(item)
        } else {
            // Missing name or logo are passed as empty strings.
            DialogHelper.dappDialog(requireActivity(), item.name ?: "", item.logo ?: "", object : DialogCallback {
                override fun callBack(str: String) {
                    // Only "true" stores the choice; any other answer still opens the DApp, and
                    // the dialog shows again next time.
                    if (str == "true") {
                        SPUtils.getInstance().put(item.link, true)
                    }
                    startDapp(item)
                }
            })
        }
    }

    private fun startDapp(item: ScanDappBean) {
        val intent = Intent(activity, DappActivity::class.java)
        // The whole item goes to DappActivity under the "bean" key.
        intent.putExtra("bean", item)
        startActivity(intent)
    }
}
