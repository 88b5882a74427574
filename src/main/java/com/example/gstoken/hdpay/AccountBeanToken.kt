/*
 * Declares a Gson TypeToken so cached JSON can be parsed into a MyTronAccountBean.
 */
package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.bean.MyTronAccountBean
import com.google.gson.reflect.TypeToken

class AccountBeanToken : TypeToken<MyTronAccountBean>()
