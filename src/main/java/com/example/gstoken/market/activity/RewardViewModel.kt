/*
 * Runs staking-contract queries and a reward claim on GlobalScope, each passing the staking
 * factory address from scanApi to a GsContractApi call and posting results to LiveData. The claim
 * shows a loader, submits, then polls isPresent until confirmation; polling ends by hiding the
 * loader and posting "1", or "" on any failure, to withdrawRewardLive.
 */
package com.example.gstoken.market.activity

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.example.gstoken.api.GsContractApi
import com.example.gstoken.hdpay.bean.WithdrawAllBalancesBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import kotlinx.coroutines.GlobalScope
import unnamed.RetrofitChainApi
import java.math.BigInteger

class RewardViewModel :BaseViewModel() {

    val withdrawRewardLive = MutableLiveData<String>()
    val depositLive = MutableLiveData<List<Address>>()
    val withdrawBalancesLive = MutableLiveData<WithdrawAllBalancesBean>()
    var scanApi =  RetrofitChainApi()

    /**
     * 查询待释放的订单总额
     */
    fun getAwaitReleaseBalance(address: String , web3j : GsContractApi) {

        // Failures are swallowed, so withdrawBalancesLive keeps its previous value when the query throws.
        GlobalScope.launch {
            runCatching{
                // The factory address is fetched from scanApi on every call, before the contract
                // query runs.
                web3j.getWithdrawAllBalances(address,scanApi.getStakingFactory().data)

            }.onSuccess {
                withdrawBalancesLive.postValue(it)
            }

        }
    }


    /**
     * 查询用户的存款列表
     */
    fun getUserDepositList(address: String , web3j: GsContractApi) {

        GlobalScope.launch {
            runCatching{
                // As with the balance query, a thrown error posts nothing.
                web3j.getUserDepositList(address,scanApi.getStakingFactory().data)

            }.onSuccess {
                depositLive.postValue(it)
            }

        }

    }

    /**
     * 查询交易是否已确认，未确认时 2 秒后重试
     */
    fun isPresent(hex: String, web3j: GsContractApi) {

        GlobalScope.launch {

            kotlin.runCatching {
                web3j.isPresent(hex)
            }
                .onSuccess {

                    // A false result schedules a new check 2000 ms later on the main looper; each
                    // retry launches its own coroutine, and polling has no attempt limit, stopping
                    // only on true or an error.
                    if (!it) {
                        val retryHandler = Handler(Looper.getMainLooper())
                        retryHandler.postDelayed({
                            isPresent(hex, web3j)
                        }, 2000)

                    } else {
                        hideLoading2()
                        withdrawRewardLive.postValue("1")
                    }
                }.onFailure {
                    hideLoading2()
                    withdrawRewardLive.postValue("")
                }
        }
    }

    /**
     * 领取奖励，成功后轮询交易确认
     */
    fun withdrawOf(function : Function,
                   walletAddress: String,
                   password: String,
                   path: String,
                   gasPrice: BigInteger,
                   gasLimit: BigInteger, web3j: GsContractApi) {

        // Shown before launching so the loader spans submission and every confirmation poll until
        // isPresent hides it.
        showLoading2("")

        GlobalScope.launch {
            runCatching {
                web3j.userClaimGsRewards(function,walletAddress,scanApi.getStakingFactory().data,password,path,gasPrice,gasLimit)
            }.onSuccess {
                // The claim's String result is the value isPresent polls for.
                isPresent(it, web3j)
            }.onFailure {
                hideLoading2()
                withdrawRewardLive.postValue("")
            }
        }

    }
}
