/*
 * Inflates the subclass's layout through data binding and binds the lazily created ViewModel under
 * the subclass's variable id. Once the view exists, it subscribes to the ViewModel's UI events and
 * then calls initView. Loading events go to the host activity when it is a BaseActivity, and the
 * finish event closes the host. The startActivity helpers add an optional "id" or "type" extra,
 * and startContainerActivity opens ContainerActivity with the class name of the fragment to show.
 */
package com.example.lovemallbase.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.lovemallbase.kotlinextend.BaseViewModel

/**
 * Base of the app's fragments: the layout's binding, the ViewModel, and the host activity's
 * loading dialogs driven by the ViewModel's uiChangeLiveData.
 */
abstract class BaseFragment<V : ViewDataBinding, M : BaseViewModel> : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: V

    /**
     * Scoped to this fragment, so it is created on first access and kept across configuration
     * changes.
     */
    val mViewModel: M by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int

    abstract fun getViewModelClass(): Class<M>

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // A variable id of -1 skips binding the ViewModel to the layout.
        if (getVariableId() != -1) {
            mBinding.setVariable(getVariableId(), mViewModel)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go in before initView, because events fired before a SingleLiveEvent is
        // observed never reach that observer.
        addObserver()
        initView(savedInstanceState)
    }

    open fun addObserver() {
        mViewModel.uiChangeLiveData.showDialogEvent.observe(viewLifecycleOwner) { showLoading(it) }
        // When the host is not a BaseActivity, the second dialog's events are dropped, not queued.
        mViewModel.uiChangeLiveData.showDialogEvent2.observe(viewLifecycleOwner) { host()?.showLoading2(it) }
        mViewModel.uiChangeLiveData.dismissDialogEvent.observe(viewLifecycleOwner) { hideLoading() }
        mViewModel.uiChangeLiveData.dismissDialogEvent2.observe(viewLifecycleOwner) { host()?.hideLoading2() }
        mViewModel.uiChangeLiveData.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
    }

    private fun host(): BaseActivity<*, *>? = activity as? BaseActivity<*, *>

    fun showLoading() {
        showLoading("")
    }

    fun showLoading(tip: String) {
        // Posted to the main thread, so it can be called from any thread; the host is looked up
        // when the post runs.
        Handler(Looper.getMainLooper()).post { host()?.showLoading(tip) }
    }

    fun hideLoading() {
        Handler(Looper.getMainLooper()).post { host()?.hideLoading() }
    }

    fun startActivity(mClass: Class<*>) {
        startActivity(Intent(requireContext(), mClass))
    }

    fun startActivity(mClass: Class<*>, id: String) {
        startActivity(Intent(requireContext(), mClass).putExtra("id", id))
    }

    fun startActivityWithType(mClass: Class<*>, type: String) {
        startActivity(Intent(requireContext(), mClass).putExtra("type", type))
    }

    open fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        val intent = Intent(requireContext(), ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }
}
