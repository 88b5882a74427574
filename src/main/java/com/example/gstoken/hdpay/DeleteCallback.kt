package com.example.gstoken.hdpay

import unnamed.ResultCallback

class DeleteCallback(private val activity: MyPayActivity) : ResultCallback {
    override fun callBack(string: String) {
        activity.deleteWallet(string)
    }

}
