/*
 * Relays each result this ResultReceiver gets, on the thread of the handler passed in, to whatever
 * listener is currently set.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class FileTransportResultReceiver(handler: Handler) : ResultReceiver(handler) {

    private var receiver: Receiver? = null

    fun getReceiver(): Receiver? = receiver

    fun setReceiver(receiver: Receiver?) {
        this.receiver = receiver
    }

    interface Receiver {
        fun onReceiveResult(resultCode: Int, resultData: Bundle)
    }

    /**
     * With no listener set, the result is silently discarded.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        receiver?.apply {
            onReceiveResult(resultCode, resultData)
        }
    }
}
