package com.quametia.stubs

import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Telephony
import org.robolectric.Robolectric

/**
 * Registers the stand-ins for the host's Contacts, SMS, call-log and MediaStore providers under
 * their real authorities, each with empty tables. Call it under Robolectric, once per test (or
 * start) before the app's code reads or writes them: `HostProviders.install()`.
 */
object HostProviders {
    @JvmStatic
    fun install() {
        Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(SmsProviderStub::class.java, Telephony.Sms.CONTENT_URI.authority)
        Robolectric.setupContentProvider(CallLogProviderStub::class.java, CallLog.AUTHORITY)
        Robolectric.setupContentProvider(MediaStoreProviderStub::class.java, MediaStore.AUTHORITY)
    }
}
