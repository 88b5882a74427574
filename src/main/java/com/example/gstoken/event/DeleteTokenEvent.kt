package com.example.gstoken.event

/** A token (by contract address) removed from the wallet's list. */
class DeleteTokenEvent(val address: String)
