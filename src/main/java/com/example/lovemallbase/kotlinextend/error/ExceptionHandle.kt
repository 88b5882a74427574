/*
 * Maps any Throwable to a CustomException by testing its type in a fixed order and picking an
 * Error category. The first matching branch wins, so the order counts where types could overlap.
 * Errors already wrapped as CustomException keep their own code and message.
 */
package com.example.lovemallbase.kotlinextend.error

import android.net.ParseException
import android.util.MalformedJsonException
import com.blankj.utilcode.util.NetworkUtils
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 异常处理
 */
object ExceptionHandle {

    /**
     * 根据异常返回异常错误信息提示
     *
     * @param e Throwable
     * @return CustomException
     */
    fun handleException(e: Throwable?): CustomException {
        // A null input yields UNKNOWN with a null cause instead of throwing.
        return if (null == e) {
            CustomException(Error.UNKNOWN, e)
        } else if (e is JSONException || e is ParseException || e is MalformedJsonException) {  //解析错误
            CustomException(Error.PARSE_ERROR, e)
        } else if (e is ConnectException) {  //网络错误
            CustomException(Error.WEAK_TRY_NETWORK, e)
        } else if (e is SSLException) {  //证书错误
            CustomException(Error.SSL_ERROR, e)
        } else if (e is ConnectTimeoutException) {  //连接超时
            CustomException(Error.TIMEOUT_ERROR, e)
        } else if (e is SocketTimeoutException) {  //连接超时
            CustomException(Error.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {  //主机地址未知
            // A host lookup failure is split by live connectivity: no connection gives NO_NETWORK,
            // and a connected device gives WEAK_NETWORK.
            if (!NetworkUtils.isConnected()) {
                CustomException(Error.NO_NETWORK, e)
            } else {
                CustomException(Error.WEAK_NETWORK, e)
            }
        } else if (e is CustomException) {  //服务器返回的错误信息
            // Copies errCode and message from the incoming exception instead of reclassifying it.
            CustomException(e.errCode, e.message, "error")
        } else if (e is HttpException) {  //http错误
            CustomException(Error.NETWORK_ERROR, e)
        } else {  //未知错误
            CustomException(Error.UNKNOWN, e)
        }
    }
}
