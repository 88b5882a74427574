/*
 * Shows the current wallet's coin and token balances with their total value, and routes the
 * screen's buttons to other activities. initView and onRefresh read the current network and wallet
 * from the database, then load balances in one of three ways. TRX mainnet uses the view model's
 * account data, other TRX networks use loadTrxAccount and loadTrc20Balance, and other chains use
 * getBan, whose result reaches addMainCoin. addMainCoin rebuilds the list with the main coin in
 * row 0 and one row per saved token. Observers then fill in balances and prices by matching each
 * row's addresstk, and countNum sums the rows into the total.
 */
package com.example.gstoken.hdpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.dapp.activity.DappSearchActivity
import com.example.gstoken.event.AddTokenEvent
import com.example.gstoken.event.ReTokenEvent
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.MyTronAccountBean
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.gstoken.hdpay.util.WrapContentLinearLayoutManager
import com.example.gstoken.market.activity.MiningActivity
import com.example.gstoken.market.fragment.ExchangeFragment
import com.example.gstoken.util.AppDownloader
import com.example.gstoken.widget.scan.ScanLauncher
import com.example.lovemallbase.base.BaseFragment
import com.huawei.hms.ml.scan.HmsScanBase
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.tron.trident.core.ApiWrapper
import unnamed.ClipboardUtil
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import com.blankj.utilcode.util.GsonUtils
import unnamed.NetworkPickerDialog
import unnamed.PayMainBinding
import com.blankj.utilcode.util.SPUtils
import unnamed.TokenBalanceAdapter
import unnamed.UpdateDialogHelper
import unnamed.DialogCallback

/**
 * Registers with EventBus in initView and unregisters in onDestroy, so token add and refresh
 * events reach it for as long as it exists.
 */
