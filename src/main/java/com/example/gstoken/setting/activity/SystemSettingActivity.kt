/*
 * A settings screen that shows the current cache size, display language and currency, and lets the
 * user clear the cache or open the language or currency picker. Clearing goes through a
 * confirmation dialog, and the cache label is reset only from that dialog's callback. Both picker
 * rows open the same LanguageActivity, passing 1 for language and 2 for currency.
 */
package com.example.gstoken.setting.activity

import android.os.Bundle
import com.example.gstoken.R
import com.example.gstoken.util.CacheUtil
import com.example.lovemallbase.base.BaseActivity
import unnamed.AppConfig
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.LanguageUtils
import unnamed.SystemSettingBinding
import unnamed.DefaultViewModel

class SystemSettingActivity: BaseActivity<SystemSettingBinding,DefaultViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_system_setting

    override fun initView(savedInstanceState: Bundle?) {
        val totalCacheSize = CacheUtil.getTotalCacheSize(this)
        // A null size from CacheUtil shows as "0 M".
        mBinding.tvCacheSize.text = totalCacheSize ?: "0 M"

        mBinding.layoutClearCache.setOnClickListener {
            DialogHelper.deletePayDialog(getString(R.string.pay_32), this, object : DialogCallback {
                override fun callBack(str: String) {
                    // The callback's string argument is ignored, so the cache is cleared whenever
                    // the dialog invokes the callback.
                    CacheUtil.clearAllCache(this@SystemSettingActivity)
                    // The label is set directly rather than measuring the cache again.
                    mBinding.tvCacheSize.text = "0 M"
                }
            })
        }

        // Any locale other than "zh" is labelled English.
        if(LanguageUtils.getLocale()=="zh") {
            mBinding.tvLanguage.text = "简体中文"
        }else {
            mBinding.tvLanguage.text = "English"
        }

        // With no rate loaded, the currency label keeps its layout text.
        AppConfig.rate?.let { rate ->
            mBinding.tvCurrency.text = rate.currencyAbbreviation
        }

        mBinding.layoutLanguage.setOnClickListener {
            startActivity(LanguageActivity::class.java,1)
        }

        mBinding.layoutCurrency.setOnClickListener {
            startActivity(LanguageActivity::class.java,2)
        }


    }

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java
}
