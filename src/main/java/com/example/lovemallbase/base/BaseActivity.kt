/*
 * Base activity for screens that pair a DataBinding layout with a BaseViewModel. onCreate forces
 * portrait, sets a white status bar with dark icons, inflates the layout, binds the view model,
 * registers observers, calls initView and then applies the saved language. Events from the view
 * model's uiChangeLiveData open and close two separate loading dialogs and can finish the
 * activity. Each dialog is kept together with its tip text and rebuilt only when that text
 * changes. Subclasses supply the layout id, the binding variable id, the view model class and
 * initView.
 */
package com.example.lovemallbase.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.lovemallbase.R
import com.example.lovemallbase.kotlinextend.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ClipboardUtil
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import java.util.Locale

abstract class BaseActivity<V: ViewDataBinding, M:BaseViewModel> : AppCompatActivity() {
    //布局View
    lateinit var mBinding: V
    private var dialog: Dialog? = null
    private var dialog2: Dialog? = null

    /**
     * Public access to the private type field; dispatchTouchEvent reads it on each touch down.
     */
    var keyboardMode: Int
        get() = type
        set(value) {
            type = value
        }

    private var type = 0

    // 上次弹窗显示的提示文字
    private var dialogTip = ""
    private var dialogTip2 = ""



    //ViewModel
    val mViewModel: M by lazy {
        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes. It is created on first use, in onCreate at setVariable or in
        // addObserver.
        ViewModelProvider(this).get(getViewModelClass())
    }

    abstract fun getLayoutId(): Int

    /**
     * Return -1 when the layout has no view-model variable; onCreate then skips setVariable.
     */
    abstract fun getVariableId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun getViewModelClass(): Class<M>


    fun getAppString(id:Int):String {
        return BaseApplication.getInstance().getString(id)
    }


    /**
     * Writes locale.language under the "language" key and updates the shared Resources
     * configuration in place. Text already inflated keeps its old language; only later resource
     * lookups see the change.
     */
    private fun saveLocale(
        activity: Activity,
        locale: Locale,
        languageType: Int,
    ) {
        SPUtils.getInstance().put("language", locale.language)
        val resources = activity.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        activity.createConfigurationContext(configuration)
    }

    /**
     * ViewModel数据监听
     */
    open fun addObserver() {

        // Because these observers are tied to this activity's lifecycle, events reach the dialogs
        // only while the screen is active, and the observers are removed on destroy.
        mViewModel.uiChangeLiveData.showDialogEvent.observe(this) { s -> showLoading(s)}
        mViewModel.uiChangeLiveData.showDialogEvent2.observe(this) { s -> showLoading2(s)}
        mViewModel.uiChangeLiveData.dismissDialogEvent.observe(this) { hideLoading()}
        mViewModel.uiChangeLiveData.dismissDialogEvent2.observe(this) { hideLoading2()}
        // 关闭界面
        mViewModel.uiChangeLiveData.finishEvent.observe(this) { finish() }
    }

