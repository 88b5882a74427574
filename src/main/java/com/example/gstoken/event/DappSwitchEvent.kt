package com.example.gstoken.event

/** The DApp browser switches to this wallet address on this network. */
class DappSwitchEvent(val address: String, val chainId: Int)
