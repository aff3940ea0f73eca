/*
 * Logs the MIME type of each MMS push broadcast, and neither parses nor stores the message.
 */
package com.quametia.sync.ui.wireless.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class MmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
       Log.d("MmsReceiver", "MMS push received: ${intent?.type}")
    }
}
