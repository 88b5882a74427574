/*
 * Drives a send screen for either a TRX chain (through the trident ApiWrapper) or an EVM-style
 * chain (through WithdrawViewModel), for the native coin or a token chosen by intent extras.
 * initView calls initCoin, which builds the gas grid, loads the current wallet in a coroutine,
 * picks the chain by its symbol, and then fetches balances. The observers in addObserver write
 * balances, gas tiers and fees into shared fields such as gasPrice, gasLimit and balanceValue, and
 * the submit checks and signing code later read those same fields. Submit validates the input,
 * trans shows a confirm dialog, and the send then goes one of three ways: a cold-sign request for
 * an EVM watch-only wallet, a password-checked viewModel send for EVM, or a signed broadcast on
 * TRX.
 */
package com.example.gstoken.hdpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.ColdSign
import com.example.gstoken.hdpay.bean.ColdTransBean
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.GasBean
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.rep.TokenRepository
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.gstoken.widget.scan.ScanLauncher
import com.example.lovemallbase.base.BaseActivity
import com.huawei.hms.ml.scan.HmsScanBase
import kotlinx.coroutines.launch
import org.tron.trident.abi.TypeReference
import org.tron.trident.abi.datatypes.Address
import org.tron.trident.abi.datatypes.Bool
import org.tron.trident.abi.datatypes.Function
import org.tron.trident.abi.datatypes.Type
import org.tron.trident.abi.datatypes.generated.Uint256
import org.tron.trident.core.ApiWrapper
import org.tron.trident.core.contract.Contract
import org.tron.trident.core.contract.Trc20Contract
import org.tron.trident.proto.Response
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.GasAdapter
import unnamed.HexUtils
import com.blankj.utilcode.util.GsonUtils
import unnamed.AppConfig
import com.blankj.utilcode.util.SPUtils
import unnamed.Md5Utils
import io.reactivex.disposables.Disposable
import unnamed.WithdrawalBinding
import unnamed.SimpleTextWatcher
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The observers are registered in addObserver before initView runs, so every LiveData result,
 * including late ones, goes through the handlers below.
 */
class WithdrawActivity : BaseActivity<WithdrawalBinding, WithdrawViewModel>() {
    /**
     * Set asynchronously in initWalletInfo; until that coroutine finishes it is null, and
     * initCoinSelect and the submit handler dereference it with !!.
     */
    private var wallet: ETHWallet? = null
    /**
     * True when the current network's symbol is exactly "TRX"; this picks trident calls over the
     * viewModel, 6 decimals over 18, and the address format checked on submit.
     */
    private var isTrx = false
    /**
     * True whenever the tokenAddress extra is non-empty; it is re-derived each time initWalletInfo
     * runs, including after a coin is picked in the selector.
     */
    var isToken = false
    /**
     * Set when no signing key is available: on TRX when getTRXApi returns null, on EVM when the
     * private key is empty. Only the EVM case leads to the cold-sign path in trans.
     */
    private var isWatchOnly = false
    /**
     * Read from the "decimals" extra only for tokens; used for the token balance text and to scale
     * token amounts, e.g. "2.5" with 6 decimals becomes 2500000.
     */
    private var tokenDecimals = 0
    private var apiWrapper: ApiWrapper? = null
    private var contract: Contract? = null
    private var trc20Contract: Trc20Contract? = null
    private lateinit var gasAdapter: GasAdapter
    private var disposable: Disposable? = null
    /**
     * Written on the TRX path with the native balance in 6 decimals, even when a token is shown.
     */
    private var balance: String? = null
    /**
     * Resolved on first use, so the database instance is only fetched when initWalletInfo first
     * runs.
     */
    private val netWorkDao by lazy { ETHWalletDatabase.getInstance().netWorkDao }

    /**
     * Starts at 1 gwei converted to wei and is replaced by the gasPriceLive value, the oracle's
     * proposed price, a tapped tier, or custom input, whichever came last.
     */
    private var gasPrice = UnitConverter.gweiToWei(BigDecimal(1))
    /**
     * Default limit for a native transfer; gasLimitLive replaces it with the estimate plus 10%.
     */
    private var gasLimit = BigInteger("21000")

