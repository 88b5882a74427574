/*
 * Holds one TRC20 transfer; transferFromAddress and transferToAddress are its only nullable
 * fields, unlike ownerAddress and toAddress.
 */
package com.example.gstoken.hdpay.bean

data class Trc20TransferBean(
    val amount: String,
    val block: Long,
    val confirmed: Boolean,
    val decimals: Int,
    val ownerAddress: String,
    val timestamp: Long,
    val toAddress: String,
    val tokenName: String,
    val transactionHash: String,
    val transferFromAddress: String?,
    val transferToAddress: String?
)
