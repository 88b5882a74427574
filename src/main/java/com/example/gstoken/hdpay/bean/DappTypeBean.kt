/*
 * Pairs a numeric id with its projectType text.
 */
package com.example.gstoken.hdpay.bean

data class DappTypeBean(
    val id: Int,
    val projectType: String
)
