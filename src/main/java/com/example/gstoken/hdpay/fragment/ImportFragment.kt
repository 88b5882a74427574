/*
 * Imports a wallet from a 12-word mnemonic or a private key, once the password is entered twice.
 * The import button validates the form and asks WalletRepository for the wallet. Its success
 * callback goes to loadSuccess and its failure to onError, and both hide the loading view shown
 * before the call. loadSuccess works on the network table in a coroutine: it stops if the address
 * already sits on the target chain, clears all current flags, marks the target chain, adds the
 * wallet through addWalletToNetwork and restarts MainActivity.
 */
package com.example.gstoken.hdpay.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.MainActivity
import com.example.gstoken.MainApplication
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.WalletRepository
import com.example.lovemallbase.base.BaseFragment
import kotlinx.coroutines.launch
import unnamed.ActivityMImportBindingBase
import unnamed.ImportViewModel
import unnamed.MnemonicHelper
import unnamed.NetWorkDao
import com.blankj.utilcode.util.SPUtils

/**
 * type 0 imports from a mnemonic and any other value from a private key. chainId -1 means no
 * single chain: the wallet goes to every network except 9999. Both come from the arguments
 * ("type", "chainId"), which the system keeps when it re-creates the fragment.
 */
class ImportFragment :
    BaseFragment<ActivityMImportBindingBase, ImportViewModel>() {

    /**
     * Both getters re-read the arguments on each access, so requireArguments throws if the
     * fragment has no Bundle; a missing "chainId" reads as -1.
     */
    val type get() = requireArguments().getInt("type")
    val chainId get() = requireArguments().getInt("chainId", -1)

    override fun getLayoutId(): Int =
        R.layout.activity_m_import

    override fun getViewModelClass(): Class<ImportViewModel> =
        ImportViewModel::class.java

    override fun getVariableId(): Int =
        -1


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle .setText(if (type==0)getString(R.string.create_wallet) else getString(R.string.private_key))
        mBinding.etKey.setHint(if (type==0) getString(R.string.mnemonic) else getString(R.string.private_key))
        onShowPsd()
        mBinding.btnImport.setOnClickListener {
            //判断密码
            if (mBinding.etPassword.text.length != 8) {
                ToastUtils.showShort(getString(R.string.pwd_length))
                return@setOnClickListener
            }
            if (!MnemonicHelper.isPwd(mBinding.etPassword.text.toString())) {
                ToastUtils.showShort(getString(R.string.pwd_rule))
                return@setOnClickListener
            }
            if (mBinding.etPassword.text.toString() != mBinding.etConfirmPassword.text.toString()) {
                ToastUtils.showShort(getString(R.string.no_pwd))
                return@setOnClickListener
            }
            if (type == 0) {
                // Chain 9999 is the only chain that derives with altPath; any other chainId, -1
                // included, uses defaultPath.
                val path = if (chainId == 9999) MnemonicHelper.altPath else MnemonicHelper.defaultPath
                val words = mBinding.etKey.text
                // Splitting on one space keeps empty pieces, so "a b  c" gives 4 entries; only
                // exactly 12 entries go on.
                val wordList = words.split(" ")
                if (wordList.size != 12) {
                    //助记词数量不正确
                    ToastUtils.showShort(getString(R.string.mnemonic_fail))
                    return@setOnClickListener
                }
                showLoading()
                createWalletInteract.loadWalletByMnemonic(path,wordList,mBinding.etPassword.text.toString(),mBinding.etWalletName.text.toString())
                    .subscribe({
                        loadSuccess(it)
                    },{
                        onError(it)
                    })
            } else {
                val privateKey = mBinding.etKey.text.toString().trim()
                val length = privateKey.length
                // Only the length of the trimmed text is checked here, 64 or 66 characters; what
                // the characters are is left to loadWalletByPrivateKey.
                if (length != 64 && length != 66) {
                    //私钥不正确
                    ToastUtils.showShort(getString(R.string.private_key_length))
                    return@setOnClickListener
                }
                showLoading()
                // This branch trims the password before passing it, while the mnemonic branch
                // passes it as typed.
                createWalletInteract.loadWalletByPrivateKey(mBinding.etKey.text.toString().trim(),mBinding.etPassword.text.toString().trim(),chainId,mBinding.etWalletName.text.toString())
                    .subscribe({
                        loadSuccess(it)
                    },{
                        onError(it)
                    })
            }
        }
    }

    private var passwordVisible = false
    private var confirmPasswordVisible = false
    private val createWalletInteract by lazy {
        WalletRepository()
    }


    fun loadSuccess(wallet: ETHWallet?) {
        hideLoading()
        ToastUtils.showShort(getString(R.string.import_wallet_success))
        // A null wallet ends here with only the success toast; nothing is stored and the screen
        // stays open.
        if (wallet != null) {
            val walletDao = ETHWalletDatabase.getInstance().netWorkDao
            lifecycleScope.launch {
                // chainId为-1时GC（当前提供的网络列表中的那条）设为当前链
                val gcChainId = MainApplication.walletNetwork.getAvailableNetworkList().first { it.symbol == "GC" }.chainId
                // 根据chainId查询同一链id的所有钱包（chainId为-1时查GC链，钱包也会加到该链）
                var chainIdNet=walletDao.getNetWork(if (chainId == -1) gcChainId else chainId)
                // Returning here leaves every flag and network row unchanged and keeps the user on
                // this screen.
                if(chainIdNet!=null){//如果返回的钱包数据不为空
                    for (ethWallet in chainIdNet.ethWallets){
                        if(ethWallet.address==wallet.address){
                            ToastUtils.showShort(getString(R.string.import_wallet_to))
                            return@launch//钱包已存在，结束
                        }
                    }
                }
                // All current flags are cleared before the wallet is added. This order matters
                // because addWalletToNetwork copies the network's current flag onto the new wallet.
                val allNetWork = walletDao.getAllNetWork()
                allNetWork?.forEach {
                    //钱包列表可能为null
                    it.ethWallets?.forEach { wallet->
                        wallet.setIsCurrent(false)
                        // The changed wallet is written back at the position indexOf finds, before
                        // the network row is saved below.
                        it.ethWallets[it.ethWallets.indexOf(wallet)]=wallet
                    }
                    //chainId为-1时只把GC设为当前链，不论该链是否已有钱包
                    if (chainId == -1) {
                        it.setIsCurrent(it.chainId == gcChainId)
                    }
                    if(chainId!=-1){
                        it.setIsCurrent(it.chainId == chainId)
                    }
                    // Each row is saved with its wallets cleared and its own flag set only when
                    // its chainId equals the target chain.
                    walletDao.update(it)
                }
                //指定chainId时只添加到该链，否则添加到除9999外的所有链
                if (chainId != -1) {
                    //根据chainId获取币种的NetWork对象
                    val netWork = walletDao.getNetWork(chainId)
                    // A null result from getNetWork is passed on and skipped inside
                    // addWalletToNetwork.
                    addWalletToNetwork(netWork, wallet,walletDao)
                } else {
                    // The list is re-read after the updates so addWalletToNetwork sees the new current flags.
                    val allNetWork = walletDao.getAllNetWork()
                    allNetWork?.forEach {
                        // Example: with networks 1, 56 and 9999 and chainId -1, the wallet is
                        // added to 1 and 56 only.
                        if (it.chainId != 9999)
                           addWalletToNetwork(it, wallet,walletDao)
                    }
                }
                val intent = Intent(getActivity(), MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops the current task's stack, so Back does not return
                // to this import screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                getActivity()?.finish()
            }
        }
    }

    /**
     * The wallet takes the row's current flag, so it is current only on the current chain, and
     * gets default token info for that chain and its address. When the row is current, its symbol
     * is stored under "symbol" in SPUtils. A null net does nothing; a null wallet with a non-null
     * net throws at wallet!!.
     */
    fun addWalletToNetwork(net: NetWorkBean?, wallet: ETHWallet?,walletDao: NetWorkDao) {
        if(net!=null){
            wallet?.setIsCurrent(net.isIsCurrent())
            wallet?.tokenInfo = RetrofitClient.getDefaultToken(net.chainId, wallet!!.address)
            net.ethWallets.add(wallet)
            walletDao.update(net)
            if (net.isIsCurrent()) {
                SPUtils.getInstance().put("symbol", net.symbol)
            }
        }

    }

    /**
     * The Throwable is not read; the user gets one generic failure toast.
     */
    fun onError(it: Throwable?) {
        ToastUtils.showShort(getString(R.string.import_fail))
        hideLoading()
    }

    fun onShowPsd() {
        // Each eye icon toggles only its own field: it flips the flag, swaps the icon, switches
        // between plain and masked text and puts the cursor back at the end.
        mBinding.ivPasswordEye.setOnClickListener {
            passwordVisible = !passwordVisible
            mBinding.ivPasswordEye.setImageResource(if (passwordVisible) R.mipmap.eyeopen else R.mipmap.eye)
            mBinding.etPassword.transformationMethod = if (passwordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            mBinding.etPassword.text?.let {
                mBinding.etPassword.setSelection(it.length)
            }
        }
        mBinding.ivConfirmPasswordEye.setOnClickListener {
            confirmPasswordVisible = !confirmPasswordVisible
            mBinding.ivConfirmPasswordEye.setImageResource(if (confirmPasswordVisible) R.mipmap.eyeopen else R.mipmap.eye)
            mBinding.etConfirmPassword.transformationMethod = if (confirmPasswordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            mBinding.etConfirmPassword.text?.let {
                mBinding.etConfirmPassword.setSelection(it.length)
            }
        }
    }

    /**
     * Fills the key field from outside this fragment; the text still goes through the same checks
     * when import is pressed.
     */
    fun setInputText(str:String) {
        mBinding.etKey.setText(str)
    }
}
