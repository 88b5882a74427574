/*
 * Backs a token-submission screen with three server calls: loading the chain list, submitting a
 * new token, and uploading a file. Each call goes through request with a success callback that
 * posts the result to its own LiveData for observers, and a failure callback that shows the error
 * message as a toast. The three calls share no state and can be made in any order.
 */
package com.example.gstoken.market.activity

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.AllChainListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import unnamed.ApiService
import com.google.gson.JsonObject
import unnamed.request

class TokenSubmitViewModel: BaseViewModel() {
    /**
     * Created on first use, so the ApiService is built only once a call is made.
     */
    private val api by lazy { ApiService() }
    /**
     * Receives the tokenSubmit response.
     */
    val helpLive = MutableLiveData<String?>()
    val upLive = MutableLiveData<String?>()
    val postAllLive = MutableLiveData<AllChainListBean?>()
    fun getAllChain(){
        // Passes isShowDialog = false, unlike the other two calls, which use request's default.
        request({api.getAllChain()},{
            postAllLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)
        }, isShowDialog = false)
    }
    ///新增代币提交地址
    fun tokenSubmit(
        chainId: Int,
        tokenName: String,
        tokenAddress: String,
        tokenNum: Int,
        tokenPrecision: Int,
        tokenLogo: String,
        email: String
    ) {
        // The key names form the request body, so they must match what the server expects.
        val json = JsonObject()
        json.addProperty("chainId", chainId)
        json.addProperty("tokenName", tokenName)
        json.addProperty("tokenAddress", tokenAddress)
        json.addProperty("tokenNum", tokenNum)
        json.addProperty("tokenPrecision", tokenPrecision)
        json.addProperty("tokenLogo", tokenLogo)
        json.addProperty("email", email)
        request({api.tokenSubmit(json)},{
            helpLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)
        })
    }


    fun upFile(file: File){
        request({api.upFile(file)},{
            // Posts the upload result to upLive.
            upLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)

        })

    }
}
