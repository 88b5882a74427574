/*
 * Shows a single transaction record passed in through the launching Intent: sender, receiver,
 * block, hash, signed amount, time, status and a QR code of the hash. `initView` reads the extras
 * into the fields first, and every binding and click handler after that reads those fields.
 * Tapping an address or the hash copies it, and the scan button opens the transaction page in a
 * viewer app.
 */
package com.example.gstoken.hdpay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.example.gstoken.R
import com.example.gstoken.api.RetrofitClient
import com.example.gstoken.hdpay.bean.EthLogBean
import com.example.gstoken.hdpay.util.UnitConverter
import com.example.lovemallbase.base.BaseActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import unnamed.ClipboardUtil
import unnamed.TransDetailsBinding
import unnamed.TransDetailsViewModel
import java.math.BigDecimal

class TransDetailsActivity : BaseActivity<TransDetailsBinding, TransDetailsViewModel>(){
    /**
     * Set only in `initView`, so reading it earlier throws.
     */
    lateinit var bean: EthLogBean
    lateinit var addressStr: String
    lateinit var coin: String
    var isToken = false
    override fun getViewModelClass(): Class<TransDetailsViewModel> = TransDetailsViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_trans_details
    override fun getVariableId(): Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed `data` extra fails this cast, and the `!!` on the next two
        // lines throws if `address` or `coin` is absent.
        bean = this.intent.getSerializableExtra("data") as EthLogBean
        addressStr = intent.getStringExtra("address")!!
        coin = intent.getStringExtra("coin")!!
        isToken = intent.getBooleanExtra("isToken", false)
        mBinding.tvFrom.text = bean.from
        mBinding.tvTo.text = bean.to
        mBinding.tvBlockNumber.text = bean.blockNumber
        mBinding.tvHash.text = bean.hash
        // Case is ignored so hex addresses written in mixed case still match; when the viewer's
        // own address sent the transaction, the amount gets a minus sign.
        val isFrom = addressStr.equals(bean.from, ignoreCase = true)
        // Token transfers use `tokenDecimal`, and other transfers use `decimal` with 0 read as 18.
        // For example, a non-token record with `decimal` 0 is scaled by 18 places.
        val decimals = if (isToken) bean.tokenDecimal.toInt() else if (bean.decimal == 0) 18 else bean.decimal
        mBinding.tvAmount.text = (if (isFrom) "-" else "+") + UnitConverter.getBan(BigDecimal(bean.value), decimals) + " " + coin
        // `timeStamp` is in seconds, so "5" becomes 5000 ms.
        mBinding.tvTime.text = TimeUtils.millis2String(bean.timeStamp.toLong() * 1000)
        val bitmap = ClipboardUtil.generateCode(bean.hash, 280, 280)
        mBinding.ivQrCode.setImageBitmap(bitmap)
        // The status is changed only in these two cases: failed, or a receipt status of "1" without
        // an error. Any other combination keeps the layout's default icon and text.
        if (bean.isError == "1") {
            mBinding.ivStatus.setImageResource(R.mipmap.ic_error)
            mBinding.tvStatus.text = getString(R.string.transaction_failed)
        }
        if (bean.txreceipt_status == "1" && bean.isError == "0") {
            mBinding.ivStatus.setImageResource(R.mipmap.ic_success)
            mBinding.tvStatus.text = getString(R.string.transaction_success)
        }
        // Each handler copies the shown text, which equals the bean field set above.
        mBinding.tvFrom.setOnClickListener { v: View? -> ClipboardUtil.CopyText(this, mBinding.tvFrom.text.toString()) }
        mBinding.tvTo.setOnClickListener { v: View? -> ClipboardUtil.CopyText(this, mBinding.tvTo.text.toString()) }
        mBinding.tvHash.setOnClickListener { v: View? -> ClipboardUtil.CopyText(this, mBinding.tvHash.text.toString()) }
        mBinding.viewOnScan.setOnClickListener {
            val viewIntent = Intent()
            // `substring(0, 1)` throws if `from` is empty.
            val firstChar = bean.from.substring(0, 1)
            // Senders starting with "T" open on Tronscan, others on the configured scan site
            if (firstChar == "T") {
                viewIntent.data = Uri.parse("https://tronscan.org/#/transaction/" + bean.hash)
            } else {
                // The scan URL is joined to the path with no separator added; the "GC" symbol uses
                // a "#/tx/" route.
                if (SPUtils.getInstance().getString("symbol") == "GC") {
                    viewIntent.data = Uri.parse(RetrofitClient.getScanUrl() + "#/tx/" + bean.hash)
                } else {
                    viewIntent.data = Uri.parse(RetrofitClient.getScanUrl() + "tx/" + bean.hash)
                }
            }
            viewIntent.action = "android.intent.action.VIEW"
            startActivity(viewIntent)
        }
    }
}
