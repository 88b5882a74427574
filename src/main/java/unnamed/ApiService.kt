/*
 * Sends the backend calls through a Retrofit proxy of CommonApiService, made once per ApiService
 * by Kotlin delegation with an OkHttp client built from the application context. upFile wraps a
 * file as one multipart part and passes it to uploadFile.
 */
package unnamed

import com.example.lovemallbase.base.BaseApplication
import com.example.lovemallbase.base.BaseResultBean
import com.example.lovemallbase.base.NetWorkModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The app's backend: CommonApiService's calls over Retrofit, plus the image upload. */
class ApiService : CommonApiService by NetWorkModule.provideRetrofit(
    NetWorkModule.provideOkHttpClient(BaseApplication.getContext())
).create(CommonApiService::class.java) {

    suspend fun upFile(file: File): BaseResultBean<String> =
        uploadFile(MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/*".toMediaType())))
}
