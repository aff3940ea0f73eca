/*
 * Two-level logging contract where the error throwable defaults to null.
 */
package com.quametia.sync.ui.wireless

interface ILog {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String, throwable: Throwable? = null)
}
