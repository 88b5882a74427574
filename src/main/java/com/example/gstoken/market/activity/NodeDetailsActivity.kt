/*
 * Drives the node-details screen through NodeDetailsViewModel. initView reads the intent extras,
 * binds the three action buttons and calls reload; addObserver then renders the LiveData that
 * reload fills. Each action goes through confirm, which estimates gas on a coroutine, shows the
 * fee dialog and checks the password's MD5 before it calls the ViewModel with that estimate. The
 * ViewModel answers with a hash on pledgeLive, redeemLive or claimLive, and done counts a
 * non-empty hash as success and reloads. gpAmount keeps the last loaded stake, so redeem does
 * nothing while it is zero.
 */
package com.example.gstoken.market.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.AbiOf
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseActivity
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import unnamed.ActivityPledgeBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.ImageUtils
import unnamed.Md5Utils
import unnamed.MnemonicHelper

/**
 * 节点详情: a node contract's commission data, the node's stake and the wallet's own stake, GS and
 * claimable reward in it. When "isShow" is set the actions are offered: stake GP (approve, then
 * deposit), redeem the stake (sendBack) and claim the reward (withdrawReward), each after the fee
 * confirmation and the wallet password.
 */
class NodeDetailsActivity : BaseActivity<ActivityPledgeBinding, NodeDetailsViewModel>() {

    /**
     * Used only by confirm to estimate gas price and limit; the ViewModel keeps its own instance.
     */
    private val web3j by lazy { GsContractApi(true) }
    lateinit var wallet: ETHWallet
    lateinit var contractAddress: String
    private var address: String? = null
    /**
     * Holds the last staked GP amount in 18-decimal base units. It stays zero until backAmountLive
     * delivers a value.
     */
    private var gpAmount = BigInteger.ZERO

    override fun getVariableId(): Int = -1

    override fun getLayoutId(): Int = R.layout.activity_pledge

