/*
 * Holds one record's version, content, isMust, downUrl and sysType values.
 */
package com.example.gstoken.hdpay.bean

data class AppVersionLogBean(
    val version: String,
    val content: String,
    val isMust: Int,
    val downUrl: String,
    val sysType: Int
)
