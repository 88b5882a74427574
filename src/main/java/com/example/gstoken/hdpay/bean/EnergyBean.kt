/*
 * Holds a single energy_used count as a Long.
 */
package com.example.gstoken.hdpay.bean

data class EnergyBean(
    val energy_used: Long
)
