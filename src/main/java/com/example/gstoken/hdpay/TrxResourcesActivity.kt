/*
 * Shows the current TRON wallet's bandwidth and energy, and lets the user stake TRX for one of
 * them or unstake it. initView wires the radio groups and button, then reads the current wallet
 * from the database, picks an API for it and calls load. load fetches the account and its
 * resources and fills the fields that showForm and confirm then read. confirm checks the amount
 * and the password, and stake builds, signs and broadcasts the transaction and then reloads.
 */
package com.example.gstoken.hdpay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseActivity
import kotlinx.coroutines.launch
import org.tron.trident.core.ApiWrapper
import org.tron.trident.proto.Common
import unnamed.DefaultViewModel
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.TrxResourcesBinding
import unnamed.Md5Utils
import java.math.BigDecimal

/**
 * TRON resources of the current wallet: bandwidth and energy from the node, and the form that
 * stakes TRX for either (freezeBalanceV2) or takes a stake back (unfreezeBalanceV2).
 */
class TrxResourcesActivity : BaseActivity<TrxResourcesBinding, DefaultViewModel>() {
    private val netWorkDao by lazy { ETHWalletDatabase.getInstance().netWorkDao }
    private var wallet: ETHWallet? = null
    private var apiWrapper: ApiWrapper? = null

    /** true: the form stakes; false: it unstakes. */
    var isFrozen = true

    /** 0 = bandwidth, 1 = energy (the node's ResourceCode numbers). */
    var frozenType = 0

    /** Bandwidth, and energy, that one staked TRX gets. */
    var netUnitPrice = "0"
    var energyUnitPrice = "0"

    /**
     * These are in sun (TRX times 10^6), because confirm compares them with the typed amount after
     * multiplying it by 10^6.
     */
    private var balance = 0L
    private var frozenNet = 0L
    private var frozenEnergy = 0L

