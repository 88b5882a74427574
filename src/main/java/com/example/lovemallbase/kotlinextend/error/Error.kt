package com.example.lovemallbase.kotlinextend.error

/** The kinds of failure ExceptionHandle tells apart, each with its code and message. */
enum class Error(val code: Int, val msg: String) {
    UNKNOWN(1000, "Unknown error"),
    PARSE_ERROR(1001, "Could not read the server's answer"),
    WEAK_TRY_NETWORK(1002, "Could not connect, please try again"),
    SSL_ERROR(1003, "Certificate error"),
    TIMEOUT_ERROR(1004, "The connection timed out"),
    NO_NETWORK(1005, "No network connection"),
    WEAK_NETWORK(1006, "The network is weak, please try again"),
    NETWORK_ERROR(1007, "Network error"),
}
