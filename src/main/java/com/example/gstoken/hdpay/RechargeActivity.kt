/*
 * Receive screen that shows the string passed as the "type" extra both as text and as a 280 by 280
 * bitmap from ClipboardUtil.generateCode. It hands the shown text to ClipboardUtil.CopyText, and
 * it opens ShearActivity with the same string.
 */
package com.example.gstoken.hdpay

import android.os.Bundle
import com.example.gstoken.R
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityRechargeBinding
import unnamed.ClipboardUtil
import unnamed.RechargeViewModel

class RechargeActivity :
    BaseActivity<ActivityRechargeBinding, RechargeViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_recharge

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<RechargeViewModel> = RechargeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            shareButton.setOnClickListener {
                // The same "type" string is forwarded so ShearActivity can rebuild the identical
                // text and code.
                startActivity(ShearActivity::class.java, intent.getStringExtra("type")!!)
            }
            copyButton.setOnClickListener {
                // Copies whatever addressText currently displays, which is set from the same extra
                // below.
                ClipboardUtil.CopyText(this@RechargeActivity, addressText.text.toString())
            }
            backButton.setOnClickListener {
                finish()
            }
            addressText.text = intent.getStringExtra("type")
            qrCodeImage.setImageBitmap(
                ClipboardUtil.generateCode(
                    intent.getStringExtra("type"),
                    280,
                    280
                )
            )
        }
    }


}
