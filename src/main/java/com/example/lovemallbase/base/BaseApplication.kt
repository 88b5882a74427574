package com.example.lovemallbase.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Set in onCreate; reading it before the application has been created throws.
         */
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
