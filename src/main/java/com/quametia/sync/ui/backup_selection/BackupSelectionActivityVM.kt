/*
 * Builds the list of backup categories offered for selection by counting rows in the device's
 * contacts, SMS, call log and audio media providers. loadBackupItems calls the private counters in
 * a fixed order and appends one BackupItemBean per category whose count is above zero. Empty
 * categories are left out, and the list order is always contacts, messages, call logs, music. The
 * media counter narrows rows by file size and excluded path fragments through a parameterised
 * selection. isMediaTransfer separately checks a user's chosen items for media-style categories.
 */
package com.quametia.sync.ui.backup_selection

import android.content.Context
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Telephony

import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.utils.MAX_SENDER_FILE_SIZE
import com.quametia.sync.utils.documentMimeTypes
import com.quametia.sync.utils.excludedPaths

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BackupSelectionActivityVM @Inject constructor() : BaseViewModel() {

    /**
     * Runs every count query synchronously on the calling thread. For example, with 120 contacts,
     * 0 messages, 45 call logs and 0 audio files, the result has two items: Contacts with "120
     * Files", then Call Logs with "45 Files". The messages item passes its count as the fourth
     * constructor argument instead of in the third, where the other items put their "N Files"
     * text.
     */
    fun loadBackupItems(context: Context): List<BackupItemBean> {
        val itemList = mutableListOf<BackupItemBean>()

        // Contacts
        val contactsCount = getTotalContacts(context)
        if (contactsCount > 0) {
            itemList.add(
                BackupItemBean(
                    R.drawable.ic_contacts,
                    "Contacts",
                    "$contactsCount Files",
                    null,
                    BackupSelectionEnum.Contacts, true
                )
            )
        }

        // Messages
        val messagesCount = getTotalMessages(context)
        if (messagesCount > 0) {
            itemList.add(
                BackupItemBean(
                    R.drawable.ic_message,
                    "SMS & MMS",
                    "Last 30 days",
                    "$messagesCount",
                    BackupSelectionEnum.Messages, true
                )
            )
        }

        // Call Logs
        val callLogsCount = getTotalCallLogs(context)
        if (callLogsCount > 0) {
            itemList.add(
                BackupItemBean(
                    R.drawable.ic_call,
                    "Call Logs",
                    "$callLogsCount Files",
                    null,
                    BackupSelectionEnum.CallLogs,
                    true
                )
            )
        }

        // Music
        val musicCount =
            getTotalMediaCount(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        if (musicCount > 0) {
            itemList.add(
                BackupItemBean(
                    R.drawable.ic_audio,
                    "Music",
                    "$musicCount Files",
                    null,
                    BackupSelectionEnum.Music,
                    true
                )
            )
        }

        return itemList
    }

    /**
     * Uses the cursor's row count. A null cursor or any exception thrown during the query leaves
     * the result at 0, and the exception is only printed.
     */
    private fun getTotalContacts(context: Context): Int {
        var count = 0
        try {
            val cursor = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null
            )
            if (cursor != null) {
                count = cursor.count
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    /**
     * A null cursor gives 0. There is no catch here, so an exception from the query reaches the
     * caller of loadBackupItems.
     */
    private fun getTotalMessages(context: Context): Int {
        val cursor = context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null)
        val count = cursor?.count ?: 0
        cursor?.close()
        return count
    }

    private fun getTotalCallLogs(context: Context): Int {
        val cursor =
            context.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)
        val count = cursor?.count ?: 0
        cursor?.close()
        return count
    }


    /**
     * Adds one "_data NOT LIKE ?" per excluded path, joined with AND. The argument list must match
     * the placeholder order: the size limit first, then each path wrapped in % wildcards. With
     * excluded paths a and b, the selection is "(_size > 0) AND (_size < ?) AND _data NOT LIKE ?
     * AND _data NOT LIKE ?" and the arguments are [limit, "%a%", "%b%"].
     */
    private fun getTotalMediaCount(context: Context, uri: Uri): Int {
        val excludeCondition = excludedPaths.joinToString(" AND ") { "_data NOT LIKE ?" }
        val selection = "(_size > 0) AND (_size < ?) AND $excludeCondition"
        val selectionArgs =
            listOf(MAX_SENDER_FILE_SIZE.toString()) + excludedPaths.map { "%$it%" }

        // use closes the cursor even on the early return of its count. A null cursor falls through
        // to 0.
        context.contentResolver.query(
            uri,
            null,
            selection,
            selectionArgs.toTypedArray(),
            null
        )?.use { return it.count }
        return 0
    }

    /**
     * Mime types are inlined as quoted literals, while path exclusions are bound as arguments, so
     * only the paths need placeholders. Unlike the media count, there is no upper size limit.
     */
    private fun getTotalDocuments(context: Context): Int {
        val excludeCondition = excludedPaths.joinToString(" AND ") { "_data NOT LIKE ?" }
        val selection =
            "(_size > 0) AND (mime_type IN (${documentMimeTypes.joinToString(",") { "'$it'" }})) AND $excludeCondition"
        val selectionArgs = excludedPaths.map { "%$it%" }

        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), null, selection, selectionArgs.toTypedArray(), null
        )

        val count = cursor?.count ?: 0
        cursor?.close()
        return count
    }

    /**
     * True when at least one selected item is Photos, Videos, Music, Documents or Applications. An
     * empty list gives false.
     */
    fun isMediaTransfer(selectedItems: ArrayList<BackupItemBean>) =
        selectedItems.any { item ->
            item.itemType == BackupSelectionEnum.Photos
                    || item.itemType == BackupSelectionEnum.Videos
                    || item.itemType == BackupSelectionEnum.Music
                    || item.itemType == BackupSelectionEnum.Documents
                    || item.itemType == BackupSelectionEnum.Applications
        }

}
