/*
 * Fetches the currency exchange rate list and posts it to postLive. LanguageActivity observes
 * postLive to fill its rate list, and failures are shown as a short toast.
 */
package com.example.gstoken.setting.activity

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.RateListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class LanguageViewModel :BaseViewModel(){
    private val api = lazy { ApiService() }
    private val apiService get() = api.value
    /**
     * Written with postValue, so the result may come from any thread.
     */
    val postLive = MutableLiveData<RateListBean>()

    fun getCurrencyExchangeRate(){
        request({ apiService.getCurrencyExchangeRate()}, {
            postLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)
        })
    }
}
