/*
 * Loads the message list and marks single messages read through ApiService, posting results to
 * LiveData and toasting errorMsg when a request fails.
 */
package com.example.gstoken.setting.fragment

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.MessageBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import unnamed.request

class SystemNoticeViewModel : BaseViewModel() {
    private val api by lazy { ApiService() }
    val postLive = MutableLiveData<MessageBean?>()

    /** The id of the message the backend has marked read. */
    val readLive = MutableLiveData<Int>()

    fun getMessageList() {
        request({ api.getMessageList() }, { postLive.postValue(it) }, { ToastUtils.showShort(it.errorMsg) })
    }

    fun readMessageByDeviceId(id: Int) {
        // Posts the id that was passed in, not the response, and only after the read request
        // succeeds.
        request({ api.readMessageByDeviceId(id) }, { readLive.postValue(id) }, { ToastUtils.showShort(it.errorMsg) })
    }
}
