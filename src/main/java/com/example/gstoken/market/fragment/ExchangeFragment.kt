/*
 * Lets the user type an amount, quotes an output by multiplying it by an exchange rate, and
 * submits an exchange contract call after gas estimation and two confirmation dialogs. initView
 * finds the current wallet and wires the exchange button. It also asks the view model for the coin
 * balance, the token balance and the rate. addObserver writes those results into the shared fields
 * balance and rate, which the text watcher and the button checks read. exchangeDialog encodes the
 * call, fetches gas, checks amount plus fee against balance, and after a password match hands the
 * call to the view model, whose exchangeLive result triggers a balance refresh.
 */
package com.example.gstoken.market.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.AbiOf
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseFragment
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import unnamed.DecimalInputFilter
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.FragmentExchangeBinding
import unnamed.ImageUtils
import unnamed.Md5Utils
import unnamed.NetWorkDao
import unnamed.SimpleTextWatcher

/**
 * Binds the exchange layout to ExchangeViewModel and shows its balance, token balance and rate
 * results.
 */
class ExchangeFragment : BaseFragment<FragmentExchangeBinding, ExchangeViewModel>() {
    private val netWorkDao: NetWorkDao by lazy {
        ETHWalletDatabase.getInstance().netWorkDao
    }

    /**
     * Set once the network lookup in initView finds a wallet with isIsCurrent true; if several
     * match, the last one in the list wins.
     */
    var ethWallet: ETHWallet? = null
    var netWorkBean: NetWorkBean? = null
    var balance = "0.00"
    /**
     * Multiplier applied to the input amount, for example 1.5 × "100" gives an output of 150.0.
     */
    var rate = "100"
    private val web3j: GsContractApi by lazy {
        GsContractApi(true)
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exchange
    }

    override fun getViewModelClass(): Class<ExchangeViewModel> {
        return ExchangeViewModel::class.java
    }