    /**
     * Making the design_bottom_sheet container transparent lets only popView's own background
     * show. The caller shows the returned dialog.
     */
    fun baseDialog(activity: Activity, popView: View): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogStyle)
        sheetDialog.setContentView(popView)
        val sheetWindow:Window = sheetDialog.window!!
        val bottomSheet = sheetWindow.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        return sheetDialog
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // keyboardMode is 0 by default, so the keyboard is hidden on every touch down. Any other
            // value turns this off.
            if (keyboardMode == 0) {
                ClipboardUtil.hideKeyboard(ev, currentFocus, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 关闭加载中弹窗
     */
    fun hideLoading() {
        // Only dismisses. The dialog and dialogTip stay cached, so a later showLoading with the
        // same tip shows this instance again.
        dialog?.let {dialog->
            if (dialog.isShowing)
                dialog.dismiss()
        }
    }

    fun hideLoading2() {
        dialog2?.let {dialog->
            if (dialog.isShowing)
                dialog.dismiss()
        }
    }

    override fun onDestroy() {
        // The loading dialogs go with the activity, so their windows do not leak.
        hideLoading()
        hideLoading2()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖向屏幕
        BarUtils.setStatusBarColor(this,ColorUtils.getColor(R.color.white))
        //状态栏变黑
        BarUtils.setStatusBarLightMode(this, true)

        // 使用DataBinding绑定布局文件
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        // -1 is the sentinel for no binding variable, as set by getVariableId.
        if (getVariableId() != -1) {
            mBinding.setVariable(getVariableId(), mViewModel)
        }


        // Observers are registered before initView runs.
        addObserver()
        initView(savedInstanceState)
        // If no language was saved, SPUtils returns an empty string, so the !! holds. "en" selects
        // Locale.US and "zh" selects SIMPLIFIED_CHINESE, which stores "zh" back. Any other
        // non-empty code leaves the configuration unchanged. An empty value falls back to Chinese
        // and saves "zh", so the next start takes the "zh" branch.
        val language: String? = SPUtils.getInstance().getString("language")
        if (language!!.isNotEmpty()) {
            val languageCode: String? = SPUtils.getInstance().getString("language")
            if (languageCode == "en") {
                saveLocale(this, Locale.US, 0)
            } else if (languageCode == "zh") {
                saveLocale(this, Locale.SIMPLIFIED_CHINESE, 0)
            }
        } else {
            saveLocale(this, Locale.SIMPLIFIED_CHINESE, 0)
        }
    }

    fun showLoading() {
        showLoading("")
    }

    @SuppressLint("InflateParams")
    fun showLoading(tip:String) {
        // A new dialog is built only when none exists yet or the tip text changed. Repeating
        // showLoading("A") reuses and re-shows the same dialog, while a later showLoading("B")
        // closes it and builds a fresh one.
        if (dialog==null || dialogTip != tip){
            dialog?.dismiss()
            dialogTip = tip
            dialog =  Dialog(this, R.style.showDialog)
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.dialog_app_loading, null, false)
            Glide.with(this).asGif().load(R.mipmap.witpay_loding)
                .into(inflate.findViewById<ImageView>(R.id.loading_iv))
            val textView = inflate.findViewById<TextView>(R.id.loading_tv)
            // An empty tip shows the default loading string, but dialogTip still holds "", so the
            // next showLoading("") reuses this dialog.
            if (tip.isEmpty())textView.text = getString(R.string.brvah_loading) else textView.text = tip
            dialog?.setContentView(
                inflate,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
        }
        dialog?.let {
            it.show()
        }
    }

    @SuppressLint("InflateParams")
    fun showLoading2(tip:String = "") {
        // Works the same caching way as showLoading, but with its own layout, GIF and default
        // text. This dialog can be open alongside the first one.
        if (dialog2==null || dialogTip2 != tip){
            dialog2?.dismiss()
            dialogTip2 = tip
            dialog2 =  Dialog(this, R.style.showDialog)
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.dialog_app_show, null, false)
            Glide.with(this).asGif().load(R.mipmap.rpc_loading)
                .into(inflate.findViewById<ImageView>(R.id.loading_iv))
            val textView = inflate.findViewById<TextView>(R.id.loading_tv)
            if (tip.isEmpty())textView.text = getString(R.string.loading) else textView.text = tip
            dialog2?.setContentView(
                inflate,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            // Only outside touches are blocked; the back key can still cancel this dialog.
            dialog2?.setCanceledOnTouchOutside(false)
        }
        dialog2?.let {
            it.show()
        }
    }




    /**
     * 添加跳转封装
     */
    fun startActivity(mClass: Class<*>) {
        val intent = Intent(this, mClass)
        startActivity(intent)
    }

    /**
     * Starts ContainerActivity with the name under the "fragment" extra. The "bundle" extra is
     * added only when bundle is not null.
     */
    open fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    fun startActivity(mClass: Class<*>, type: String) {
        val intent = Intent(this, mClass)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    fun startActivity(mClass: Class<*>, id: Int) {
        val intent = Intent(this, mClass)
        // The id travels as a String extra, for example 42 becomes "42", so the receiver must read
        // it with getStringExtra("id").
        intent.putExtra("id", id.toString())
        startActivity(intent)
    }
}
