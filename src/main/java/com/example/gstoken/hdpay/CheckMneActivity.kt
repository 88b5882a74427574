/*
 * Confirms that the user has recorded a mnemonic by asking for two randomly chosen words. It then
 * checks a matching password pair and the agreement box before WalletRepository builds a wallet
 * from the mnemonic. The Rx result arrives in loadSuccess or onError. On success, a coroutine
 * clears every stored wallet's current flag, marks one network current and attaches the new wallet
 * to one or more networks. It then restarts MainActivity as a fresh task. chainId 9999 switches
 * the derivation type to TRX and excludes that network when no chainId is given.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.MainActivity
import com.example.gstoken.MainApplication
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.MessageListBean
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.WalletRepository
import com.example.gstoken.setting.activity.NoticeWebActivity
import com.example.lovemallbase.base.BaseActivity
import java.util.Random
import kotlinx.coroutines.launch
import unnamed.CheckMneBinding
import unnamed.LanguageUtils
import unnamed.MnemonicHelper
import com.blankj.utilcode.util.SPUtils
import unnamed.NetWorkDao

class CheckMneActivity : BaseActivity<CheckMneBinding, CheckMneViewModel>() {


    override fun getViewModelClass(): Class<CheckMneViewModel> {
        return CheckMneViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_mne
    }

    override fun getVariableId(): Int {
        return -1
    }

    /**
     * Both fields start masked, and each flag is flipped only by its own eye icon in onShowPsd.
     */
    var pwdVisible = false
    var pwdConfirmVisible = false
    /**
     * Only non-null emissions from postLive replace the bean, so a null emission keeps the
     * previous value.
     */
    var messageBean: MessageListBean? = null


    override fun addObserver() {

        super.addObserver()
        mViewModel.postLive.observe(
            this
        ) { bean ->
            if (bean != null) {
                messageBean = bean
            }
        }
    }

    var mnemonicWords: List<String> = emptyList()

    /**
     * Defaults to the ETH type and is switched to TRX only when chainId is 9999.
     */
    var type: String = MnemonicHelper.ETH_JAXX_TYPE


    private val createWalletInteract: WalletRepository by lazy { WalletRepository() }
    /**
     * -1 means no network was chosen, which makes loadSuccess fall back to the GC network and
     * spread the wallet over all non-9999 networks.
     */
    var chainId=-1

    override fun initView(savedInstanceState: Bundle?) {
        // The caller must supply the "list" extra, because the !! throws NullPointerException when
        // it is absent; a missing chainId extra becomes -1.
        mnemonicWords = intent.getStringArrayExtra("list")!!.toList()
        chainId=intent.getIntExtra("chainId",-1)
        if (chainId==9999){
            type= MnemonicHelper.TRX_JAXX_TYPE
        }
        Log.d("listM", mnemonicWords.size.toString())
        onShowPsd()
        // 生成随机数
        val random = Random()
        // Positions are 1-based in 1..12, so the list must hold at least 12 words; if both draws
        // match, the pair is redrawn once.
        var num1 = random.nextInt(12) + 1
        var num2 = random.nextInt(12) + 1
        if (num1 == num2) {
            num1 = random.nextInt(12) + 1
            num2 = random.nextInt(12) + 1
        }

        // Both labels are built from the same num1/num2 used by the click check, so the position
        // shown always matches the word compared.
        mBinding.tvM.setText(
            String.format(
                getString(R.string.str_28),
                num1.toString()
            )
        )
        mBinding.tvM2.setText(
            String.format(
                getString(R.string.str_28),
                num2.toString()
            )
        )




        // 点击创建按钮
        mBinding.btnConfirm.setOnClickListener {


            // 检查输入的值是否正确
            val num1Value: String = mBinding.etM.text.toString().trim()
            // Converts the shown 1-based position to an index, e.g. num1 = 3 compares the input
            // with mnemonicWords[2]; both sides are trimmed.
            val word1 = mnemonicWords[num1 - 1].trim()
            if (num1Value != word1) {
                ToastUtils.showShort(

                    String.format(
                        getString(R.string.pay_170),
                        num1.toString()
                    )
                )
                return@setOnClickListener
            }
            val num2Value: String = mBinding.etM2.text.toString().trim()
            val word2 = mnemonicWords[num2 - 1].trim()
            if (num2Value != word2) {
                ToastUtils.showShort(
                    String.format(
                        getString(R.string.pay_170),
                        num2.toString()
                    )
                )
                return@setOnClickListener
            }
            // The exact-length check runs before isPwd, so an 8-character password that breaks the
            // isPwd rule gets the pwd_hint toast instead.
            if (mBinding.etPsw.text.length != 8) {
                ToastUtils.showShort(getString(R.string.please_input_cmp_pwd))
                return@setOnClickListener
            }
            if (!MnemonicHelper.isPwd(mBinding.etPsw.text.toString())) {
                ToastUtils.showShort(getString(R.string.pwd_hint))
                return@setOnClickListener
            }

            // Only the raw texts are compared, with no trimming, so a trailing space makes the two
            // passwords differ.
            if (mBinding.etPsw.text.toString() != mBinding.etPsw2.text.toString()) {
                ToastUtils.showShort(getString(R.string.password_error))
                return@setOnClickListener
            }
            if (!mBinding.cbAgree.isChecked) {
                ToastUtils.showShort(getString(R.string.please_read))
                return@setOnClickListener
            }


            // The loader is hidden in loadSuccess or onError, whichever the subscription calls.
            showLoading(getString(R.string.pay_173))

            // The name field is passed as typed and may be empty, because InputWatcher does not
            // require it.
            createWalletInteract.loadWalletByMnemonic(
                type, mnemonicWords,
                mBinding.etPsw.text.toString(),
                mBinding.etName.text.toString()
            ).subscribe(
                { wallet -> loadSuccess(wallet) }
            ) { error: Throwable -> onError(error) }

        }


        // 监听输入框
        mBinding.etM.addTextChangedListener(inputWatcher())
        mBinding.etM2.addTextChangedListener(inputWatcher())
        mBinding.etPsw.addTextChangedListener(inputWatcher())
        mBinding.etPsw2.addTextChangedListener(inputWatcher())

        mBinding.tvAgreement.setOnClickListener {
            // The agreement page is a bundled asset, Chinese when the locale is "zh" and English
            // otherwise.
            val intent = Intent(
                this, NoticeWebActivity::class.java
            )
            intent.putExtra(
                "bean", MessageListBean(
                    if (LanguageUtils.getLocale() == "zh") {
                        "file:///android_asset/server_cn.htm"
                    } else {
                        "file:///android_asset/server_en.htm"
                    },
                    "",
                    0,
                    "",
                    "",
                    2,
                    true
                )
            )
            startActivity(intent)
        }


    }


    fun loadSuccess(wallet: ETHWallet?) {
        hideLoading()
        ToastUtils.showShort(getString(R.string.import_success))
        // A null wallet still shows the success toast, but nothing is stored and the screen stays
        // open.
        wallet?.let {
            val walletDao = ETHWalletDatabase.getInstance().netWorkDao
            lifecycleScope.launch {

                // first throws NoSuchElementException if the offered list has no "GC" network, and
                // the lookup runs even when chainId is set.
                val gcChainId = MainApplication.walletNetwork.getAvailableNetworkList().first { it.symbol == "GC" }.chainId
                val netList = walletDao.getAllNetWork()
                netList?.forEach {
                    it.ethWallets?.forEach { ethWallet ->
                        ethWallet.setIsCurrent(false)
                        // Writing each wallet back at its own index stores the cleared flag in the
                        // network's list before update persists it.
                        it.ethWallets[it.ethWallets.indexOf(ethWallet)] = ethWallet//设置非当前钱包

                    }
                    if (chainId==-1){
                        // Without a chainId, exactly the GC network of the offered list is marked
                        // current, whether or not it holds wallets yet, and all others are cleared.
                        it.isIsCurrent = it.chainId == gcChainId
                        walletDao.update(it)
                    }else{
                        it.isIsCurrent = it.chainId == chainId
                        walletDao.update(it)
                    }
                }

                // With a chainId, the network just flagged current by the loop above is read back
                // with getNetWork(true). If none matched, addWalletToNetwork receives null and
                // does nothing.
                if (chainId!=-1){
                    val network = walletDao.getNetWork(true)
                    addWalletToNetwork(network,wallet,walletDao)
                }else {

                    // The list is read again after the updates so each bean carries its new
                    // current flag. The same wallet instance is passed for each network, so its
                    // current flag and token info are reset on every call.
                    val netList = walletDao.getAllNetWork()
                    netList?.forEach {

                        if (it.chainId != 9999) {
                            addWalletToNetwork(it, wallet, walletDao)
                        }
                    }
                }
                val intent = Intent(this@CheckMneActivity, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return
                // to this screen or the mnemonic flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()

            }
        }
    }

    /**
     * Copies the network's current flag onto the wallet and sets default token info for that chain
     * and address. It then appends the wallet and persists the network, and stores the network's
     * symbol under "symbol" when that network is current. A null bean makes the call a no-op.
     */
    fun addWalletToNetwork(bean: NetWorkBean?, wallet: ETHWallet?, walletDao: NetWorkDao) {

        bean?.let {

            wallet?.let { ethWallet -> ethWallet.setIsCurrent(it.isIsCurrent) }
            // If bean is non-null but wallet is null, the safe call skips setTokenInfo, yet
            // wallet!! has already thrown.
            wallet?.setTokenInfo(RetrofitClient.getDefaultToken( it.chainId, wallet!!.address))
            it.ethWallets.add(wallet)
            walletDao.update(it)
            if (it.isIsCurrent){
                SPUtils.getInstance().put("symbol", it.symbol)
            }
        }
    }

    /**
     * Only the toast and hiding the loader happen here, so the fields and the enabled button stay
     * as they were and the user can tap again.
     */
    fun onError(throwable: Throwable?) {

        ToastUtils.showShort(getString(R.string.import_error))
        hideLoading()

    }

    fun onShowPsd() {
        mBinding.ivShowPsw.setOnClickListener {
            pwdVisible = !pwdVisible
            mBinding.ivShowPsw.setImageResource(if (pwdVisible) R.mipmap.hide_pwd_icon else R.mipmap.show_pwd_icon)
            mBinding.etPsw.transformationMethod = if (pwdVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Resetting the selection to the text length keeps the cursor at the end after the
            // transformation changes.
            if (mBinding.etPsw.text!=null) mBinding.etPsw.setSelection(mBinding.etPsw.text.length)
        }
        mBinding.ivShowPsw2.setOnClickListener {
            pwdConfirmVisible = !pwdConfirmVisible
            mBinding.ivShowPsw2.setImageResource(if (pwdConfirmVisible) R.mipmap.hide_pwd_icon else R.mipmap.show_pwd_icon)
            mBinding.etPsw2.transformationMethod = if (pwdConfirmVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            if (mBinding.etPsw2.text!=null) mBinding.etPsw2.setSelection(mBinding.etPsw2.text.length)
        }
    }

    /**
     * Each field gets its own watcher instance, but all of them read the same binding, so any
     * field's change re-evaluates all four.
     */
    fun inputWatcher(): TextWatcher {

        return InputWatcher(mBinding)
    }

    class InputWatcher(private val binding: CheckMneBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * The button is enabled only when both word fields and both password fields are non-empty,
         * whichever field changed. etName is not checked, so an empty name is allowed.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            if (binding.etM.text.isEmpty()) {
                binding.btnConfirm.isEnabled = false;
                return
            }
            if (binding.etM2.text.isEmpty()) {
                binding.btnConfirm.isEnabled = false;

                return
            }
            if (binding.etPsw.text.isEmpty()) {
                binding.btnConfirm.isEnabled = false;

                return
            }
            if (binding.etPsw2.text.isEmpty()) {
                binding.btnConfirm.isEnabled = false;

                return
            }

            binding.btnConfirm.isEnabled = true;

        }


        override fun afterTextChanged(s: Editable?) {
        }


    }
}
