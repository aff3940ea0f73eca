package com.quametia.sync.ui.wireless.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import android.util.Log

class SMSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A null action fails this comparison, so such broadcasts are ignored.
        if (intent.action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            val bundle = intent.extras
            var msgs: Array<SmsMessage?>? = null

            try {
                if (bundle != null) {
                    // A missing "pdus" extra fails this cast and lands in the catch below.
                    val pdus = bundle["pdus"] as Array<*>

                    // One slot per PDU, and each is logged on its own line.
                    msgs = arrayOfNulls(pdus.size)
                    for (i in pdus.indices) {
                        val format = bundle.getString("format")
                        msgs[i] = SmsMessage.createFromPdu(pdus[i] as ByteArray, format)
                    }
                    for (sms in msgs.indices) {
                        // Null entries are skipped.
                        if (msgs[sms] != null)
                            Log.d(
                                "SMSReceiver",
                                "Message from: " + msgs[sms]!!.displayOriginatingAddress + ", Message: " + msgs[sms]!!.messageBody
                            )
                    }
                }
            } catch (e: Exception) {
                // Any parsing failure is logged here and not rethrown from onReceive.
                Log.e("SMSReceiver", "Exception caught: $e")
            }
        }
    }
}
