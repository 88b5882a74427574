/*
 * Fetches token lists for a chain through ApiService and publishes each result to a LiveData:
 * getHotTokenList asks for page 1 of 20 with the second argument 1 and an empty name into
 * postHotLive, while getSearchHotTokenList passes 0, the given name and page into postLive without
 * a loading dialog.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.HotTokenListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class AddAssetsViewModel : BaseViewModel() {
    private val api by lazy { ApiService() }
    val postLive: MutableLiveData<HotTokenListBean> = MutableLiveData()
    val postHotLive: MutableLiveData<HotTokenListBean> = MutableLiveData()
    fun getHotTokenList(chainId:Int){
        request({api.getHotTokenList(chainId,1,"",20,1)},{
            postHotLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)
        })
    }
    fun getSearchHotTokenList(chainId:Int,tokenName:String, pageNum:Int){
        request({api.getHotTokenList(chainId,0,tokenName,20,pageNum)},{
            postLive.postValue(it)
        },{
            // On failure only a toast appears and postLive gets no new value, so observers keep
            // the previous list.
            ToastUtils.showShort(it.errorMsg)
        }, isShowDialog = false)
    }
}
