/*
 * Subclassing Guava's TypeToken keeps the nullable List<MarketInfoBean> type argument available at
 * runtime.
 */
package com.example.gstoken

import com.example.gstoken.hdpay.bean.MarketInfoBean
import com.google.common.reflect.TypeToken

class MarketInfoBeanListType : TypeToken<List<MarketInfoBean>?>() {
}
