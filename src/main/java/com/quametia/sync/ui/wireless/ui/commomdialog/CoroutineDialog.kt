package com.quametia.sync.ui.wireless.ui.commomdialog

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The answer of a dialog that the user may also cancel.
 */
interface DialogCancelableResultCallback<T> {
    fun onResult(t: T)
    fun onCancel()
}

/**
 * Resumes a suspended caller with the dialog's answer, or with null when it is cancelled.
 */
class CoroutineDialogCancelableResultCallback<T>(
    private val continuation: CancellableContinuation<T?>
) : DialogCancelableResultCallback<T> {
    override fun onResult(t: T) {
        if (continuation.isActive) continuation.resume(t)
    }

    override fun onCancel() {
        if (continuation.isActive) continuation.resume(null)
    }
}

/**
 * Shows df at once and dismisses it when the waiting coroutine is cancelled. Returns false when the
 * fragment manager can't show it (for example after its state is saved or it is destroyed).
 */
fun coroutineShowSafe(
    fm: FragmentManager,
    df: DialogFragment,
    tag: String,
    continuation: CancellableContinuation<*>,
): Boolean = try {
    df.show(fm, tag)
    continuation.invokeOnCancellation {
        Handler(Looper.getMainLooper()).post { df.dismissAllowingStateLoss() }
    }
    true
} catch (e: Throwable) {
    false
}
