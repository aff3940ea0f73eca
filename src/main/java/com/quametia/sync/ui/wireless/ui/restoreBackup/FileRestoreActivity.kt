/*
 * Restores contacts, call logs and text messages on this device from backup files that a wireless
 * transfer has already written to WirelessSettings.defaultDownloadDir, then opens the success
 * screen. onCreateView gets the list of received files, first from FileTransferDataManager and
 * otherwise from the launch intent, and passes it to restoreReceivedFiles on a background
 * coroutine. That method drops zero-size entries, holds the view model's mutex, and sends each
 * file by its exact name to a restore routine that reads the file from disk. The JSON routines
 * turn records into ContentProviderOperation inserts, apply them in batches and post percentages
 * through updateProgress on the UI thread.
 */
package com.quametia.sync.ui.wireless.ui.restoreBackup

import android.app.Activity
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import android.util.Log
import androidx.activity.viewModels
import com.almero.tuiutils.systembar.annotation.SystemBarStyle
import com.quametia.sync.R
import com.quametia.sync.account.migration.VcfContactImporter
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.FileRestoreActivityBinding
import com.quametia.sync.extension.showErrorToast
import com.quametia.sync.ui.os_selection.OsSelectionActivity
import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.logs.AndroidLog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.Handshake
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.ui.filetransport.FileTransferDataManager
import com.quametia.sync.ui.wireless.ui.transferSuccess.TransferSuccessActivity
import dagger.hilt.android.AndroidEntryPoint
import ezvcard.Ezvcard
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray

@SystemBarStyle(navigationBarThemeStyle = 1, statusBarThemeStyle = 1)
@AndroidEntryPoint
class FileRestoreActivity : Hilt_FileRestoreActivity<FileRestoreActivityBinding>() {

    /**
     * Used only by restoreContacts; it saves the parsed vCards and reports progress through a
     * callback.
     */
    @Inject
    lateinit var vcfContactImporter: VcfContactImporter

    /**
     * Also handed to the base class through getViewModel, and its onClick LiveData is observed in
     * initOnClick.
     */
    private val fileRestoreVM: FileRestoreVM by viewModels()
    // Kept in the view model, so a screen re-created mid-restore sees the running restore.
    private val fileTransferMutex: Mutex get() = fileRestoreVM.fileTransferMutex

    override fun getLayoutResource(): Int = R.layout.file_restore_activity

    override fun getViewModel(): BaseViewModel? = fileRestoreVM

