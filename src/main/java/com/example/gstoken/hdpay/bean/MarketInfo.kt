/*
 * Holds a single priceInUsd value as a Double.
 */
package com.example.gstoken.hdpay.bean

data class MarketInfo(
    val priceInUsd: Double
)
