package com.example.gstoken.event

/** A custom token the user added (AddTokenActivity) for the wallet home to store. */
class AddTokenEvent(val address: String, val name: String, val symbols: String, val decimal: Int, val logo: String)
