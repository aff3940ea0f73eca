/*
 * Adapts the callback-based startActivityResult to an RxJava 3 Single that emits the result code
 * and returned Intent, and the Fragment variant delegates to its host activity.
 */
package com.almero.tuiutils.actresult

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single

fun FragmentActivity.startActivityResultRx3(targetActivityIntent: Intent): Single<Pair<Int, Intent?>> {
    return Single.create { emitter ->
        val startSingle = Runnable {
            startActivityResult(this, targetActivityIntent, {
                // The disposal checks drop a late result or error that arrives after the
                // subscriber has unsubscribed.
                if (!emitter.isDisposed) {
                    emitter.onError(Throwable(it))
                }
            }) { resultCode, data ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(resultCode to data)
                }
            }
        }
        // The launch always happens on the main thread: it runs directly when already there, and
        // otherwise is posted through runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            startSingle.run()
        } else {
            runOnUiThread(startSingle)
        }

    }
}

fun Fragment.startActivityResultRx3(targetActivityIntent: Intent): Single<Pair<Int, Intent?>> {
    // Without a host activity, the Single fails at once instead of launching anything.
    return this.activity?.startActivityResultRx3(targetActivityIntent) ?: Single.error(
        Throwable("Fragment's parent activity is null.")
    )
}
