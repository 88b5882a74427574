/*
 * Shows the wallets stored for one chain and lets the user add, inspect, copy or pick one, inside
 * a bottom sheet. On load, a coroutine reads this chain's network record through the DAO and fills
 * the adapter; in dapp mode it first flags the wallet matching the given address. Picking a wallet
 * in dapp mode posts a switch event and closes the sheet. Otherwise the current flags on all
 * stored networks and wallets are rewritten in a fixed order, the chain's symbol is saved, and the
 * main screen restarts in a fresh task.
 */
package com.example.gstoken.hdpay.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.event.DappSwitchEvent
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.MyPayActivity
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.MainActivity
import com.example.gstoken.MainApplication
import com.example.lovemallbase.base.BaseFragment
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ClipboardUtil
import unnamed.NetPayBinding
import unnamed.NetPayViewModel
import unnamed.NetWorkDao
import unnamed.WalletAdapter

/**
 * A dAppType of 1 selects dapp mode in both the tap handler and the initial load; any other value
 * takes the wallet-switching path.
 */
class NetPayFragment(
    val chainId: Int,
    val name: String,
    val dAppType: Int = 0,
    val dialog: BottomSheetDialogFragment,
    val address: String = "",
    val dappId: Int = 1,
) : BaseFragment<NetPayBinding, NetPayViewModel>() {

    /**
     * Resolved on first use, which happens inside the coroutines below.
     */
    val netWorkDao: NetWorkDao by lazy {
        ETHWalletDatabase.getInstance().netWorkDao
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_netpay
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<NetPayViewModel> {
        return NetPayViewModel::class.java
    }

    /**
     * Assigned only by the load coroutine at the end of initView, so it must not be read before
     * that coroutine has run.
     */
    lateinit var listEth: List<ETHWallet>
    override fun initView(savedInstanceState: Bundle?) {
        val walletAdapter = WalletAdapter(RetrofitClient.getCoin(chainId))
        mBinding.recyclerView.adapter = walletAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Registering these ids is what routes taps on them to the child click listener below
        // rather than the item listener.
        walletAdapter.addChildClickViewIds(R.id.wallet_detail, R.id.copy_address)
        mBinding.btnAdd.setOnClickListener {
            startActivity(Intent(requireContext(),BindingActivity::class.java).apply {
                this.putExtra("chainId", chainId)
            })
        }
        mBinding.tvName.text = name
        // Same action as btnAdd; this button is made visible only when the chain has no wallets.
        mBinding.btnEmptyAdd.setOnClickListener {
            startActivity(Intent(requireContext(), BindingActivity::class.java).apply {
                this.putExtra("chainId", chainId)
            })
        }
        walletAdapter.setOnItemClickListener { _, _, position ->
            if (dAppType == 1) {
                // The event carries the tapped wallet's address and this fragment's chain; nothing
                // is written to the database on this path.
                EventBus.getDefault().post(DappSwitchEvent(walletAdapter.data[position].address, chainId))
                dialog.dismiss()
            } else {
                showLoading()
                lifecycleScope.launch {
                    // Clear the current flag on every wallet of every network
                    netWorkDao.getAllNetWork().also {
                        it?.forEach { netWork ->
                            netWork.ethWallets?.forEach { ethWallet ->
                                ethWallet.setIsCurrent(false)
                                // Stores the same object back at its own index, so the list's
                                // contents are unchanged by this step.
                                netWork.ethWallets[netWork.ethWallets.indexOf(ethWallet)] = ethWallet
                            }
                            // Each network is saved after all its wallets are cleared, before the
                            // network flags are set.
                            netWorkDao.update(netWork)

                        }
                    }
                    // Mark only this fragment's network as current
                    netWorkDao.getAllNetWork()!!.forEach { netWork ->
                        if (netWork.chainId == chainId) {
                            // Exactly one network per matching chainId ends up current; e.g. with
                            // chains 1 and 56 stored and chainId 56, only 56 is flagged.
                            netWork.setIsCurrent(true)
                            netWorkDao.update(netWork)
                        } else {
                            netWork.setIsCurrent(false)
                            netWorkDao.update(netWork)
                        }
                    }

                    // Mark the tapped wallet as current within the current network
                    val netWork: NetWorkBean = netWorkDao.getNetWork(true)!!
                    netWork.ethWallets?.forEach {
                        // Compares by address, so if two wallets share the tapped address, both
                        // are flagged current.
                        it.setIsCurrent(it.address == walletAdapter.data[position].address)
                    }
                    netWorkDao.update(netWork)
                    // Saved under the "symbol" key using this chain's entry from the application's
                    // network list.
                    SPUtils.getInstance().put("symbol",
                        MainApplication.walletNetwork.getById(chainId).symbol
                    )
                    hideLoading()
                    val intent = Intent(activity, MainActivity::class.java)
                    // CLEAR_TASK combined with NEW_TASK discards the existing back stack, so
                    // MainActivity starts fresh and reloads the new current wallet.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
        walletAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.wallet_detail -> {
                    startActivity(Intent(activity, MyPayActivity::class.java).apply {
                        putExtra("chainId", chainId)
                        putExtra("data", walletAdapter.data[position])
                        // Passes the list position alongside the wallet object.
                        putExtra("index", position)
                    })
                }
                R.id.copy_address -> {
                    ClipboardUtil.CopyText(activity, walletAdapter.data[position].address)
                }
            }
        }


        lifecycleScope.launch {
            // A missing network or a null wallet list becomes an empty list, which leads to the
            // empty-state button being shown.
            listEth = netWorkDao.getNetWork(chainId)?.ethWallets ?: emptyList()
            // In dapp mode, highlight the wallet the dapp is connected with
            if (dAppType == 1 && !TextUtils.isEmpty(address)) {
                for (ethWallet: ETHWallet in listEth) {
                    ethWallet.setIsCurrent(false)
                    // A wallet is flagged only if its address matches and dappId equals this
                    // chain; e.g. with dappId 1 and chainId 56, none is flagged. These flags
                    // change in-memory objects only and are not saved.
                    if (ethWallet.address == address && dappId == chainId) {
                        ethWallet.setIsCurrent(true)
                    }
                }
            }
            walletAdapter.setList(listEth)
            if (listEth.isEmpty()) {
                mBinding.btnEmptyAdd.visibility = View.VISIBLE
            }
        }

    }
}
