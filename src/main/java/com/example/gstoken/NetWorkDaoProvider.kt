package com.example.gstoken

import com.example.gstoken.hdpay.util.ETHWalletDatabase
import unnamed.NetWorkDao

object NetWorkDaoProvider : () -> NetWorkDao {
  /**
   * Reads the DAO from ETHWalletDatabase.getInstance() on every call; nothing is stored here.
   */
  override fun invoke(): NetWorkDao {
    return ETHWalletDatabase.getInstance().netWorkDao
  }
}