    override fun getLayoutId(): Int = R.layout.activity_trx_resources

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    private fun text(id: Int): TextView = mBinding.root.findViewById(id)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        // freezeBalanceV2 stakes for the owner only.
        mBinding.layoutReceiver.visibility = View.GONE
        text(R.id.receiver_hint).visibility = View.GONE
        mBinding.etFreezeAmount.addTextChangedListener(FrozenAmountWatcher(mBinding, this))
        // Switching the action or the resource clears the estimate that FrozenAmountWatcher fills,
        // and redraws the form for the new choice.
        mBinding.rgAction.setOnCheckedChangeListener { _, checkedId ->
            isFrozen = checkedId == R.id.rb_freeze
            mBinding.freezeEstimate.text = ""
            showForm()
        }
        mBinding.rgResource.setOnCheckedChangeListener { _, checkedId ->
            frozenType = if (checkedId == R.id.rb_energy) 1 else 0
            mBinding.freezeEstimate.text = ""
            showForm()
        }
        mBinding.btnConfirm.setOnClickListener { confirm() }
        lifecycleScope.launch {
            // A missing network or wallet list leaves wallet null, and load then returns without
            // doing anything.
            wallet = netWorkDao.getNetWork(true)?.ethWallets?.first { it.isIsCurrent }
            // The API is chosen once here and reused by load and stake. getSeeTRXApi is used only
            // when getTRXApi gives null.
            apiWrapper = UnitConverter.getTRXApi(wallet?.privateKey) ?: UnitConverter.getSeeTRXApi()
            load()
        }
    }

    /** Reads the account and its resources from the node and shows them. */
    private fun load() {
        val address = wallet?.address ?: return
        showLoading()
        GlobalScope.launch {
            val result = runCatching {
                // Both requests share one runCatching, so if either fails the message is shown in
                // a toast and the previous figures stay.
                Pair(apiWrapper!!.getAccount(address), apiWrapper!!.getAccountResource(address))
            }
            hideLoading()
            result.onFailure { ToastUtils.showShort(it.message) }
            result.onSuccess { (account, resource) ->
                ThreadUtils.runOnUiThread {
                    balance = account.balance
                    // Each resource's staked amount is the sum of its freezeV2 entries. For
                    // example, bandwidth entries of 1,000,000 and 500,000 sun give frozenNet
                    // 1,500,000.
                    frozenNet = account.frozenV2List.filter { it.type == Common.ResourceCode.BANDWIDTH }.sumOf { it.amount }
                    frozenEnergy = account.frozenV2List.filter { it.type == Common.ResourceCode.ENERGY }.sumOf { it.amount }
                    netUnitPrice = UnitConverter.getTrxResources(BigDecimal.ONE, resource.totalNetWeight, resource.totalNetLimit)
                    energyUnitPrice = UnitConverter.getTrxResources(BigDecimal.ONE, resource.totalEnergyWeight, resource.totalEnergyLimit)

                    // The bandwidth total is the free allowance plus the staked limit, and both
                    // usages are subtracted from it. For example, 600 + 400 = 1000, and with 100 +
                    // 50 used, 850 is left and the bar shows 85.
                    val netTotal = resource.freeNetLimit + resource.netLimit
                    val netLeft = netTotal - resource.freeNetUsed - resource.netUsed
                    text(R.id.bandwidth_available).text = netLeft.toString()
                    text(R.id.bandwidth_total).text = netTotal.toString()
                    text(R.id.bandwidth_staked).text = UnitConverter.getBanTRX(frozenNet)
                    // The bar shows the percentage left. It is 0 when the total is zero, so there
                    // is no division by zero.
                    mBinding.pbBandwidth.progress = if (netTotal > 0) (netLeft * 100 / netTotal).toInt() else 0

                    val energyLeft = resource.energyLimit - resource.energyUsed
                    text(R.id.energy_available).text = energyLeft.toString()
                    text(R.id.energy_total).text = resource.energyLimit.toString()
                    text(R.id.energy_staked).text = UnitConverter.getBanTRX(frozenEnergy)
                    mBinding.pbEnergy.progress = if (resource.energyLimit > 0) (energyLeft * 100 / resource.energyLimit).toInt() else 0
                    showForm()
                }
            }
        }
    }

    /** The form's figures for the chosen action and resource. */
    private fun showForm() {
        val type = if (frozenType == 0) "Bandwidth" else "Energy"
        text(R.id.trx_available).text = UnitConverter.getBanTRX(balance)
        text(R.id.unit_price).text = (if (frozenType == 0) netUnitPrice else energyUnitPrice) + " " + type
        val staked = if (frozenType == 0) frozenNet else frozenEnergy
        text(R.id.unfreezable).text = UnitConverter.getBanTRX(staked)
        // When staking, the maximum is the liquid balance. When unstaking, it is the amount staked
        // for the chosen resource.
        text(R.id.amount_max).text = UnitConverter.getBanTRXs(if (isFrozen) balance else staked)
        mBinding.freezeNote.visibility = if (isFrozen) View.VISIBLE else View.GONE
    }

    private fun confirm() {
        val amount = mBinding.etFreezeAmount.text.toString()
        // Blank, non-numeric, zero and negative amounts are rejected. A non-numeric amount becomes
        // 0 through the null fallback.
        if (TextUtils.isEmpty(amount) || (amount.toBigDecimalOrNull()?.signum() ?: 0) <= 0) {
            ToastUtils.showShort(getString(R.string.trans_address))
            return
        }
        // TRX is converted to sun, so "1.5" becomes 1,500,000. toLong drops anything below one
        // sun.
        val sun = BigDecimal(amount).multiply(BigDecimal.TEN.pow(6)).toLong()
        // The limit is the same one that amount_max shows: the balance when staking, and otherwise
        // the staked sum for the chosen resource.
        if (sun > (if (isFrozen) balance else if (frozenType == 0) frozenNet else frozenEnergy)) {
            ToastUtils.showShort(getString(R.string.home_text162))
            return
        }
        val wallet = wallet ?: return
        DialogHelper.inputPswDialog(this, object : DialogCallback {
            override fun callBack(output: String) {
                // The MD5 of the typed password must equal the stored wallet.password before
                // anything is signed.
                if (Md5Utils.getMD5(output) != wallet.password) {
                    ToastUtils.showShort(getString(R.string.home_text161))
                    return
                }
                stake(wallet.address, sun)
            }
        })
    }

    /** Builds the stake or unstake, signs it with the wallet's key and broadcasts it. */
    private fun stake(owner: String, sun: Long) {
        val wrapper = apiWrapper ?: return
        try {
            // Any exception while building, signing or broadcasting shows the failure toast with
            // its message. The form is then kept, and no reload happens.
            val transaction = if (isFrozen) wrapper.freezeBalanceV2(owner, sun, frozenType)
            else wrapper.unfreezeBalanceV2(owner, sun, frozenType)
            wrapper.broadcastTransaction(wrapper.signTransaction(transaction))
            ToastUtils.showShort(getString(R.string.trans_success))
            mBinding.etFreezeAmount.setText("")
            mBinding.freezeEstimate.text = ""
            // Reloading fetches the new balance and staked sums, and then redraws the form through
            // showForm.
            load()
        } catch (e: Exception) {
            ToastUtils.showShort(getString(R.string.transfer_failed) + "\n" + e.message)
        }
    }
}
