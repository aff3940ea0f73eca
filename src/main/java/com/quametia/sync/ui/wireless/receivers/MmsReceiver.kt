package com.quametia.sync.ui.wireless.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
       TODO("Not yet implemented")
    }
}
