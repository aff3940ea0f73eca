package com.quametia.sync.ui.wireless.receivers

import android.app.Service
import android.os.IBinder

class HeadlessSmsSendService : Service() {

    // Only started, for "respond via message"; nothing binds to it.
    override fun onBind(intent: android.content.Intent?): IBinder? = null
}
