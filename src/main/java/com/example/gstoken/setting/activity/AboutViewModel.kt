/*
 * Fetches the latest version record with type argument 1 and posts it to postLive. Failures post
 * nothing, so observers keep their last value.
 */
package com.example.gstoken.setting.activity

import androidx.lifecycle.MutableLiveData
import com.example.gstoken.hdpay.bean.AppVersionLogBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import unnamed.request

class AboutViewModel: BaseViewModel() {
    val postLive: MutableLiveData<AppVersionLogBean?> = MutableLiveData()
    fun getAppVersionLog() {
        request({ api.getLastVersionBySysType(1) }, {
            postLive.postValue(it)
        }, {
            // errors are ignored
        })
    }
    /**
     * The service is built only on the first request.
     */
    private val apiLazy: Lazy<ApiService> = lazy {
        ApiService()
    }
    private val api: ApiService get() = apiLazy.value
}
