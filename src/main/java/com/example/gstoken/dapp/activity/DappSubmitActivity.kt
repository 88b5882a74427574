/*
 * Runs a two-step form for submitting a dapp. The first step collects name, logo, account,
 * contact, link and description, and the second collects personal details. Submit passes all of
 * these, plus the selected chain and type ids, to the view model. Chain and type lists are
 * requested at startup and arrive through LiveData observers, which fill the two spinners and
 * preset chainId and typeId to the first entries. A picked logo is shown, compressed and uploaded,
 * and the upload result sets imageUrl, which step one requires before moving on.
 */
package com.example.gstoken.dapp.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ScrollView
import com.blankj.utilcode.util.ToastUtils
import com.example.gstoken.R
import com.example.gstoken.hdpay.bean.AllChainBean
import com.example.gstoken.hdpay.bean.DappTypeBean
import com.example.lovemallbase.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import unnamed.CompressCallback
import unnamed.DappSubmitBinding
import unnamed.ImageCompressor
import unnamed.ImageUtils
import unnamed.LanguageUtils
import unnamed.PermissionConstants
import java.io.File

class DappSubmitActivity : BaseActivity<DappSubmitBinding, DappSubmitViewModel>(), AdapterView.OnItemSelectedListener{

    /**
     * Id of the chain chosen in the chain spinner; it stays 0 until the chain list arrives with at
     * least one entry.
     */
    var chainId = 0
    /**
     * Set only by the upload observer, so the logo counts as missing for step one until its upload
     * reports back.
     */
    private var imageUrl = ""
    var listDappType:MutableList<DappTypeBean> = mutableListOf()
    var listChain:MutableList<AllChainBean> = mutableListOf()
    /**
     * Sent to the view model as a string; it starts at "1" and is replaced by the first type's id
     * once the type list loads.
     */
    var typeId = "1"



