/*
 * Builds the HTTP stack in two steps: create an OkHttpClient here, then pass it to
 * provideRetrofit, which adds the base URL and Gson conversion.
 */
package com.example.lovemallbase.base

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import unnamed.AppConfig

object NetWorkModule {

    val DEFAULT_TIMEOUT = 10L

    //提供OKHttpClient

    fun provideOkHttpClient(context: Context): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // The unit is minutes, so a DEFAULT_TIMEOUT of 10 gives ten-minute connect and write
        // limits, while the read timeout keeps the builder default.
        return builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MINUTES)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MINUTES)
            .build()
    }

    //提供Retrofit
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String = AppConfig.backendUrl): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
