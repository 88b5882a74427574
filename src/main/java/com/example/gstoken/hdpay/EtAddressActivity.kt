/*
 * Edits an existing address-book entry or creates a new one, and closes once it has been saved.
 * When a serialized AddressBookBean arrives as the "data" extra, its fields fill the form and Save
 * writes the edits back into that same object before calling update. Without that extra, Save
 * builds a fresh bean and passes it to putAddress. The coin label starts from the "symbol"
 * preference, and a scan result fills the address field.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import com.example.gstoken.R
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.AddressBookBean
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.gstoken.widget.scan.ScanLauncher
import com.example.lovemallbase.base.BaseActivity
import com.huawei.hms.ml.scan.HmsScanBase
import kotlinx.coroutines.launch
import unnamed.AddressBookDao
import unnamed.EtAddressBinding
import unnamed.EtAddressViewModel
import com.blankj.utilcode.util.SPUtils

class EtAddressActivity :
    BaseActivity<EtAddressBinding, EtAddressViewModel>() {

    /**
     * Resolved from the database singleton on first access, which is the first Save.
     */
    private val addressBookDao: AddressBookDao by lazy { ETHWalletDatabase.getInstance().addressBookDao }
    override fun getLayoutId(): Int = R.layout.activity_etaddress

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<EtAddressViewModel> = EtAddressViewModel::class.java

    /**
     * Null means a new entry, non-null means editing. Save mutates this object rather than a copy.
     */
    private var addressBean: AddressBookBean? = null
    override fun initView(bundle: Bundle?) {
        addressBean = intent.getSerializableExtra("data") as AddressBookBean?
        mBinding.tvCoin.text = SPUtils.getInstance().getString("symbol")
        mBinding.ivLogo.setImageResource(
            RetrofitClient.getLogo(
                mBinding.tvCoin.getText().toString()
            )
        )
        // In edit mode the bean's coin overrides the preference symbol, and its logo is looked up
        // again.
        if (addressBean != null) {
            mBinding.etAddress.setText(addressBean!!.address)
            mBinding.etName.setText(addressBean!!.name)
            mBinding.etDsc.setText(addressBean!!.dsc)
            mBinding.tvCoin.setText(addressBean!!.coin)
            mBinding.ivLogo.setImageResource(
                RetrofitClient.getLogo(
                    addressBean!!.coin
                )
            )
        }
        mBinding.ivScan.setOnClickListener {
            ScanLauncher.startDefinedActivity(this)
        }

        mBinding.btnSave.setOnClickListener {
            // Address and name are required and the description may be blank, so "abc" with an
            // empty name shows the toast and saves nothing.
            if (mBinding.etAddress.text.isNotEmpty() && mBinding.etName.text.isNotEmpty()) {
                lifecycleScope.launch {
                    // Edit path: the form values are copied into the existing bean, which is then
                    // passed to update.
                    addressBean?.let {
                        it.address = mBinding.etAddress.text.toString()
                        it.name = mBinding.etName.text.toString()
                        it.dsc = mBinding.etDsc.text.toString()
                        it.coin = mBinding.tvCoin.text.toString()

                        addressBookDao.update(it)
                    }

                    // The let block never reassigns addressBean, so exactly one of update or
                    // putAddress runs per Save.
                    if (addressBean == null) {
                        val bean = AddressBookBean()
                        bean.address = mBinding.etAddress.text.toString()
                        bean.name = mBinding.etName.text.toString()
                        bean.dsc = mBinding.etDsc.text.toString()
                        bean.coin = mBinding.tvCoin.text.toString()
                        addressBookDao.putAddress(bean)
                    }
                    // Runs after the DAO call in the same coroutine, so the screen closes only
                    // after the write has returned.
                    finish()
                }
            } else {
                ToastUtils.showShort(getString(R.string.txt_et_address_null2))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the scanner's own request code, an OK result and non-null data.
        if (requestCode == ScanLauncher.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val obj: HmsScanBase? = data.getParcelableExtra("scanResult")
            var result = ""
            if (obj != null) {
                result = obj.showResult ?: ""
            }
            // An empty or missing scan result leaves the typed address untouched.
            if (result.length > 0) {
                mBinding.etAddress.setText(result)
            }
        }
    }
}
