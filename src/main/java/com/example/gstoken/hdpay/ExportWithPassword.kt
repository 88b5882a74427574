/*
 * Checks the password one of two ways. A wallet with a stored private key compares the password's
 * MD5 with the stored hash. Otherwise the key is derived from the wallet and password, and a null
 * or empty result means a wrong password. Success ends in showSecret.
 */
package com.example.gstoken.hdpay

import com.blankj.utilcode.util.ToastUtils

import unnamed.Md5Utils

/**
 * 输入密码后导出私钥（type == 0）或助记词
 */
fun MyPayActivity.exportWithPassword(password: String, type: Int) {
    if (hasStoredKeys) {
        if (Md5Utils.getMD5(password) == ethWallet?.password) {
            if (type == 0) {
                showSecret(2, ethWallet?.privateKey!!)
            } else {
                showSecret(
                    3,
                    ethWallet!!.mnemonic.trim())
            }
        } else {
            ToastUtils.showShort(this.getString(R.string.password_error))
        }
    } else {
        // Only this path adds the "0x" prefix; a stored key is shown as stored.
        createWalletInteract.deriveWalletPrivateKey(ethWallet, password).subscribe { privateKey ->
            if (privateKey != null && privateKey.isNotEmpty()) {
                if (type == 0) {
                    showSecret(2, "0x$privateKey")
                } else {
                    showSecret(3, ethWallet!!.mnemonic.trim())
                }
            } else {
                ToastUtils.showShort(this.getString(R.string.password_error))
            }
        }
    }
}
