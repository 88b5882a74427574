/*
 * Requests the banner list for location type 3 from ApiService and posts the result to postLive;
 * if the request fails, it shows the error message as a short toast.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.BannerListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class BindingViewModel : BaseViewModel() {
    private val api by lazy {
        ApiService()
    }
    val postLive = MutableLiveData<BannerListBean?>()

    // 根据位置类型id轮播图片
    fun getBannerListByLocationTypeId() {
        request({
            api.getBannerListByLocationTypeId(3)
        }, {
            postLive.postValue(it)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }
}
