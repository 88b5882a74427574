/*
 * Lets a wallet holder stake GP to apply for a node. The view model loads the wallet's token
 * balance, and the submit handler checks five inputs against that balance and against each other.
 * It then estimates gas and asks the contract whether the author ID is already used, in a
 * background coroutine. After a confirmation dialog and a password dialog, it hands the encoded
 * call to the view model, whose result closes the screen or shows an error. The submit handler
 * must set the index fields before applyNodeDialog reads them.
 */
package com.example.gstoken.market.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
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
import unnamed.ActivityCreateNodeBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import kotlinx.coroutines.GlobalScope
import unnamed.HexCodec
import unnamed.ImageUtils
import unnamed.Md5Utils
import unnamed.RangeInputFilter
import unnamed.RetrofitChainApi
import unnamed.SimpleTextWatcher

class CreateNodeActivity : BaseActivity<ActivityCreateNodeBinding, CreateNodeViewModel>() {
    /**
     * Filled in initView from the "wallet" intent extra; the non-null cast throws if the extra is
     * absent.
     */
    lateinit var wallet: ETHWallet
    private val web3j by lazy {
        GsContractApi()
    }
    var scanApi = RetrofitChainApi()
    /**
     * Stays "0" until balanceLive first delivers a value, so until then the all button fills in
     * "0" and any positive amount fails the funds check.
     */
    private var balance = "0"
    /**
     * These three fields are copied from the inputs on each submit and read later by
     * applyNodeDialog when it builds the contract call.
     */
    private var startIndex = ""
    private var endIndex = ""
    private var nodeCount = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_create_node
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<CreateNodeViewModel> {
        return CreateNodeViewModel::class.java
    }

