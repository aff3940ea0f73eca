/*
 * Suspends until a TextInputDialog shown on this FragmentManager answers through a
 * continuation-backed callback; if the dialog cannot be shown, the result is null.
 */
package com.quametia.sync.ui.wireless.ui.commomdialog

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun FragmentManager.showTextInputDialogSuspend(hintText: String): String? {
    return suspendCancellableCoroutine { continuation ->
        val isShowSuccess: Boolean = coroutineShowSafe(
            fm = this,
            df = TextInputDialog(hintText, callback = CoroutineDialogCancelableResultCallback(continuation)),
            tag = "TextInputDialog#" + System.currentTimeMillis(),
            continuation = continuation,
        )
        // No dialog exists to resume the coroutine, so it must be resumed here or it stays
        // suspended.
        if (!isShowSuccess) {
            continuation.resume(null)
        }
    }
}
