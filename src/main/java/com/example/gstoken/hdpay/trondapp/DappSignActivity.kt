/*
 * Shows a message and a link passed in the launching intent. Once the user enters a password whose
 * MD5 digest equals the "password" extra, it returns the message to the caller as the "data" extra
 * with RESULT_OK. The caller must put the "msg", "link" and "password" extras in the intent before
 * starting this screen. A wrong password only shows a toast and leaves the screen open for another
 * try.
 */
package com.example.gstoken.hdpay.trondapp

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.lovemallbase.base.BaseActivity
import unnamed.DappSignViewModel
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.DappSignBinding
import unnamed.Md5Utils

class DappSignActivity : BaseActivity<DappSignBinding, DappSignViewModel>() {
    override fun getVariableId(): Int = -1
    override fun getViewModelClass(): Class<DappSignViewModel> = DappSignViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_dapp_sign

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            val message = intent.getStringExtra("msg")
            valueView.setText(message)
            labelView.setText(intent.getStringExtra("link"))
            hintView.setOnClickListener {
                DialogHelper.inputPswDialog(
                    this@DappSignActivity,
                    object : DialogCallback {
                        override fun callBack(psw: String) {
                            // Only digests are compared, and the stored digest is read from the
                            // intent on every attempt, so there is no retry limit.
                            if (Md5Utils.getMD5(psw) == intent.getStringExtra("password")) {
                                val result = Intent()
                                // The message captured at initView is returned unchanged.
                                result.putExtra("data", message)
                                setResult(RESULT_OK, result)
                                finish()
                            } else {
                                ToastUtils.showShort(getString(R.string.password_wrong_tips_text))
                            }
                        }
                    })
            }
        }
    }
}
