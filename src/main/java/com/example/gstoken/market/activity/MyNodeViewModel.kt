/*
 * A view model that runs node and staking chain calls on GlobalScope coroutines and reports each
 * outcome through the LiveData fields the screen observes. Read calls post their result, or "" or
 * null on failure. join, leaveCandidates and setCommission send a transaction through web3j, and
 * leaveCandidates and join first fetch the staking factory address from scanApi. leaveCandidates
 * and setCommission pass the returned hex to isPresent, which polls until it reports true and then
 * posts the hex. Each write call opens showLoading2, which is closed only by hideLoading2 in
 * isPresent or in a failure branch.
 */
package com.example.gstoken.market.activity

import android.os.Handler
import android.os.Looper
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.NodeDataBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.web3j.abi.datatypes.Function
import unnamed.HexUtils
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.MutableLiveData
import unnamed.RetrofitChainApi

public class MyNodeViewModel : BaseViewModel() {
    /**
     * Created lazily, so no GsContractApi exists until the first call that uses it.
     */
    val web3j: GsContractApi by lazy { GsContractApi(true) }
    var scanApi = RetrofitChainApi()

    /**
     * Receives the user's contract address when inNodeList confirms it, otherwise "", so observers
     * treat an empty string as not a member.
     */
    val inNodeListLive = MutableLiveData<String>()
    val nodeDataLive = MutableLiveData<NodeDataBean?>()
    val commissionLive = MutableLiveData<String>()
    val leaveCandidatesLive = MutableLiveData<String>()
    val authorIdLive = MutableLiveData<String?>()
    /**
     * Receives the GP balance as text from toString.
     */
    val amountLive = MutableLiveData<String>()


    //拿GP
    fun getGPBalanceOf(address: String) {
        showLoading()
        GlobalScope.launch {
            kotlin.runCatching {
                web3j.getGPBalanceOf(address)
            }.onSuccess {
                hideLoading()
                amountLive.postValue(it.toString())
            }.onFailure {
                hideLoading()
            }
        }
    }

    //拿合约
    fun getNodeContract(nodeAddress: String, address: String) {
        showLoading()
        // Declared outside runCatching so onSuccess can post it; if getNodeContract throws,
        // onFailure posts "" anyway.
        var contractAddress = ""
        GlobalScope.launch {
            kotlin.runCatching {
                //拿到我的合约地址
                contractAddress = web3j.getNodeContract(nodeAddress, address)
                //接口拿到工厂地址
                val response = scanApi.getStakingFactory()
                //调用验证
                web3j.inNodeList(contractAddress, address, response.data)
            }.onSuccess {
                hideLoading()
                if (it) {
                    inNodeListLive.postValue(contractAddress)
                } else inNodeListLive.postValue("")
            }.onFailure {
                hideLoading()
                inNodeListLive.postValue("")
            }
        }
    }

    //查询节点
    fun getNodeData(address: String, contractAddress: String) {
        // Shows no loading indicator, unlike the other calls; any exception becomes a null value
        // for observers.
        GlobalScope.launch {
            kotlin.runCatching {
                web3j.getNodeData(address, contractAddress)
            }.onSuccess {
                nodeDataLive.postValue(it)
            }.onFailure {
                nodeDataLive.postValue(null)
            }
        }
    }

    //附信息
    fun getNodeInfo(address: String) {
        showLoading()
        GlobalScope.launch {
            kotlin.runCatching {
                web3j.getAuthorIdOf(address)
            }.onSuccess {
                hideLoading()
                // The author id's raw bytes are posted as a hex string.
                this@MyNodeViewModel.authorIdLive.postValue(HexUtils.bytesToHex(it?.value))
            }.onFailure {
                hideLoading()
                authorIdLive.postValue(null)
            }
        }
    }

    /**
     * Polls a transaction hex until web3j.isPresent returns true. Status 0 routes to
     * commissionLive and any other value to leaveCandidatesLive. For example, after setCommission
     * returns a hex, isPresent(hex, 0) returning false schedules the same call 2000 ms later. It
     * returns true on a later round, which hides the loader and posts hex to commissionLive. There
     * is no retry limit, so polling ends only on true or an exception.
     */
    fun isPresent(hex: String, status: Int) {
        GlobalScope.launch {
            kotlin.runCatching {
                web3j.isPresent(hex)
            }.onSuccess {
                if (it) {
                    hideLoading2()
                    when (status) {
                        // status（0=设置抽成 1=退出）
                        0 -> commissionLive.postValue(hex)
                        else -> leaveCandidatesLive.postValue(hex)
                    }
                } else {
                    //2s后循环调用
                    Handler(Looper.getMainLooper()).postDelayed({
                        isPresent(hex, status)
                    }, 2000)
                }
            }.onFailure {
                // An exception while polling ends the loop and posts "", the same signal used when
                // sending fails.
                hideLoading2()
                when (status) {
                    // status（0=设置抽成 1=退出）
                    0 -> commissionLive.postValue("")
                    else -> leaveCandidatesLive.postValue("")
                }
            }
        }
    }
    //参加，退出

    //参加
    fun join(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
    ) {
        // On success this posts "1" to commissionLive right away, without waiting for isPresent.
        showLoading2("")
        GlobalScope.launch {
            kotlin.runCatching {
                //接口拿到工厂地址
                val response = scanApi.getStakingFactory()
                //join
                return@runCatching web3j.joinFactory(
                    function,
                    walletAddress,
                    password,
                    path,
                    gasPrice,
                    gasLimit,
                    response.data
                )
            }.onSuccess {
                hideLoading2()
                commissionLive.postValue("1")
            }.onFailure {
                hideLoading2()
            }
        }
    }

    //退出候选节点
    fun leaveCandidates(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
    ) {
        showLoading2("")
        GlobalScope.launch {
            // The loader stays open on success because isPresent closes it once the leave
            // transaction is found. A failure in the factory lookup or in sending posts "".
            kotlin.runCatching {
                //接口拿到工厂地址
                val response = scanApi.getStakingFactory()
                //调用退出
                return@runCatching web3j.leaveCandidates(
                    function,
                    response.data,
                    walletAddress,
                    password,
                    path,
                    gasPrice,
                    gasLimit
                )
            }.onSuccess {
                //循环检测 确保上链
                isPresent(it, 1)
            }.onFailure {
                hideLoading2()
                leaveCandidatesLive.postValue("")
            }
        }
    }

    //设置抽成
    fun setCommission(
        function: Function,
        contractAddress: String,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
    ) {
        showLoading2("")
        GlobalScope.launch {
            kotlin.runCatching {
                // Uses the caller's contractAddress directly, so no factory lookup is needed here.
                return@runCatching web3j.setCommission(
                    function,
                    contractAddress,
                    walletAddress,
                    password,
                    path,
                    gasPrice,
                    gasLimit
                )
            }.onSuccess {
                //循环检测 确保上链
                isPresent(it, 0)
            }.onFailure {
                hideLoading2()
                commissionLive.postValue("")
            }
        }
    }
}
