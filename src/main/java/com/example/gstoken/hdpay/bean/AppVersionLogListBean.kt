/*
 * Wraps a list of AppVersionLogBean entries that may be null.
 */
package com.example.gstoken.hdpay.bean

data class AppVersionLogListBean(
    val list: List<AppVersionLogBean>?
)
