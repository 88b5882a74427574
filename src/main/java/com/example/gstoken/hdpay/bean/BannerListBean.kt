/*
 * Wraps a list of BannerListItemBean entries that may be null.
 */
package com.example.gstoken.hdpay.bean

data class BannerListBean(
    val list: List<BannerListItemBean>?
)
