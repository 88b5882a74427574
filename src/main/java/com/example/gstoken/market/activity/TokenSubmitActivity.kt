/*
 * Screen for submitting a token: the user types its name, short name, decimals, chain id and
 * contract, picks a chain from a spinner and uploads a logo. initView asks the view model for the
 * chain list, and postAllLive fills the spinner and sets chainId. Picking a logo first requests
 * storage permission, then opens the system picker; onActivityResult previews, compresses and
 * uploads the image, and upLive stores the returned URL. Submit sends everything through
 * tokenSubmit, and helpLive then closes the screen.
 */
package com.example.gstoken.market.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.AllChainBean
import com.example.lovemallbase.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.ArrayList
import unnamed.CompressCallback
import unnamed.ImageCompressor
import unnamed.ImageUtils
import unnamed.PermissionConstants
import unnamed.TokenSubmitBinding

class TokenSubmitActivity:BaseActivity<TokenSubmitBinding, TokenSubmitViewModel>(),
    AdapterView.OnItemSelectedListener {
    /**
     * Id of the selected chain, passed first to tokenSubmit; stays 0 until the chain list arrives.
     */
    var chainId = 0
    /**
     * Set only by upLive; submit is refused while it is empty.
     */
    private var uploadedUrl: String = ""
    /**
     * Spinner positions match this list one to one, because the name list is built from it in the
     * same order.
     */
    var listChain: MutableList<AllChainBean> = ArrayList()
    override fun addObserver() {
        super.addObserver()
        mViewModel.helpLive.observe(this) { s ->
            ToastUtils.showShort(getString(R.string.submit_success))
            finish()
        }
        mViewModel.upLive.observe(this) { s ->
            ToastUtils.showShort(getString(R.string.upload_success))
            // A null upload result is stored as an empty string, so submit stays blocked.
            uploadedUrl = s ?: ""
        }
        mViewModel.postAllLive.observe(this) { bean ->
            if (bean == null) return@observe
            listChain = bean.list
            mBinding.chainSpinner.apply {
                var listName: ArrayList<String> = arrayListOf();
                listChain.forEach {
                    listName.add(it.chainName)
                }
                if (listChain.isNotEmpty()) {
                    // The spinner shows the first item at the start, so chainId is set to match
                    // it; an empty list leaves the previous chainId unchanged.
                    chainId = listChain[0].id
                }
                val adapter = ArrayAdapter(this@TokenSubmitActivity,android.R.layout.simple_spinner_item, listName)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                setAdapter(adapter)
                // The listener is set after the adapter, and onItemSelected reads listChain, so
                // the list must already be replaced at this point.
                setOnItemSelectedListener(this@TokenSubmitActivity)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_submit_token
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // 获取币种 钱包对应列表
            mViewModel.getAllChain()
            submit.setOnClickListener {
                // The checks run in order, and only the first empty field shows its toast before
                // returning.
                if (TextUtils.isEmpty(tokenName.text)) {
                    ToastUtils.showShort(getString(R.string.empty_token_name))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tokenShort.text)) {
                    ToastUtils.showShort(getString(R.string.empty_token_short))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tokenDecimals.text)) {
                    ToastUtils.showShort(getString(R.string.empty_token_decimals))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(tokenChainId.text)) {
                    ToastUtils.showShort(getString(R.string.empty_token_chainId))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(uploadedUrl)) {
                    ToastUtils.showShort(getString(R.string.empty_token_logo))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(contract.text)) {
                    ToastUtils.showShort(getString(R.string.empty_token_contract))
                    return@setOnClickListener
                }
                mViewModel.tokenSubmit(
                    chainId,
                    tokenName.text.toString(),
                    contract.text.toString(),
                    tokenChainId.text.toString().toIntOrNull() ?: 0,
                    tokenDecimals.text.toString().toIntOrNull() ?: 0,
                    uploadedUrl,
                    tokenShort.text.toString()
                )
            }
            selectLogo.setOnClickListener {
                val rxPermission = RxPermissions(this@TokenSubmitActivity);
                // The picker opens only if the permission is granted; a denial does nothing.
                rxPermission.request(
                    *PermissionConstants.PERMISSIONS_STORAGE
                ).subscribe { aBoolean ->
                    if (aBoolean) {
                        // Lets the user pick any image through the system content picker; the
                        // result comes back in onActivityResult.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        startActivityForResult(intent, 6)
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries a URI is handled; the preview appears at once, before the upload
        // finishes.
        if (null != data && null != data.data) {
            val imageUri = data.data
            ImageUtils.loaderUri(
                this,
                imageUri!!,
                mBinding.logo
            )
            // The compressed file is passed to upFile, whose result arrives through upLive.
            ImageCompressor.compressUri(this, imageUri, 500, object : CompressCallback {
                override fun onStart() {
                }

                override fun onSuccess(file: File?) {
                    mViewModel.upFile(file!!)
                }

                override fun onError(e: Throwable?) {
                }
            })
        }
    }

    override fun getViewModelClass(): Class<TokenSubmitViewModel> {
        return TokenSubmitViewModel::class.java
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes listChain directly, which depends on the order matching the spinner's
        // names.
        chainId = listChain[position].id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
