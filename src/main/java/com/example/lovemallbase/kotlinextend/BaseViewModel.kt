package com.example.lovemallbase.kotlinextend

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels: asks the screen that observes uiChangeLiveData to show or hide
 * its loading dialogs or to finish. The calls may come from any thread.
 */
open class BaseViewModel : ViewModel() {

    val uiChangeLiveData = UIChangeLiveData()

    fun showLoading(tip: String = "") = uiChangeLiveData.showDialogEvent.postValue(tip)

    fun showLoading2(tip: String = "") = uiChangeLiveData.showDialogEvent2.postValue(tip)

    fun hideLoading() = uiChangeLiveData.dismissDialogEvent.postValue(Unit)

    fun hideLoading2() = uiChangeLiveData.dismissDialogEvent2.postValue(Unit)

    fun finish() = uiChangeLiveData.finishEvent.postValue(Unit)

    class UIChangeLiveData {
        val showDialogEvent = SingleLiveEvent<String>()
        val showDialogEvent2 = SingleLiveEvent<String>()
        val dismissDialogEvent = SingleLiveEvent<Unit>()
        val dismissDialogEvent2 = SingleLiveEvent<Unit>()
        val finishEvent = SingleLiveEvent<Unit>()
    }

    /** An event delivered once: an observer that subscribes later does not get it again. */
    class SingleLiveEvent<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            var seen = version
            super.observe(owner) {
                if (seen != version) {
                    seen = version
                    observer.onChanged(it)
                }
            }
        }
    }
}
