/*
 * Shows a wallet's GS balance and reward balance and lets the user claim rewards for listed
 * deposits through a contract call. initView reads the wallet from the intent and asks the view
 * model for balances. Each balance update then requests the deposit list, and each deposit list
 * sets up the withdraw button. A tap builds the claim function, estimates gas in the background,
 * and shows a confirmation dialog and then a password dialog before the view model sends the
 * transaction.
 */
package com.example.gstoken.market.activity

import android.os.Bundle
import android.text.TextUtils
import com.example.gstoken.R
import com.example.gstoken.api.AbiOf
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseActivity
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.launch
import unnamed.ActivityRewardBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.ImageUtils
import unnamed.Md5Utils
import unnamed.RetrofitChainApi

/**
 * GS奖励
 */
class RewardActivity : BaseActivity<ActivityRewardBinding, RewardViewModel>() {

    /**
     * Created on first use, then passed to every view-model call so all requests share one client.
     */
    val web3j: GsContractApi by lazy {
        GsContractApi()
    }

    lateinit var wallet: ETHWallet

    override fun getVariableId(): Int {
        return -1
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any observer touches the lateinit wallet; the cast fails if the extra is
        // absent or of another type.
        wallet = intent.getSerializableExtra("wallet") as ETHWallet
        mViewModel.getAwaitReleaseBalance(wallet.address, web3j)

        mBinding.refreshLayout.setColorSchemeResources(R.color.main_color)
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getAwaitReleaseBalance(wallet.address, web3j)
            mViewModel.getUserDepositList(wallet.address, web3j)
            // The spinner is cleared at once, not when the reloaded data arrives.
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reward
    }


    override fun getViewModelClass(): Class<RewardViewModel> {
        return RewardViewModel::class.java
    }

    override fun addObserver() {
        super.addObserver()

        mViewModel.withdrawBalancesLive.observe(this) {
            if (it != null) {
                // Converts the integer amount with 18 decimals; a null amount is shown as zero.
                mBinding.tvGsBalance.text = UnitConverter.getBan(
                    BigDecimal(it.gsBalance ?: BigInteger("0")),
                    18
                )
                mBinding.tvRewardBalance.text = UnitConverter.getBan(
                    BigDecimal(it.wBalance ?: BigInteger("0")),
                    18
                )
                // Chains the deposit request after each balance update, so the button is only set
                // up once balances are shown.
                mViewModel.getUserDepositList(wallet.address,web3j)

            }
        }

        mViewModel.withdrawRewardLive.observe(this) {
            // Any non-empty result string counts as success.
            if (!TextUtils.isEmpty(it)) {
                ImageUtils.showSuccess(getString(R.string.pay_360))
                finish()
            } else {
                ImageUtils.showError(getString(R.string.pay_359))
            }
        }

        mViewModel.depositLive.observe(this) { list ->
            if (list != null) {

                // Compares the displayed text, so zero is detected only when getBan formats it
                // exactly as this six-decimal string.
                if (mBinding.tvRewardBalance.text == "0.000000") {
                    mBinding.btnWithdraw.setBackgroundResource(R.drawable.gp_btn_gray_normal)
                } else {
                    mBinding.btnWithdraw.setBackgroundResource(R.drawable.gp_btn_pressed)
                }
                // Replaced on every emission, so a tap always claims from the latest list.
                mBinding.btnWithdraw.setOnClickListener {
                    if (mBinding.tvRewardBalance.text == "0.000000") {
                        return@setOnClickListener
                    }
                    // At most 10 deposits are claimed per transaction
                    if (list.size > 10) {
                        // With 25 deposits, the first 10 are claimed and the other 15 stay for
                        // later taps.
                        withdrawRewardDialog(list.subList(0, 10))
                    } else {
                        withdrawRewardDialog(list)
                    }

                }

            }
        }

    }

    fun withdrawRewardDialog(list: List<Address>) {
        showLoading()
        // Placeholders: both are overwritten inside runCatching, and the dialog appears only if
        // both estimates succeed.
        var gasPrice = UnitConverter.gweiToWei(BigDecimal.valueOf(6L))
        var gasLimit = BigInteger("21000")
        val function = AbiOf().userClaimGsRewardsOf( list)
        GlobalScope.launch {
            runCatching {

                gasPrice = web3j.fetchGasPriceByWeb3()

                // Estimates against the staking factory address fetched from the chain API, using
                // the encoded claim call as data.
                gasLimit =
                    web3j.getGasLimit(
                        wallet.address,
                        RetrofitChainApi().getStakingFactory().data,
                        FunctionEncoder.encode(function)
                    )

            }.onSuccess {
                runOnUiThread {
                    hideLoading()
                    // Fee is price times limit, scaled by 18 decimals and shown with a GC suffix.
                    val gas = UnitConverter.getGas(
                        BigDecimal(gasPrice).toPlainString(),
                        BigDecimal(gasLimit).toPlainString(), 18
                    )

                    DialogHelper.gpPledgeDialog(this@RewardActivity, getString(R.string.pay_362), getString(R.string.pay_306), "",
                        mBinding.tvRewardBalance.text.toString() + "GS", gas + "GC",object :
                            DialogCallback {
                            override fun callBack(msg: String) {
                                DialogHelper.inputPswDialog(this@RewardActivity,
                                    object : DialogCallback {
                                        override fun callBack(msg: String) {
                                            val pswMd5 = Md5Utils.getMD5(msg)
                                            // Only a password whose MD5 matches the stored hash
                                            // goes on; the plain text is passed along with the
                                            // keystore path to sign.
                                            if (pswMd5 == wallet.password) {
                                                mViewModel.withdrawOf(
                                                    function,
                                                    wallet.address,
                                                    msg,
                                                    wallet.keystorePath,
                                                    gasPrice,
                                                    gasLimit,
                                                    web3j
                                                )
                                            } else {
                                                ImageUtils.showError(getString(R.string.pay_180))
                                            }
                                        }
                                    })
                            }
                        })
                }
            }.onFailure {
                // Reached when the price, limit or factory lookup throws, so no dialog is shown.
                hideLoading()
                ImageUtils.showError(getString(R.string.pay_359))
            }
        }


    }


}
