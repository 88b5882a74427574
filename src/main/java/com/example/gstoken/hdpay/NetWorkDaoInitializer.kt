package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.util.ETHWalletDatabase
import unnamed.ICallable
import unnamed.NetWorkDao

object NetWorkDaoInitializer : ICallable {



    /**
     * Each call returns the NetWorkDao from the ETHWalletDatabase instance.
     */
    override fun invoke(): NetWorkDao {

        return ETHWalletDatabase.getInstance().netWorkDao
    }
}
