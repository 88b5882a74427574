/*
 * Shows the saved address book entries for the symbol stored in SPUtils and reloads them from the
 * wallet database each time the screen resumes. When started with a non-zero "type" extra, tapping
 * a row returns that row's address to the caller and closes the screen. Otherwise, tapping a row
 * opens a dialog that either edits the entry in EtAddressActivity or copies its address. The title
 * bar's right button and the add button both open EtAddressActivity, and the reload in onResume
 * shows any changes when the user comes back.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.example.gstoken.R
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.hdpay.bean.AddressBookBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AddressBookAdapter
import unnamed.AddressBookBinding
import unnamed.AddressBookViewModel
import unnamed.AddressBookDao
import unnamed.ClipboardUtil
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.OnRightClickListener
import com.blankj.utilcode.util.SPUtils

class AddressBookActivity : BaseActivity<AddressBookBinding, AddressBookViewModel>() {
    private var type = 0
    private val addressBookAdapter = AddressBookAdapter()
    /**
     * Fetched from the database singleton on first use, which is the first requestData call.
     */
    private val addressBookDao: AddressBookDao by lazy { ETHWalletDatabase.getInstance().addressBookDao }
    override fun getLayoutId(): Int {
        return R.layout.activity_address_book
    }
    override fun getVariableId(): Int {
        return -1
    }
    override fun initView(savedInstanceState: Bundle?) {

        mBinding.recyclerView.setAdapter(addressBookAdapter)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // A missing extra gives 0, which is browse mode; any other value is picking mode.
        type = intent.getIntExtra("type", 0)
        mBinding.titleBar.setOnRightClick(object : OnRightClickListener{
            override fun call() {
                startActivity(EtAddressActivity::class.java)
            }
        })
        mBinding.addButton.setOnClickListener {
            startActivity(EtAddressActivity::class.java)
        }
        // Registers address_listell so that taps on it reach the child click listener below
        // instead of only the row listener.
        addressBookAdapter.addChildClickViewIds(R.id.address_listell)
        addressBookAdapter.setOnItemClickListener { adapter, view, position ->
            // A non-zero type means the caller is picking an address: hand it back
            if (type != 0) {
                val intent = Intent()
                // Uses the same position against the adapter's current data, so the returned
                // address is the one in the tapped row.
                intent.putExtra("address", addressBookAdapter.data[position].address)
                setResult(RESULT_OK, intent)
                finish()
            }else{
                DialogHelper.etAddBookDialog(this, object : DialogCallback {
                    override fun callBack(str: String) {
                        // The dialog reports the user's choice as a string: "1" means edit and "0"
                        // means copy; any other value does nothing.
                        if (str == "1") {
                            val intent =
                                Intent(this@AddressBookActivity, EtAddressActivity::class.java)
                            // Passes the whole bean so EtAddressActivity can open with the
                            // existing entry.
                            intent.putExtra("data", addressBookAdapter.data[position])
                            startActivity(intent)
                        } else if (str == "0") {
                            ClipboardUtil.CopyText(
                                this@AddressBookActivity,
                                addressBookAdapter.data[position].address
                            )
                        }
                    }
                })
            }
        }
        // This listener does not check type, so in picking mode a tap on address_listell still
        // opens the edit or copy dialog.
        addressBookAdapter.setOnItemChildClickListener { adapter, view, position->
            DialogHelper.etAddBookDialog(this@AddressBookActivity, object : DialogCallback {
                override fun callBack(str: String) {
                    if (str == "1") {
                        val intent =
                            Intent(this@AddressBookActivity, EtAddressActivity::class.java)
                        intent.putExtra("data", addressBookAdapter.data[position])
                        startActivity(intent)
                    } else if (str == "0") {
                        ClipboardUtil.CopyText(
                            this@AddressBookActivity,
                            addressBookAdapter.data[position].address
                        )
                    }
                }
            })
        }

        requestData()
    }

    /**
     * Set only inside requestData's coroutine; reading it before the first load has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var addressBookList: List<AddressBookBean>
    private fun requestData() {
        lifecycleScope.launch {
            // Only entries for the currently saved symbol are loaded.
            val symbol = SPUtils.getInstance().getString("symbol")
            // A null result from the DAO becomes an empty list, so the empty-state branch below
            // handles it.
            addressBookList = addressBookDao.getAllAddress(symbol) ?: ArrayList()
            addressBookAdapter.setList(addressBookList)
            // With no entries, the list and the title bar's right icon are hidden and the empty
            // layout is shown; the else branch reverses all three.
            if (addressBookList.isEmpty()) {
                mBinding.recyclerView.setVisibility(View.GONE)
                (mBinding.titleBar.findViewById(R.id.titlebar_right) as ImageView).setVisibility(
                    View.GONE
                )
                mBinding.emptyLayout.setVisibility(View.VISIBLE)
            } else {
                mBinding.recyclerView.setVisibility(View.VISIBLE)
                (mBinding.titleBar.findViewById(R.id.titlebar_right) as ImageView).setVisibility(
                    View.VISIBLE
                )
                mBinding.emptyLayout.setVisibility(View.GONE)
            }
        }
    }

    override fun getViewModelClass(): Class<AddressBookViewModel> {
        return AddressBookViewModel::class.java
    }

    /**
     * Reloading here makes entries added or edited in EtAddressActivity appear after returning.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }
}
