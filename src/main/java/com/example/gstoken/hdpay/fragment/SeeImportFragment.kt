/*
 * Adds a wallet from an address alone. The typed address is checked against the format for the
 * chain in the arguments. A coroutine then rejects addresses the target network already holds,
 * clears the current flag on every stored wallet and marks one network current. It then attaches
 * the wallet to that network, or to every network except 9999 when chainId is -1, and restarts
 * MainActivity in a fresh task. addWalletToNetwork runs only after that reset, so the wallet
 * copies the network's new current flag.
 */
package com.example.gstoken.hdpay.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.MainActivity
import com.example.gstoken.MainApplication
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseFragment
import kotlinx.coroutines.launch
import unnamed.NetWorkDao
import unnamed.SeeImportBinding
import unnamed.SeeImportViewModel
import com.blankj.utilcode.util.SPUtils

class SeeImportFragment : BaseFragment<SeeImportBinding,SeeImportViewModel>() {
    // From the arguments, which the system keeps when it re-creates the fragment; -1 without one.
    val chainId get() = arguments?.getInt("chainId", -1) ?: -1
    /**
     * Does nothing for a null network. The wallet takes the network's current flag and gets
     * default token info for that chain and address. It is then appended to the network's list and
     * the network is saved. Only a current network writes its symbol under "symbol".
     */
    fun addWalletToNetwork(net:NetWorkBean?,wallet:ETHWallet?,walletDao: NetWorkDao) {
        net?.let{
            wallet?.isIsCurrent = it.isIsCurrent
        }
        net?.let{
            wallet?.tokenInfo = RetrofitClient.getDefaultToken(net.chainId,wallet!!.address)
        }
        net?.let {
            it.ethWallets.add(wallet)
        }
        net?.let { walletDao.update(it) }
        if (net?.isIsCurrent == true){
            SPUtils.getInstance().put("symbol",net.symbol)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_see_import
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<SeeImportViewModel> {
        return SeeImportViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only chain 9999 swaps the label to the address string; every other chain keeps the
        // layout's text.
        if (chainId == 9999){
            mBinding.seePrivateKey.text = getString(R.string.adress)
        }
        mBinding.seeAdress.setOnClickListener {
            // Length and prefix are checked on the trimmed text, which is the address stored.
            if (mBinding.etSee.text.isEmpty()) return@setOnClickListener
            val address = mBinding.etSee.text.trim()

            // Chain 9999 accepts exactly 34 characters starting with "T". Every other chain, -1
            // included, needs 42 characters starting with "0x", such as "0x" followed by 40
            // characters.
            if (chainId == 9999){
                if (address.length != 34){
                    ToastUtils.showShort(getString(R.string.key_rate))
                    return@setOnClickListener
                }
                if (address.subSequence(0,1).toString() != "T"){
                    ToastUtils.showShort(getString(R.string.key_rate))
                    return@setOnClickListener
                }
            }else{
                if (address.length != 42){
                    ToastUtils.showShort(getString(R.string.key_rate))
                    return@setOnClickListener
                }
                if (address.length == 42){
                    if (address.subSequence(0,2).toString()!="0x"){
                        ToastUtils.showShort(getString(R.string.key_rate))
                        return@setOnClickListener
                    }
                }
            }

            val wallet = ETHWallet(0L, mBinding.etSee.text.toString().trim(), getString(R.string.watch_wallet_name),
                "", "", "", emptyList(), false, false)
            val netWorkDao = ETHWalletDatabase.getInstance().netWorkDao
            lifecycleScope.launch {
                // first throws if the offered list has no "GC" network, and this lookup runs for
                // every chainId, not just -1.
                val gcChainId = MainApplication.walletNetwork.getAvailableNetworkList().first { it.symbol == "GC" }.chainId
                // Duplicates are checked in the network the address goes to (the GC one for chainId
                // -1, which every such import fills), before the reset. A match shows a toast and
                // writes nothing.
                val netWork = netWorkDao.getNetWork(if (chainId == -1) gcChainId else chainId)
                netWork?.let {
                    it.ethWallets.forEach {
                        if (it.address == wallet.address){
                            ToastUtils.showShort(getString(R.string.address_repost))
                            return@launch
                        }
                    }
                }
                //重置所有钱包或token为false，为了不受之前默认钱包的影响
                val data = netWorkDao.getAllNetWork()
                data?.let {
                    for (item in data){
                        item.ethWallets?.forEach { ethWallet ->
                            ethWallet.isIsCurrent = false
                            item.ethWallets[item.ethWallets.indexOf(ethWallet)] = ethWallet
                        }
                        // With chainId -1, the GC network of the offered list becomes current,
                        // whether or not it holds wallets yet.
                        if (chainId == -1)item.isIsCurrent = (item.chainId == gcChainId)

                        // For any other chainId, only networks with that chainId end up current;
                        // if none is stored, no network is current afterwards.
                        if (chainId != -1)item.isIsCurrent = (item.chainId == chainId)

                        // Every network is saved here, so the cleared wallet flags and current
                        // flags persist before any wallet is added.
                        netWorkDao.update(item)
                    }
                }


                // The network is read again after the reset so that it carries its new current
                // flag; a missing network adds nothing.
                if (chainId != -1)addWalletToNetwork(netWorkDao.getNetWork(chainId),wallet,netWorkDao) else{
                    //添加到所有网络中
                    netWorkDao.getAllNetWork()?.forEach {
                        if (it.chainId != 9999) {
                            addWalletToNetwork(it, wallet, netWorkDao)
                        }
                    }
                }

                val intent =
                    Intent(activity, MainActivity::class.java)
                // CLEAR_TASK only takes effect together with NEW_TASK: the old task is cleared and
                // MainActivity becomes its root, and finish also closes this host.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activity?.finish()
            }

        }
    }

    /**
     * Only fills the field; the checks above run when the button is clicked.
     */
    fun setInputText(str: String) {
        mBinding.etSee.setText(str)
    }
}
