/*
 * Robolectric tests feed SMSReceiver a fixed 3gpp PDU. A deliver broadcast must write one inbox
 * row with the PDU's address and text. A received broadcast must log under the SMSReceiver tag
 * without including either of them. The MMS receiver and the headless send service are only called
 * to show that they return, with onBind giving null.
 */
package com.quametia.sync.ui.wireless.receivers

import android.content.Intent
import android.provider.Telephony
import com.quametia.stubs.HostProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The default-SMS role's parts: a delivered SMS lands in the inbox; MMS and send requests don't crash. */
@RunWith(RobolectricTestRunner::class)
class SmsRoleTest {
    private val app = RuntimeEnvironment.getApplication()
    // SMS-DELIVER from +31641600986, GSM 7-bit "How are you?"
    private val pdu = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"
        .chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun deliveredSmsIsStoredAndTheOtherRolePartsAnswer() {
        HostProviders.install()
        SMSReceiver().onReceive(app, Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        // HostProviders.install() backs this inbox query, and the single row must hold the address
        // and body carried in the PDU.
        app.contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("+31641600986" to "How are you?", it.getString(0) to it.getString(1))
        }
        MmsReceiver().onReceive(app, Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION))
        assertNull(HeadlessSmsSendService().onBind(null))
    }

    @Test
    fun aReceivedSmsKeepsItsSenderAndTextOutOfTheLog() {
        // Uses the SMS_RECEIVED action instead of SMS_DELIVER, with the same PDU and format
        // extras.
        SMSReceiver().onReceive(app, Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        val logs = ShadowLog.getLogsForTag("SMSReceiver").map { it.msg }
        // Requiring at least one log line keeps the test from passing when nothing is logged at
        // all.
        assertTrue(logs.toString(), logs.isNotEmpty() && logs.none { "How are you?" in it || "+31641600986" in it })
    }
}
