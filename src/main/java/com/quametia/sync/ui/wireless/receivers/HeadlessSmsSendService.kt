package com.quametia.sync.ui.wireless.receivers

import android.app.Service
import android.os.IBinder

class HeadlessSmsSendService : Service() {

    override fun onBind(intent: android.content.Intent?): IBinder? {
        TODO("Not yet implemented")
    }
}
