/*
 * Room database storing six entity types in one file named db_wallet, reached through a single
 * lazily built instance from getInstance(). Callers take a DAO property from that instance.
 * Main-thread queries are allowed, so DAO calls do not have to leave the UI thread. A schema
 * version change drops and recreates the tables instead of migrating, which deletes stored rows.
 */
package com.example.gstoken.hdpay.util

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.gstoken.hdpay.bean.AddressBookBean
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.MarketInfoBean
import com.example.gstoken.hdpay.bean.NetWorkBean
import com.example.gstoken.hdpay.bean.ScanDappBean
import com.example.gstoken.hdpay.bean.TokenInfo
import com.example.lovemallbase.base.BaseApplication
import unnamed.AddressBookDao
import unnamed.DappDao
import unnamed.MarketInfoDao
import unnamed.NetWorkDao
import unnamed.WalletDao

/**
 * Any change to these entities needs this version raised, and that raise wipes existing data.
 */
@Database(entities = [ETHWallet::class,TokenInfo::class,AddressBookBean::class,NetWorkBean::class,MarketInfoBean::class,ScanDappBean::class],version = 4)
abstract class ETHWalletDatabase:RoomDatabase() {
    abstract val walletDao:WalletDao
    abstract val addressBookDao:AddressBookDao
    abstract val netWorkDao:NetWorkDao
    abstract val marketInfoDao:MarketInfoDao

    abstract val dappDao:DappDao
    companion object {
        private var instance: ETHWalletDatabase? = null

        /**
         * Synchronized makes the null check and the build one step, so threads calling together on
         * first use still get one shared instance.
         */
        @Synchronized
        fun getInstance(): ETHWalletDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(BaseApplication.getContext(),
                    ETHWalletDatabase::class.java,
                    "db_wallet")
                    .allowMainThreadQueries()// 不用线程池执行实际的数据库操作
                    .fallbackToDestructiveMigration()//在修改版本请!!求删掉原来数据库并重做
                    .build()

            }
            return instance!!
        }
    }
}
