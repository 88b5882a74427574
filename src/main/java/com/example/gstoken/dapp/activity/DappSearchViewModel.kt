package com.example.gstoken.dapp.activity

import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.bean.ScanDappListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.MutableLiveData
import unnamed.request

class DappSearchViewModel : BaseViewModel() {

    val hotDappLive: MutableLiveData<ScanDappListBean> = MutableLiveData()
    val postLive: MutableLiveData<ScanDappListBean> = MutableLiveData()

    private val mApiService: ApiService by lazy {
        ApiService()
    }

    // Hot search entries stored locally, capped at eight
    val nameList: List<ScanDappBean> by lazy {
        // Read once on first access, so later writes to "hotSearch" are not seen by this ViewModel
        // instance.
        val nameListStr = SPUtils.getInstance().getString("hotSearch")
        val nameList = GsonUtils.fromJson<List<ScanDappBean>>(
            nameListStr,
            object : TypeToken<List<ScanDappBean?>?>() {}.type
        )
        // A null result becomes an empty list. Longer lists are cut to a view of their first eight
        // entries.
        if (nameList.orEmpty().size > 8) {
            nameList.subList(0, 8)
        } else {
            nameList.orEmpty()
        }
    }

    fun getHotDappList() {
        request({
            mApiService.getHotDappList(null, 8, 1)
        }, {
            hotDappLive.postValue(it)
        }, {


        })
    }

    // Counts the searches asked for, so an answer to an earlier search is not posted after a later one
    private var searches = 0

    /**
     * Search results go to postLive rather than hotDappLive, and no loading dialog is shown. Only
     * the answer to the latest search is posted.
     */
    fun searchDappList(searchValue: String, pageNum: Int) {
        val search = ++searches
        request({
            mApiService.getDappList(null, null, searchValue, 20, pageNum)
        }, {
            if (search == searches) postLive.value = it
        }, {


        }, isShowDialog = false)
    }

}
