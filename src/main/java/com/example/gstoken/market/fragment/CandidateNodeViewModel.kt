/*
 * Fetches candidate node data in coroutines and publishes results via LiveData: getElectedList
 * posts a sorted node list, getNodeContract posts a verified contract address or an empty string.
 */
package com.example.gstoken.market.fragment

import androidx.lifecycle.MutableLiveData
import com.example.gstoken.api.GsContractApi
import unnamed.RetrofitChainApi
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CandidateNodeViewModel : BaseViewModel() {
    private val web3j by lazy { GsContractApi(true) }
    val electedLive = MutableLiveData<List<ElectedBean>>()
    val inNodeListLive = MutableLiveData<String>() //返回合约地址
    var scanApi= RetrofitChainApi()



    /**
     * Any thrown error is dropped by getOrNull, so electedLive keeps its previous value instead of
     * receiving an empty list.
     */
    fun getElectedList(address:String){
        GlobalScope.launch {
            kotlin.runCatching {
               web3j.getCandidateList(address)
            }.getOrNull()?.let {
               electedLive.postValue(it.sortedWith(TotalComparator()).toMutableList())
            }
        }
    }


    fun getNodeContract(nodeAddress:String,address: String){
        showLoading()
        // Set inside the try block so the success branch can post the same address that inNodeList
        // was asked about.
        var contractAddress=""
        GlobalScope.launch {
            kotlin.runCatching {
                contractAddress=web3j.getNodeContract(nodeAddress, address)
                web3j.inNodeList(contractAddress,address,
                    scanApi.getStakingFactory().data)
            }.onSuccess {
                hideLoading()
                // A false check and any exception both post an empty string, so observers cannot
                // tell them apart; hideLoading runs on both paths.
                if (it){
                    inNodeListLive.postValue(contractAddress)
                }else{
                    inNodeListLive.postValue("")
                }
            }.onFailure {
                hideLoading()
                inNodeListLive.postValue("")
            }
        }
    }
}
