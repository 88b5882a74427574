/*
 * Runs the app's about screen. On start it asks the view model for the newest published version.
 * When that record arrives, the observer stores it in appVersionLog, shows or hides a new-version
 * tip, and writes the installed version name. Clicks open the version log, open a bundled
 * agreement page chosen by locale, or check for updates against the stored record.
 */
package com.example.gstoken.setting.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.AppVersionLogBean
import com.example.gstoken.hdpay.bean.MessageListBean
import com.example.gstoken.util.AppDownloader
import com.example.lovemallbase.base.BaseActivity
import unnamed.AboutBinding
import unnamed.LanguageUtils
import unnamed.UpdateDialogHelper

class AboutActivity : BaseActivity<AboutBinding, AboutViewModel>() {

    /**
     * This is set only by the observer. It stays null until the request delivers a record, so
     * clicks on checkUpdate do nothing before then.
     */
    private var appVersionLog: AppVersionLogBean? = null
    override fun getLayoutId(): Int = R.layout.activity_about

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<AboutViewModel> = AboutViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        // Null emissions are skipped, so the tip and the label keep whatever state they had.
        mViewModel.postLive.observe(this) {
            if (it!=null){
                appVersionLog=it
                if (!TextUtils.isEmpty( it.version)){
                    // versions are compared as numbers with the dots removed
                    val serverVersion =it.version.replace(".","").toInt()
                     val appVersion =AppUtils.getAppVersionName().replace(".","").toInt()
                     // For example, a server version of 1.2.4 becomes 124 and an installed 1.2.3
                     // becomes 123, so the tip is shown.
                     if (serverVersion>appVersion){
                         mBinding.newVersionTip.visibility=View.VISIBLE
                     }else{
                         // An equal or older server version hides the tip, as does an empty
                         // version below.
                         mBinding.newVersionTip.visibility=View.GONE
                     }
                }else{
                    mBinding.newVersionTip.visibility=View.GONE
                }

                // The label is rebuilt on every non-null record from the version string resource,
                // a literal V and the installed version name.
                mBinding.versionName.text=getString(R.string.version)+"V"+ AppUtils.getAppVersionName()

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.versionLog.setOnClickListener {
            startActivity(VersionLogActivity::class.java)
        }
        // The result of this call comes back through the postLive observer set up in addObserver.
        mViewModel.getAppVersionLog()
        mBinding.serviceAgreement.setOnClickListener{
            // The page is a bundled asset: the Chinese file when the locale is exactly "zh", and
            // the English file for any other locale.
            startActivity(Intent(this,NoticeWebActivity::class.java).apply {
                putExtra("bean",
                    MessageListBean(
                        if (LanguageUtils.getLocale() == "zh") "file:///android_asset/server_cn.htm" else "file:///android_asset/server_en.htm", "",
                        0, "", "", 2,true
                    )
                )
            })
        }
        mBinding.checkUpdate.setOnClickListener{
            // This repeats the observer's dot-stripped numeric comparison, using the last record
            // received.
            appVersionLog?.let {
                if (!TextUtils.isEmpty( it.version)){
                    val serverVersion =it.version.replace(".","").toInt()
                    val appVersion =AppUtils.getAppVersionName().replace(".","").toInt()
                    if (serverVersion>appVersion){
                        // The dialog is given the version, the content and isMust as text. Its
                        // callback starts the download with downUrl, the version and the dialog
                        // itself.
                        LanguageUtils.getLocale().let { s ->
                           it.content
                        }.let { it1 ->
                            UpdateDialogHelper.showUpdate(this ,it.version ,
                                it.content,
                                it.isMust.toString() ){ alertDialog: Dialog ->
                                AppDownloader.downloadApp(this ,it.downUrl ,it.version,alertDialog )
                            }
                        }
                    }else{
                        // The same toast is shown when the server version is not newer and when it
                        // is empty.
                        ToastUtils.showShort(getString(R.string.latest_version_needs_update))
                    }
                }else{
                    ToastUtils.showShort(getString(R.string.latest_version_needs_update))
                }
            }
        }
    }

}
