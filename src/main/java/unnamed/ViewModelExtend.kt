/*
 * Coroutine helpers let a view model run a request, show and hide a loading indicator, and route a
 * BaseResultBean to success, error or errorData callbacks. request launches in viewModelScope,
 * awaits the request block, then hands the bean to checkResponse, which treats code 200 as
 * success, 28505 as errorData and any other code as a CustomException passed through
 * ExceptionHandle. checkResponseCallBack does this without coroutines and treats code 0 as
 * success. launchIOJob runs a plain block on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.example.lovemallbase.base.BaseResultBean
import com.example.lovemallbase.kotlinextend.BaseViewModel
import com.example.lovemallbase.kotlinextend.error.CustomException
import com.example.lovemallbase.kotlinextend.error.ExceptionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 解析服务器请求结果
 */
suspend fun <T> checkResponse(
    bean: BaseResultBean<T>,
    success: suspend CoroutineScope.(T) -> Unit,
    error: (CustomException) -> Unit = {},
    errorData: (T) -> Unit = {},
) {
    // coroutineScope gives success its CoroutineScope receiver and returns only after any children
    // launched inside success have finished.
    return coroutineScope {
        if (bean.code == 200) {
            if (bean.data != null) {
                success(bean.data)
            } else {
                // Without data the literal "success" is handed over; if that fails, the null data is passed instead
                try {
                    // The cast is unchecked under erasure, so it fails only inside success; only
                    // that ClassCastException reaches the catch below.
                    success("success" as T)
                } catch (ignored: ClassCastException) {
                    success(bean.data)
                }
            }
        } else if (bean.code == 28505) {
            // This code carries its payload to errorData instead of error
            errorData(bean.data)
        } else {
            // Any other code, for example 500, wraps the server msg in a CustomException with no
            // cause.
            error(ExceptionHandle.handleException(CustomException(bean.code, bean.msg, null)))
        }
    }
}

fun <T> BaseViewModel.request(
    request: suspend CoroutineScope.() -> BaseResultBean<T>,
    result: (T) -> Unit,
    error: (CustomException) -> Unit = {},
    errorData: (T) -> Unit = {},
    isShowDialog: Boolean = true,
    loadingMsg: String = ""
) {
    viewModelScope.launch {
        // A failure in showLoading or request skips checkResponse and goes straight to error.
        runCatching {
            if (isShowDialog) showLoading(loadingMsg)
            request()
        }.onSuccess {
            runCatching {
                // Exceptions thrown by result or by the callbacks inside checkResponse are caught
                // here and reported through error instead of cancelling the coroutine.
                checkResponse(it, { data -> result(data) }, error, errorData)
            }.onFailure { e ->
                run {
                    error(ExceptionHandle.handleException(e))
                }
            }
            // Runs after checkResponse, whether it succeeded or failed.
            if (isShowDialog) hideLoading()
        }.onFailure {
            error(ExceptionHandle.handleException(it))
            if (isShowDialog) hideLoading()
        }
    }
}

fun <T> checkResponseCallBack(
    response: BaseResultBean<T>,
    success: (T?) -> Unit,
    error: (CustomException?) -> Unit = {}
) {
    // Unlike checkResponse, success here is code 0, so a code of 200 goes to error.
    if (response.code == 0) {
        success(response.data)
    } else {
        error(
            ExceptionHandle.handleException(
                CustomException(
                    response.code,
                    response.msg,
                    null
                )
            )
        )
    }
}

fun <T> BaseViewModel.launchIOJob(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    isShowLoading: Boolean = true,
    loadingMsg: String = ""
) {
    // block is not suspending, so it runs blocking on an IO thread, and success and error are also
    // called on that thread.
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            if (isShowLoading) showLoading(loadingMsg)
            block.invoke()
        }.onSuccess {
            success(it)
            // Reached only if success returns without throwing.
            if (isShowLoading) hideLoading()

        }.onFailure {
            error(it)
            if (isShowLoading) hideLoading()
        }
    }

}
