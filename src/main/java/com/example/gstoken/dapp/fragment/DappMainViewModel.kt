/*
 * View model that fetches a banner list, a dapp type list and a hot dapp list through one
 * ApiService and posts each response into its own LiveData for observers; the three fetch methods
 * share no other state and can be called in any order.
 */
package com.example.gstoken.dapp.fragment

import com.example.gstoken.hdpay.bean.BannerListBean
import com.example.gstoken.hdpay.bean.DappTypeListBean
import com.example.gstoken.hdpay.bean.ScanDappListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class DappMainViewModel : BaseViewModel() {

    /**
     * Built on first use, so the ApiService exists only once a fetch runs, and all three fetches
     * share it.
     */
    private val api by lazy { ApiService() }

    val postLive = MutableLiveData<BannerListBean>()

    val appTypeLive = MutableLiveData<DappTypeListBean>()

    val hotDappLive = MutableLiveData<ScanDappListBean>()

    fun getBannerListByLocationTypeId() {
        // postValue rather than setValue lets the response be delivered from whatever thread
        // request runs this callback on.
        request(
            request = { api.getBannerListByLocationTypeId(2) },
            result = { postLive.postValue(it) },
            error = { },
        )
    }

    fun getDappTypeList() {
        request(
            request = { api.getDappTypeList() },
            result = { appTypeLive.postValue(it) },
            error = { },
        )
    }

    fun getHotDappList() {
        request(
            request = { api.getHotDappList(null, 8, 1) },
            result = { hotDappLive.postValue(it) },
            error = { },
        )
    }


}
