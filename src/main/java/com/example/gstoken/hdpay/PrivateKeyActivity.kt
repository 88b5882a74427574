/*
 * Shows a key string passed as the "type" extra, both as text and as a 280 by 280 QR code, and
 * copies it to the clipboard when the button is tapped. The extra is required, because !! throws
 * when it is absent.
 */
package com.example.gstoken.hdpay

import android.os.Bundle
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityPrivatekeyBinding
import unnamed.ClipboardUtil
import unnamed.PrivateKeyViewModel

class PrivateKeyActivity : BaseActivity<ActivityPrivatekeyBinding, PrivateKeyViewModel>() {
    override fun getViewModelClass(): Class<PrivateKeyViewModel> {
        return PrivateKeyViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {

        val key = intent.getStringExtra("type")!!


        mBinding.apply {
            copyButton.setOnClickListener {
                ClipboardUtil.CopyText(
                    this@PrivateKeyActivity, key
                )

            }

            keyText.text = key
            qrCodeImage.setImageBitmap(
                ClipboardUtil.generateCode(
                    key, 280, 280
                )
            )
        }
    }

    override fun getLayoutId(): Int {


        return R.layout.activity_privatekey
    }

    override fun getVariableId(): Int {

        return -1
    }
}
