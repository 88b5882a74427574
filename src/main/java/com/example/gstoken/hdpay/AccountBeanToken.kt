package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.bean.MyTronAccountBean
import unnamed.TypeToken2

/**
 * Subclass that fixes the generic type argument to MyTronAccountBean.
 */
class AccountBeanToken : TypeToken2<MyTronAccountBean>()
