package com.example.gstoken

import com.example.gstoken.hdpay.util.ETHWalletDatabase
import unnamed.Callable2
import unnamed.NetWorkDao

object NetWorkDaoProvider : Callable2<NetWorkDao> {
  /**
   * Reads the DAO from ETHWalletDatabase.getInstance() on every call; nothing is stored here.
   */
  override fun invoke(): NetWorkDao {
    return ETHWalletDatabase.getInstance().netWorkDao
  }
}
