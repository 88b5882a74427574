/*
 * Wraps a non-null list of ScanDappBean entries.
 */
package com.example.gstoken.hdpay.bean

data class ScanDappListBean(
    val list: List<ScanDappBean>
)
