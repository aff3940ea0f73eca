package com.quametia.sync.ui.wireless.logs

import android.util.Log
import com.quametia.sync.ui.wireless.ILog

/**
 * The ILog that the wireless screens and engines write to: Android's logcat.
 */
object AndroidLog : ILog {
    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}
