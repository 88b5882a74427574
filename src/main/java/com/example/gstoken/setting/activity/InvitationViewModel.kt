/*
 * Loads one banner list and hands it to observers through postLive. The request gets the API call
 * with location type 4, a handler that posts the result, and a handler that toasts the error
 * message.
 */
package com.example.gstoken.setting.activity

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.BannerListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class InvitationViewModel: BaseViewModel() {

    /**
     * Wrapped in lazy so ApiService is only built on the first call.
     */
    private val api = lazy { ApiService() }
    private val apiService get() = api.value

    val postLive = MutableLiveData<BannerListBean>()

    fun getBannerListByLocationTypeId(){
        request(
            { apiService.getBannerListByLocationTypeId(4) },
            {
                postLive.postValue(it)
            },
            {
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }
}
