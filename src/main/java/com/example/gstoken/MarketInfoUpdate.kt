/*
 * A suspending helper that passes a MarketInfoBean list to the activity's
 * marketInfoDao.putMarketInfo.
 */
package com.example.gstoken

import com.example.gstoken.hdpay.bean.MarketInfoBean

suspend fun saveMarketInfo(activity: MainActivity, marketInfoBean: List<MarketInfoBean>) {
  activity.marketInfoDao.putMarketInfo(marketInfoBean)
}
