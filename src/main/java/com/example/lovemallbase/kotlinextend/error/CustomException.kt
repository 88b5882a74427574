package com.example.lovemallbase.kotlinextend.error

/** An error of a backend call or of the request around it, with the code and the message to show. */
class CustomException(val errCode: Int, val errorMsg: String?, val errorData: String?) :
    Exception(errorMsg) {

    constructor(error: Error, cause: Throwable?) : this(error.code, error.msg, null) {
        cause?.let { initCause(it) }
    }
}