    override fun addObserver() {
        super.addObserver()
        // A null balance is ignored, so the last known value and label stay in place.
        mViewModel.balanceLive.observe(this) {
            if (null != it) {
                mBinding.balanceView.text = "${it}GP"
                balance = it
            }
        }
        // Any non-empty result counts as success and closes the screen; empty or null shows the
        // failure message.
        mViewModel.applyNodeLive.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                ImageUtils.showSuccess(getString(R.string.pay_354))
                finish()
            } else {
                ImageUtils.showError(getString(R.string.pay_355))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        wallet = intent.getSerializableExtra("wallet") as ETHWallet
        mViewModel.getTokenBalance(wallet.address, web3j)
        val binding = mBinding
        binding.startIndexInput.filters = arrayOf<InputFilter>(RangeInputFilter("1", "100"))
        binding.endIndexInput.filters = arrayOf<InputFilter>(RangeInputFilter("1", "100"))
        binding.nodeCountInput.filters = arrayOf<InputFilter>(RangeInputFilter("1", "100"))
        binding.allButton.setOnClickListener {
            binding.amountInput.setText(balance)
        }
        // One watcher is shared by all five inputs and only swaps the button background; the
        // button stays clickable, so the click handler repeats the emptiness checks.
        val textWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                super.onTextChanged(s, start, before, count)
                if (TextUtils.isEmpty(binding.amountInput.text) || TextUtils.isEmpty(binding.authorIdInput.text) || TextUtils.isEmpty(
                        binding.startIndexInput.text
                    ) || TextUtils.isEmpty(
                        binding.endIndexInput.text
                    ) || TextUtils.isEmpty(
                        binding.nodeCountInput.text
                    )
                ) {
                    binding.submitButton.setBackgroundResource(R.drawable.shape_c0c)
                } else {
                    binding.submitButton.setBackgroundResource(R.drawable.shape_tran02)
                }
            }

        }
        binding.amountInput.addTextChangedListener(textWatcher)
        binding.authorIdInput.addTextChangedListener(textWatcher)
        binding.startIndexInput.addTextChangedListener(textWatcher)
        binding.endIndexInput.addTextChangedListener(textWatcher)
        binding.nodeCountInput.addTextChangedListener(textWatcher)
        binding.submitButton.setOnClickListener {
            val gpNumber = binding.amountInput.text.toString()
            val authorId = binding.authorIdInput.text.toString().trim()
            startIndex = binding.startIndexInput.text.toString()
            endIndex = binding.endIndexInput.text.toString()
            nodeCount = binding.nodeCountInput.text.toString()
            // Non-numeric amounts or blank fields return silently, with no toast.
            if (gpNumber.toDoubleOrNull() == null || TextUtils.isEmpty(startIndex) || TextUtils.isEmpty(endIndex) || TextUtils.isEmpty(
                    nodeCount
                ) || TextUtils.isEmpty(authorId)
            ) return@setOnClickListener
            // Compared as doubles against the last balance string from the observer.
            if (gpNumber.toDouble() > balance.toDouble()) {
                ToastUtils.showShort(R.string.sufficient_funds)
                return@setOnClickListener
            }
            if (gpNumber.toDouble() < 1_000) {
                ToastUtils.showShort(R.string.at_lest_1000)
                return@setOnClickListener
            }
            // The length rule counts the prefix: a 256-character hex string passes bare, and a
            // 258-character string passes only with "0x" in front.
            if (authorId.startsWith("0x") && authorId.length != 258) {
                ToastUtils.showShort(R.string.id_error)
                return@setOnClickListener
            } else if (!authorId.startsWith("0x") && authorId.length != 256) {
                ToastUtils.showShort(R.string.id_error)
                return@setOnClickListener
            }
            if (startIndex.toInt() > endIndex.toInt()) {
                ToastUtils.showLong(R.string.start_error)
                return@setOnClickListener
            }
            // For example, start 10, end 50 and count 30 passes because 10+30=40 is not above 50,
            // while count 45 fails because 55 is above 50.
            if (startIndex.toInt() + nodeCount.toInt() > endIndex.toInt()) {
                ToastUtils.showLong(R.string.max_node_count_error)
                return@setOnClickListener
            }
            applyNodeDialog(gpNumber, authorId)
        }
    }

    fun applyNodeDialog(amount: String, key: String) {
        showLoading()
        // These defaults are replaced inside the coroutine before the dialog reads them; if any
        // step there throws, the dialog never opens.
        var gasPrice = UnitConverter.gweiToWei(BigDecimal.valueOf(6))
        var gasLimit = BigInteger("21000")
        val amountWei =
            UnitConverter.tokenToWei(BigDecimal(amount), 18).toBigInteger()
        // Each index and the count is multiplied by 100 before encoding, so a start index of 10 is
        // sent as 1000.
        val function = AbiOf().applyNodeOf(
            amountWei,
            HexCodec.hexStringToByteArray(key),
            startIndex.toLong() * 100,
            endIndex.toLong() * 100,
            nodeCount.toLong() * 100
        )
        // The steps run in order: fetch the gas price, take the staking factory address as the
        // target, encode the call, and estimate the gas limit for it. The last expression, the
        // author ID lookup, supplies the Boolean for onSuccess. An exception at any step skips to
        // onFailure.
        GlobalScope.launch {
            runCatching {
                gasPrice = web3j.fetchGasPriceByWeb3()
                val from = wallet.address
                val to = scanApi.getStakingFactory().data
                val input = FunctionEncoder.encode(function)
                gasLimit = web3j.getGasLimit(from, to, input)
                web3j.isUsedAuthorId(HexCodec.hexStringToByteArray(key), wallet.address)
            }.onSuccess {
                runOnUiThread {
                    hideLoading()
                    // True means the author ID is already in use, so a toast is shown and no
                    // dialog is opened.
                    if (it) {
                        hideLoading()
                        ToastUtils.showShort("无效密钥")
                        return@runOnUiThread
                    }
                    // Fee shown to the user in GC, computed from the fetched price and limit with
                    // 18 decimals.
                    val transferGas = UnitConverter.getGas(
                        BigDecimal(gasPrice).toPlainString(),
                        BigDecimal(gasLimit).toPlainString(),
                        18
                    )
                    DialogHelper.gpPledgeDialog(
                        this@CreateNodeActivity,
                        getString(R.string.pay_356),
                        getString(R.string.pay_284),
                        "",
                        "${amount}GP",
                        "${transferGas}GC",
                        object :
                            DialogCallback {
                            // Confirming the pledge dialog only opens the password prompt; nothing
                            // is sent yet.
                            override fun callBack(str: String) {
                                DialogHelper.inputPswDialog(this@CreateNodeActivity, object :
                                    DialogCallback {
                                    override fun callBack(str: String) {
                                        // The wallet keeps an MD5 of the password, so the typed
                                        // text is hashed before comparing.
                                        val psdMd5 = Md5Utils.getMD5(str)
                                        if (psdMd5 == wallet.password) {
                                            // The plain password goes along with the keystore path
                                            // so the view model can sign; the outcome arrives
                                            // through applyNodeLive.
                                            mViewModel.applyNode(
                                                function,
                                                wallet.address,
                                                str,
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
                // Any failure in the coroutine steps, including the author ID lookup, ends here
                // with the generic failure message.
                hideLoading()
                ImageUtils.showError(getString(R.string.pay_355))
            }
        }
    }
}
