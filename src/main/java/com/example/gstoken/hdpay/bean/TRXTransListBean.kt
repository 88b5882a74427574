package com.example.gstoken.hdpay.bean

/**
 * The transfer* fields and transactionHash may be absent; callers fall back to ownerAddress,
 * toAddress and hash.
 */
data class TRXTransListBean(
    val amount: String,
    val block: Long,
    val hash: String,
    val ownerAddress: String,
    val result: String,
    val timestamp: Long,
    val toAddress: String,
    val tokenInfo: TronTokenInfo,
    val transactionHash: String?,
    val transferFromAddress: String?,
    val transferToAddress: String?
)