class PayMainFragment : BaseFragment<PayMainBinding, PayMainViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_assets
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<PayMainViewModel> {
        return PayMainViewModel::class.java
    }

    private lateinit var titles: List<String>
    /**
     * Row 0 holds the main coin and rows 1 onward hold the wallet's tokens in tokenInfo order.
     * accountLive, mainPriceLive and the add-assets button rely on this layout.
     */
    val tokenAdapter = TokenBalanceAdapter()
    /**
     * Set from the network's wallet flagged isIsCurrent each time the network is read from the
     * database.
     */
    var currentWallet: ETHWallet? = null
    private var netWork: NetWorkBean? = null
    /**
     * Set only in initView from the network symbol; onRefresh reuses this value.
     */
    private var isTrx = false
    /**
     * Built from the current wallet's private key in initView on TRX networks. While it is null,
     * getBanTRX and loadTrc20Balance use seeTrxApi instead.
     */
    var trxApi: ApiWrapper? = null
    var seeTrxApi: ApiWrapper? = null

    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Hidden again by addMainCoin or loadTrc20Balance once a balance path runs.
        showLoading()
        titles = listOf(getString(R.string.str_123))
        mBinding.rvTokens.adapter = tokenAdapter
        val wrapContentLinearLayoutManager = WrapContentLinearLayoutManager(requireContext())
        mBinding.rvTokens.layoutManager = wrapContentLinearLayoutManager
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorbtnselected)
        initClick()
        // A newer app version from the backend shows the update prompt (upLive).
        mViewModel.getAppVersionLog()

        // The network and wallet are read inside lifecycleScope, so the views below are filled
        // only after the database call returns.
        lifecycleScope.launch {
            netWork = netWorkDao.getNetWork(true)
            // If several wallets are flagged current, the last one wins.
            netWork?.ethWallets?.forEach { if (it.isIsCurrent) currentWallet = it }
            mBinding.tvSymbol.text = netWork?.symbol
            isTrx = netWork?.symbol == "TRX"
            // With the symbol "GC", the extra menu is shown and the wallet's last token named
            // "USDT", if any, is removed through delete. delete also persists the change and
            // refreshes.
            if (mBinding.tvSymbol.text == "GC") {
                mBinding.layoutGcMenu.visibility = View.VISIBLE
                val usdtInfo = currentWallet!!.tokenInfo.findLast { it.name == "USDT" }
                if (usdtInfo != null) delete(usdtInfo)
            }
            currentWallet?.apply {
                mBinding.tvAddress.text = address
                if (isTrx) {
                    mBinding.btnTrxResources.visibility = View.VISIBLE
                    trxApi = UnitConverter.getTRXApi(currentWallet?.privateKey)
                    // The cached TRX balance is shown first so the list is not empty while the
                    // query runs. On mainnet addMainCoin returns at once, and the cached account
                    // data below is used instead.
                    addMainCoin(6, getCachedTrxBalance())
                    getBanTRX()
                    mViewModel.trxCreate() //账户合约相关资源
                    if (isMain()) {
                        // Account data cached as JSON under the address plus
                        // "getTronApiInfoByAddress" is posted to accountLive, so the mainnet list
                        // appears before getTrxAccount answers. A null result is ignored by the
                        // observer.
                        val bean =
                            GsonUtils.fromJson<MyTronAccountBean>(
                                SPUtils.getInstance()
                                    .getString("${address}getTronApiInfoByAddress"),
                                AccountBeanToken().type
                            )
                        mViewModel.accountLive.postValue(bean)
                        mViewModel.getTrxAccount(address)
                    }

                } else {
                    // Other chains get the main balance through getBan. Its result arrives in
                    // bLive, which calls addMainCoin with 18 decimals.
                    mViewModel.getBan(address)
                }
            }
        }
    }

    private val netWorkDao by lazy { ETHWalletDatabase.getInstance().netWorkDao }

    /**
     * Rebuilds the whole list. It clears the adapter, adds a main-coin row built from the given
     * raw balance, then adds one row per saved token whose balance loads in the background.
     */
    fun addMainCoin(
        decimals: Int,
        it: BigDecimal
    ) {
        // On TRX mainnet this does nothing, because the accountLive observer builds the list
        // there.
        if (isMain() && isTrx) return
        tokenAdapter.data.clear()
        hideLoading()
        // Posted to the UI thread because loadTrxAccount calls addMainCoin from its failure path
        // on a background thread.
        ThreadUtils.runOnUiThread {
            mBinding.tvTotalBalance.text =
                SPUtils.getInstance().getString("${currentWallet?.address}AllBalance", "0.00")
        }
        // Cleared so the batch price check in bTKLive and setEthPrice counts only tokens that
        // report after this rebuild.
        pendingAddresses = ""
        val symbol = SPUtils.getInstance().getString("symbol")
        // The main coin's row carries the wallet address and an empty addresstk, with name and
        // symbol taken from the "symbol" preference.
        val item = currentWallet!!.address.let { TokenInfo(it, "", symbol, symbol, "", decimals) }
        val balance = UnitConverter.getBan(it, decimals)
        // A "GC" main coin is priced at 1; any other main coin starts at zero until the main price
        // request answers.
        val price = if (symbol == "GC") "1" else "0.000000"
        val list = listOf(Token(item, balance, price))
        lifecycleScope.launch {
            currentWallet?.let {
                // With no saved tokens, the list is just the main coin. Otherwise rows are
                // appended in tokenInfo order, so row i+1 is token i.
                if (it.tokenInfo == null || it.tokenInfo.isEmpty()) {
                    tokenAdapter.setList(list)
                    if (!isTrx) mViewModel.getMainTokenPrice(list[0])
                    else mViewModel.getTrxMainTokenPrice(list[0])
                } else {
                    tokenAdapter.apply {
                        addData(list)
                        if (!isTrx) mViewModel.getMainTokenPrice(list[0])
                        else mViewModel.getTrxMainTokenPrice(list[0])

                        it.tokenInfo.forEach {
                            // TRX tokens start from the balance cached by loadTrc20Balance. Other
                            // tokens start at zero and are filled by loadTokenBalance through
                            // setEthPrice. Both loads run in GlobalScope, whose default dispatcher
                            // keeps their blocking network calls off the main thread.
                            if (isTrx) {
                                addData(
                                    Token(
                                        it,
                                        SPUtils.getInstance().getString(
                                            "${currentWallet?.address}${it.addresstk}trxTokenBalance",
                                            "0.000000"
                                        ), "0.000000"
                                    )
                                )
                                GlobalScope.launch {
                                    loadTrc20Balance(it)
                                }

                            } else {
                                val element = Token(it, "0.000000", "0.000000")
                                addData(
                                    element
                                )
                                GlobalScope.launch {
                                    loadTokenBalance(element, it)
                                }

                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Builds the main-coin row the same way addMainCoin does, but with the given usd. The
     * accountLive observer uses it for row 0.
     */
    fun getMainToken(decimals: Int, it: BigDecimal, usd: String = "0.000000"): Token {
        val item = TokenInfo(currentWallet!!.address, "",
            SPUtils.getInstance().getString("symbol"),
            SPUtils.getInstance().getString("symbol"), "", decimals)
        val balance = UnitConverter.getBan(it, decimals)
        return Token(
            item,
            balance, usd
        )
    }

    val web3j: GsContractApi by lazy { GsContractApi(true) }

    /**
     * Comma-prefixed list of token addresses that have reported a balance, such as ",a,b". Once
     * its count equals the number of token rows, it is sent as one price request and cleared.
     */
    private var pendingAddresses = ""
    override fun addObserver() {
        super.addObserver()
        // Rebuilds the list from TRX mainnet account data: row 0 comes from the account balance
        // and price_usd, and each saved token i goes in row i+1. A token's balance and usd are
        // filled only when trc20token_balances has an entry whose tokenId equals its addresstk,
        // ignoring case. Otherwise they stay at zero.
        mViewModel.accountLive.observe(this) {
            it ?: return@observe
            tokenAdapter.data.clear()
            tokenAdapter.data.add(getMainToken(6, BigDecimal(it.balance), it.price_usd))
            currentWallet?.apply {
                for (i in tokenInfo.indices) {
                    val row = i + 1
                    tokenAdapter.addData(Token(tokenInfo[i], "0.000000", "0.000000"))
                    for (j in it.trc20token_balances.indices) {
                        if (tokenInfo[i].addresstk.equals(it.trc20token_balances[j].tokenId,
                                true)
                        ) {
                            tokenAdapter.data[row].balance =
                                UnitConverter.getBan(BigDecimal(it.trc20token_balances[j].balance),
                                    tokenAdapter.data[row].tokenInfo.decimals)
                            // usd is the token's price in TRX multiplied by TRX's usd price, via
                            // getMultiplyPrice.
                            tokenAdapter.data[row].usd =
                                UnitConverter.getMultiplyPrice(it.trc20token_balances[j].tokenPriceInTrx,
                                    it.price_usd)
                        }
                    }
                }
            }
            tokenAdapter.notifyDataSetChanged()
            countNum()
        }
        mViewModel.upLive.observe(this) {
            try {
                it ?: return@observe
                // Versions are compared by removing the dots and reading the rest as an integer.
                // For example, "1.0.5" becomes 105 against an installed "1.0.4" read as 104, so
                // the update dialog is shown. Parse failures are swallowed by the catch.
                if (!TextUtils.isEmpty(it.version) && it.version.replace(".",
                        "").toInt() > AppUtils.getAppVersionName().replace(".", "").toInt()
                ) {
                    // Confirming the dialog passes downUrl, the version and the dialog itself to
                    // AppDownloader.
                    UpdateDialogHelper.showUpdate(requireActivity(),
                        it.version,
                        it.content,
                        it.isMust.toString()) { dialog ->
                        AppDownloader.downloadApp(requireActivity(),
                            it.downUrl,
                            it.version,
                            dialog)
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Main-coin balance for non-TRX chains; it rebuilds the whole list with 18 decimals.
        mViewModel.bLive.observe(this) {
            tokenAdapter.data.clear()
            addMainCoin(18, it)
        }
        // Price of the main coin in row 0. The size check covers an empty list.
        mViewModel.mainPriceLive.observe(this) {
            it ?: return@observe
            if (tokenAdapter.data.size >= 1) {
                tokenAdapter.data[0].usd = it.usd
            }
            countNum()
            tokenAdapter.notifyItemChanged(0)
        }
        // Balance of one token from getTKBan. Only the first row with that addresstk is updated.
        mViewModel.bTKLive.observe(this) {
            it ?: return@observe
            LogUtils.d("${it.tokenInfo.name}${it.balance}")
            for (i in tokenAdapter.data.indices) {
                if (it.tokenInfo.addresstk == tokenAdapter.data[i].tokenInfo.addresstk) {
                    tokenAdapter.data[i].balance = it.balance
                    tokenAdapter.notifyItemChanged(i)
                    if (!isTrx) {
                        pendingAddresses += "," + tokenAdapter.data[i].tokenInfo.addresstk
                    }
                    break
                }
            }
            // For example, with ",a,b" collected and three rows (main coin plus two tokens),
            // substring(1) gives "a,b". That splits into 2, which equals 3 - 1, so prices are
            // requested for "a,b" on the current chainId and the list is reset.
            if (!isTrx && !TextUtils.isEmpty(pendingAddresses) && pendingAddresses.substring(1)
                    .split(",").size == tokenAdapter.data.size - 1
            ) {
                mViewModel.getTokenPrice(pendingAddresses.substring(1), RetrofitClient.chainId.toString())
                pendingAddresses = ""
            }
        }
        // Batch price answer. Each entry's address is matched, ignoring case, to the first row
        // with that addresstk.
        mViewModel.tkPriceLive.observe(this) {
            it ?: return@observe
            for (i in it.indices) {
                for (j in tokenAdapter.data.indices) {
                    if (tokenAdapter.data[j].tokenInfo.addresstk.equals(it[i].address, true)) {
                        tokenAdapter.data[j].usd = it[i].price_usd
                        break
                    }
                }
            }
            countNum()
            tokenAdapter.notifyDataSetChanged()
        }
        // Price for one TRX token, matched exactly to the first row with its addresstk.
        mViewModel.trxTokenPriceLive.observe(this) {
            it ?: return@observe
            for (i in tokenAdapter.data.indices) {
                if (it.tokenInfo.addresstk == tokenAdapter.data[i].tokenInfo.addresstk) {
                    tokenAdapter.data[i].usd = it.usd
                    break
                }
            }
            countNum()
            tokenAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called on the UI thread by loadTokenBalance. Every row with the token's addresstk is
     * replaced by the loaded token. On non-TRX chains, each replacement also adds the address to
     * pendingAddresses for the same batch check bTKLive uses.
     */
    fun setEthPrice(token: Token, info: TokenInfo) {
        for (position in tokenAdapter.data.indices) {
            if (tokenAdapter.data[position].tokenInfo.addresstk == info.addresstk) {
                tokenAdapter.setData(position, token)
                if (!isTrx) {
                    pendingAddresses += "," + tokenAdapter.data[position].tokenInfo.addresstk
                }
            }
        }

        if (!isTrx && !TextUtils.isEmpty(pendingAddresses) && pendingAddresses.substring(1)
                .split(",").size == tokenAdapter.data.size - 1
        ) {
            mViewModel.getTokenPrice(pendingAddresses.substring(1), RetrofitClient.chainId.toString())
            pendingAddresses = ""
        }
        countNum()
    }

    /**
     * Recomputes the total by reading the running sum back from tvTotalBalance. It resets the text
     * to "0", then adds getTokenPrice(balance, usd) for each row, rounded to 6 decimals HALF_UP.
     * If two rows give 1.5 and 2.25, the text goes "1.500000" then "3.750000". Each step stores
     * the text under the address plus "AllBalance", which addMainCoin shows before the next sum.
     */
    fun countNum() {
        mBinding.tvTotalBalance.text = "0"
        for (i in tokenAdapter.data.indices) {
            val total = BigDecimal(mBinding.tvTotalBalance.text.toString())
            mBinding.tvPriceSymbol.text = UnitConverter.getPriceSymbol()
            mBinding.tvTotalBalance.text =
                BigDecimal(
                    UnitConverter.getTokenPrice(tokenAdapter.data[i].balance,
                        tokenAdapter.data[i].usd)
                ).add(total).setScale(6, RoundingMode.HALF_UP).toPlainString()
            SPUtils.getInstance()
                .put("${currentWallet?.address}AllBalance", mBinding.tvTotalBalance.text.toString())
        }
    }

    fun initClick() {
        mBinding.apply {
            // Opens the row's detail screen with its balance, formatted value and token fields.
            // "isToken" carries the addresstk, which is empty for the main-coin row.
            tokenAdapter.setOnItemClickListener { adapter, view, position ->
                val item = tokenAdapter.data[position]
                startActivity(Intent(requireContext(), PayListActivity::class.java).apply {
                    putExtra("amount", item.balance)
                    putExtra("price",
                        UnitConverter.getPriceSymbol() + " " + UnitConverter.getTokenPrice(item.balance,
                            item.usd))
                    putExtra("name", item.tokenInfo.name)
                    putExtra("logo", item.tokenInfo.logo)
                    putExtra("address", item.tokenInfo.address)
                    putExtra("isToken", item.tokenInfo.addresstk)
                    putExtra("decimals", item.tokenInfo.decimals)
                    putExtra("isTRX", isTrx)
                })
            }

            btnBinding.setOnClickListener {
                startActivity(BindingActivity::class.java)
            }
            btnAddAssets.setOnClickListener {
                // The list must be non-empty because row 0 is passed as the main token, together
                // with every row's balance in row order.
                if (tokenAdapter.data.isEmpty()) return@setOnClickListener
                startActivity(Intent(requireContext(), AddAssetsActivity::class.java).apply {
                    putExtra("chainId", RetrofitClient.chainId)
                    putExtra("address", currentWallet!!.address)
                    putExtra("mainToken", tokenAdapter.data[0])
                    putStringArrayListExtra("balanceList",
                        ArrayList<String>().apply { tokenAdapter.data.forEach {
                            add(it.balance)
                        } })
                })
            }
            btnWithdraw.setOnClickListener {
                startActivity(WithdrawActivity::class.java)
            }
            btnRecharge.setOnClickListener {
                startActivityWithType(RechargeActivity::class.java, currentWallet!!.address)
            }
            btnScan.setOnClickListener {
                ScanLauncher.startDefinedActivity(this@PayMainFragment)
            }
            btnNetwork.setOnClickListener {
                NetworkPickerDialog().show(childFragmentManager, "")
            }
            btnMyPay.setOnClickListener {
                startActivity(MyPayActivity::class.java)
            }
            btnTrxResources.setOnClickListener {
                startActivity(TrxResourcesActivity::class.java)
            }
            tvAddress.setOnClickListener {
                ClipboardUtil.CopyText(activity, tvAddress.text.toString())
            }

            btnMining.setOnClickListener {
                startActivity(Intent(activity, MiningActivity::class.java).apply {
                    putExtra("Wallet", currentWallet)
                    // The "gp" extra is the balance of the last row whose addresstk equals the
                    // fixed address, or null when no row has it.
                    putExtra("gp",
                        tokenAdapter.data.findLast {
                            it.tokenInfo.addresstk.equals("0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf")
                        }?.balance)
                })
            }
            btnExchange.setOnClickListener {
                startContainerActivity(ExchangeFragment::class.java.canonicalName,
                    Bundle().apply { putInt("type", 1) })
            }
            btnNotOpenFirst.setOnClickListener {
                ToastUtils.showShort(getString(R.string.not_open_2))
            }
            btnNotOpenSecond.setOnClickListener {
                ToastUtils.showShort(getString(R.string.not_open_2))
            }

            swipeRefresh.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    /**
     * Removes a token from the current wallet and writes the wallet back into the network's wallet
     * list at the current wallet's position. It then persists the network and stores false under
     * chainId + wallet address + addresstk, the same flag addTokenEventMessage sets to true. Both
     * currentWallet and netWork must already be loaded, since !! throws otherwise.
     */
    fun delete(data: TokenInfo) {
        currentWallet!!.apply {
            tokenInfo.remove(data)
            netWork!!.ethWallets[netWork!!.ethWallets.indexOf(netWork!!.ethWallets.findLast { it.isIsCurrent })] =
                this
        }
        netWorkDao.update(netWork!!)

        SPUtils.getInstance().put("${RetrofitClient.chainId}${currentWallet!!.address}${data.addresstk}", false)
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addTokenEventMessage(event: AddTokenEvent) {
        lifecycleScope.launch {
            if (currentWallet!!.tokenInfo.any { event.address == it.addresstk }) {
                return@launch
            }
            val currWallet = currentWallet!!
            val tokenInfo = TokenInfo(currWallet.address,
                event.address,
                event.name,
                event.symbols,
                event.logo,
                event.decimal)
            currWallet.tokenInfo?.add(tokenInfo)
            val netWork = netWorkDao.getNetWork(true)!!
            netWork.ethWallets[netWork.ethWallets.indexOf(netWork.ethWallets.findLast { it.isIsCurrent })] =
                currWallet
            netWorkDao.update(netWork)
            SPUtils.getInstance()
                .put("${RetrofitClient.chainId}${currentWallet!!.address}${event.address}", true)
            ToastUtils.showShort(getString(R.string.add_success))
            // Balances for TRX tokens come from the account data or loadTrc20Balance, not
            // getTKBan.
            if (!isTrx) mViewModel.getTKBan(tokenInfo)
            onRefresh()
        }
    }

    /**
     * Defaults to true when the "mainnet" preference has never been written.
     */
    fun isMain(): Boolean {
        return SPUtils.getInstance().getBoolean("mainnet", true)
    }

    /**
     * Reads the raw TRX balance stored by onTrxAccount, or 0 when none is stored.
     */
    fun getCachedTrxBalance(): BigDecimal {
        return BigDecimal(SPUtils.getInstance().getLong("${currentWallet?.address}trxBalance", 0))
    }

    /**
     * Runs off mainnet only. The account is loaded with trxApi when it exists. Otherwise seeTrxApi
     * is created once and reused, so each call starts exactly one loadTrxAccount.
     */
    fun getBanTRX() {
        if (isMain()) return
        trxApi?.let { GlobalScope.launch { loadTrxAccount(it) } }
        if (trxApi == null) {
            if (seeTrxApi == null) {
                seeTrxApi = UnitConverter.getSeeTRXApi()
            }

            seeTrxApi!!.let { GlobalScope.launch { loadTrxAccount(it) } }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan that returned data is handled, and the raw text decides the
        // target. Text containing "signType" opens a dialog whose callback does nothing, and text
        // starting with "http" opens DappSearchActivity. Anything else goes to WithdrawActivity as
        // its argument.
        if (requestCode == ScanLauncher.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val obj = data.getParcelableExtra<HmsScanBase>("scanResult")
            val resultStr: String = obj?.showResult ?: ""
            if (resultStr.isNotEmpty()) {
                if (resultStr.contains("signType")) {
                    DialogHelper.deletePayDialog(getString(R.string.pay_243),
                        requireActivity(),
                        StringCallback(),
                        getString(R.string.pay_244),
                        false)
                } else if (resultStr.startsWith("http")) {
                    startActivity(DappSearchActivity::class.java, resultStr)
                } else {
                    startActivity(WithdrawActivity::class.java, resultStr)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initTokenEvent(event: ReTokenEvent) {
        mBinding.swipeRefresh.isRefreshing = true
        onRefresh()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun onRefreshFalse() {
        mBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * Reloads the network and current wallet from the database and re-requests balances by the
     * same branches as initView, reusing the isTrx value set there. The spinner stops as soon as
     * the requests are sent, not when results arrive.
     */
    fun onRefresh() {
        lifecycleScope.launch {
            netWork = netWorkDao.getNetWork(true)
            netWork?.ethWallets?.forEach { if (it.isIsCurrent) currentWallet = it }
            if (currentWallet != null) {
                if (isTrx) {
                    getBanTRX()
                    if (isMain()) {
                        mViewModel.getTrxAccount(currentWallet?.address!!)
                    }
                } else {
                    mViewModel.getBan(currentWallet?.address!!)
                }
            }
            onRefreshFalse()
        }
    }

    /**
     * Every return to the screen triggers a refresh, in addition to pull-to-refresh and events.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }


}

/**
 * Callback for the dialog opened from a "signType" scan; its result is ignored.
 */
class StringCallback : DialogCallback {


    override fun callBack(str: String) {


    }
}
