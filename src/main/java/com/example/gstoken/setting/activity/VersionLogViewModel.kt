/*
 * Fetches the version log through ApiService and publishes it to postLive for the screen to
 * observe.
 */
package com.example.gstoken.setting.activity

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.AppVersionLogListBean
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class VersionLogViewModel : com.example.lovemallbase.kotlinextend.BaseViewModel() {
    private val api by lazy { ApiService() }
    val postLive = MutableLiveData<AppVersionLogListBean>()

    fun getAppVersionLog() {
        // postValue can be called from a background thread, and failures only show a toast,
        // leaving postLive unchanged.
        request({ api.getAppVersionLog() }, { postLive.postValue(it) }, { ToastUtils.showShort(it.errorMsg) })
    }
}
