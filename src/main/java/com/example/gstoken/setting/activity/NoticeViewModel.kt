package com.example.gstoken.setting.activity

import com.blankj.utilcode.util.ToastUtils
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData as fr2
import unnamed.request

class NoticeViewModel() : BaseViewModel() {
    val postLive: fr2<String> = fr2<String>()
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
