/*
 * Displays one notice passed in the intent as a serialized MessageListBean under the key "bean".
 * Type 2 treats content as a URL, loads it behind a loading indicator and hides title and time.
 * Any other type shows title and time and renders content as inline HTML.
 */
package com.example.gstoken.setting.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.MessageListBean
import com.example.lovemallbase.base.BaseActivity
import unnamed.ActivityNoticeWebBinding
import unnamed.NoticeWebViewModel

class NoticeWebActivity : BaseActivity<ActivityNoticeWebBinding, NoticeWebViewModel>() {
    lateinit var  messageListBean:MessageListBean
    override fun getLayoutId(): Int {
        return R.layout.activity_notice_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing or of another type, because messageListBean is
        // non-null.
        messageListBean = intent.getSerializableExtra("bean") as MessageListBean
        val settings: WebSettings = mBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        if (messageListBean.type== 2){
            showLoading()
            mBinding.tvTitle.visibility = View.GONE
            mBinding.tvTime.visibility = View.GONE
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mBinding.webView.webViewClient = WebViewClient()
            mBinding.webView.webChromeClient = object : WebChromeClient(){
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The loader is hidden once progress passes 80 (for example at 81) without
                    // waiting for 100, and later callbacks call hideLoading again.
                    if (newProgress>80)
                    hideLoading()
                }

            }
            mBinding.webView.loadUrl(messageListBean.content)
        }else{
            mBinding.tvTime.text = messageListBean.createTime
            mBinding.tvTitle.text = messageListBean.title
            mBinding.webView.settings.defaultTextEncodingName = "utf-8"
            // The content is rendered as an HTML string rather than fetched; with a null base URL
            // the page resolves against about:blank.
            mBinding.webView.loadDataWithBaseURL(
                null, messageListBean.content, "text/html", "utf-8", null
            )
        }
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<NoticeWebViewModel> {
        return NoticeWebViewModel::class.java
    }
}
