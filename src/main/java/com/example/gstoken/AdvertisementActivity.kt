/*
 * Shows a full-screen advertisement image with a five-second countdown, then moves the user on.
 * Each tick of the countdown updates the timer label. Either the end of the countdown or a tap on
 * the label calls startBinding. startBinding reads the wallet database in a coroutine and opens
 * the main or binding screen as a fresh task.
 */
package com.example.gstoken

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.gstoken.hdpay.BindingActivity
import com.example.gstoken.hdpay.util.ETHWalletDatabase
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.BarUtils
import unnamed.ImageUtils

class AdvertisementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advertisement_activity)
        // Transparent status bar with light mode on, so the status bar icons are drawn dark over
        // the image.
        BarUtils.setStatusBarColor(this@AdvertisementActivity, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this@AdvertisementActivity, true)
        // The "img" extra must be present and hold the image's address. A missing extra throws here.
        val image = intent.getStringExtra("img")!!
        val background = findViewById<ImageView>(R.id.bg)
        // The callback receives the loaded bitmap and passes it with the bg view to
        // ImageUtils.loader.
        ImageUtils.loadImageBitmap(this, image) { bitmap -> ImageUtils.loader(this, bitmap, background) }

        // 5000 ms in total with a tick every 1000 ms. The field is assigned before start, because
        // startBinding cancels it.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                startBinding()
            }


            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.timer).apply {
                    // Integer division truncates, so 4,980 ms remaining shows the tips text
                    // followed by 4.
                    text = getString(R.string.jump_tips) + millisUntilFinished / 1000
                }
            }

        }
        countDownTimer.start()
        findViewById<TextView>(R.id.timer).setOnClickListener {
            startBinding()
        }
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: CountDownTimer

    // Opens the main screen if any network already has a wallet, otherwise the binding screen
    fun startBinding() {
        // Leaves once: the countdown stops and the timer takes no further taps.
        countDownTimer.cancel()
        findViewById<TextView>(R.id.timer).isClickable = false
        lifecycleScope.launch {
            var hasWallet = false
            // The result is true if at least one network has a non-empty ethWallets list. For
            // example, networks with 0 and 2 wallets give true. A null result or null lists count
            // as no wallet.
            ETHWalletDatabase.getInstance().netWorkDao.getAllNetWork()
                ?.forEach { netWorkBean ->
                    netWorkBean.ethWallets?.size?.let {
                        if (it > 0) {
                            hasWallet = true
                        }
                    }
                }
            if (!hasWallet) {
                val intent = Intent(this@AdvertisementActivity, BindingActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the existing task, so Back cannot return to
                // this screen.
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)

                startActivity(intent)
            } else {
                val intent = Intent(this@AdvertisementActivity, MainActivity::class.java)
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            finish()
        }
    }

}
