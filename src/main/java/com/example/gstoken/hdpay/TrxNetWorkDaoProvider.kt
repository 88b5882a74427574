package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.util.ETHWalletDatabase

import unnamed.Callable2
import unnamed.NetWorkDao

object TrxNetWorkDaoProvider : Callable2<NetWorkDao> {
    override fun invoke(): NetWorkDao {
        return ETHWalletDatabase.getInstance().netWorkDao
    }
}
