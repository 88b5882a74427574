package com.example.gstoken.widget.scan

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.huawei.hms.ml.scan.ScanStandInActivity

/** Opens the QR scan screen; its text comes back to onActivityResult(4372) as HmsScanBase "scanResult". */
object ScanLauncher {
    const val REQUEST_CODE = 4372

    @JvmStatic
    fun startDefinedActivity(activity: Activity) {
        activity.startActivityForResult(Intent(activity, ScanStandInActivity::class.java), REQUEST_CODE)
    }

    @JvmStatic
    fun startDefinedActivity(fragment: Fragment) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), ScanStandInActivity::class.java), REQUEST_CODE)
    }
}
