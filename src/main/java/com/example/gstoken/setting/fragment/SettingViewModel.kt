package com.example.gstoken.setting.fragment

import androidx.lifecycle.MutableLiveData
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import unnamed.request

class SettingViewModel : BaseViewModel() {
    private val api by lazy { ApiService() }

    /** The backend's count of unread messages. */
    val unreadLive = MutableLiveData<Int>()

    fun getAnyUnread() {
        // Failures are ignored: the dot keeps its last state.
        request({ api.getAnyUnread() }, { unreadLive.postValue(it) }, isShowDialog = false)
    }
}
