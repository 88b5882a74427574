package com.example.gstoken.market.activity

import androidx.lifecycle.MutableLiveData
import com.example.gstoken.api.AbiOf
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.BackAmountBean
import com.example.gstoken.hdpay.bean.NodeDataBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import java.math.BigInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.web3j.abi.FunctionEncoder
import kotlinx.coroutines.GlobalScope

/**
 * One node contract: its commission data, the node's stake and the wallet's own amounts in it
 * (getSendBackAmount: staked GP, GS, claimable reward), and the wallet's stake (approve, then
 * deposit), redeem (sendBack) and claim (withdrawReward). Each sent transaction is polled every
 * 2 s until its receipt exists; the hash (or "" on failure) is posted to the action's LiveData.
 */
class NodeDetailsViewModel : BaseViewModel() {
    val web3j by lazy { GsContractApi(true) }
    val nodeDataLive = MutableLiveData<NodeDataBean?>()
    val totalLive = MutableLiveData<BigInteger?>()
    val backAmountLive = MutableLiveData<BackAmountBean?>()
    val pledgeLive = MutableLiveData<String>()
    val redeemLive = MutableLiveData<String>()
    val claimLive = MutableLiveData<String>()

    fun load(address: String?, contractAddress: String, walletAddress: String) {
        GlobalScope.launch {
            runCatching { web3j.getNodeData(walletAddress, contractAddress) }.onSuccess { nodeDataLive.postValue(it) }
            if (address != null) runCatching { web3j.getGPBalanceOf(address) }.onSuccess { totalLive.postValue(it) }
            runCatching { web3j.getSendBackAmountOf(contractAddress, walletAddress) }.onSuccess { backAmountLive.postValue(it) }
        }
    }

    /** approve(contract, amount) on the GP token, then deposit(amount) on the node contract. */
    fun pledge(contractAddress: String, walletAddress: String, amount: BigInteger, password: String, path: String,
               gasPrice: BigInteger, gasLimit: BigInteger) {
        send(pledgeLive) {
            val approved = web3j.approve(contractAddress, walletAddress, amount, password, path, gasPrice, gasLimit)
            if (!confirmed(approved)) return@send ""
            val depositLimit = web3j.getGasLimit(walletAddress, contractAddress, FunctionEncoder.encode(AbiOf().depositOf(amount)))
            web3j.deposit(contractAddress, walletAddress, amount, password, path, gasPrice, depositLimit)
        }
    }

    fun redeem(contractAddress: String, walletAddress: String, password: String, path: String, gasPrice: BigInteger, gasLimit: BigInteger) {
        send(redeemLive) { web3j.sendBack(contractAddress, walletAddress, password, path, gasPrice, gasLimit) }
    }

    fun claim(contractAddress: String, walletAddress: String, password: String, path: String, gasPrice: BigInteger, gasLimit: BigInteger) {
        send(claimLive) { web3j.withdrawReward(contractAddress, walletAddress, password, path, gasPrice, gasLimit) }
    }

    private fun send(live: MutableLiveData<String>, transaction: suspend () -> String) {
        showLoading2("")
        GlobalScope.launch {
            runCatching {
                val hash = transaction()
                if (confirmed(hash)) hash else ""
            }.onSuccess {
                hideLoading2()
                live.postValue(it)
            }.onFailure {
                hideLoading2()
                live.postValue("")
            }
        }
    }

    /** Polls the receipt every 2 s until it exists; false for an empty hash. */
    private suspend fun confirmed(hash: String): Boolean {
        if (hash.isEmpty()) return false
        while (!web3j.isPresent(hash)) delay(2000)
        return true
    }
}
