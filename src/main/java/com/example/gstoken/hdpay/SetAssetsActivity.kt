/*
 * Shows the current wallet's token list on the selected network so the user can reorder and remove
 * tokens, with the main token shown in a header. initView reads the intent extras, then a
 * coroutine loads the network record, picks the current wallet, copies balances onto its tokens
 * and fills the adapter. Each drag step swaps two tokens in a freshly loaded record and saves it.
 * Deletes, from a tap or from a DeleteTokenEvent, go through delete, which edits the loaded
 * record, removes the row, clears a preference flag and posts ReTokenEvent. net and newEthWallet
 * are only assigned inside coroutines, so delete depends on the initial load having finished.
 */
package com.example.gstoken.hdpay

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.event.DeleteTokenEvent
import com.example.gstoken.event.ReTokenEvent
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.Token
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseActivity
import java.util.Collections
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivitySetassetsBinding
import unnamed.HeaderTokenBinding
import unnamed.ImageUtils
import unnamed.OnRightClickListener
import unnamed.SetAssetsViewModel
import com.blankj.utilcode.util.SPUtils
import unnamed.TokenInfoAdapter
import androidx.databinding.DataBindingUtil

class SetAssetsActivity : BaseActivity<ActivitySetassetsBinding, SetAssetsViewModel>() {
    private val netWorkDao by lazy {
        ETHWalletDatabase.getInstance().netWorkDao
    }

    /**
     * Index 0 is not used for the listed tokens; entries from index 1 onward line up with the
     * current wallet's tokens in order.
     */
    lateinit var balanceList: ArrayList<String>
    lateinit var mainToken: Token

    val adapter = TokenInfoAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.addChildClickViewIds(R.id.delete_S3)
        // The main token must arrive as a Serializable extra, and a missing extra throws at this
        // cast.
        mainToken =intent.getSerializableExtra("mainToken") as Token
        // The `!!` makes a missing balance list throw here rather than later.
        balanceList =intent.getStringArrayListExtra("balanceList")!!

        // The header is inflated without a parent and is attached only when addHeaderView adds it.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_setassets, null)
        val binding = DataBindingUtil.bind<HeaderTokenBinding>(headerView)
        if (binding != null) {
            binding.tvSymbol.text = mainToken.tokenInfo.symbol
            binding.tvAddress.text = mainToken.tokenInfo.address
            binding.tvBalance.text = getString(R.string.balance) + mainToken.balance
            // A logo that is null or empty falls back to the resource returned by
            // RetrofitClient.getLogo().
            if (mainToken.tokenInfo.logo != null) {
                if (mainToken.tokenInfo.logo!!.isNotEmpty()) {
                    ImageUtils.loader(this, mainToken.tokenInfo.logo!!, binding.ivLogo)
                } else {
                    binding.ivLogo.setImageResource(RetrofitClient.getLogo())
                }
            } else {
                binding.ivLogo.setImageResource(RetrofitClient.getLogo())
            }
        }
        adapter.addHeaderView(headerView)
        lifecycleScope.launch {
            // This throws if the DAO returns null for this query.
            net = netWorkDao.getNetWork(true)!!

            // `first` throws if no wallet in the record has isIsCurrent set.
            newEthWallet= net.ethWallets.first { it.isIsCurrent }
            // Balances are copied only when the list has exactly one more entry than there are
            // tokens. For example, 4 balances and 3 tokens gives the tokens balanceList[1], [2]
            // and [3]. Any other count leaves the stored balances as they are.
            if (balanceList.lastIndex == newEthWallet.tokenInfo.size){
                for (i in 0 until newEthWallet.tokenInfo.size){
                    newEthWallet.tokenInfo[i].balance= balanceList[i+1]
                }
            }

            adapter.setList(newEthWallet.tokenInfo)
        }
        // This is reached only for clicks on delete_S3, the view registered above.
        adapter.setOnItemChildClickListener { _, _, position ->
            delete(adapter.data[position], 0)
        }
        mBinding.titleBar.setOnRightClick(object : OnRightClickListener {
            override fun call() {
                val intent = Intent(
                    this@SetAssetsActivity,
                    SearchSetAssetsActivity::class.java
                )
                // The same balance list this screen received is forwarded unchanged.
                intent.putStringArrayListExtra("balanceList",this@SetAssetsActivity.intent.getStringArrayListExtra("balanceList"))
                startActivity(intent)
            }
        })

