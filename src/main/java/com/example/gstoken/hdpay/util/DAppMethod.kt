package com.example.gstoken.hdpay.util

/** The requests a DApp page posts to the bridge, by the name the injected provider gives them. */
enum class DAppMethod(val value: String) {
    SIGNTRANSACTION("signTransaction"),
    SIGN("sign"),
    SIGNMESSAGE("signMessage"),
    SIGNPERSONALMESSAGE("signPersonalMessage"),
    SIGNTYPEDMESSAGE("signTypedMessage"),
    REQUESTACCOUNTS("requestAccounts"),
    WATCHASSET("watchAsset"),
    SWITCH("switchEthereumChain"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(name: String): DAppMethod = values().firstOrNull { it.value == name } ?: UNKNOWN
    }
}
