/*
 * Asks a Tron node how much energy a contract call needs, decodes ABI-encoded arguments into an
 * address or an amount, and loads TRX token info for an address. The two requests run in
 * coroutines and publish through postValue, so observers of energyLive and sendTrxLive get the
 * results on the main thread. A failed request posts nothing and keeps the previous value.
 */
package com.example.gstoken.hdpay.trondapp

import androidx.lifecycle.MutableLiveData
import com.example.gstoken.hdpay.bean.EnergyBean
import com.example.gstoken.hdpay.bean.TRXTokenBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import kotlinx.coroutines.launch
import org.tron.trident.abi.FunctionReturnDecoder
import org.tron.trident.abi.TypeReference
import org.tron.trident.abi.Utils
import org.tron.trident.abi.datatypes.Address
import org.tron.trident.abi.datatypes.generated.Uint256
import kotlinx.coroutines.GlobalScope
import com.google.gson.JsonObject
import unnamed.RetrofitChainApi
import unnamed.TronServer

class DappTransViewModel : BaseViewModel() {
    private val ethScanServer: RetrofitChainApi by lazy { RetrofitChainApi() }

    private val tronServer: TronServer by lazy { TronServer() }

    val sendTrxLive = MutableLiveData<List<TRXTokenBean>>()

    val energyLive = MutableLiveData<EnergyBean>()

    // The first 8 hex characters of parameter (the function selector) are dropped.
    fun getEnergy(
        ownerAddress: String,
        contractAddress: String,
        functionSelector: String,
        parameter: String
    ) {
        val json = JsonObject()
        json.addProperty("owner_address", ownerAddress)
        json.addProperty("contract_address", contractAddress)
        json.addProperty("function_selector", functionSelector)
        // A parameter shorter than 8 characters throws here, on the caller's thread, before any
        // request starts.
        json.addProperty("parameter", parameter.substring(8))
        // With visible=true, the node reads the addresses as Base58 rather than hex.
        json.addProperty("visible", true)
        GlobalScope.launch {
            runCatching {
                tronServer.getEnergy(json)
            }.onSuccess {
                energyLive.postValue(it)
            }.onFailure {
                // failures are ignored
            }
        }
    }

    fun getParameterAddress(data: String): String {
        val list = FunctionReturnDecoder.decode(
            data, Utils.convert(listOf(object : TypeReference<Address>() {}))
        )
        // Reads only the first ABI word as an address and ignores any later words; if decoding
        // yields nothing, list[0] throws.
        return list[0].value.toString()
    }

    fun getParameterAmount(data: String): String {
        val list = FunctionReturnDecoder.decode(
            data,
            Utils.convert(listOf(object : TypeReference<Uint256>() {}))
        )
        // The value is a BigInteger, so the result is the raw integer with no decimal scaling, for
        // example "1500000".
        return list[0].value.toString()
    }
    fun getTrxTokeninfo(address: String) {
        GlobalScope.launch {
            runCatching { ethScanServer.trxTokeninfo(address) }.onSuccess {
                sendTrxLive.postValue(it.data)
            }.onFailure {
                // failures are ignored
            }
        }
    }
}
