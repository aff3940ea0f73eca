/*
 * Turns incoming SMS broadcasts into SmsMessage parts and logs each part. On SMS_DELIVER it also
 * writes the joined message into the system inbox provider. Other broadcasts are dropped, and any
 * failure while parsing or inserting is logged rather than thrown.
 */
package com.quametia.sync.ui.wireless.receivers

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsMessage
import android.util.Log

class SMSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A null action fails this comparison, so such broadcasts are ignored. As the default SMS
        // app the role delivers SMS_DELIVER, and this app alone then stores the message.
        val isDeliver = intent.action == Telephony.Sms.Intents.SMS_DELIVER_ACTION
        // SMS_RECEIVED is parsed and logged too, but only the deliver case reaches the insert
        // below.
        if (isDeliver || intent.action.equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            val bundle = intent.extras
            var msgs: Array<SmsMessage?>? = null

            try {
                if (bundle != null) {
                    // A missing or non-array pdus extra makes this cast throw, and the catch below
                    // absorbs it.
                    val pdus = bundle["pdus"] as Array<*>

                    msgs = arrayOfNulls(pdus.size)
                    for (i in pdus.indices) {
                        val format = bundle.getString("format")
                        // Each PDU is one part of a possibly multipart message, and the format
                        // extra tells the parser how to decode it.
                        msgs[i] = SmsMessage.createFromPdu(pdus[i] as ByteArray, format)
                    }
                    for (part in msgs.indices) {
                        if (msgs[part] != null)
                            Log.d(
                                "SMSReceiver",
                                "Message received, part " + (part + 1) + " of " + msgs.size
                            )
                    }
                    if (isDeliver && msgs.isNotEmpty() && msgs[0] != null) {
                        context.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
                            put(Telephony.Sms.ADDRESS, msgs[0]!!.displayOriginatingAddress)
                            // Parts join in PDU order and null parts add nothing, so bodies "Hel"
                            // and "lo" store "Hello".
                            put(Telephony.Sms.BODY, msgs.joinToString("") { it?.messageBody.orEmpty() })
                            put(Telephony.Sms.DATE, System.currentTimeMillis())
                            put(Telephony.Sms.READ, 0)
                        })
                    }
                }
            } catch (e: Exception) {
                Log.e("SMSReceiver", "Exception caught: $e")
            }
        }
    }
}