    override fun addObserver() {
        super.addObserver()

        // The input filter is rebuilt with each new balance, so its bounds follow the latest
        // value.
        mViewModel.balancesLive.observe(this) {
            if (it !== null) {
                mBinding.balanceView.text = getString(R.string.balances) + it
                balance = it
                mBinding.amountInput.filters = arrayOf(DecimalInputFilter("0", it))
            }
        }

        mViewModel.tkBalancesLive.observe(this) {
            if (it !== null) {
                mBinding.tkBalanceView.text = getString(R.string.balances) + it
            }
        }

        // Only non-empty results replace the rate, so an empty reply keeps the previous value.
        mViewModel.rateLive.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                rate = it!!
            }
        }

        // A non-empty result counts as success. Setting the input to "0" makes the text watcher
        // reset the output to "0.00", and both balances are fetched again so the later checks use
        // fresh values.
        mViewModel.exchangeLive.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                mBinding.amountInput.setText("0")
                ImageUtils.showSuccess(getString(R.string.pay_373))
                mViewModel.getBalance(ethWallet!!.address)
                mViewModel.getTokenBalance(
                    ethWallet!!.address,
                    "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf"
                )
            } else {
                ImageUtils.showError(getString(R.string.pay_374))
            }

        }
    }

    fun exchangeDialog(wallet: ETHWallet, fromAmount: String, toAmount: String) {
        showLoading()
        // Fallback values that are overwritten inside runCatching when the fetch succeeds.
        var gasPrice = UnitConverter.gweiToWei(BigDecimal.valueOf(6))
        var gasLimit = BigInteger("21000")

        // Scales the typed amount by 18 decimals, for example "1.5" becomes 1500000000000000000.
        // toBigInteger drops any fraction below one unit.
        val amountWei =
            UnitConverter.tokenToWei(BigDecimal(fromAmount), 18).toBigInteger()

        // The same Function object is encoded for the gas estimate and later passed to exchange,
        // so the estimate matches the call that is sent.
        val function = AbiOf().exchangeOf(amountWei)
        // Gas is estimated off the main thread; the confirmation dialog is shown on the UI thread
        GlobalScope.launch {
            // Any exception from either network call turns the result into a failure instead of
            // escaping the coroutine.
            val result = runCatching {
                gasPrice = web3j.fetchGasPriceByWeb3()
                gasLimit = web3j.getGasLimit(
                    wallet.address,
                    "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf",
                    FunctionEncoder.encode(function)
                )
            }
            if (result.isSuccess) {
                ThreadUtils.runOnUiThread {
                    hideLoading()
                    val gas = UnitConverter.getGas(
                        BigDecimal(gasPrice).toPlainString(),
                        BigDecimal(gasLimit).toPlainString(),
                        18
                    )
                    // Rejects when amount plus fee exceeds the last known balance, for example
                    // amount 10, fee 0.0001 and balance 10 give 10.0001 > 10.
                    if (((fromAmount.toDouble()) + gas.toDouble()) > balance.toDouble()) {
                        ToastUtils.showShort(
                            String.format(
                                getString(R.string.pay_188),
                                "GC"
                            )
                        )
                    } else {
                        // The confirmation dialog shows the amount and fee with "GC" and the
                        // quoted output with "GP". Its callback ignores its own argument and only
                        // opens the password dialog.
                        DialogHelper
                            .gpPledgeDialog(
                                requireActivity(),
                                getString(R.string.str_69),
                                getString(R.string.pay_136),
                                "",
                                fromAmount + "GC",
                                gas + "GC",
                                object : DialogCallback {
                                    override fun callBack(password: String) {
                                        DialogHelper
                                            .inputPswDialog(
                                                requireActivity(),
                                                object : DialogCallback {
                                                    override fun callBack(password: String) {
                                                        // The MD5 of the entered password is compared with
                                                        // the stored wallet.password; on a mismatch nothing
                                                        // is sent.
                                                        if (Md5Utils.getMD5(password) != wallet.password) {
                                                            ImageUtils
                                                                .showError(getString(R.string.pay_180));
                                                            return;
                                                        }
                                                        // Passes the entered password, the keystore path and
                                                        // the estimated gas price and limit to the view
                                                        // model.
                                                        mViewModel.exchange(
                                                            function,
                                                            wallet.address,
                                                            password,
                                                            wallet.keystorePath,
                                                            gasPrice,
                                                            gasLimit
                                                        )
                                                    }
                                                })
                                    }
                                }, "$toAmount" + "GP", getString(R.string.pay_371))
                    }
                }
            }
            // On failure the fallback gas values are discarded, and the user only sees a toast.
            if (result.isFailure) {
                hideLoading()
                ToastUtils.showShort(getString(R.string.get_gas_fail))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If there are no arguments, type is null rather than 1, so the banner stays hidden.
        val type = arguments?.getInt("type", 0)
        if (type == 1) {
            mBinding.typeBanner.visibility = View.VISIBLE
        }
        mBinding.apply {

            slippageButton.setOnClickListener {
                DialogHelper.slippageDialog(requireActivity())
            }
            slippageInfoButton.setOnClickListener {
                DialogHelper.slippageDialog(requireActivity(),getString(R.string.pay_282))
            }

            // The wallet lookup runs in lifecycleScope. If no current wallet is found, the button
            // gets no listener and no balances or rate are requested.
            lifecycleScope.launch {
                netWorkBean = netWorkDao.getNetWork(true)
                netWorkBean?.ethWallets?.forEach {
                    if (it.isIsCurrent) {
                        ethWallet = it
                    }
                }
                ethWallet?.let { wallet ->
                    exchangeButton.setOnClickListener {
                        val fromAmount = amountInput.text.toString()
                        val toAmount = amountOutput.text.toString()
                        if (TextUtils.isEmpty(fromAmount) || fromAmount == "." || fromAmount.toDouble() <= 0) {
                            return@setOnClickListener
                        }
                        // Compares only against the last observed balance; the fee is checked
                        // later in exchangeDialog.
                        if (fromAmount.toDouble() > balance.toDouble()) {
                            ToastUtils.showShort(R.string.max)
                            return@setOnClickListener
                        }
                        exchangeDialog(wallet, fromAmount, toAmount)
                    }
                    mViewModel.getBalance(wallet.address)
                    mViewModel.getTokenBalance(wallet.address, "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf")
                    mViewModel.exchangeRate(wallet.address)
                }

            }

            amountInput.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    val fromAmount = amountInput.text.toString()
                    // Uses the same guard as the button, so invalid or zero input shows "0.00".
                    if (TextUtils.isEmpty(fromAmount) || fromAmount == "." || !(fromAmount.toDouble() > 0)) {
                        amountOutput.setText("0.00")
                        return
                    }
                    // Caps the quote at the balance: with balance 5, rate 100 and input 8 the
                    // output is 500. toPlainString keeps the result out of exponent notation.
                    if (fromAmount.toDouble() >= balance.toDouble()) {
                        amountOutput.setText(
                            BigDecimal(balance).multiply(
                                BigDecimal(
                                    rate
                                )
                            ).toPlainString()
                        )
                    } else {
                        amountOutput.setText(
                            BigDecimal(fromAmount).multiply(
                                BigDecimal(
                                    rate
                                )
                            ).toPlainString()
                        )
                    }

                }
            })
        }
    }

}
