/*
 * Sends the mark-all-read request for this device; on success it posts an empty string to postLive
 * purely as a reload signal, and on failure it toasts the error message.
 */
package com.example.gstoken.setting.activity

import com.blankj.utilcode.util.ToastUtils
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class NoticeViewModel() : BaseViewModel() {
    val postLive: MutableLiveData<String> = MutableLiveData<String>()
 private val apiLazy = lazy { ApiService() }
    private val api by apiLazy
    fun readAllMessageByDeviceId(){
        request({
            api.readAllMessageByDeviceId()
        },{

            postLive.postValue("")
        },{
            ToastUtils.showShort(it.errorMsg)
        })
    }
}
