package com.quametia.sync.account.migration

import android.accounts.AccountManager
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.provider.ContactsContract
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.quametia.sync.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the contacts that VcfContactImporter put under the app's own account (up_account_type)
 * into the phone's local contacts, so that they stay when the app and its account are gone.
 */
class ContactMigrationTask(private val context: Context) {

    private val accountType = context.getString(R.string.up_account_type)

    fun checkAccountExistByType(): Boolean =
        AccountManager.get(context).getAccountsByType(accountType).isNotEmpty()

    /**
     * One batch per raw contact: a local copy with all its data rows, then the removal of the
     * original (as the account's sync adapter, so that the provider really deletes it).
     */
    suspend fun migrateContacts() = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        val rawIds = resolver.query(
            RawContacts.CONTENT_URI, arrayOf(RawContacts._ID), "${RawContacts.ACCOUNT_TYPE} = ?", arrayOf(accountType), null
        )?.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } } ?: emptyList()

        for (rawId in rawIds) {
            val operations = arrayListOf(
                ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                    .withValue(RawContacts.ACCOUNT_NAME, null)
                    .withValue(RawContacts.ACCOUNT_TYPE, null)
                    .build()
            )
            resolver.query(Data.CONTENT_URI, DATA_COLUMNS, "${Data.RAW_CONTACT_ID} = ?", arrayOf(rawId.toString()), null)?.use { c ->
                while (c.moveToNext()) {
                    val values = ContentValues().also { DatabaseUtils.cursorRowToContentValues(c, it) }
                    operations.add(
                        ContentProviderOperation.newInsert(Data.CONTENT_URI)
                            .withValues(values)
                            .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                            .build()
                    )
                }
            }
            val original = ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId).buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build()
            operations.add(ContentProviderOperation.newDelete(original).build())
            resolver.applyBatch(ContactsContract.AUTHORITY, operations)
        }
    }

    private companion object {
        val DATA_COLUMNS = arrayOf(
            Data.MIMETYPE, Data.IS_PRIMARY, Data.IS_SUPER_PRIMARY,
            Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5, Data.DATA6, Data.DATA7, Data.DATA8,
            Data.DATA9, Data.DATA10, Data.DATA11, Data.DATA12, Data.DATA13, Data.DATA14, Data.DATA15
        )
    }
}
