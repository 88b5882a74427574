/*
 * Holds one banner's img and link strings.
 */
package com.example.gstoken.hdpay.bean

data class BannerListItemBean(
    val img: String,
    val link: String
)