    override fun getViewModelClass(): Class<NodeDetailsViewModel> = NodeDetailsViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        mViewModel.nodeDataLive.observe(this) {
            if (it != null) {
                // _commissionRate is scaled by 100, so a value of 250 is shown as 2.5%.
                mBinding.tvCommissionRate.text = "${BigDecimal(it._commissionRate).divide(BigDecimal(100))}%"
            }
        }
        mViewModel.totalLive.observe(this) {
            // Only updates when the "address" extra was passed, because load skips the total when
            // address is null.
            if (it != null) mBinding.tvTotal.text = UnitConverter.getBan(BigDecimal(it), 18)
        }
        mViewModel.backAmountLive.observe(this) {
            if (it != null) {
                // Cached here so the redeem button can check for a zero stake without querying
                // again.
                gpAmount = it.gpAmount
                mBinding.tvPledgeAmount.text = UnitConverter.getBan(BigDecimal(it.gpAmount), 18)
                mBinding.tvGsAmount.text = UnitConverter.getBan(BigDecimal(it.gsAmount), 18)
                // The claim button compares this formatted text with "0.000000" to decide whether
                // there is anything to claim.
                mBinding.tvRewardBalance.text = UnitConverter.getBan(BigDecimal(it.wBalance), 18)
            }
        }
        mViewModel.pledgeLive.observe(this) { done(it, R.string.pledge_success, R.string.pledge_fail) }
        mViewModel.redeemLive.observe(this) { done(it, R.string.redeem_success, R.string.redeem_fail) }
        mViewModel.claimLive.observe(this) { done(it, R.string.pay_360, R.string.pay_359) }
    }

    private fun done(hash: String?, success: Int, failure: Int) {
        // The ViewModel reports a failed send, a thrown error or an approve that was never sent as
        // an empty hash.
        if (!TextUtils.isEmpty(hash)) {
            ImageUtils.showSuccess(getString(success))
            mBinding.amountInput.setText("")
            // Refreshes the figures; the ViewModel posts a hash only after the receipt exists, so
            // the reloaded values already include the transaction.
            reload()
        } else {
            ImageUtils.showError(getString(failure))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // contractAddress must be present or the !! throws, and a missing ethWallet fails the
        // cast.
        wallet = intent.getSerializableExtra("ethWallet") as ETHWallet
        contractAddress = intent.getStringExtra("contractAddress")!!
        address = intent.getStringExtra("address")
        // The extra may be absent; the action layout is shown only for an explicit true.
        val isShow = intent.getSerializableExtra("isShow") as Boolean?
        mBinding.tvAddress.text = MnemonicHelper.subAddress(address ?: "")
        mBinding.tvContract.text = MnemonicHelper.subAddress(contractAddress)
        mBinding.actionLayout.visibility = if (isShow == true) View.VISIBLE else View.GONE
        mBinding.btnPledge.setOnClickListener {
            val amount = mBinding.amountInput.text.toString()
            // The check is written as !(> 0), so zero, negative values and NaN are all rejected.
            if (TextUtils.isEmpty(amount) || amount == "." || !(amount.toDouble() > 0)) {
                ToastUtils.showShort(R.string.market_amount_hint)
                return@setOnClickListener
            }
            // Converted with tokenToWei at 18 decimals, then truncated to a BigInteger for the
            // contract calls.
            val wei = UnitConverter.tokenToWei(BigDecimal(amount), 18).toBigInteger()
            // Gas is estimated on the approve call to the GP token; the ViewModel estimates the
            // deposit limit on its own once approve is confirmed.
            confirm(AbiOf().approveOf(contractAddress, wei), GP_TOKEN, R.string.market_stake, "${amount}GP") { password, price, limit ->
                mViewModel.pledge(contractAddress, wallet.address, wei, password, wallet.keystorePath, price, limit)
            }
        }
        mBinding.btnRedeem.setOnClickListener {
            // Does nothing until a nonzero stake has been loaded.
            if (gpAmount.signum() == 0) return@setOnClickListener
            // Gas for sendBack is estimated against the node contract itself.
            confirm(AbiOf().sendBackOf(), contractAddress, R.string.market_redeem,
                UnitConverter.getBan(BigDecimal(gpAmount), 18) + "GP") { password, price, limit ->
                mViewModel.redeem(contractAddress, wallet.address, password, wallet.keystorePath, price, limit)
            }
        }
        mBinding.btnClaim.setOnClickListener {
            // Skips only when the reward text reads exactly "0.000000".
            if (mBinding.tvRewardBalance.text == "0.000000") return@setOnClickListener
            confirm(AbiOf().withdrawRewardOf(), contractAddress, R.string.market_claim,
                mBinding.tvRewardBalance.text.toString() + "GS") { password, price, limit ->
                mViewModel.claim(contractAddress, wallet.address, password, wallet.keystorePath, price, limit)
            }
        }
        // Does the first load; done calls reload again after each confirmed action.
        reload()
    }

    private fun reload() {
        mViewModel.load(address, contractAddress, wallet.address)
    }

    /** Estimates the fee of the call, shows it for confirmation, asks for the password, then sends. */
    private fun confirm(function: Function, to: String, title: Int, amount: String, send: (String, BigInteger, BigInteger) -> Unit) {
        showLoading()
        // These are vars captured by the closures, so the values set on the background coroutine
        // reach send.
        var gasPrice = BigInteger.ZERO
        var gasLimit = BigInteger.ZERO
        GlobalScope.launch {
            // If either estimate throws, a toast is shown and nothing is sent.
            val estimated = runCatching {
                gasPrice = web3j.fetchGasPriceByWeb3()
                gasLimit = web3j.getGasLimit(wallet.address, to, FunctionEncoder.encode(function))
            }.isSuccess
            // Dialogs must run on the UI thread, so the coroutine switches back before showing
            // them.
            runOnUiThread {
                hideLoading()
                if (!estimated) {
                    ToastUtils.showShort(getString(R.string.get_gas_fail))
                    return@runOnUiThread
                }
                // getGas combines the price and the limit at 18 decimals, and the fee is labelled
                // GC.
                val gas = UnitConverter.getGas(BigDecimal(gasPrice).toPlainString(), BigDecimal(gasLimit).toPlainString(), 18)
                DialogHelper.gpPledgeDialog(this@NodeDetailsActivity, getString(title), getString(R.string.pay_93),
                    MnemonicHelper.subAddress(contractAddress), amount, gas + "GC", object : DialogCallback {
                        override fun callBack(str: String) {
                            DialogHelper.inputPswDialog(this@NodeDetailsActivity, object : DialogCallback {
                                override fun callBack(str: String) {
                                    // wallet.password stores an MD5, so the typed text is hashed
                                    // before the comparison, and the plain text goes to send.
                                    if (Md5Utils.getMD5(str) != wallet.password) {
                                        ImageUtils.showError(getString(R.string.pay_180))
                                        return
                                    }
                                    // Uses the price and limit captured above. Nothing is
                                    // estimated again at send time, except the deposit limit
                                    // inside pledge.
                                    send(str, gasPrice, gasLimit)
                                }
                            })
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * The GP token contract on which approve is called before a stake is deposited.
         */
        const val GP_TOKEN = "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf"
    }
}