    /**
     * Each of the three paths ends on TransferSuccessActivity with finishAffinity, either from
     * restoreReceivedFiles or from an error handler. The restore runs in a new CoroutineScope that
     * is not cancelled with the activity.
     */
    override fun onCreateView() {
        initOnClick()

        // First try to get files from FileTransferDataManager (primary method)
        val transferFiles = FileTransferDataManager.getTransferFiles()
        // Null and empty lists are both treated as no data and fall through to the intent extra.
        if (!transferFiles.isNullOrEmpty()) {
            Log.d(TAG, "Processing ${transferFiles.size} files from FileTransferDataManager")
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    restoreReceivedFiles(transferFiles)
                    // Cleared only after a successful run; when restoreReceivedFiles throws, the stored
                    // list is left in place.
                    FileTransferDataManager.clearTransferFiles()
                } catch (e: Exception) {
                    Log.e(TAG, "Error processing files from FileTransferDataManager", e)
                    // The catch runs on the IO dispatcher, so the toast and navigation are
                    // switched to Main.
                    withContext(Dispatchers.Main) {
                        showErrorToast("Error processing transferred files: ${e.message}")
                        startActivity(TransferSuccessActivity.getIntent(this@FileRestoreActivity))
                        finishAffinity()
                    }
                }
            }
            // Returning here means the intent extra is never read when the data manager supplied
            // files.
            return
        }

        // Fallback to Intent if FileTransferDataManager data isn't available
        Log.d(TAG, "No files in FileTransferDataManager, trying intent fallback")
        // The key must match the one written by getIntent in the companion.
        if (intent.hasExtra("EXTRA_RESTORE_FILES")) {
            try {
                // A value that is not a List throws here and is handled by the outer catch. The
                // cast does not check element types, so a wrong element type would only fail
                // later, inside the coroutine.
                val restoreFiles = intent.getSerializableExtra("EXTRA_RESTORE_FILES") as List<FileExploreFile>
                Log.d(TAG, "Processing ${restoreFiles.size} files from intent fallback")

                // Unlike the data manager path, nothing is cleared after success, because the list
                // came from the intent.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        restoreReceivedFiles(restoreFiles)
                    } catch (e: Exception) {
                        Log.e(TAG, "Error processing files from intent fallback", e)
                        withContext(Dispatchers.Main) {
                            showErrorToast("Error processing transferred files: ${e.message}")
                            startActivity(TransferSuccessActivity.getIntent(this@FileRestoreActivity))
                            finishAffinity()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error getting files from intent", e)
                showErrorToast("Error retrieving transferred files: ${e.message}")
                startActivity(TransferSuccessActivity.getIntent(this@FileRestoreActivity))
                finishAffinity()
            }
        } else {
            // With nothing to restore, the screen exits the same way as a finished restore, after
            // an error toast.
            Log.w(TAG, "No files available from either source")
            showErrorToast("No transferred files found")
            startActivity(TransferSuccessActivity.getIntent(this@FileRestoreActivity))
            finishAffinity()
        }
    }

    // --- UI Event Handling ---

    private fun initOnClick() {
        fileRestoreVM.onClick.observe(this) {
            when (it?.id) {
            }
        }
    }

    /**
     * Only each entry's name and size are used. The name picks a routine, and that routine reads
     * its own fixed file from the download directory. For example, [selected_contacts.vcf with
     * size 0, selected_call_logs.json with size 2048] restores call logs only.
     */
    private suspend fun restoreReceivedFiles(files: List<FileExploreFile>) {
        // Filter out files with zero size before proceeding with the download.
        val nonEmptyFiles = files.filter { it.size > 0 }
        // If every entry is empty, the method goes straight to the success screen without taking
        // the mutex.
        if (nonEmptyFiles.isEmpty()) {
            startActivity(TransferSuccessActivity.getIntent(this))
            finishAffinity()
            return
        }

        // Ensure only one download job is running at a time
        if (fileTransferMutex.isLocked) return
        // The matching unlock is the last step of this method, after navigation.
        fileTransferMutex.lock()

        // Short delay before starting the restore
        delay(150)
        // Restore each received file on the IO dispatcher
        withContext(Dispatchers.IO) {
            // Files are handled one after another in list order. A name matching none of the three
            // constants is skipped, and that includes the calendar backup name. A repeated name
            // runs the same restore again on the same file.
            nonEmptyFiles.forEach {
                when (it.name) {
                    CONTACT_BACKUP_FILE_NAME -> restoreContacts(this@FileRestoreActivity)
                    CALL_LOGS_BACKUP_FILE_NAME -> restoreCallLogs(this@FileRestoreActivity)
                    MESSAGE_BACKUP_FILE_NAME -> restoreMessages(this@FileRestoreActivity)

                }
            }
        }

        // Start the success screen
        startActivity(TransferSuccessActivity.getIntent(this))

        // finish the activity
        finishAffinity()

        // Release the mutex lock
        fileTransferMutex.unlock()
    }

    companion object {
        private const val TAG = "FileRestoreActivity"

        /**
         * Wraps the list in an ArrayList so it can be stored as a Serializable extra. onCreateView
         * reads it back under the same key.
         */
        fun getIntent(activity: Activity, files: List<FileExploreFile>): Intent {
            return Intent(activity, FileRestoreActivity::class.java).apply {
                putExtra("EXTRA_RESTORE_FILES", ArrayList(files))
            }
        }

        /**
         * These names are compared exactly, case included, with FileExploreFile.name. They also
         * form the file paths inside the download directory.
         */
        private const val CONTACT_BACKUP_FILE_NAME = "selected_contacts.vcf"
        internal const val MESSAGE_BACKUP_FILE_NAME = "selected_messages.json"
        internal const val CALL_LOGS_BACKUP_FILE_NAME =  "selected_call_logs.json"
        /**
         * No branch in restoreReceivedFiles matches this name.
         */
        private const val CALENDAR_EVENT_BACKUP_FILE_NAME = "calendar_events_backup.json"

        /**
         * Only the Connected state carries data, the Handshake of the established session.
         */
        sealed class ConnectionStatus {
            data object Closed : ConnectionStatus()
            data object Connecting : ConnectionStatus()
            data class Connected(val handshake: Handshake) : ConnectionStatus()
        }


        enum class DirTabType {
            MyCallLog,
            MyMessage,
            MyContacts,
            MyApps,
            MyImages,
            MyVideos,
            MyAudios,
            MyDir,
            RemoteDir,
            Message,
        }

        data class Message(
            val time: Long,
            val msg: String,
            val fromRemote: Boolean
        )

        /**
         * Two instances that differ only in their icon are equal and have the same hash.
         */
        data class AppInfo(
            val name: String,
            val sourceDir: String,
            val packageName: String,
            val appSize: Long,
            val icon: Drawable
        ) {
            // The icon is left out of equality
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // AppInfo is a final data class, so this check rejects null and every other type.
                if (javaClass != other?.javaClass) return false

                other as AppInfo

                if (name != other.name) return false
                if (sourceDir != other.sourceDir) return false
                if (packageName != other.packageName) return false
                return appSize == other.appSize
            }

            override fun hashCode(): Int {
                // Combines the same four fields that equals compares, in the same order, using a
                // multiplier of 31. Adding a field to one method means adding it to the other.
                var result = name.hashCode()
                result = 31 * result + sourceDir.hashCode()
                result = 31 * result + packageName.hashCode()
                result = 31 * result + appSize.hashCode()
                return result
            }
        }

        /**
         * The generated equals here also compares the icon.
         */
        data class ContactInfo(
            val name: String,
            val phoneNumber: String,
            val contactId: String,
            val contactSize: Long,
            val icon: Drawable?
        )

        data class CalendarEventInfo(
            val title: String,
            val startTime: Long,
            val endTime: Long,
            val location: String?,
            val description: String?
        )

        /**
         * type holds a text label that restoreCallLogs maps to a CallLog.Calls type constant.
         */
        data class CallLogInfo(
            val number: String,
            val type: String,
            val date: Long,
            val duration: Long,
        )

        /**
         * The constructor order is address, body, date, and restoreMessagesBackup passes its
         * values in that order.
         */
        data class MessageInfo(
            val address: String,
            val body: String,
            val date: Long
        )

        /**
         * Each restore collects insert operations and applies the list as soon as its size reaches
         * the matching batch size. The rest is applied after the loop.
         */
        private const val CONTACT_BATCH_SIZE = 400
        private const val SMS_BATCH_SIZE = 40
        private const val CALL_LOG_BATCH_SIZE = 400
        private const val CALENDAR_EVENT_BATCH_SIZE = 400
    }

    /**
     * If the file is missing or unreadable, a toast is shown and nothing is imported. Otherwise
     * the whole file is parsed into memory before import, and context is used only to load the
     * progress label.
     */
    private suspend fun restoreContacts(context: Context) {
        val vcfFile = File(WirelessSettings.defaultDownloadDir, CONTACT_BACKUP_FILE_NAME)
        if (!vcfFile.exists() || !vcfFile.canRead()) {
            withContext(Dispatchers.Main) {
                showErrorToast("VCF file can't be read: ${vcfFile.path}")
            }
            return
        }

        // Ezvcard parses every vCard in the stream into a list. use closes the stream even when
        // parsing throws, and that exception then reaches restoreReceivedFiles.
        val vCards = withContext(Dispatchers.IO) {
            vcfFile.inputStream().use {  inputStream->
                Ezvcard.parse(inputStream).all()
            }
        }
        // The contacts are added to the account named by these two string resources.
        val accountName = this.getString(R.string.up_account_name)
        val accountType = this.getString(R.string.up_account_type)

        // The value the importer reports is shown directly as the percentage in updateProgress.
        val allSaved = vcfContactImporter.addVCardsToAndroidAccount(vCards, accountName, accountType) { currentProgressCount ->
            val progressMsg = context.getString(R.string.importing_contacts)
            updateProgress(currentProgressCount.toInt(), progressMsg)
        }
        // The importer signals a partial failure by returning false, not by throwing, so only a
        // toast follows.
        if (!allSaved) {
            withContext(Dispatchers.Main) {
                showErrorToast("Some contacts could not be restored")
            }
        }
    }

    /**
     * Exceptions are printed and swallowed. The finally block always empties the list, so the
     * caller can keep filling the same list, and the operations of a failed batch are dropped.
     */
    private fun applyContactBatch(resolver: ContentResolver, ops: ArrayList<ContentProviderOperation>) {
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ops.clear()
        }
    }

    /**
     * Reads the whole file and expects a JSON array of objects with address, date and body. A
     * missing file raises an IOException and gives null. A bad array or a missing key raises
     * JSONException, which is caught by the second handler, and also gives null. For example,
     * [{"address":"a","date":5,"body":"hi"}] yields one MessageInfo.
     */
    private fun restoreMessagesBackup(context: Context): List<MessageInfo>? = try {
        val file = File(WirelessSettings.defaultDownloadDir, MESSAGE_BACKUP_FILE_NAME)

        val jsonString = file.bufferedReader().use {
            it.readText()
        }

        val jsonArray = JSONArray(jsonString)
        val messages = mutableListOf<MessageInfo>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val number = jsonObject.getString("address")
            val date = jsonObject.getLong("date")
            val body = jsonObject.getString("body")
            messages.add(MessageInfo(number, body, date))
        }

        AndroidLog.e(TAG, "Success reading JSON file for messages: ${messages.size}")
        messages
    } catch (e: IOException) {
        AndroidLog.e(TAG, "Error reading JSON file for messages: ${e.message}", e)
        null
    } catch (e: Exception) {
        AndroidLog.e(TAG, "Error parsing JSON file for messages: ${e.message}", e)
        null
    }

    /**
     * The authority comes from Telephony.Sms.CONTENT_URI. If it were null, nothing would be
     * applied, but the list is still cleared.
     */
    private fun applySMSBatch(resolver: ContentResolver, ops: ArrayList<ContentProviderOperation> ) {
        try {
            Telephony.Sms.CONTENT_URI.authority?.let {
                resolver.applyBatch(it, ops)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ops.clear()
        }
    }

    /**
     * A null list restores nothing. Every message is inserted as a read inbox message, whatever
     * its direction was in the backup.
     */
    private suspend fun restoreMessages(context: Context) {
        val messages = restoreMessagesBackup(context)
        val resolver = context.contentResolver
        val operations = arrayListOf<ContentProviderOperation>()
        messages?.let {
            val total = it.size
            it.forEachIndexed { index, msg ->
                val values = ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, msg.address)
                    put(Telephony.Sms.DATE, msg.date)
                    put(Telephony.Sms.BODY, msg.body)
                    put(Telephony.Sms.READ, 1)
                    put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX)
                }

                // Every operation in a batch must target the authority passed to applyBatch. This
                // URI and Telephony.Sms.CONTENT_URI both use the sms authority.
                val op = ContentProviderOperation.newInsert(Uri.parse("content://sms/inbox"))
                    .withValues(values)
                    .build()

                operations.add(op)

                // Apply batch when full
                if (operations.size >= SMS_BATCH_SIZE) {
                    applySMSBatch(resolver, operations)
                }
                // Integer division rounds down, so message 3 of 7 shows 42%. total is at least 1
                // whenever this line runs, so it never divides by zero.
                val percent = (index + 1) * 100 / total
                updateProgress(percent, "Restoring Messages: ")
            }
        }

        // Apply remaining
        if (operations.isNotEmpty()) {
            applySMSBatch(resolver, operations)
        }
    }


    /**
     * Expects objects with number, date and duration, and reads the call type label from the key
     * "body". Missing files, malformed JSON and missing keys all give null, like the message
     * reader.
     */
    private fun restoreCallLogsBackup(context: Context): List<CallLogInfo>? = try {
        val file = File(WirelessSettings.defaultDownloadDir, CALL_LOGS_BACKUP_FILE_NAME)

        val jsonString = file.bufferedReader().use { it.readText() }

        val jsonArray = JSONArray(jsonString)
        val callLogs = mutableListOf<CallLogInfo>()

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val number = jsonObject.getString("number")
            val date = jsonObject.getLong("date")
            val duration = jsonObject.getLong("duration")
            val type = jsonObject.getString("body")

            callLogs.add(CallLogInfo(number, type, date, duration))
        }

        AndroidLog.e(TAG, "Success reading JSON file for call logs: ${callLogs.size}")
        callLogs
    } catch (e: IOException) {
        AndroidLog.e(TAG, "Error reading JSON file for call logs: ${e.message}", e)
        null
    } catch (e: Exception) {
        AndroidLog.e(TAG, "Error parsing JSON file for call logs: ${e.message}", e)
        null
    }

    /**
     * A null list restores nothing. Each label is matched case-sensitively: "Incoming", "Outgoing"
     * and "Missed" map to their types, and any other text, such as "incoming" or "Rejected",
     * becomes REJECTED_TYPE.
     */
    private suspend fun restoreCallLogs(context: Context) {
        val callLogs = restoreCallLogsBackup(context)
        val resolver = context.contentResolver
        val operations = arrayListOf<ContentProviderOperation>()

        callLogs?.let { logs ->
            val total = logs.size
            logs.forEachIndexed { index, callLog ->
                val callType = when (callLog.type) {
                    "Incoming" -> CallLog.Calls.INCOMING_TYPE
                    "Outgoing" -> CallLog.Calls.OUTGOING_TYPE
                    "Missed" -> CallLog.Calls.MISSED_TYPE
                    else -> CallLog.Calls.REJECTED_TYPE
                }

                val values = ContentValues().apply {
                    put(CallLog.Calls.NUMBER, callLog.number)
                    put(CallLog.Calls.DATE, callLog.date)
                    put(CallLog.Calls.DURATION, callLog.duration)
                    put(CallLog.Calls.TYPE, callType)
                    put(CallLog.Calls.NEW, 0) // Mark as read
                }

                val op = ContentProviderOperation.newInsert(CallLog.Calls.CONTENT_URI)
                    .withValues(values)
                    .build()

                operations.add(op)

                // With a batch size of 400, 1000 entries are applied as 400, 400 and then 200
                // after the loop.
                if (operations.size >= CALL_LOG_BATCH_SIZE) {
                    applyCallLogBatch(resolver, operations)
                }

                val percent = (index + 1) * 100 / total
                updateProgress(percent, "Restoring call logs: ")
            }
        }

        if (operations.isNotEmpty()) {
            applyCallLogBatch(resolver, operations)
        }
    }

    /**
     * CallLog.AUTHORITY matches the authority of CallLog.Calls.CONTENT_URI used by every insert.
     * Failures are printed and the list is always cleared, the same as the other batch helpers.
     */
    private fun applyCallLogBatch(resolver: ContentResolver, ops: ArrayList<ContentProviderOperation>) {
        try {
            resolver.applyBatch(CallLog.AUTHORITY, ops)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ops.clear()
        }
    }

    /**
     * Safe to call from any thread because the view updates are posted to the UI thread. The label
     * is replaced and the percentage is shown both as text and as the Float progress of restorePb.
     */
    private fun updateProgress(progress: Int, msg: String) {
        this@FileRestoreActivity.runOnUiThread {
            binding.restoreProgressTv.text = msg
            binding.restoreProgressPercentageTv.text = "$progress%"
            binding.restorePb.progress = progress.toFloat()
        }
    }


}
