/*
 * Launch screen that applies the saved language, shows the version, and asks the view model for a
 * banner while a 2-second timer runs. If postLive delivers a post, its image is loaded and the
 * advertisement screen opens with the image address and link. If postLive delivers null, or the
 * timer fires, startBinding opens the main or binding screen. onDestroy clears the handler so a
 * pending delayed call does not run after the activity is gone.
 */
package com.example.gstoken

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import com.example.lovemallbase.base.BaseActivity
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.ActivitySplashBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.ImageUtils
import unnamed.LanguageUtils

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun getLayoutId(): Int = R.layout.home_sp_activity

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        // The observer is bound to this activity's lifecycle.
        mViewModel.postLive.observe(this) {
            it?.let {
                // The bitmap is ignored. The callback only opens the advertisement once loading
                // completes.
                ImageUtils.loadImageBitmap(this,it.img) { _ ->
                    val intent = Intent(this, AdvertisementActivity::class.java)
                    // The image's address, not the bitmap: a large picture would not fit in an
                    // Intent. AdvertisementActivity loads it from the address again.
                    intent.putExtra("img",it.img)
                    intent.putExtra("url",it.link)
                    startActivity(intent)
                    finish()
                }
            } ?: run {
                // With no post, routing is the same as when the timer fires.
                startBinding()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the delayed startBinding.
        handler.removeCallbacksAndMessages(null)
    }
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this@SplashActivity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this@SplashActivity, true)
        // SPUtils returns an empty string when the key is missing, so the default is Simplified
        // Chinese. A saved "en" gives Locale.US and "zh" gives Simplified Chinese. Any other value
        // leaves the locale unchanged.
        if (SPUtils.getInstance().getString("language").isNotEmpty()){
            SPUtils.getInstance().getString("language").let {
                when(it){
                    "en"->{
                        LanguageUtils.saveLocale(this@SplashActivity,Locale.US,0)
                    }

                    "zh"->{
                        LanguageUtils.saveLocale(this@SplashActivity,Locale.SIMPLIFIED_CHINESE,0)
                    }
                }
            }
        }else{
            LanguageUtils.saveLocale(this@SplashActivity,Locale.SIMPLIFIED_CHINESE,0)
        }
        mBinding.tvVersion.text = getString(R.string.version_num)
        // The result arrives through postLive, which is observed in addObserver.
        mViewModel.getBannerListByLocationTypeId()
        // The handler must exist before postDelayed and before onDestroy reads it.
        handler = Handler(Looper.getMainLooper())
        //延时2秒
        handler.postDelayed({
            startBinding()
        },2000)
    }
    lateinit var handler:Handler
    // Opens the main screen if any network already has a wallet, otherwise the binding screen
    fun startBinding() {
        // Unlike AdvertisementActivity's version, there is no countdown to cancel here. The
        // coroutine runs in lifecycleScope and is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            var hasWallet = false
            // A null list skips the loop, so hasWallet stays false and the binding screen opens.
            ETHWalletDatabase.getInstance().netWorkDao.getAllNetWork()
                ?.forEach { netWorkBean ->
                    netWorkBean.ethWallets?.size?.let {
                        if (it > 0) {
                            hasWallet = true
                        }
                    }
                }
            if (!hasWallet) {
                val intent = Intent(this@SplashActivity, BindingActivity::class.java)
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)

                startActivity(intent)
            } else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            // The splash is finished after starting either screen.
            finish()
        }

    }
}
