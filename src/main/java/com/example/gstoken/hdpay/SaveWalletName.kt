/*
 * Renames the activity's current wallet and writes it into the loaded network record at the
 * activity's wallet index. It then saves that record and shows a success toast.
 */
package com.example.gstoken.hdpay

import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.hdpay.bean.ETHWallet
import com.example.gstoken.hdpay.bean.NetWorkBean

/**
 * 执行保存钱包名字的动作
 */
suspend fun saveWalletName(
    activity: MyPayActivity,
    etName: EditText
) {
    val wallet: ETHWallet
    if (activity.ethWallet != null) {
        wallet = activity.ethWallet!!
        wallet.name = etName.text.toString()
    } else {
        return
    }

    var netWorkBean: NetWorkBean? = null
    // Without a selected network, loads the record looked up by true rather than the one with the
    // stored id.
    if (activity.netWork == null){
        netWorkBean = activity.netWorkDao.getNetWork(true)
    }else{
        netWorkBean = activity.netWorkDao.getNetWork(activity.netWorkId)
    }

    netWorkBean?.ethWallets?.set(activity.walletIndex, wallet)
    activity.netWorkDao.update(netWorkBean!!)

    ToastUtils.showShort(activity.getString(R.string.setwalletnamesuccess))
}
