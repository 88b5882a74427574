package com.example.gstoken

import com.example.gstoken.hdpay.util.ETHWalletDatabase
import unnamed.MarketInfoDao

object MarketInfoDaoProvider : () -> MarketInfoDao {
  /**
   * Reads the DAO from ETHWalletDatabase.getInstance() on every call; nothing is stored here.
   */
  override fun invoke(): MarketInfoDao {
    return ETHWalletDatabase.getInstance().marketInfoDao
  }
}
