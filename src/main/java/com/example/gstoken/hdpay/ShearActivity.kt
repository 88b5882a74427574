/*
 * Poster screen that shows the "type" extra as text and as a 280 by 280 code, plus a 100 by 100
 * code, under a transparent, light-mode status bar. Save first requests storage read and write
 * permissions through RxPermissions. Once they are granted, it renders the layout with id ll to a
 * bitmap, inserts it into MediaStore images and shows a success toast.
 */
package com.example.gstoken.hdpay

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import unnamed.ClipboardUtil
import com.blankj.utilcode.util.BarUtils

class ShearActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shear)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)

        val addressText = findViewById<TextView>(R.id.tv_address)
        addressText.text = intent.getStringExtra("type")


        val qrCodeImage = findViewById<ImageView>(R.id.iv_qr_code)
        qrCodeImage.setImageBitmap(
            ClipboardUtil.generateCode(
                intent.getStringExtra(
                    "type"
                ), 280, 280
            )
        )

        val smallCodeImage = findViewById<ImageView>(R.id.iv_small_code)
        // This smaller code is built from a fixed string, not from the intent.
        smallCodeImage.setImageBitmap(ClipboardUtil.generateCode("sadsadas", 100, 100))

        val backButton = findViewById<TextView>(R.id.tv_back)
        backButton.setOnClickListener {
            finish()
        }

        val saveButton = findViewById<TextView>(R.id.tv_save)
        saveButton.setOnClickListener {
            RxPermissions(this@ShearActivity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe {
                if (it) {
                    val poster =
                        findViewById<LinearLayout>(R.id.ll)
                    // The saved image is whatever the LinearLayout with id ll draws at the moment
                    // Save is pressed.
                    val bitmap: Bitmap = ClipboardUtil.viewConversionBitmap(poster)
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        bitmap,
                        "title",
                        "description"
                    )
                    ToastUtils.showShort(getString(R.string.screenshot_success))
                }
            }
        }
    }
}
