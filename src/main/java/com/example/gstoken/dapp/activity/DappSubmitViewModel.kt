/*
 * Wraps four remote calls for a dapp submission screen: a file upload, the chain and dapp type
 * lists, and the form submit as JSON. Each hands its call to request and posts the success result
 * into its own LiveData for the screen to observe. Submit and upload failures show a toast, while
 * list failures are ignored.
 */
package com.example.gstoken.dapp.activity

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.AllChainListBean
import com.example.gstoken.hdpay.bean.DappTypeListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import java.io.File
import unnamed.ApiService
import com.google.gson.JsonObject
import unnamed.request

class DappSubmitViewModel: BaseViewModel() {
    /**
     * Created on first use and then shared by all four calls.
     */
    private val api by lazy { ApiService() }

    val helpLive = MutableLiveData<String>()
    val upLive = MutableLiveData<String>()
    val appTypeLive = MutableLiveData<DappTypeListBean>()
    val postAllLive = MutableLiveData<AllChainListBean>()

    /**
     * zhName, zhSlogan and zhIntroduction are sent under the keys name, slogan and introduction.
     * chainId goes as a JSON number and every other field, projectTypeId included, as a string.
     */
    fun dappSubmit(chainId:Int,zhName: String, logo: String, link: String, address: String, zhSlogan: String, zhIntroduction: String, projectTypeId: String, teamProfile: String, email: String, telegramInfo: String, ttInfo: String, fbInfo: String, wechatInfo: String, githubInfo: String, otherPartnerWallets: String) {
        val json = JsonObject().apply {
            addProperty("chainId",chainId)
            addProperty("name",zhName)
            addProperty("logo",logo)
            addProperty("link",link)
            addProperty("address", address)
            addProperty("slogan",zhSlogan)
            addProperty("introduction",zhIntroduction)
            addProperty("projectTypeId",projectTypeId)
            addProperty("teamProfile",teamProfile)
            addProperty("email",email)
            addProperty("telegramInfo",telegramInfo)
            addProperty("ttInfo",ttInfo)
            addProperty("fbInfo",fbInfo)
            addProperty("wechatInfo",wechatInfo)
            addProperty("githubInfo",githubInfo)
            addProperty("otherPartnerWallets",otherPartnerWallets)
        }

        request({api.dappSubmit(json)},{
            // postValue delivers the result to observers on the main thread.
            helpLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)
        })
    }

    fun getAllChain() {
        // Only this call passes isShowDialog = false; the others keep request's default.
        request({api.getAllChain()},{
            postAllLive.postValue(it)
        },{}, isShowDialog = false)
    }


    fun getDappTypeList() {
        request({api.getDappTypeList()},{
            appTypeLive.postValue(it)
        },{})
    }

    fun upFile(file: File) {
        request({api.upFile(file)},{
            upLive.postValue(it)
        },{
            ToastUtils.showShort(it.errorMsg)
        })
    }
}
