/*
 * Shows one list that picks either the app language or a currency rate, depending on the "id"
 * intent extra. In rate mode it asks LanguageViewModel for rates and marks the current one when
 * postLive delivers them. In language mode it builds two fixed entries locally. A tap either saves
 * the rate and restarts MainActivity, or hands the locale to LanguageUtils.
 */
package com.example.gstoken.setting.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.MainActivity
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.RateBean
import com.example.lovemallbase.base.BaseActivity
import unnamed.AppConfig
import com.blankj.utilcode.util.GsonUtils
import unnamed.LanguageAdapter
import unnamed.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.VersionLogBinding
import java.util.ArrayList
import java.util.Locale

class LanguageActivity: BaseActivity<VersionLogBinding, LanguageViewModel>() {
    lateinit var mAdapter:LanguageAdapter
    // 2: choose a currency rate; otherwise choose the app language
    var rateType = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_language_list
    }

    override fun getViewModelClass(): Class<LanguageViewModel> {
        return LanguageViewModel::class.java
    }

    override fun getVariableId(): Int {
        return -1
    }
    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this){
            it?.let {
                // With no rate in AppConfig, the first entry is checked by default. Otherwise only
                // entries whose id equals the AppConfig rate's id are checked.
                if (AppConfig.rate==null) {
                    it.list[0].ck =true
                }else{
                    // The rate is read into a local once, so the null check in the loop tests that
                    // single value.
                    val selected = AppConfig.rate
                    for (rate in it.list) {
                        if (selected != null && selected.id == rate.id){
                            rate.ck = true
                        }
                    }
                }
                // Flags are set before setList, so the adapter shows the marks when it binds the
                // rows.
                mAdapter.setList(it.list)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        mAdapter = LanguageAdapter()
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val idExtra = intent.getStringExtra("id")
        // For example, "2" gives 2 (rate mode), and a null extra gives 1.
        rateType = idExtra?.toInt() ?:1
        mAdapter.setOnItemClickListener { adapt, view, position ->
            if (rateType ==2){
                // Saves the tapped RateBean as JSON under the SPUtils key "Rate".
                SPUtils.getInstance().put("Rate",GsonUtils.toJson(mAdapter.data[position]))
                val intent = Intent(this@LanguageActivity, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops the existing task, so MainActivity
                // starts as the new root. finish then closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }else{
                // Language mode saves the locale; saveMainLocale restarts the main screen in it.
                LanguageUtils.saveMainLocale(this,mAdapter.data[position].locale)
            }
        }
        if (rateType ==2){
            mBinding.title.setTitle(getString(R.string.pay_260))
            // The rates arrive later through the postLive observer set up in addObserver.
            mViewModel.getCurrencyExchangeRate()
        }else{
            val list = ArrayList<RateBean>()
            // Each entry's boolean is true when LanguageUtils.getLocale() returns that entry's
            // code, "zh" or "en".
            list.add(RateBean("简体中文", 0.00, "CN", "", LanguageUtils.getLocale() == "zh", 0, Locale.SIMPLIFIED_CHINESE))
            list.add(RateBean("English", 0.00, "EN", "", LanguageUtils.getLocale() == "en", 0, Locale.US))
            mAdapter.setList(list)
        }
    }


}
