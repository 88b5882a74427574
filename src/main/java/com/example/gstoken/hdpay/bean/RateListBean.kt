/*
 * Wraps a non-null list of RateBean entries.
 */
package com.example.gstoken.hdpay.bean

data class RateListBean(
    val list: List<RateBean>
)
