package com.example.gstoken.hdpay.bean

import java.io.Serializable

/**
 * A dapp's signTransaction request. `object` is the TRON transaction; after signing it is
 * serialized back to the dapp, so visible, type and type_url are carried through unchanged.
 */
data class TronDappOrderBean(
    val `object`: Transaction
) : Serializable {
    data class Transaction(
        val visible: Boolean,
        var txID: String,
        val raw_data: RawData,
        var raw_data_hex: String?,
        var signature: ArrayList<String>
    ) : Serializable

    data class RawData(
        val contract: List<Contract>,
        var ref_block_bytes: String,
        var ref_block_hash: String,
        var expiration: Long,
        val fee_limit: Long,
        var timestamp: Long
    ) : Serializable

    data class Contract(
        val parameter: Parameter,
        val type: String
    ) : Serializable

    data class Parameter(
        val value: Value,
        val type_url: String
    ) : Serializable

    /**
     * The addresses are hex. A plain transfer has no data in its JSON, so data then reads null
     * despite its type.
     */
    data class Value(
        val amount: Long,
        val call_value: Long,
        val owner_address: String,
        val data: String,
        val to_address: String?,
        val contract_address: String
    ) : Serializable
}
