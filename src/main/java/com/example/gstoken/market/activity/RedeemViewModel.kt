/*
 * Loads staking-node data for a wallet address and publishes it to observers through LiveData.
 * getNodeContract asks the contract API whether an address belongs to a node, using the staking
 * factory from scanApi. getUserDepositList fetches deposit entries, turns each into a string and
 * passes them to getNodeAccount, which builds PledgeListBean items and posts them to listLive.
 * getNodeList instead reads a list cached as JSON in SPUtils.
 */
package com.example.gstoken.market.activity

import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.PledgeListBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

class RedeemViewModel : BaseViewModel() {
    val web3j by lazy { GsContractApi(true) }
    val inNodeListLive = MutableLiveData<String>()
    val listLive = MutableLiveData<List<PledgeListBean>>()

    var scanApi = RetrofitChainApi()

    fun getNodeContract(nodeAddress: String, address: String) {
        showLoading()
        GlobalScope.launch {
            runCatching {
                web3j.inNodeList(nodeAddress,
                    address,
                    scanApi.getStakingFactory().data
                )
            }.onSuccess {
                hideLoading()
                if (it) {
                    // A true result posts the node address, while a false result or any exception
                    // posts an empty string, so observers cannot tell these two cases apart.
                    inNodeListLive.postValue(nodeAddress)
                } else {
                    inNodeListLive.postValue("")
                }
            }.onFailure {
                hideLoading()
                inNodeListLive.postValue("")

            }
        }
    }

    //获取质押列表
    fun getNodeList(address: String): MutableList<PledgeListBean> {
        val pledgeList: MutableList<PledgeListBean>? = GsonUtils.fromJson<MutableList<PledgeListBean>>(
            SPUtils.getInstance().getString(address+"PledgeList"),
            PledgeListTypeToken().type
        )
        // A missing or null parse result falls back to a new empty list, so callers never get
        // null.
        if (null == pledgeList) {
            return mutableListOf()
        } else return pledgeList
    }

    fun getUserDepositList(address: String) {
        GlobalScope.launch {
            runCatching {
                web3j.getUserDepositList(address, scanApi.getStakingFactory().data)
            }.onSuccess {
                // A null result or a failure posts nothing and never reaches getNodeAccount.
                it?.let { depositList ->
                    val mutableList = mutableListOf<String>()
                    depositList.forEach {
                        mutableList.add(it.toString())
                    }
                    getNodeAccount(mutableList)
                }
            }
        }
    }

    //查询节点
    fun getNodeAccount(list: MutableList<String>) {
        showLoading()
        var arrayList = arrayListOf<PledgeListBean>()
        GlobalScope.launch {
            runCatching {
                    // Each entry needs two sequential contract calls, and an exception on any
                    // entry drops the whole list without updating listLive. A status counts as
                    // active only when its string form is "1", so 1 gives true and 0 gives false.
                    for (i in list.indices) {
                        arrayList.add(PledgeListBean(list[i],
                            web3j.getNodeAccount(list[i]),
                            web3j.getNodeStatusOf(list[i]).toString() == "1"))
                    }
                return@runCatching arrayList
            }.onSuccess {
                hideLoading()
                listLive.postValue(it)
            }.onFailure {
                hideLoading()
            }
        }
    }

    /**
     * Keeps the generic list type at runtime so that Gson can build PledgeListBean elements.
     */
    class PledgeListTypeToken : TypeToken<MutableList<PledgeListBean>>()

}
