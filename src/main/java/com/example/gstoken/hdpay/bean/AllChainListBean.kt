/*
 * Wraps a mutable list of AllChainBean entries, so items can be added or removed.
 */
package com.example.gstoken.hdpay.bean

data class AllChainListBean(
    val list: MutableList<AllChainBean>
)
