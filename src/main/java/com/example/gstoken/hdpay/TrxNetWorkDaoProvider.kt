package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.util.ETHWalletDatabase

import unnamed.NetWorkDao

object TrxNetWorkDaoProvider : () -> NetWorkDao {
    override fun invoke(): NetWorkDao {
        return ETHWalletDatabase.getInstance().netWorkDao
    }
}
