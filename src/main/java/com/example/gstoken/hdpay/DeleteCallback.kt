/*
 * Forwards the string a dialog hands back to the activity's wallet deletion.
 */
package com.example.gstoken.hdpay

import unnamed.DialogCallback

class DeleteCallback(private val activity: MyPayActivity) : DialogCallback {
    override fun callBack(string: String) {
        activity.deleteWallet(string)
    }

}
