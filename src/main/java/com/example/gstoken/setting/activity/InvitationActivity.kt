/*
 * Runs the invitation screen. It shows a QR code and a copy action for a fixed download link, and
 * sets the background from the first banner the view model returns. It can also save the rendered
 * layout to the gallery once storage permissions are granted.
 */
package com.example.gstoken.setting.activity

import android.Manifest
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.lovemallbase.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import unnamed.ClipboardUtil
import unnamed.InvitationBinding
import unnamed.ImageUtils

class InvitationActivity : BaseActivity<InvitationBinding, InvitationViewModel>() {
    override fun getLayoutId(): Int =R.layout.activity_invitation

    override fun getVariableId(): Int=-1

    override fun getViewModelClass(): Class<InvitationViewModel> =InvitationViewModel::class.java

    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this){
            if (it!=null&&!it.list.isNullOrEmpty()){
                // Only the first banner's image is used. A null or empty list leaves the
                // background unchanged.
                ImageUtils.loaderBg(this,it.list[0].img,mBinding.bg)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The QR bitmap is requested at 110 by 110 and encodes the same link that copyLink copies.
        mBinding.qrCode.setImageBitmap( ClipboardUtil.generateCode("https://download.wallet.example/",110,110))
        mViewModel.getBannerListByLocationTypeId()
        mBinding.copyLink.setOnClickListener{
            ClipboardUtil.CopyText(this,"https://download.wallet.example/")
        }
        mBinding.saveImage.setOnClickListener {
            // The bar is hidden while the view is drawn into the bitmap and shown again after
            // saving, or when saving is not allowed.
            mBinding.bottomBar.visibility=View.GONE
            RxPermissions(this)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    // The value is true only when every requested permission is granted. Otherwise
                    // nothing is saved.
                    if (it) {
                        // The rl layout is drawn while bottomBar is gone, so the bar is left out
                        // of the saved image.
                        val bitmap = ClipboardUtil.viewConversionBitmap(mBinding.rl)
                        // The image is inserted into the system gallery with a fixed title and
                        // description, and the toast follows the call.
                        MediaStore.Images.Media.insertImage(contentResolver, bitmap, "title", "description")
                        ToastUtils.showShort(getString(R.string.picture_has_been_saved_to_the_album))
                    }
                    mBinding.bottomBar.visibility=View.VISIBLE
                }
        }
    }
}
