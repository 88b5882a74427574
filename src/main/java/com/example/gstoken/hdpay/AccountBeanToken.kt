package com.example.gstoken.hdpay

import com.example.gstoken.hdpay.bean.MyTronAccountBean
import unnamed.GenericType

/**
 * Subclass that fixes the generic type argument to MyTronAccountBean.
 */
class AccountBeanToken : GenericType<MyTronAccountBean>()
