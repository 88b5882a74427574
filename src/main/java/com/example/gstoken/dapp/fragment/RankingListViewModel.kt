/*
 * Fetches the chain list and paged dapp lists through the shared request helper, and publishes
 * each response from its second lambda to a LiveData that observers read. Both calls pass
 * isShowDialog = false and an empty third lambda.
 */
package com.example.gstoken.dapp.fragment

import com.example.gstoken.hdpay.bean.AllChainListBean
import com.example.gstoken.hdpay.bean.ScanDappListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.request

class RankingListViewModel : BaseViewModel() {

    /**
     * Built on first use, then reused by both loaders.
     */
    private val api: ApiService by lazy {
        ApiService()
    }

    val postLive = MutableLiveData<ScanDappListBean>()
    val postAllLive = MutableLiveData<AllChainListBean>()

    fun getAllChain() {
        request(
            { api.getAllChain() }, {
                postAllLive.postValue(it)
            }, {

            }, isShowDialog = false
        )
    }

    fun getDappList(
        chainId: Int?, projectTypeId: Int,
        searchValue: String, pageNum: Int,
    ) {
        request(
            {
                // Page size is fixed at 20. A null chainId is passed on unchanged.
                api.getDappList(
                    chainId,
                    projectTypeId, searchValue,
                    20, pageNum
                )
            }, {
                // postValue also works when the callback runs off the main thread.
                postLive.postValue(it)
            }, {
            }, isShowDialog = false
        )
    }

}
