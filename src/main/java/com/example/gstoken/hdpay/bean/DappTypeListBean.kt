/*
 * Wraps a non-null list of DappTypeBean entries.
 */
package com.example.gstoken.hdpay.bean

data class DappTypeListBean(
    val list: List<DappTypeBean>
)
