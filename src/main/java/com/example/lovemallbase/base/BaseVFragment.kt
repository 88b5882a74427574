package com.example.lovemallbase.base

import androidx.databinding.ViewDataBinding
import com.example.lovemallbase.kotlinextend.BaseViewModel

/** A fragment that loads its data once, the first time it is resumed (e.g. a pager's page). */
abstract class BaseVFragment<V : ViewDataBinding, M : BaseViewModel> : BaseFragment<V, M>() {
    private var loaded = false

    abstract fun loadData()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData()
        }
    }
}
