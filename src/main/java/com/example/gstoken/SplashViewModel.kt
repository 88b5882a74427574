/*
 * Fetches the banners for location type 5 and publishes only the first one to postLive. It
 * publishes null when the list is missing or empty, or when the request fails, so observers always
 * get one nullable value.
 */
package com.example.gstoken

import com.example.gstoken.hdpay.bean.BannerListBean
import com.example.gstoken.hdpay.bean.BannerListItemBean
import com.example.lovemallbase.base.BaseResultBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import com.example.lovemallbase.kotlinextend.error.CustomException
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class SplashViewModel : BaseViewModel() {

    private val api by lazy {
        ApiService()
    }

    val postLive:MutableLiveData<BannerListItemBean> = MutableLiveData()

    fun getBannerListByLocationTypeId(){
        request(
            { api.getBannerListByLocationTypeId(5) },
            {
                // Null and empty lists both map to null, so observers need only one check.
                if (it.list == null || it.list.isEmpty()) {
                    postLive.postValue(null)
                } else {
                    postLive.postValue(it.list[0])
                }
            },
            {
                postLive.postValue(null)
            }
        )
    }

}