    private var tokenAddress = ""
    private var tokenName = ""
    /**
     * Shown beside the amount and passed to dialogs; for a token it becomes the token name, while
     * nativeSymbol keeps the chain's own symbol for fee messages.
     */
    private var currencySymbol = ""
    var nativeSymbol = ""

    /**
     * Native coin balance as text from bLive; the EVM submit check compares it with fee plus
     * amount, even when a token is being sent.
     */
    private var balanceValue = "0"
    /**
     * Price used to value fees in the tier grid and the custom fee line; filled from the gas
     * oracle, with AppConfig.ethRate as a fallback.
     */
    var usdPrice = ""

    /**
     * Read once when the activity is built; only the fee coin label uses it, while ColdSign asks
     * RetrofitClient for the chain id again.
     */
    private var chainId = RetrofitClient.getChainId()

    /**
     * Backing list for the four gas tiers; it is filled once and then reused, so later oracle
     * results only refresh each tier's secs.
     */
    val list: MutableList<GasBean> = ArrayList()


    override fun addObserver() {
        super.addObserver()
        // Native balance: it is shown only when no token is selected, but balanceValue is always
        // updated because the EVM fee check needs the native amount.
        mViewModel.bLive.observe(this) { data ->
            if (data != null) {
                if (!isToken) {
                    mBinding.balanceText.setText(UnitConverter.getBan(data, 18))
                }
                balanceValue = UnitConverter.getBan(data, 18)
            }
        }
        // Token balance from getTkBan, scaled by the token's own decimals instead of 18.
        mViewModel.tkbLive.observe(this) { data ->
            if (data != null) {
                mBinding.balanceText.setText(
                    UnitConverter.getBan(
                        data,
                        tokenDecimals
                    )
                )
            }
        }
        // Any value posted after a send counts as success; the toast shows and the screen closes
        // without reading the payload.
        mViewModel.sendLive.observe(this) {
            ToastUtils.showShort(getString(R.string.trans_success))
            finish()
        }
        // The fee shown is price times the current gasLimit, so it changes again whenever
        // gasLimitLive arrives later.
        mViewModel.gasPriceLive.observe(this) {
            if (it != null) {
                gasPrice = it
                mBinding.feeText.setText(
                    UnitConverter.getGas(
                        BigDecimal(gasPrice).toPlainString(), BigDecimal(
                            gasLimit
                        ).toPlainString(), 18
                    )
                )
            }
        }
        mViewModel.gasLimitLive.observe(this) {
            if (it != null) {
                // Pads the estimate by 10% and drops the fraction, e.g. an estimate of 50000
                // becomes 55000; the fee text is then recomputed with the current gasPrice.
                gasLimit = BigDecimal(it).multiply(BigDecimal("1.1")).toBigInteger()
                mBinding.feeText.setText(
                    UnitConverter.getGas(
                        BigDecimal(gasPrice).toPlainString(), BigDecimal(
                            gasLimit
                        ).toPlainString(), 18
                    )
                )
            }
        }
        // The nonce result holds the cold-sign request built in trans; it is serialized to JSON
        // and handed to the cold wallet dialog.
        mViewModel.nonce.observe(this) {
            if (it != null) {
                val json = GsonUtils.toJson(it)
                DialogHelper.coldDialog(this, json)

            }
        }
        // Tier ids run from 1 to 4, while adapter positions run from 0 to 3, so id n replaces item
        // n-1; results whose id is larger than the list size are dropped.
        mViewModel.gasestimateLive.observe(this) {
            run {
                if (it != null && it.id <= gasAdapter.data.size) {
                    gasAdapter.data[it.id - 1] = it
                    gasAdapter.notifyItemChanged(it.id - 1)
                }
            }
        }
        // The estimate for a custom gas price, requested by GasInputWatcher, is shown after a
        // fixed label.
        mViewModel.gasestimateCustomLive.observe(this) {
            run {
                if (it != null) {
                    mBinding.gasTimeText.text = getString(R.string.home_text208) +
                            it
                }
            }
        }

        // Builds or refreshes the tier grid from the oracle and resets gasPrice to the proposed
        // tier, which overrides any earlier gasPriceLive value.
        mViewModel.gasOracleLive.observe(this) {
            run {
                if (it != null) {
                    usdPrice = it.usdPrice ?: AppConfig.ethRate
                    val data = gasAdapter.data
                    // On the first result the adapter is empty, so four tiers are built: safe,
                    // proposed (preselected by its true flag), fast, and a custom tier with an
                    // empty price.
                    if (data.isEmpty()) {
                        list.clear()
                        list.add(
                            GasBean(
                                1,
                                it.safeGasPrice,
                                "1",
                                "3",
                                usdPrice,
                                false,
                                currencySymbol
                            )
                        )
                        list.add(
                            GasBean(
                                2,
                                it.proposeGasPrice,
                                "2",
                                "3",
                                usdPrice,
                                true,
                                currencySymbol
                            )
                        )

                        list.add(
                            GasBean(
                                3,
                                it.fastGasPrice,
                                "3",
                                "3",
                                usdPrice,
                                false,
                                currencySymbol
                            )
                        )
                        list.add(
                            GasBean(
                                4,
                                "",
                                "4",
                                "3",
                                usdPrice,
                                false,
                                currencySymbol
                            )
                        )

                    } else {
                        // On later results the tiers are kept, and only each tier's secs is copied
                        // back from the adapter data, which may hold newer estimates from
                        // gasestimateLive.
                        for (i in list.indices) {
                            list[i].secs = data[i].secs
                        }
                    }
                    // The oracle prices are in gwei and are turned into wei here, e.g. a proposed
                    // price of 20 gives 20000000000.
                    gasPrice =
                        UnitConverter.gweiToWei(
                            BigDecimal(
                                it.proposeGasPrice
                            )
                        )
                    mBinding.feeText.setText(
                        UnitConverter.getGas(
                            BigDecimal(gasPrice).toPlainString(), 18
                        )
                    )
                    // The adapter data is cleared first and then list is set, so the grid always
                    // shows exactly the current tiers.
                    gasAdapter.data.clear()
                    gasAdapter.setList(list)
                    // Requests a time estimate for each priced tier after 200 ms; the custom tier
                    // (id 4) is skipped because it has no price until the user types one.
                    for (i in list) {
                        if (i.id != 4) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                mViewModel.gasestimate(i)
                            }, 200)

                        }

                    }
                }
            }
        }

    }

    /**
     * Builds an unsigned native TRX transfer; the amount is scaled by 10^6 and truncated to a
     * Long, e.g. "1.5" gives 1500000. Returns null when no wrapper exists or the call throws, and
     * shows a toast in the throwing case.
     */
    fun createTransfer(fromAddress: String?, toAddress: String?, amount: String): Response.TransactionExtention? {
        val wrapper = apiWrapper ?: return null
        return try {
            wrapper.transfer(fromAddress, toAddress, BigDecimal(amount).multiply(BigDecimal.TEN.pow(6)).toLong())
        } catch (e: Exception) {
            ToastUtils.showShort(getString(R.string.transfer_failed)+ "\n" + e.message)
            null
        }
    }

    /**
     * Returns null for no transaction, which is the case for every send except a native TRX one;
     * the result is only shown in the confirm dialog.
     */
    fun estimateBandwidth(txn: Response.TransactionExtention?): Long? {
        if (txn == null) {
            return null
        }

        // 原始交易数据大小加上64字节额外开销
        return (txn.toBuilder().clearConstantResult().build().toByteArray().size + 64).toLong()

    }

    /**
     * Also re-run after a coin is picked, which builds a fresh adapter and reloads the wallet,
     * balances and listeners for the new selection.
     */
    fun initCoin() {
        initBinding()
        initWalletInfo()
    }

    /**
     * A new GasAdapter is made on every call, so any gas tiers from a previous selection are
     * discarded.
     */
    private fun initBinding() {
        gasAdapter = GasAdapter()
        val gridLayoutManager = GridLayoutManager(this, 4)
        mBinding.apply {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = gasAdapter
            balanceText.text = "0.00"
        }
    }

    /**
     * Runs in two stages: the intent extras are read at once, then the wallet and network load in
     * a coroutine, while the click listeners are set right away and may run before the wallet
     * arrives.
     */
    private fun initWalletInfo() {
        tokenAddress = intent.getStringExtra("tokenAddress") ?: ""
        isToken = !TextUtils.isEmpty(tokenAddress)
        if (isToken) {
            tokenDecimals = intent.getIntExtra("decimals", 0)
            tokenName = intent.getStringExtra("name") ?: ""

        }
        lifecycleScope.launch {
            // Takes the first wallet flagged current on the network flagged true; if the list has
            // no such wallet, first throws.
            wallet = netWorkDao.getNetWork(true)?.ethWallets?.first { it.isIsCurrent }
            currencySymbol = netWorkDao.getNetWork(true)?.symbol ?: ""
            // nativeSymbol is saved before a token name overwrites currencySymbol, so fee messages
            // keep naming the chain's coin.
            nativeSymbol = currencySymbol
            isTrx = (currencySymbol == "TRX")
            if (isToken) {
                currencySymbol = tokenName
            }
            // Called only after wallet is set, because initCoinSelect dereferences it with !!.
            initCoinSelect()
            if (isTrx) {
                // Without a signing API the read-only one is used instead, so balances still load
                // but the wallet is marked watch-only.
                apiWrapper = UnitConverter.getTRXApi(wallet?.privateKey)
                if (apiWrapper == null) {
                    apiWrapper = UnitConverter.getSeeTRXApi()
                    isWatchOnly = true
                }
                // TRX has no gas tiers in this screen, so both fee rows are hidden and its cost
                // appears only as bandwidth in the confirm dialog.
                mBinding.apply {
                    rowFee.visibility = View.GONE
                    rowGasTiers.visibility = View.GONE
                }
            } else {
                mBinding.apply {
                    rowFee.visibility = View.GONE
                    // getGas fills gasPriceLive, while the tiers come from the gas oracle call
                    // below it.
                    mViewModel.getGas()
                    // The gas tiers come from the explorer's gas oracle; its observer fills the grid.
                    mViewModel.gasoracle()
                    rowGasTiers.visibility = View.VISIBLE
                    rowFee.visibility = View.VISIBLE

                    feeCoinText.text = RetrofitClient.getCoin(chainId)
                }
                val privateKey = wallet?.privateKey ?: ""
                if (privateKey == "") {
                    isWatchOnly = true
                }
            }
            mBinding.coinSymbolText.text = currencySymbol
            wallet?.let {
                if (isTrx) {
                    showLoading()
                    // The account and contract lookups are network calls, so they run in
                    // GlobalScope; the UI writes are sent back through runOnUiThread.
                    GlobalScope.launch {
                        val result = runCatching {
                            if (isToken) {
                                // For a token, the contract is loaded and wrapped as TRC20 for the
                                // current wallet before the account is read, so a failure in
                                // either one ends in the isFailure branch.
                                contract = apiWrapper?.getContract(tokenAddress)
                                trc20Contract = Trc20Contract(contract, wallet?.address, apiWrapper)
                            }
                            apiWrapper?.getAccount(it.address)

                        }
                        if (result.isSuccess) {
                            val account = result.getOrNull()
                            hideLoading()
                            ThreadUtils.runOnUiThread {
                                if (isToken) {
                                    // The token balance comes from balanceOf, scaled by the
                                    // token's decimals; the account balance is only used for the
                                    // native case.
                                    trc20Contract?.let { token ->
                                        mBinding.balanceText.setText(
                                            UnitConverter.getBan(
                                                BigDecimal(
                                                    token.balanceOf(
                                                        wallet?.address
                                                    )
                                                ), tokenDecimals
                                            )
                                        )
                                    }

                                } else {
                                    mBinding.balanceText.setText(
                                        UnitConverter.getBan(
                                            BigDecimal(
                                                account?.balance ?: 0
                                            ), 6
                                        )
                                    )

                                }
                                balance = UnitConverter.getBan(
                                    BigDecimal(
                                        account?.balance ?: 0
                                    ), 6
                                )
                            }

                        }
                        if (result.isFailure) {
                            hideLoading()
                        }
                    }
                } else {
                    // An EVM token needs three requests: its own balance for display, the native
                    // balance for the fee check, and a gas limit estimate for the transfer call.
                    if (isToken) {
                        mViewModel.getTkBan(it.address, tokenAddress)
                        mViewModel.getBan(it.address)
                        mViewModel.getGasLimit(it.address, tokenAddress, it.address)
                    } else {
                        mViewModel.getBan(it.address)
                    }
                }
            }

        }
        // Request code 2 is matched in onActivityResult, which puts the returned "address" into
        // the address field.
        mBinding.ivAddressBook.setOnClickListener {
            val intent = Intent(this, AddressBookActivity::class.java)
            intent.putExtra("type", 1)
            startActivityForResult(intent, 2)
        }
        // Prefills the recipient from the "id" extra when the screen is opened with one.
        mBinding.etAddress.setText(intent.getStringExtra("id"))
        mBinding.ivScan.setOnClickListener {
            ScanLauncher.startDefinedActivity(this)

        }
        // Tokens and TRX fill in the whole shown balance, because their fee is not taken from the
        // shown amount.
        mBinding.allButton.setOnClickListener {
            if (isToken || isTrx) {
                mBinding.etAmount.setText(mBinding.balanceText.text.toString())

            } else {
                // Native EVM leaves room for the fee, e.g. a balance of 1.0 and a fee of 0.002
                // fill 0.998; if the fee uses up a positive balance, the insufficient-funds
                // message is shown instead.
                val shownBalance: Double = BigDecimal(mBinding.balanceText.text.toString()).toDouble()

                val fee: Double = BigDecimal(mBinding.feeText.text.toString()).toDouble()
                val rest = shownBalance - fee
                if (rest > 0) {
                    mBinding.etAmount.setText(BigDecimal(rest.toString()).toPlainString())
                } else {
                    if (BigDecimal(mBinding.balanceText.text.toString()).toDouble() > 0) {
                        ToastUtils.showShort(String.format(getString(R.string.pay_188), nativeSymbol))
                    }
                }
            }
        }

        // The checks run in order and stop at the first failure; trans is reached only when all
        // pass.
        mBinding.submitButton.setOnClickListener {

            val gasFee = mBinding.feeText.text.toString()
            // A blank address, or an amount that does not parse as a number, both get the same
            // message.
            if (mBinding.etAddress.text.isEmpty() || mBinding.etAmount.text.toString().toBigDecimalOrNull() == null) {
                ToastUtils.showShort(getString(R.string.trans_address))
                return@setOnClickListener
            }
            if (mBinding.etAddress.text.toString() == wallet!!.address) {
                ToastUtils.showShort(getString(R.string.home_text169))
                return@setOnClickListener
            }

            // Compares against the shown balance, which is the token balance for tokens and the
            // native balance otherwise.
            if (BigDecimal(mBinding.etAmount.text.toString()).toDouble() > BigDecimal(mBinding.balanceText.text.toString()).toDouble()) {
                ToastUtils.showShort(getString(R.string.home_text162))
                return@setOnClickListener
            }
            if (!isTrx) {
                // Fee text "0" is what the custom tier sets when it is tapped, so it blocks a send
                // until a custom price is typed.
                if (TextUtils.isEmpty(gasFee) || gasFee == "0") {
                    ToastUtils.showShort(getString(R.string.home_text164))
                    return@setOnClickListener
                }
                // EVM recipients must be 42 characters and start with "0x"; only the length and
                // prefix are checked.
                if (mBinding.etAddress.text.length != 42) {
                    ToastUtils.showShort(getString(R.string.home_text168))
                    return@setOnClickListener
                }
                if (mBinding.etAddress.text.subSequence(0, 2).toString() != "0x") {
                    ToastUtils.showShort(getString(R.string.home_text168))
                    return@setOnClickListener
                }
                // Example: a native balance of 0.01 with fee 0.002 and amount 0.009 needs 0.011,
                // so the send is refused.
                val available: Double = BigDecimal(balanceValue).toDouble()

                // A token amount is not paid in the native coin: only the fee counts then.
                val needed: Double = (BigDecimal(gasFee).toDouble() + if (isToken) 0.0 else BigDecimal(
                    mBinding.etAmount.text.toString()
                ).toDouble())

                if (available < needed) {
                    ToastUtils.showShort(String.format(getString(R.string.pay_188), nativeSymbol))
                    return@setOnClickListener
                }
            } else {
                // TRX recipients must be 34 characters and start with "T"; only the length and
                // first letter are checked.
                if (mBinding.etAddress.text.length != 34) {
                    ToastUtils.showShort(getString(R.string.home_text168))
                    return@setOnClickListener
                }
                if (mBinding.etAddress.text.subSequence(0, 1).toString() != "T") {
                    ToastUtils.showShort(getString(R.string.home_text168))
                    return@setOnClickListener
                }
            }

            trans()
        }
        // Marks only the tapped tier as checked, by comparing each item with the one at the tapped
        // position.
        gasAdapter.setOnItemClickListener { _, _, position ->
            gasAdapter.data.forEach {
                it?.let { bean ->
                    bean.ck = (gasAdapter.data[position] == bean)
                }
            }
            gasAdapter.notifyDataSetChanged()
            // Position 3 is the custom tier: the input row is shown, and gasPrice and the fee text
            // are set to zero until GasInputWatcher gets a valid number.
            if (position == 3) {
                mBinding.layoutCustomGas.visibility = View.VISIBLE
                gasPrice = 0.toBigInteger()
                mBinding.feeText.text = "0"
            } else {
                mBinding.layoutCustomGas.visibility = View.GONE
                gasPrice =
                    UnitConverter.gweiToWei(
                        BigDecimal(
                            gasAdapter.data[position].gasPrice
                        )
                    )
                // Unlike the other fee updates, this one is computed from the tier's gwei price
                // with 9 as the scale argument, not from the wei value.
                mBinding.feeText.text = UnitConverter.getGas(
                    BigDecimal(gasAdapter.data[position].gasPrice).toPlainString(), 9
                )
            }


        }
        mBinding.etCustomGas.addTextChangedListener(GasInputWatcher(mBinding, this))

    }

    /**
     * Keeps the custom tier in sync: each valid gwei entry updates the displayed fee, the
     * activity's gasPrice and the time estimate.
     */
    class GasInputWatcher(
        private val binding: WithdrawalBinding,
        private val activity: WithdrawActivity
    ) : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Text that does not parse as a number is ignored, so the previous fee and gasPrice
            // stay in place while the user is typing.
            if (binding.etCustomGas.text.toString().toBigDecimalOrNull() != null) {
                val fee = UnitConverter.getGas(
                    binding.etCustomGas.text.toString(), 9
                )
                binding.customFeeText.text = fee + activity.currencySymbol +
                        "\u2248" + UnitConverter.getPriceSymbol() + UnitConverter.getTokenPrice(
                    fee, activity.usdPrice
                )
                activity.mBinding.feeText.text = fee
                // Writes the activity's gasPrice directly, so the value typed last is the one used
                // by send and cold-sign.
                activity.gasPrice =
                    UnitConverter.gweiToWei(
                        BigDecimal(
                            binding.etCustomGas.text.toString()
                        )
                    )
                activity.mViewModel.gasestimateCustom(
                    activity.gasPrice.toString()
                )
            }
            super.onTextChanged(s, start, before, count)
        }

    }

    /**
     * initCoin runs here, after the base class has done its own setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initCoin()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<WithdrawViewModel> {
        return WithdrawViewModel::class.java
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Scan results come back under ScanLauncher's request code as an HmsScanBase; an empty
        // result leaves the address field unchanged.
        if (requestCode == ScanLauncher.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val obj: HmsScanBase? = data.getParcelableExtra("scanResult")
            val qrCodeContent = obj?.showResult ?: ""
            if (qrCodeContent.isNotEmpty()) {
                mBinding.etAddress.setText(qrCodeContent)
            }
        } else if (requestCode == 2 && data != null) {
            val stringExtra = data.getStringExtra("address")
            mBinding.etAddress.setText(stringExtra)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }


    /**
     * The first entry is always the native coin, built from the wallet address and the stored
     * "symbol" preference, with 6 or 18 decimals; the wallet's tokens follow in their stored
     * order.
     */
    fun initCoinSelect() {
        val tokenList: MutableList<Token> =
            mutableListOf(
                Token(
                    TokenInfo(
                        wallet!!.address,
                        "",
                        SPUtils.getInstance().getString("symbol"),
                        SPUtils.getInstance().getString("symbol"),
                        "",
                        if (isTrx) 6 else 18
                    ), "0.000000", "0.000000"
                )
            )
        wallet?.let {
            for (i in it.tokenInfo) {
                tokenList.add(Token(i, "0.000000", "0.000000"))

            }
        }
        mBinding.selectCoinLayout.setOnClickListener {
            DialogHelper.selectCoinDialog(this, tokenList, object : DialogCallback {
                // The dialog returns the chosen index as a string; the choice is written into the
                // intent extras that initWalletInfo reads, and then initCoin reloads the screen.
                override fun callBack(data: String) {
                    val tokenInfo = tokenList[data.toInt()].tokenInfo
                    intent.putExtra("decimals", tokenInfo.decimals)
                    intent.putExtra("tokenAddress", tokenInfo.addresstk)
                    intent.putExtra("name", tokenInfo.name)
                    initCoin()
                }

            })
        }
    }

    /**
     * Reads the address, fee and amount from the fields as they stand when trans is called, after
     * the submit checks.
     */
    fun trans() {
        val address = mBinding.etAddress.text.toString()
        val gas = mBinding.feeText.text.toString()
        val amt = mBinding.etAmount.text.toString()
        wallet?.let {
            // Only a native TRX send builds its transaction here, so the confirm dialog can show
            // bandwidth and the password step can later sign the same object.
            val transaction =
                if (isTrx && !isToken) createTransfer(it.address, address, amt) else null
            DialogHelper.confirmTransDialog(this,
                amt,
                it.address,
                address,
                currencySymbol,
                gas,
                gasLimit.toString(), gasPrice.toString(),
                estimateBandwidth(transaction),
                isTrx,
                object : DialogCallback {
                    override fun callBack(output: String) {
                        // Only EVM watch-only wallets take the cold path; a TRX watch-only wallet
                        // still goes to the password dialog.
                        if (isWatchOnly && !isTrx) {
                            // A token moves by a transfer call on its contract: no coin value, the
                            // estimated gas limit.
                            val bigAmt = if (isToken) "0" else UnitConverter.EthToWei(amt)
                            // Each numeric field is sent as 0x-prefixed hex, with gasPrice taken
                            // in wei as last set on the screen.
                            val hexAmt = "0x" + HexUtils.bigIntegerToHex(BigInteger(bigAmt))
                            val priceHex = "0x" + HexUtils.bigIntegerToHex(gasPrice)
                            val coldSign = ColdSign(
                                RetrofitClient.getChainId(),
                                it.address,
                                if (isToken) "0x" + HexUtils.bigIntegerToHex(gasLimit) else "0x5208",
                                priceHex,
                                "",
                                if (isToken) tokenAddress else address,
                                hexAmt,
                                if (isToken) TokenRepository.createTokenTransferData(address,
                                    UnitConverter.tokenToWei(BigDecimal(amt), tokenDecimals).toBigInteger()) else ""
                            )
                            val bean = ColdTransBean("coldWalletSign",currencySymbol,coldSign,"ethSignTx")
                            // The nonce is fetched first; the nonce observer then shows the
                            // signing request built from this bean.
                            mViewModel.getLastTransactionNonce(bean)
                        } else {

                            DialogHelper.inputPswDialog(
                                this@WithdrawActivity,
                                PasswordCallback(it, this@WithdrawActivity, address, amt, transaction)
                            )

                        }
                    }

                })
        }

    }

    /**
     * Takes the wallet, recipient, amount and the prebuilt TRX transaction, so the entered
     * password only decides whether that send goes ahead.
     */
    class PasswordCallback(private val wallet: ETHWallet, private val activity: WithdrawActivity, private val address: String, private val amt: String, private val transaction: Response.TransactionExtention?) : DialogCallback {
        override fun callBack(output: String) {
            // The entered text is MD5-hashed and compared with the stored password field; on a
            // mismatch nothing is sent.
            if (Md5Utils.getMD5(output) != wallet.password) {
                ToastUtils.showShort(activity.getString(R.string.home_text161))
                return
            }
            if (activity.isTrx) {
                activity.transfer(wallet.address, address, amt, transaction)
            } else {
                // For EVM, the entered password is passed to the viewModel along with the keystore
                // path, and success comes back through sendLive.
                activity.mViewModel.send(
                    activity.isToken,
                    activity.tokenDecimals,
                    wallet.keystorePath,
                    wallet.address,
                    address,
                    activity.tokenAddress,
                    amt,
                    output,
                    activity.gasPrice,
                    activity.gasLimit
                )
            }
        }

    }

    /**
     * Returns at once with no message when no API wrapper was created.
     */
    fun transfer(fromAddress: String?, toAddress: String?, amount: String, transaction: Response.TransactionExtention?) {
        val wrapper = apiWrapper ?: return
        // The node is called off the UI thread; the screen is closed on it once the node accepts.
        GlobalScope.launch {
            try {
                // A TRC20 send scales the amount by 10^decimals and truncates it, while a native
                // send signs the transaction built earlier in trans.
                if (isToken) {
                    val tokenAmount =
                        BigDecimal(amount).multiply(BigDecimal.valueOf(10).pow(tokenDecimals)).toBigInteger()
                    transferTRC20(tokenAddress, fromAddress, toAddress, tokenAmount, 10_000_000L)
                } else {
                    val signTransaction = wrapper.signTransaction(transaction)
                    wrapper.broadcastTransaction(signTransaction)
                }
                // Success is reported once broadcast returns without throwing; any exception shows
                // the failure toast and leaves the screen open.
                ToastUtils.showShort(getString(R.string.trans_success))
                ThreadUtils.runOnUiThread { finish() }
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.transfer_failed)+ "\n" + e.message)
            }
        }
    }

    /**
     * Returns whatever broadcastTransaction returns; transfer ignores that value and only relies
     * on no exception being thrown.
     */
    fun transferTRC20(
        contractAddress: String,
        ownerAddr: String?,
        destAddr: String?,
        amount: BigInteger,
        feeLimit: Long
    ): String? {
        // Encodes the standard TRC20 transfer(address, uint256) call, declared as returning a
        // bool.
        val function = Function(
            "transfer", listOf<Type<*>>(Address(destAddr), Uint256(amount)),
            listOf(object : TypeReference<Bool?>() {}))
        val wrapper = apiWrapper!!
        // triggerCall returns a builder, so the fee limit and empty memo are set on it before it
        // is built and signed.
        val transaction = wrapper.triggerCall(ownerAddr, contractAddress, function)
        transaction.setFeeLimit(feeLimit)
        transaction.setMemo("")
        val signTransaction = wrapper.signTransaction(transaction.build())
        return wrapper.broadcastTransaction(signTransaction)
    }


}
