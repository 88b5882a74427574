/*
 * Wraps a typed payload with status, detail text and a total count.
 */
package com.example.gstoken.hdpay.bean

data class BaseTokenBean<T>(

    val status: String,
    val detail: String,
    val total: Int,
    val data: T
)
