/*
 * Shows one wallet's staking node and lets its owner leave the candidate list, join it again, or
 * change the node's commission rate. initView reads the wallet and flags from the intent and asks
 * the view model for node info, balance and the node contract, and addObserver fills the screen
 * and wires the leave and commission buttons only once those LiveData results arrive. The leave
 * and commission flows estimate gas on a background coroutine, show a fee dialog on the UI thread,
 * check the MD5 of the typed password against the stored one, then hand the encoded function and
 * keystore path to the view model; reJoin skips the fee dialog. contractAddress and shortAddress
 * are set by the node-list observer and read by those flows, so they are blank until it has fired
 * with a non-empty address.
 */
package com.example.gstoken.market.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.api.AbiOf
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NodeDataBean
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseActivity
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import unnamed.ActivityMyNodeBinding
import unnamed.ClipboardUtil
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.ImageUtils
import unnamed.Md5Utils
import unnamed.MnemonicHelper
import unnamed.RetrofitChainApi

class MyNodeActivity : BaseActivity<ActivityMyNodeBinding, MyNodeViewModel>() {
    /**
     * Built lazily on first use, which happens inside the gas-estimating coroutines.
     */
    private val web3j: GsContractApi by lazy { GsContractApi(true) }
    var scanApi: RetrofitChainApi = RetrofitChainApi()
    lateinit var wallet: ETHWallet
    lateinit var authorId: String
    lateinit var total: String
    /**
     * Set only from the intent in initView; while true, leaving is refused with a toast and the
     * leave button is drawn gray.
     */
    var isElected: Boolean = false
    /**
     * Stays empty until inNodeListLive delivers a non-empty address; setCommissionDialog estimates
     * gas against it and sends the transaction to it.
     */
    var contractAddress: String = ""
    var shortAddress: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the "wallet" extra is absent or of another type, so callers must
        // always supply it.
        wallet = intent.getSerializableExtra("wallet") as ETHWallet
        total = intent.getStringExtra("total") ?: ""
        isElected =
            intent.getBooleanExtra("elected", false)
        intent.getBooleanExtra("node", false)
        // The wallet address is shown shortened, while tapping it copies the full address.
        mBinding.tvAddress.setText(MnemonicHelper.subAddress(wallet.address))
        mViewModel.getNodeInfo(wallet.address)
        mViewModel.getGPBalanceOf(wallet.address)
        mViewModel.getNodeContract(wallet.address, wallet.address)
        mBinding.btnCopyAuthorId.setOnClickListener {
            ClipboardUtil.CopyText(this, mBinding.tvAuthorId.text.toString())
        }
        mBinding.tvAddress.setOnClickListener {
            ClipboardUtil.CopyText(this, wallet.address)
        }
        if (isElected) {
            mBinding.tvLeaveNode.text = getString(R.string.in_election)
            mBinding.btnLeaveNode.setBackgroundResource(R.drawable.gray_btn)
        }
        mBinding.refreshLayout.setColorSchemeResources(R.color.blue)
        // The spinner is cleared at once rather than when data returns; a refresh only re-requests
        // the node contract, and its observer then requests the node data again.
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getNodeContract(wallet.address, wallet.address)
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    override fun addObserver() {
        super.addObserver()
        mViewModel.inNodeListLive.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                // TextUtils.isEmpty also returns true for null, so it is non-null on this branch.
                contractAddress = it!!
                shortAddress = MnemonicHelper.subAddress(it)
                mViewModel.getNodeData(wallet.address, it!!)
                // Each delivery replaces the previous listener, so the button always acts on the
                // latest contract address.
                mBinding.btnLeaveNode.setOnClickListener {
                    if (!isElected) {
                        leaveCandidatesDialog()
                    } else {
                        ToastUtils.showShort(R.string.unable_to_exit_node)
                    }
                }
            } else {
                // not in the node list: ask to join it again
                reJoin()
            }
        }
        // A non-empty result counts as success and closes the screen; null or empty shows the
        // commission error and keeps it open.
        mViewModel.commissionLive.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                ImageUtils.instance.showSuccess(getString(R.string.pay_181))
                finish()
            } else {
                ImageUtils.instance.showError(getString(R.string.pay_366))
            }
        }
        mViewModel.leaveCandidatesLive.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                ImageUtils.instance.showSuccess(getString(R.string.pay_368))
                finish()
            } else {
                ImageUtils.instance.showError(getString(R.string.pay_367))
            }
        }
        mViewModel.nodeDataLive.observe(this) {
            if (it != null) {
                // rates are stored in hundredths of a percent
                val change = (it._commissionMaxChangeRate / 100).toInt()
                val commissionMaxRate = (it._commissionMaxRate / 100).toInt()
                val commission = (it._commissionRate / 100).toInt()
                mBinding.tvMaxChangeRate.text = "${change}%"
                mBinding.tvMaxCommissionRate.text = "${commissionMaxRate}%"
                mBinding.tvCommissionRate.text = "${commission}%"
                // The dialog gets the current, maximum and maximum-change rates in whole percent
                // and returns the chosen rate as a string to setCommissionDialog.
                mBinding.btnEditCommission.setOnClickListener {
                    DialogHelper.editCommissionDialog(
                        this,
                        commission,
                        commissionMaxRate,
                        change,
                        object : DialogCallback {
                            override fun callBack(str: String) {
                                setCommissionDialog(str)
                            }
                        })
                }
            }
        }
        mViewModel.authorIdLive.observe(this) {
            if (it != null) {
                authorId = "0x${it}"
                mBinding.tvAuthorId.text = authorId
            }
        }
        // The amount is converted with 18 decimals and overwrites the total that came from the
        // intent.
        mViewModel.amountLive.observe(this) {
            if (it != null) {
                total = UnitConverter.getBan(BigDecimal(it), 18)
                mBinding.tvTotal.text = getString(R.string.string_node) + total
            }
        }
    }


    fun leaveCandidatesDialog() {
        showLoading()
        // These defaults only stand until the coroutine fetches real values; if either fetch
        // throws, the failure branch runs and the defaults never reach the dialog.
        var gPrice: BigInteger = UnitConverter.gweiToWei(BigDecimal.valueOf(6))
        var gLimit: BigInteger = BigInteger("21000")
        val leaveCandidates = AbiOf().leaveCandidatesOf()
        GlobalScope.launch {
            // Price, factory address and limit are fetched in one runCatching, so an exception
            // from any of the three selects the error branch.
            if (runCatching {
                    gPrice = web3j.fetchGasPriceByWeb3()
                    gLimit = web3j.getGasLimit(wallet.address,
                        scanApi.getStakingFactory().data,
                        FunctionEncoder.encode(leaveCandidates))
                }.isSuccess) {
                runOnUiThread {
                    hideLoading()
                    // The fee is computed from price and limit as plain decimal strings with 18
                    // decimals and shown with "GC" appended.
                    val gas = UnitConverter.getGas(BigDecimal(gPrice).toPlainString(),
                        BigDecimal(gLimit).toPlainString(), 18)
                    DialogHelper.gpPledgeDialog(this@MyNodeActivity,
                        getString(R.string.pay_297),
                        getString(R.string.pay_93),
                        shortAddress,
                        shortAddress,
                        "$gas" + "GC",
                        object : DialogCallback {
                            // The confirmation's string is ignored; confirming only opens the
                            // password prompt.
                            override fun callBack(str: String) {
                                DialogHelper.inputPswDialog(this@MyNodeActivity,
                                    object : DialogCallback {
                                        override fun callBack(str: String) {
                                            // Only the MD5 digest is compared with the stored
                                            // password; on a match the plain text password goes to
                                            // the view model along with the keystore path.
                                            val psw = Md5Utils.getMD5(str)
                                            if (psw != wallet.password) {
                                                ImageUtils.instance.showError(getString(R.string.pay_180))
                                                return
                                            }
                                            mViewModel.leaveCandidates(leaveCandidates,
                                                wallet.address,
                                                str,
                                                wallet.keystorePath,
                                                gPrice,
                                                gLimit)
                                        }
                                    })
                            }
                        })
                }
            } else {
                // Failure hides the loading view and shows the leave error without opening any
                // dialog.
                hideLoading()
                ImageUtils.instance.showError(getString(R.string.pay_367))
            }
        }
    }

    /**
     * Unlike the other two flows, no loading view or fee dialog is shown, and if estimation throws
     * the user sees nothing.
     */
    fun reJoin() {
        // Captured before launch because inside the coroutine and the callback object, this no
        // longer refers to the activity.
        val activity = this
        // estimate the gas for joining, then ask for the wallet password
        GlobalScope.launch {
            val join = AbiOf().joinFactoryOf(3000, 10000, 1000)
            // The zeros are replaced only when both fetches succeed, and only that branch ever
            // uses them.
            var gPrice = BigInteger("0")
            var gLimit = BigInteger("0")
            if (runCatching {
                    gPrice = web3j.fetchGasPriceByWeb3()
                    gLimit = web3j.getGasLimit(wallet.address,
                        scanApi.getStakingFactory().data,
                        FunctionEncoder.encode(join))
                }.isSuccess) {
                runOnUiThread {
                    DialogHelper.inputPswDialog(activity, object : DialogCallback {
                        override fun callBack(str: String) {
                            val psw = Md5Utils.getMD5(str)
                            if (psw != wallet.password) {
                                ImageUtils.instance.showError(getString(R.string.pay_180))
                                return
                            }
                            mViewModel.join(join,
                                wallet.address,
                                str,
                                wallet.keystorePath,
                                gPrice,
                                gLimit)
                        }

                    })
                }
            }
        }
    }

    /**
     * rate is the whole-percent string from the edit dialog; this estimates gas, shows the fee,
     * checks the password, then submits the change.
     */
    fun setCommissionDialog(rate: String) {
        showLoading()
        var gPrice: BigInteger = UnitConverter.gweiToWei(BigDecimal.valueOf(6))
        var gLimit: BigInteger = BigInteger("21000")
        val abi = AbiOf()
        // Scaled to hundredths of a percent, e.g. "5" becomes 500; a non-integer string throws
        // here, after the loading view is already shown.
        val function = abi.setCommissionOf(BigInteger(rate).multiply(BigInteger("100")))

        GlobalScope.launch {
            if (runCatching {
                    gPrice = web3j.fetchGasPriceByWeb3()
                    gLimit =
                        web3j.getGasLimit(wallet.address, contractAddress, FunctionEncoder.encode(
                            function))
                }.isSuccess) {
                runOnUiThread {
                    hideLoading()
                    val gas = UnitConverter.getGas(BigDecimal(gPrice).toPlainString(),
                        BigDecimal(gLimit).toPlainString(), 18)
                    DialogHelper.gpPledgeDialog(this@MyNodeActivity,
                        getString(R.string.pay_363),
                        getString(R.string.pay_93),
                        "",
                        shortAddress,
                        "$gas" + "GC",
                        object : DialogCallback {
                            override fun callBack(str: String) {
                                DialogHelper.inputPswDialog(this@MyNodeActivity,
                                    object : DialogCallback {
                                        override fun callBack(str: String) {
                                            // Same password rule as leaving: a wrong digest shows
                                            // an error and nothing is sent.
                                            val psw = Md5Utils.getMD5(str)
                                            if (psw != wallet.password) {
                                                ImageUtils.instance.showError(getString(R.string.pay_180))
                                                return
                                            }
                                            // The node contract address is passed as the
                                            // transaction target, before the sender address.
                                            mViewModel.setCommission(function,
                                                contractAddress,
                                                wallet.address,
                                                str,
                                                wallet.keystorePath,
                                                gPrice,
                                                gLimit)
                                        }
                                    })
                            }
                        })
                }
            } else {
                // Estimation failure hides the loading view and shows the commission error; no
                // dialog opens.
                hideLoading()
                ImageUtils.instance.showError(getString(R.string.pay_366))
            }
        }
    }


    override fun getVariableId(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        // The activity_node_details layout supplies the views bound through mBinding.
        return R.layout.activity_node_details
    }

    override fun getViewModelClass(): Class<MyNodeViewModel> {
        // BaseActivity uses this class to create mViewModel.
        return MyNodeViewModel::class.java
    }
}
