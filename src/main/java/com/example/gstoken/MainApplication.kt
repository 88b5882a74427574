/*
 * Sets up process-wide state at app start. It stores the application context and the wallet
 * network repository in companion fields that other code reads, switches the "BC" security
 * provider to Bouncy Castle's, initialises storage and helpers, and configures the file
 * downloader.
 */
package com.example.gstoken

import android.content.Context
import com.example.gstoken.hdpay.rep.NetworkRepository
import com.example.lovemallbase.base.BaseApplication
import com.liulishuo.filedownloader.FileDownloader
import java.security.Provider
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider
import unnamed.AppInitializer
import unnamed.AppStorage
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import unnamed.PreferenceStore

class MainApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        context=applicationContext
        // PreferenceStore needs the context, so context must be assigned first.
        walletNetwork=NetworkRepository.init( PreferenceStore.init(context))
        setupBouncyCastle()
        AppStorage.init(this,"YOUR_APP_KEY")
        AppInitializer.init(this)
        // Connect and read timeouts are each 15,000 ms. commit applies the configuration.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(
                FileDownloadUrlConnection.Creator(
                        FileDownloadUrlConnection.
                        Configuration().connectTimeout(15_000).readTimeout(15_000)
                )
        ).commit()
    }
    fun setupBouncyCastle() {
        // If no "BC" provider is registered, nothing is inserted. If the registered one is already
        // BouncyCastleProvider, nothing changes. Otherwise it is replaced at position 1, the
        // highest priority.
        val provider: Provider = Security.getProvider("BC") ?: return
        if (provider.javaClass == BouncyCastleProvider::class.java) {
            return
        }
        Security.removeProvider("BC")

        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }
    companion object{
        /**
         * Both fields are lateinit and usable only after onCreate has run.
         */
        lateinit var context:Context
        lateinit var walletNetwork:NetworkRepository
    }
}
