/*
 * Fetches staking node data on GlobalScope coroutines and publishes results through LiveData with
 * postValue, because the work runs off the main thread. getElectedList sorts elected nodes with
 * BalanceComparator before posting, while getNodeContract chains a node-contract lookup, a
 * staking-factory fetch and an inNodeList check. Each call shows loading first and hides it on
 * both success and failure.
 */
package com.example.gstoken.market.fragment

import androidx.lifecycle.MutableLiveData
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import unnamed.RetrofitChainApi

class NodeViewModel :  BaseViewModel() {

    var  scanApi: RetrofitChainApi =  RetrofitChainApi()

    /**
     * Created lazily on first use, which happens inside the background coroutine.
     */
    val web3j :GsContractApi by lazy {
        GsContractApi(true)
    }
    val electedLive: MutableLiveData<MutableList<ElectedBean>> = MutableLiveData()
    fun getElectedList(address :String){
        showLoading()
        GlobalScope.launch {
            var apiResult = runCatching {
                web3j.getElectedList(address)
            }
            if(apiResult.isSuccess){
                val list = apiResult.getOrNull()
                hideLoading()
                if (list != null) {
                    // A null result posts nothing, so observers keep the previous list.
                    electedLive.postValue(list.sortedWith(BalanceComparator()).toMutableList())
                }
            }
            if (apiResult.isFailure) {
                hideLoading()

            }
        }
    }

    val inNodeListLive: MutableLiveData<String> = MutableLiveData()
    fun getNodeContract(nodeAddress :String ,address :String){
        showLoading()
        // Declared outside the coroutine so the value assigned inside runCatching is still
        // readable when posting.
        var contractAddress = ""
        var factoryAddress = ""
        GlobalScope.launch {
            var apiResult = runCatching {
                 contractAddress = web3j.getNodeContract(nodeAddress,address)
                 factoryAddress = scanApi.getStakingFactory().getData()
                 web3j.inNodeList(contractAddress,address,factoryAddress)
            }
            if(apiResult.isSuccess){
                val  inList = apiResult.getOrThrow()
                hideLoading()
                if(inList){
                    inNodeListLive.postValue(contractAddress)
                }else{
                    inNodeListLive.postValue("")
                }
            }
            if (apiResult.isFailure) {
                hideLoading()
                // Failures post the same empty string as a negative membership check, so observers
                // cannot tell them apart.
                inNodeListLive.postValue("")

            }
        }
    }
}
