/*
 * Shows a bottom sheet that lets the user pick a network, with one pager page and one vertical tab
 * per available network. dataShow opens the sheet and stores the mode, coin id and address that
 * initView and the pages later read. initView copies the network list into parallel logo, chain
 * id, name and symbol lists, so every index refers to the same network. It then wires the pager
 * and tabs, preselects the page whose symbol matches the current coin, and binds the
 * mainnet/testnet switch and close button.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.gstoken.MainActivity
import com.example.gstoken.MainApplication
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.blankj.utilcode.util.SPUtils

class NetworkPickerDialog : BottomSheetDialogFragment() {
    var mode: Int = 0;
    var coinId: Int = 0;
    var walletAddress = "";
    /**
     * show() only schedules the fragment transaction, so the fields assigned right after it are
     * already set when onCreateView runs.
     */
    fun dataShow(manager: FragmentManager, mode: Int, coinId: Int = 1, address: String = "") {
        show(manager, "")
        this.mode = mode
        this.coinId = coinId
        this.walletAddress = address;
    }

    private fun initView(view: View) {
        // bind returns null if the view has no data binding, and in that case none of the setup
        // below happens.
        val binding = DataBindingUtil.bind<NetworkPickerBinding>(view)
        val logoList = ArrayList<Int>()
        val chainIdList = ArrayList<Int>()
        val nameList = ArrayList<String>()
        val symbolList = ArrayList<String>()
        val networkList = MainApplication.walletNetwork.getAvailableNetworkList()
        // All four lists are filled in one pass, so index i in each refers to the same network;
        // the pager and the tab adapter rely on this.
        for (net in networkList) {
            logoList.add(net.logo)
            chainIdList.add(net.chainId)
            nameList.add(net.name)
            symbolList.add(net.symbol)
        }
        if (binding != null) {
            binding.viewPager.setAdapter(
                NetworkPagerAdapter(
                    chainIdList,
                    nameList,
                    this,
                    logoList,
                    childFragmentManager
                )
            )
            // Keeps up to three pages on each side alive, so nearby network pages are not rebuilt
            // while swiping.
            binding.viewPager.setOffscreenPageLimit(3)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.setTabAdapter(NetworkTabAdapter(logoList, this))
            // The label shows the opposite of the stored flag: when "mainnet" is true the button
            // reads testnet, otherwise mainnet.
            if (SPUtils.getInstance().getBoolean("mainnet", false)) binding.networkSwitch.text =
                getString(R.string.testnet) else binding.networkSwitch.text = getString(
                R.string.mainnet
            )
            // In mode 1 the switch is hidden, so the network setting can't be changed from this
            // sheet.
            if (mode == 1) binding.networkSwitch.visibility = View.GONE

            //选中当前币所在的网络
            var currentSymbol = SPUtils.getInstance().getString("symbol")
            // In mode 1 with a wallet address, the symbol to select comes from the coin id instead
            // of the stored symbol.
            if (mode == 1) {
                if (!TextUtils.isEmpty(walletAddress)) {
                    currentSymbol = RetrofitClient.getCoin(coinId)
                }
            }
            // The loop has no break, so if several networks share the symbol the last one is
            // selected; with no match the pager stays on the first page.
            for (i in symbolList.indices) {
                if (currentSymbol.equals(symbolList[i], true)) {
                    binding.viewPager.setCurrentItem(i)
                }
            }
            // Toggle between mainnet and testnet, then restart the main screen
            binding.networkSwitch.setOnClickListener(View.OnClickListener {
                // The stored flag is inverted: false (or absent) becomes true, and true becomes
                // false.
                SPUtils.getInstance().put(
                    "mainnet",
                    !SPUtils.getInstance().getBoolean("mainnet", false)
                )
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TASK only takes effect together with NEW_TASK; together they drop the back
                // stack, so the app restarts from MainActivity under the new setting.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activity?.finish()
            })
            binding.closeButton.setOnClickListener(View.OnClickListener {
                // With no arguments the type is 0. Type 1 closes the whole host activity; any
                // other value only dismisses the sheet.
                val type = arguments?.getInt("type", 0) ?: 0
                if (type == 1) {
                    activity?.finish()
                } else {
                    dismiss()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.network_picker, container, false)
        initView(view)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, or the custom bottom-sheet theme
        // would not apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }
}
