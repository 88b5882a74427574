/*
 * initView finds the network row and wallet to show. netWork is kept only when a chainId extra was
 * given, and walletIndex is the wallet's place in that row's list. Export asks for the password,
 * then exportWithPassword calls back into showSecret. Delete asks for confirmation, then a
 * password dialog handled by DeleteCallback. deleteWallet writes the row back and restarts the
 * task at MainActivity or BindingActivity.
 */
package com.example.gstoken.hdpay

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.MainActivity
import com.example.gstoken.MainApplication
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.hdpay.util.WalletRepository
import com.example.lovemallbase.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.ClipboardUtil
import unnamed.DefaultViewModel
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.Md5Utils
import unnamed.MyPayBinding

/**
 * One wallet: name (tap to rename), address (tap to copy), export of the private key or the
 * mnemonic behind the password, and delete. Opened for the wallet of the "data" extra at "index"
 * in the network "chainId", or without extras for the current wallet of the current network.
 */
class MyPayActivity : BaseActivity<MyPayBinding, DefaultViewModel>() {
    val netWorkDao by lazy { ETHWalletDatabase.getInstance().netWorkDao }
    val createWalletInteract by lazy { WalletRepository() }
    /**
     * Public because exportWithPassword, an extension function, reads ethWallet, hasStoredKeys and
     * createWalletInteract and calls showSecret.
     */
    var ethWallet: ETHWallet? = null
    /**
     * Stays null when no chainId extra was given; deleteWallet then loads the current network
     * again.
     */
    var netWork: NetWorkBean? = null
    var netWorkId = -1
    /**
     * Position of ethWallet in the row's ethWallets; deleteWallet removes by it, so it must match
     * the row deleteWallet edits.
     */
    var walletIndex = 0
    /**
     * False for a wallet without a stored private key; exportWithPassword then derives the key
     * with the password instead.
     */
    val hasStoredKeys: Boolean
        get() = !ethWallet?.privateKey.isNullOrEmpty()

    override fun getLayoutId(): Int = R.layout.activity_mypay

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        netWorkId = intent.getIntExtra("chainId", -1)
        ethWallet = intent.getSerializableExtra("data") as ETHWallet?
        walletIndex = intent.getIntExtra("index", 0)
        lifecycleScope.launch {
            // -1 means no chainId extra, so the current network's row is used.
            val row = if (netWorkId != -1) netWorkDao.getNetWork(netWorkId) else netWorkDao.getNetWork(true)
            if (netWorkId != -1) netWork = row
            if (ethWallet == null && row != null) {
                // With no current wallet, indexOfFirst gives -1, which becomes 0, so the first
                // wallet shows; an empty list leaves ethWallet null and the screen stays blank.
                walletIndex = row.ethWallets.indexOfFirst { it.isIsCurrent }.coerceAtLeast(0)
                ethWallet = row.ethWallets.getOrNull(walletIndex)
            }
            val wallet = ethWallet ?: return@launch
            row?.let {
                // The logo and coin symbol come from the network list by the row's chainId.
                val network = MainApplication.walletNetwork.getById(it.chainId)
                mBinding.iconImage.setImageResource(network.logo)
                mBinding.valueText.text = network.symbol
            }
            mBinding.titleText.text = wallet.name
            mBinding.subtitleText.text = wallet.address
            // A watch wallet has nothing to export; a private-key wallet has no mnemonic.
            if (!hasStoredKeys && wallet.keystorePath.isNullOrEmpty()) mBinding.contentLayout.visibility = View.GONE
            if (wallet.mnemonic.isNullOrEmpty()) mBinding.actionLayout.visibility = View.GONE
        }
        // Set before the coroutine finishes; a tap while ethWallet is still null does nothing.
        mBinding.subtitleText.setOnClickListener { ethWallet?.let { ClipboardUtil.CopyText(this, it.address) } }
        mBinding.titleText.setOnClickListener { rename() }
        mBinding.contentLayout.setOnClickListener { askPassword(0) }
        mBinding.actionLayout.setOnClickListener { askPassword(1) }
        mBinding.deleteButton.setOnClickListener {
            DialogHelper.deletePayDialog(getString(R.string.wallet_delete_tip), this, object : DialogCallback {
                // The confirmation dialog's output is not read; any confirm leads to the password
                // dialog.
                override fun callBack(output: String) {
                    DialogHelper.inputPswDialog(this@MyPayActivity, DeleteCallback(this@MyPayActivity))
                }
            })
        }
    }

    private fun askPassword(type: Int) {
        DialogHelper.inputPswDialog(this, object : DialogCallback {
            override fun callBack(output: String) {
                // Type 0 exports the private key; any other type exports the mnemonic.
                exportWithPassword(output, type)
            }
        })
    }

    private fun rename() {
        val etName = EditText(this)
        etName.setText(ethWallet?.name)
        AlertDialog.Builder(this)
            .setTitle(R.string.wallet_rename)
            .setView(etName)
            .setPositiveButton(R.string.wallet_confirm) { _, _ ->
                lifecycleScope.launch {
                    // The title is read back from ethWallet after saveWalletName returns, so it
                    // shows the name ethWallet holds then.
                    saveWalletName(this@MyPayActivity, etName)
                    mBinding.titleText.text = ethWallet?.name
                }
            }
            .show()
    }

    /** 2: the private key to PrivateKeyActivity; 3: the mnemonic words to MnemonicsActivity in see mode. */
    fun showSecret(type: Int, value: String) {
        // Any type other than 2 takes the mnemonic path; "word1 word2 word3" splits on single
        // spaces into three words.
        if (type == 2) {
            startActivity(PrivateKeyActivity::class.java, value)
        } else {
            startActivity(Intent(this, MnemonicsActivity::class.java).putStringArrayListExtra("see", ArrayList(value.split(" "))))
        }
    }

    /** Removes the wallet after the password check; opens BindingActivity when no wallet is left. */
    fun deleteWallet(password: String) {
        val wallet = ethWallet ?: return
        // A wallet with no stored hash skips the check; otherwise the password's MD5 must equal
        // the hash.
        if (!wallet.password.isNullOrEmpty() && Md5Utils.getMD5(password) != wallet.password) {
            ToastUtils.showShort(getString(R.string.password_error))
            return
        }
        lifecycleScope.launch {
            // The row loaded for a given chainId is preferred; otherwise the current network's row
            // is loaded again.
            val row = netWork ?: netWorkDao.getNetWork(true) ?: return@launch
            // Example: wallets [A, B (current), C] with walletIndex 1 removes B and makes A
            // current.
            val removed = row.ethWallets.removeAt(walletIndex)
            if (removed.isIsCurrent && row.ethWallets.isNotEmpty()) row.ethWallets[0].setIsCurrent(true)
            netWorkDao.update(row)
            // Checks every network, so a wallet left on any network sends the user to
            // MainActivity.
            val anyLeft = netWorkDao.getAllNetWork()?.any { it.ethWallets.isNotEmpty() } == true
            val intent = Intent(this@MyPayActivity, if (anyLeft) MainActivity::class.java else BindingActivity::class.java)
            // Together with NEW_TASK this clears the back stack, so no screen for the deleted
            // wallet stays behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
}
