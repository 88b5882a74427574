/*
 * Holds a lazily created ApiService and a postLive LiveData for a nullable message list; it
 * defines no request method.
 */
package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.bean.MessageListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData

class CheckMneViewModel : BaseViewModel() {
    private val api by lazy {
        ApiService()
    }
    val postLive = MutableLiveData<MessageListBean?>()
}
