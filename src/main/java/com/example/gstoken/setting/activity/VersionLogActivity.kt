/*
 * Lists version log entries: initView sets up the adapter and starts the request, and the observer
 * registered in addObserver puts the filtered result into the adapter.
 */
package com.example.gstoken.setting.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.gstoken.R
import com.example.lovemallbase.base.BaseActivity
import unnamed.VersionLogAdapter
import unnamed.VersionLogBinding

class VersionLogActivity : BaseActivity<VersionLogBinding, VersionLogViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_version_log



    lateinit var mAdapter: VersionLogAdapter

    /**
     * The observer uses mAdapter, so a value arriving before initView assigns it would throw
     * UninitializedPropertyAccessException.
     */
    override fun addObserver() {
        super.addObserver()
        mViewModel.postLive.observe(this) {
            // A null value or a null list leaves the adapter's current entries as they are.
            if (it != null) {
                // Only entries with sysType 1 are listed
                it.list?.let { list -> mAdapter.setList(list.filter { bean -> bean.sysType == 1 }) }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.title.setTitle(getString(R.string.pay_40))
        mAdapter = VersionLogAdapter()
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }

        // The request is sent only after the adapter exists, so its result has somewhere to go.
        mViewModel.getAppVersionLog()
    }

    override fun getVariableId(): Int = -1

    override fun getViewModelClass(): Class<VersionLogViewModel> = VersionLogViewModel::class.java
}
