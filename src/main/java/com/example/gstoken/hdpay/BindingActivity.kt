package com.example.gstoken.hdpay

import android.content.Intent
import android.os.Bundle
import com.example.gstoken.R
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityBindingBinding
import unnamed.ImageUtils

/**
 * The first-run screen (also "add a wallet" for one network, given as the "chainId" extra): the
 * banners of location 3, and buttons that create or import a wallet for that network.
 */
class BindingActivity : BaseActivity<ActivityBindingBinding, BindingViewModel>() {
    private var chainId = -1

    override fun getLayoutId(): Int = R.layout.activity_binding

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<BindingViewModel> = BindingViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this) { bean ->
            ImageUtils.showBanners(this, this, mBinding.banner, bean?.list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        chainId = intent.getIntExtra("chainId", -1)
        mBinding.btnCreate.setOnClickListener {
            startActivity(Intent(this, MnemonicsActivity::class.java).putExtra("chainId", chainId))
        }
        mBinding.btnImport.setOnClickListener {
            startActivity(Intent(this, ImportActivity::class.java).putExtra("chainId", chainId))
        }
        mViewModel.getBannerListByLocationTypeId()
    }
}