    override fun getLayoutId(): Int {
        return R.layout.activity_submit_dapp
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both requests answer through postAllLive and appTypeLive in addObserver, which build the
        // spinner adapters.
        mViewModel.getAllChain()
        mViewModel.getDappTypeList()
        // Only when the locale is exactly "en" do three hints switch to alternate strings; any
        // other locale keeps the layout's hints.
        if(LanguageUtils.getLocale() == "en"){
            mBinding.etName.hint = getString(R.string.dapp_name_tip_other)
            mBinding.etLink.hint = getString(R.string.url_tip_other)
            mBinding.etDescription.hint = getString(R.string.description_tip_other)
        }

        // Validate the first step before showing the second one
        mBinding.btnNext.setOnClickListener{
            if (TextUtils.isEmpty(mBinding.etName.text)) {
                ToastUtils.showShort(getString(R.string.name_tip))
                return@setOnClickListener
            }
            if (imageUrl.isEmpty()) {
                ToastUtils.showShort(getString(R.string.logo_tip))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etAccount.text)) {
                ToastUtils.showShort(getString(R.string.dapp_account_tip))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etContact.text)) {
                ToastUtils.showShort(getString(R.string.dapp_contact_tip))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etLink.text)) {
                ToastUtils.showShort(getString(R.string.dapp_link_tip))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etDescription.text)) {
                ToastUtils.showShort(getString(R.string.dapp_description_tip))
                return@setOnClickListener
            }

            // The two steps are separate layouts inside one scroll view, so scrolling up brings
            // the top of the newly shown step into view.
            mBinding.layoutStepOne.visibility = View.GONE
            mBinding.layoutStepTwo.visibility = View.VISIBLE
            mBinding.scrollView.pageScroll(ScrollView.FOCUS_UP)
        }

        mBinding.btnBack.setOnClickListener{ finish() }

        mBinding.btnPrevious.setOnClickListener{
            mBinding.layoutStepTwo.visibility = View.GONE
            mBinding.layoutStepOne.visibility = View.VISIBLE
            mBinding.scrollView.pageScroll(ScrollView.FOCUS_UP)
        }

        mBinding.btnSubmit.setOnClickListener{
            // Only last and first name are checked here; email, phone, company, title, country and
            // remark are sent as typed, possibly empty.
            if (TextUtils.isEmpty(mBinding.etLastName.text)) {
                ToastUtils.showShort(getString(R.string.last_name_tip))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etFirstName.text)) {
                ToastUtils.showShort(getString(R.string.first_name_tip))
                return@setOnClickListener
            }
            // Every argument after chainId is a string, so the order here must match dappSubmit's
            // parameters exactly, because a swapped pair would still compile.
            mViewModel.dappSubmit(
                chainId,
                mBinding.etName.text.toString(),
                imageUrl,
                mBinding.etAccount.text.toString(),
                mBinding.etContact.text.toString(),
                mBinding.etLink.text.toString(),
                mBinding.etDescription.text.toString(),
                typeId,
                mBinding.etLastName.text.toString(),
                mBinding.etFirstName.text.toString(),
                mBinding.etEmail.text.toString(),
                mBinding.etPhone.text.toString(),
                mBinding.etCompany.text.toString(),
                mBinding.etTitle.text.toString(),
                mBinding.etCountry.text.toString(),
                mBinding.etRemark.text.toString()
            )
        }


        mBinding.logo.setOnClickListener{
            // Storage permission is requested on each tap, and the picker opens only when every
            // requested permission is granted.
            RxPermissions(this).request(*PermissionConstants.PERMISSIONS_STORAGE)
                .subscribe { granted ->
                    if (granted) {

                        // ACTION_GET_CONTENT with an image MIME type lets any content provider
                        // return an image Uri, which is read back in onActivityResult.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        startActivityForResult(intent, 6)
                    }
                }
        }
    }



    override fun getVariableId(): Int {
        return -1
    }

    override fun getViewModelClass(): Class<DappSubmitViewModel> {
        return DappSubmitViewModel::class.java
    }

    override fun addObserver() {
        super.addObserver()
        mViewModel.apply {
            // Fires when the submission succeeds; the activity closes right after the toast.
            helpLive.observe(this@DappSubmitActivity) {
                ToastUtils.showShort(getString(R.string.dapp_success_tip))
                finish()
            }
            upLive.observe(this@DappSubmitActivity) {
                ToastUtils.showShort(getString(R.string.dapp_logo_tip))
                // A null upload result resets imageUrl to empty, which keeps the first step
                // blocked.
                imageUrl = it ?: ""
            }
            postAllLive.observe(this@DappSubmitActivity) {
                it?.apply {
                    // listChain is replaced before the adapter is built from it, so spinner
                    // positions match its indices in onItemSelected.
                    listChain = list
                    val nameList = mutableListOf<String>()
                    for (item in listChain) {
                        nameList.add(item.chainName)
                    }
                    if (listChain.isNotEmpty()) {
                        // A spinner shows position 0 by default, so presetting chainId here keeps
                        // it matching the visible entry before any selection callback runs.
                        chainId = listChain[0].id
                    }
                    val adapter =
                        ArrayAdapter(this@DappSubmitActivity, android.R.layout.simple_spinner_item, nameList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    mBinding.spinnerChain.adapter = adapter
                    // Chain selections go to the activity's own onItemSelected, while the type
                    // spinner gets a separate anonymous listener below.
                    mBinding.spinnerChain.onItemSelectedListener = this@DappSubmitActivity
                }

            }

            appTypeLive.observe(this@DappSubmitActivity){
                it?.apply {
                    listDappType = list as MutableList<DappTypeBean>
                    val nameList = mutableListOf<String>()
                    for (item in listDappType) {
                        nameList.add(item.projectType)
                    }
                    if (listDappType.isNotEmpty()) {
                        // For example, if the first type has id 3, typeId becomes "3" until
                        // another type is picked.
                        typeId = listDappType[0].id.toString()
                    }
                    val adapter =
                        ArrayAdapter(this@DappSubmitActivity, android.R.layout.simple_spinner_item, nameList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    mBinding.spinnerType.adapter = adapter
                    mBinding.spinnerType.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Positions match listDappType indices because the name list was built
                            // from it in the same order.
                            typeId = listDappType[position].id.toString()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                    }
                }

            }


        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Maps the spinner position straight to listChain; picking the second name, for example,
        // sets chainId to listChain[1].id.
        chainId = listChain[position].id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned Intent carrying a data Uri is handled as the chosen logo.
        if (data != null) {
            val selectedImage = data.data
            if (selectedImage != null) {
                // The picked image is displayed at once, while imageUrl stays unchanged until
                // upLive reports the uploaded address.
                ImageUtils.loaderUri(this, selectedImage, mBinding.logo)
                // The compressed file, not the original Uri, is what gets uploaded.
                ImageCompressor.compressUri(
                    this,
                    selectedImage,
                    500,
                    object : CompressCallback{
                        override fun onStart() {
                        }

                        override fun onSuccess(file: File?) {
                            // The view model uploads the file, and its result comes back through
                            // upLive.
                            mViewModel.upFile(file!!)
                        }

                        override fun onError(e: Throwable?) {
                            // A compression failure only shows the error's message and leaves
                            // imageUrl as it was, so step one still asks for a logo if none was
                            // uploaded before.
                            ToastUtils.showShort(e?.message)
                        }

                    }
                )
            }
        }
    }

}
