/*
 * Shows cached market quotes under three tabs. load reads every row from MarketInfoDao into all.
 * show filters that list by the selected tab and hands it to MarketAdapter sorted by sort. Tab
 * changes and star taps call show again without rereading the database, and a star tap also writes
 * the changed bean back through update on the IO dispatcher. MarketAdapter formats each quote's
 * price and 24 h change.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.MarketInfoBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.market.activity.TokenSubmitActivity
import com.example.lovemallbase.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The market tab: the quotes MarketInfoDao caches (MainActivity saves them through
 * saveMarketInfo), filtered by the tabs hot / new / favourites; tapping a row's star toggles it as
 * a favourite. Pull to refresh reads the cache again; the header's entry opens the token submission.
 */
class MarketFragment : BaseFragment<FragmentMarketBinding, DefaultViewModel>() {

    val marketAdapter = MarketAdapter()
    /**
     * Holds the last full read from the database. It is empty until the first load completes, so
     * calling show before then lists nothing.
     */
    private var all: List<MarketInfoBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_market

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        val binding = mBinding
        // The tab order sets the positions that show reads: 0 is hot, 1 is new and 2 is
        // favourites.
        listOf(R.string.market_tab_hot, R.string.market_tab_new, R.string.market_tab_favourite).forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) = show()
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = marketAdapter
        marketAdapter.setEmptyView(ImageUtils.getSimpleNullView(requireContext()))
        marketAdapter.addChildClickViewIds(R.id.market_favourite)
        marketAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = marketAdapter.data[position]
            // This bean is the same object held in all, because filter and sortedBy copy lists,
            // not beans. Flipping it here is therefore what the next show sees, and on the
            // favourites tab an unstarred row disappears.
            bean.isCollectionCoin = !bean.isCollectionCoin
            lifecycleScope.launch {
                // update is not a suspend function, so it runs on the IO dispatcher; show then
                // runs back on the main thread.
                withContext(Dispatchers.IO) { ETHWalletDatabase.getInstance().marketInfoDao.update(bean) }
                show()
            }
        }
        binding.swipeRefresh.setOnRefreshListener { load() }
        binding.submitButton.setOnClickListener { startActivity(TokenSubmitActivity::class.java) }
        load()
    }

    fun load() {
        lifecycleScope.launch {
            all = ETHWalletDatabase.getInstance().marketInfoDao.getAllMarketInfo()
            // The spinner stops whether or not the cache had any rows.
            mBinding.swipeRefresh?.isRefreshing = false
            show()
        }
    }

    private fun show() {
        // selectedTabPosition is -1 when no tab is selected, and that case, like 0, falls to the
        // hot filter.
        val list = when (mBinding.tabLayout?.selectedTabPosition) {
            1 -> all.filter { it.isNewCoin }
            2 -> all.filter { it.isCollectionCoin }
            else -> all.filter { it.isHotCoin }
        }
        marketAdapter.setList(list.sortedBy { it.sort })
    }
}

/** One quote: logo, token and chain, USD price and the 24 h change in percent. */
class MarketAdapter : BaseQuickAdapter<MarketInfoBean, BaseViewHolder>(R.layout.item_market) {
    override fun convert(holder: BaseViewHolder, item: MarketInfoBean) {
        // A missing logo is passed as an empty string.
        ImageUtils.loader(context, item.tokenLogo ?: "", holder.getView(R.id.market_logo))
        // Two decimals, rounded half up. A change of -1.236 shows as -1.24% in red. A change of
        // 0.004 rounds to 0.00, whose sign is zero, so it shows as +0.00% in green.
        val change = BigDecimal(item.price24hDeltaUsd).setScale(2, RoundingMode.HALF_UP)
        holder.setText(R.id.market_name, item.tokenName)
            .setText(R.id.market_chain, item.chainName)
            .setText(R.id.market_price, "$" + BigDecimal(item.priceUsd).setScale(4, RoundingMode.HALF_UP).toPlainString())
            .setText(R.id.market_change, (if (change.signum() >= 0) "+" else "") + change.toPlainString() + "%")
            .setTextColorRes(R.id.market_change, if (change.signum() >= 0) R.color.assets_green else R.color.market_red)
            .setText(R.id.market_favourite, if (item.isCollectionCoin) "\u2605" else "\u2606")
    }
}
