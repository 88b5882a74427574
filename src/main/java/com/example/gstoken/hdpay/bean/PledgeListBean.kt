/*
 * Holds a node's address, its node string and whether it is elected.
 */
package com.example.gstoken.hdpay.bean

data class PledgeListBean(
    val address: String,
    val node: String,
    val isElected: Boolean
)