        val listener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {
                //开始时，item背景色渐变
                val startColor: Int = Color.rgb(245, 245, 245)
                val endColor: Int = Color.rgb(255, 255, 255)
                // ValueAnimator.ofArgb needs API 21, so older devices get no fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val animator =
                        ValueAnimator.ofArgb(endColor, startColor)
                    animator.addUpdateListener { animation ->
                        viewHolder.itemView.setBackgroundColor(
                            animation.animatedValue as Int
                        )
                    }
                    animator.duration = 300L
                    animator.start()
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
                // Every move step reloads the record, swaps the two tokens and saves it, so the
                // stored order follows the drag one step at a time.
                lifecycleScope.launch {
                    net = netWorkDao.getNetWork(true)!!
                    newEthWallet= net.ethWallets.first { it.isIsCurrent }

                    Collections.swap(newEthWallet.tokenInfo, from, to)
                    // The edited wallet is written back at the current wallet's index so the saved
                    // record carries the new order.
                    net.ethWallets.set(net.ethWallets.indexOf(net.ethWallets.lastOrNull { it.isIsCurrent }),
                        newEthWallet
                    )
                    netWorkDao.update(net)
                }
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                //结束时，item背景色渐变
                val startColor: Int = Color.rgb(245, 245, 245)
                val endColor: Int = Color.rgb(255, 255, 255)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val animator =
                        ValueAnimator.ofArgb(startColor, endColor)
                    animator.addUpdateListener { animation ->
                        viewHolder.itemView.setBackgroundColor(
                            animation.animatedValue as Int
                        )
                    }
                    animator.duration = 300L
                    animator.start()
                }
            }
        }
        //开启拖拽
        adapter.draggableModule.isDragEnabled = true

        //设置拖拽监听
        adapter.draggableModule.setOnItemDragListener(listener)

        //设置侧滑方向
        adapter.draggableModule.itemTouchHelperCallback
            .setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering mirrors the registration in initView, so the bus holds no reference to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This works on the net and newEthWallet already in memory and calls update on the calling
     * thread. It throws if either lateinit property has not been set yet.
     */
    fun delete(data: TokenInfo, type: Int) {
        newEthWallet.tokenInfo.remove(data)
        net.ethWallets.set(net.ethWallets.indexOf(net.ethWallets.lastOrNull { it.isIsCurrent }),
            newEthWallet
        )
        netWorkDao.update(net)

        adapter.remove(data)
        // The preference key joins chain id, wallet address and token address, for example chain
        // 1, wallet W and token T give "1WT".
        SPUtils.getInstance().put("${RetrofitClient.getChainId()}${newEthWallet.address}${data.addresstk}", false)
        // ReTokenEvent tells other subscribers that the token list changed.
        EventBus.getDefault().post(ReTokenEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteTokenEvent(event: DeleteTokenEvent) {
        // iterate over a copy, delete() removes items from the adapter
        for (token in adapter.data.toList()) {
            // Every row whose token address matches the event is removed, so duplicates of that
            // address all go.
            if (event.address == token.addresstk) {
                delete(token, 0)
            }
        }
    }

    override fun getVariableId(): Int = -1

    override fun getLayoutId(): Int = R.layout.activity_setassets

    override fun getViewModelClass(): Class<SetAssetsViewModel> = SetAssetsViewModel::class.java
    /**
     * These hold the last network record loaded from the DAO and its current wallet, and each drag
     * step replaces both.
     */
    lateinit var net: NetWorkBean
    lateinit var newEthWallet: ETHWallet
}
