/*
 * Shared view-model base that keeps Rx subscriptions in a composite cleared in onCleared, and
 * exposes a single-action click event that layouts fire through onClick.
 */
package com.quametia.sync.base

import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModel
import com.quametia.sync.utils.event.SingleActionEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    var compositeDisposable = CompositeDisposable()
    val onClick = SingleActionEvent<View>()

    fun Disposable.addToCompositeDisposable() {
        compositeDisposable.add(this)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * This posts the clicked view, or null, and observers tell clicks apart by that view.
     */
    open fun onClick(v: View?) {
        onClick.value = v
    }

    /**
     * Compares the device manufacturer case-insensitively, and subclasses may override it.
     */
    open fun isUpPhone() = Build.MANUFACTURER.equals("UNPLUGGED Technologies Ltd.", true)
}
