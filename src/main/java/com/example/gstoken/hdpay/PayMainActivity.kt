package com.example.gstoken.hdpay

import unnamed.DialogCallback

/**
 * Accepts the dialog's string result and does nothing with it.
 */
class StringCallback : DialogCallback {


    override fun callBack(str: String) {


    }
}
