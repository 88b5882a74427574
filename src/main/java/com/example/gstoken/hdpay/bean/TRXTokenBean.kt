/*
 * Immutable record of an address's balance, creator, token and verification details; as a data
 * class it gets value-based equality, copy and toString from its constructor properties.
 */
package com.example.gstoken.hdpay.bean

/**
 * Every property is non-nullable and has no default, so each construction must supply all twenty
 * values.
 */
data class TRXTokenBean(
    val balance: Long,
    val call_value: Int,
    val address: String,
    val balanceInUsd: Int,
    val call_token_id: Int,
    val call_token_info: CallTokenInfo,
    val call_token_value: Int,
    val creator: Creator,
    val date_created: Long,
    val description: String,
    val is_proxy: Boolean,
    val name: String,
    val old_proxy_implementation: String,
    val proxy_implementation: String,
    val tag1: String,
    val tag1Url: String,
    val tokenInfo: TronTokenInfo,
    val trxCount: Int,
    val verify_status: Int,
    val vip: Boolean
)
