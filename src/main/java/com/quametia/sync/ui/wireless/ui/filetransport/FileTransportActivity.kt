/*
 * Runs one wireless transfer screen from connection to result. onCreate reads the extras that
 * getIntent wrote, attaches serviceResultReceiver to resultReceiver and binds
 * WifiP2pConnectionService. Once bound, the service gets that receiver and is told to connect to
 * the addresses from the intent. Each result code then does one of three things: it updates the
 * state flow (connection status and chat messages), opens backup selection, or starts a send or a
 * download. A coroutine in onCreate keeps the progress dialog up until the connection settles,
 * then shows the error view once a closed status arrives. The remaining methods collect SMS, call
 * logs, media, documents and installed apps as size-limited SenderFile lists for the sending side.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.CallLog
import android.provider.MediaStore
import android.provider.Telephony
import android.view.View
import com.almero.tuiutils.mediastore.queryAudioFromMediaStore
import com.almero.tuiutils.mediastore.queryVideoFromMediaStore
import com.quametia.sync.BR
import com.quametia.sync.R
import com.quametia.sync.account.migration.ContactsExporter
import com.quametia.sync.base.LoadingDialog
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.databinding.FileTransportActivityBinding
import com.quametia.sync.databinding.ItemBackupSelectBinding
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.ui.WakeLockManager
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.splash.SplashActivity
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExplore
import com.quametia.sync.ui.wireless.transferproto.fileexplore.Handshake
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile
import com.quametia.sync.ui.wireless.ui.connection.ConnectionRepository
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionService
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionService.ConnectionTransferStatus
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity.Companion.CALL_LOGS_BACKUP_FILE_NAME
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity.Companion.CallLogInfo
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity.Companion.MESSAGE_BACKUP_FILE_NAME
import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity.Companion.MessageInfo
import com.quametia.sync.ui.wireless.utils.queryDocumentsFromMediaStore
import com.quametia.sync.utils.MAX_SENDER_FILE_SIZE
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The file transport screen: binds WifiP2pConnectionService, whose FileExplore session it shares,
 * and follows the service's results (codes 1-6) through the sender's and the receiver's steps.
 */
@AndroidEntryPoint
class FileTransportActivity : Hilt_FileTransportActivity(), OnBackupSelectionListener {

    /**
     * Gets a readable status line, such as "Connected to …" or "Connection Closed", on every
     * status change reported through updateConnectionStatus.
     */
    @Inject
    lateinit var connectionRepository: ConnectionRepository

    /**
     * Only isSender() is read here, and it decides whether onCreate shows the sender layout or the
     * receiver layout.
     */
    @Inject
    lateinit var dataProviderImp: DataProviderImp

    /**
     * keepScreenOn in onCreate is paired with allowScreenOff in onDestroy, so the screen may dim
     * again only once this activity is destroyed.
     */
    @Inject
    lateinit var wakeLockManager: WakeLockManager

    @Inject
    lateinit var contactsExporter: ContactsExporter

    /**
     * Lazy, so the binding is inflated on first use, which is the setContentView call in onCreate.
     */
    val viewBinding: FileTransportActivityBinding by lazy { FileTransportActivityBinding.inflate(layoutInflater) }
    val progressDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Runs queries, sends and download handling off the main thread. The SupervisorJob keeps one
     * failed job from cancelling its siblings, and onDestroy cancels the whole scope.
     */
    val dataCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the activity only weakly, so anything reading it does not by itself keep a destroyed
     * activity in memory.
     */
    val activityContainer = AtomicReference(WeakReference(this))
    /**
     * Filled from EXTRA_SELECTED_ITEMS in onCreate and refilled in place by
     * onBackupSelectionUpdated. When the service asks for backup selection, its emptiness decides
     * between sending at once and letting the user choose.
     */
    val selectedItems = ArrayList<BackupItemBean>()
    /**
     * Assigned only in onServiceConnected, so reading it before the service is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileExplore: FileExplore

    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Starts as Connecting with no messages. Every change goes through update, which reruns its
     * lambda until the compare-and-set succeeds.
     */
    private val state = MutableStateFlow(FileTransportActivityState())
    /**
     * Null before binding and after a disconnect; the send and download delegates below then do
     * nothing.
     */
    private var service: WifiP2pConnectionService? = null
    /**
     * Built with a Handler on the main looper; serviceResultReceiver, which onCreate attaches to
     * it, writes to views directly.
     */
    private val resultReceiver = FileTransportResultReceiver(Handler(Looper.getMainLooper()))

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Any other binder type returns here, which leaves service null and starts no
            // connection.
            val service = (binder as? WifiP2pConnectionService.WifiP2pConnectionServiceBinder)?.getService() ?: return
            this@FileTransportActivity.service = service
            fileExplore = service.fileExplore
            // The receiver is handed over before startConnection, so the status results the
            // connection produces already have a destination.
            service.initTransportResultReceiver(resultReceiver)
            // Both address getters throw IllegalStateException when their extra is absent, and a
            // missing EXTRA_IS_SERVER counts as false.
            service.startConnection(getLocalAddress(intent), getRemoteAddress(intent), intent.getBooleanExtra(EXTRA_IS_SERVER, false))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the reference is dropped; fileExplore keeps the session it was given.
            service = null
        }
    }

    private val serviceResultReceiver = object : FileTransportResultReceiver.Receiver {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            // Result codes not listed here are ignored.
            when (resultCode) {
                WifiP2pConnectionService.RESULT_CODE_CONNECTION_STATUS ->
                    updateConnectionStatus(resultData.getSerializable("status") as ConnectionTransferStatus)

                WifiP2pConnectionService.RESULT_CODE_CONNECTION_FAIL ->
                    viewBinding.errorReason.text = resultData.getSerializable("status") as? String

                WifiP2pConnectionService.RESULT_CODE_NEW_MESSAGE ->
                    (resultData.getSerializable("status") as? WifiP2pConnectionService.Message)?.let {
                        updateNewMessage(Message(it.time, it.msg, it.fromRemote))
                    }

                WifiP2pConnectionService.RESULT_CODE_OPEN_BACKUP_SELECTION -> uiScope.launch {
                    // Items chosen before connecting are sent at once; otherwise the user chooses here.
                    if (selectedItems.isEmpty()) {
                        OpenBackupSelectionAction(this@FileTransportActivity).run()
                    } else {
                        // Passes selectedItems itself; onBackupSelectionUpdated copies it before
                        // clearing, so the items survive.
                        onBackupSelectionUpdated(selectedItems)
                    }
                }

                WifiP2pConnectionService.RESULT_CODE_UPDATE_DOWNLOAD_TRANSPORT_VIEW -> dataCoroutineScope.launch {
                    // All three bundle entries are hard-cast, so a missing one throws inside this
                    // IO coroutine.
                    handleReceiveResult(
                        resultData.getSerializable("files") as ArrayList<FileExploreFile>,
                        resultData.getSerializable("fixedFiles") as ArrayList<FileExploreFile>,
                        resultData.getSerializable("maxConnection") as Int
                    )
                }

                WifiP2pConnectionService.RESULT_CODE_UPDATE_SEND_TRANSPORT_VIEW -> uiScope.launch {
                    val result = showReceiveSenderDialog(resultData.getSerializable("files") as ArrayList<SenderFile>)
                    // Only FileTransferResult.Finished counts as success; every other result shows
                    // the send error state.
                    if (result is FileTransferResult.Finished) openSendSuccess() else showSendErrorState()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        wakeLockManager.keepScreenOn(this)
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<BackupItemBean>(EXTRA_SELECTED_ITEMS)?.let { selectedItems.addAll(it) }
        viewBinding.backupSelectionRv.adapter = RVAdapter<BackupItemBean, ItemBackupSelectBinding>(
            R.layout.item_backup_select, BR.bean, NoOpBackupItemCallback()
        ).apply { list = selectedItems }
        viewBinding.transferBtn.setOnClickListener { openBackupSelectionFragment() }
        viewBinding.reconnectBtn.setOnClickListener {
            // finishAffinity closes this activity and the ones below it with the same affinity,
            // and then the splash screen starts the flow again.
            finishAffinity()
            startActivity(SplashActivity.getIntent(this))
        }
        updateTransportView(if (dataProviderImp.isSender()) ViewTypeEnum.SENDER else ViewTypeEnum.RECEIVER)

        // Attached before bindService, so it is already in place when onServiceConnected passes
        // resultReceiver to the service.
        resultReceiver.setReceiver(serviceResultReceiver)
        bindService(Intent(this, WifiP2pConnectionService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        uiScope.launch {
            progressDialog.show()
            awaitConnectionSettled()
            dismissProgressDialog()
            // first suspends until isClosedStatus accepts a status. If onDestroy cancels uiScope
            // first, the wait ends by cancellation and showErrorState is never reached.
            ConnectionStatusFlow(stateFlow()).first(isClosedStatus)
            showErrorState()
        }
    }

    override fun onDestroy() {
        // Detaching first means serviceResultReceiver, which writes to views and launches on both
        // scopes, can no longer be reached through resultReceiver once teardown starts.
        resultReceiver.setReceiver(null)
        unbindService(serviceConnection)
        // Cancelling both scopes stops the connection watcher from onCreate and any pending sends
        // or downloads.
        uiScope.cancel()
        dataCoroutineScope.cancel()
        wakeLockManager.allowScreenOff(this)
        super.onDestroy()
    }

    /**
     * Exposes the state only as a read-only Flow, so callers cannot update it.
     */
    fun stateFlow(): Flow<FileTransportActivityState> = state

    /**
     * Maps the service's status to ConnectionStatus and reports it. For example, Closed gives
     * "Connection Closed" because a data object's toString is its name. Connected gives "Connected
     * to " followed by EXTRA_REMOTE_DEVICE_INFO, or "null" when that extra is absent.
     */
    private fun updateConnectionStatus(status: ConnectionTransferStatus) {
        val connectionStatus = when (status) {
            ConnectionTransferStatus.Connecting -> ConnectionStatus.Connecting
            is ConnectionTransferStatus.Connected -> ConnectionStatus.Connected(status.handshake)
            ConnectionTransferStatus.Closed -> ConnectionStatus.Closed
        }
        connectionRepository.updateConnectionStatus(
            if (connectionStatus is ConnectionStatus.Connected) "Connected to ${intent.getStringExtra(EXTRA_REMOTE_DEVICE_INFO)}"
            else "Connection $connectionStatus"
        )
        state.update { it.copy(connectionStatus = connectionStatus) }
    }

    fun updateNewMessage(message: Message) {
        // Appends by building a new list, so each state value keeps its own message list.
        state.update { it.copy(messages = it.messages + message) }
    }

    /**
     * Shows the views belonging to one type and hides the rest. For example, ERROR leaves only
     * viewForProgress and errorContainer visible, while SENDER shows only viewForSender.
     */
    fun updateTransportView(type: ViewTypeEnum) {
        viewBinding.viewForSender.visibility = visibleIf(type == ViewTypeEnum.SENDER)
        viewBinding.viewForReceiver.visibility = visibleIf(type == ViewTypeEnum.RECEIVER)
        viewBinding.viewForProgress.visibility =
            visibleIf(type == ViewTypeEnum.PROGRESS || type == ViewTypeEnum.SUCCESS || type == ViewTypeEnum.ERROR)
        viewBinding.progressContainer.visibility = visibleIf(type == ViewTypeEnum.PROGRESS)
        viewBinding.successContainer.visibility = visibleIf(type == ViewTypeEnum.SUCCESS)
        viewBinding.errorContainer.visibility = visibleIf(type == ViewTypeEnum.ERROR)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    fun openBackupSelectionFragment() {
        // replace swaps out whatever fragmentContainer holds, and since no back stack entry is
        // added, Back does not restore the previous content.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BackupSelectionFragment())
            .commit()
    }

    override fun onBackupSelectionUpdated(updatedItems: ArrayList<BackupItemBean>) {
        // Copied first because updatedItems can be selectedItems itself, as in the
        // RESULT_CODE_OPEN_BACKUP_SELECTION branch; clearing it before copying would leave nothing
        // to send.
        val items = ArrayList(updatedItems)
        selectedItems.clear()
        selectedItems.addAll(items)
        dataCoroutineScope.launch {
            // Each call passes fresh empty Refs and a new list, so every send starts from scratch
            // on the IO scope.
            sendSelectedFiles(this@FileTransportActivity, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), ArrayList())
        }
    }

    suspend fun sendFiles(files: List<FileExploreFile>) {
        // Like sendSenderFiles and downloadFiles below, this does nothing while no service is
        // bound.
        service?.sendFiles(files)
    }

    suspend fun sendSenderFiles(files: List<SenderFile>) {
        service?.sendSenderFiles(files)
    }

    suspend fun downloadFiles(files: List<FileExploreFile>, maxConnection: Int) {
        service?.downloadFiles(files, maxConnection)
    }

    suspend fun transferResult(files: List<FileExploreFile>, maxConnection: Int): FileTransferResult =
        DownloadResultAction(this, files, maxConnection).run()

    fun updateProgress(percent: Int) {
        // Posted to the UI thread so that it can be called from the IO scope. For example, 42 sets
        // the bar to 42.0 and formats wireless_percent with 42.
        runOnUiThread {
            viewBinding.filePb.progress = percent.toFloat()
            viewBinding.progressPercentage.text = getString(R.string.wireless_percent, percent)
        }
    }

    fun showSendFilesSucceeded() = updateTransportView(ViewTypeEnum.SUCCESS)

    fun showSendFilesFailed() {
        // The reason text is set before the error state is shown.
        viewBinding.errorReason.setText(R.string.wireless_send_failed)
        showSendErrorState()
    }

    /**
     * Each of these start methods switches to the progress view first and then sets that
     * category's title.
     */
    fun showContactsStart() = showProgressView().also { showContactsExportTitle() }
    fun showMessagesStart() = showProgressView().also { showMessagesExportTitle() }
    fun showCallLogsStart() = showProgressView().also { showCallLogsExportTitle() }
    fun showPhotosStart() = showProgressView().also { showPhotosExportTitle() }
    fun showVideosStart() = showProgressView().also { showVideosExportTitle() }
    fun showMusicStart() = showProgressView().also { showMusicExportTitle() }
    fun showDocumentsStart() = showProgressView().also { showDocumentsExportTitle() }
    fun showApplicationsStart() = showProgressView().also { showApplicationsExportTitle() }

    /**
     * Reads the address, body and date of every SMS. Column indices follow the projection order, a
     * null text becomes "", and a null cursor gives an empty list.
     */
    fun getMessages(context: Context): List<MessageInfo> {
        val messages = mutableListOf<MessageInfo>()
        context.contentResolver.query(
            Telephony.Sms.CONTENT_URI,
            arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                messages.add(MessageInfo(cursor.getString(0) ?: "", cursor.getString(1) ?: "", cursor.getLong(2)))
            }
        }
        return messages
    }

    /** Writes the messages as FileRestoreActivity reads them; null when there are none. */
    fun createMessagesBackup(context: Context, messages: List<MessageInfo>): SenderFile? {
        if (messages.isEmpty()) return null
        val json = JSONArray()
        // Each message becomes one object with the keys address, date and body, kept in list
        // order.
        messages.forEach { json.put(JSONObject().put("address", it.address).put("date", it.date).put("body", it.body)) }
        // Written under a fixed name in the cache directory, which replaces any earlier messages
        // backup.
        return File(context.cacheDir, MESSAGE_BACKUP_FILE_NAME).apply { writeText(json.toString()) }.toSenderFile()
    }

    /**
     * Reads the number, type, date and duration of every call by projection index, and turns a
     * null number into "".
     */
    fun getCallLogs(context: Context): List<CallLogInfo> {
        val callLogs = mutableListOf<CallLogInfo>()
        context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // The call type travels as the word that FileRestoreActivity maps back.
                val type = when (cursor.getInt(1)) {
                    // Any type code other than these three, such as voicemail or blocked, is sent
                    // as "Rejected".
                    CallLog.Calls.INCOMING_TYPE -> "Incoming"
                    CallLog.Calls.OUTGOING_TYPE -> "Outgoing"
                    CallLog.Calls.MISSED_TYPE -> "Missed"
                    else -> "Rejected"
                }
                callLogs.add(CallLogInfo(cursor.getString(0) ?: "", type, cursor.getLong(2), cursor.getLong(3)))
            }
        }
        return callLogs
    }

    /** Writes the call logs as FileRestoreActivity reads them; null when there are none. */
    fun createCallLogsBackup(context: Context, callLogs: List<CallLogInfo>): SenderFile? {
        if (callLogs.isEmpty()) return null
        val json = JSONArray()
        callLogs.forEach {
            // The call type goes under the key "body", next to number, date and duration.
            json.put(JSONObject().put("number", it.number).put("date", it.date).put("duration", it.duration).put("body", it.type))
        }
        // Uses a fixed cache file name, so each call overwrites the previous call log backup.
        return File(context.cacheDir, CALL_LOGS_BACKUP_FILE_NAME).apply { writeText(json.toString()) }.toSenderFile()
    }

    /**
     * Collects image paths from the DATA column, newest modified first. Null paths and unreadable
     * files are dropped before the size filter in toSenderFiles.
     */
    fun imageSenderFile(): List<SenderFile> {
        val files = mutableListOf<File>()
        @Suppress("DEPRECATION")
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null, null, "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) cursor.getString(0)?.let { files.add(File(it)) }
        }
        return files.filter { it.canRead() }.toSenderFiles()
    }

    fun videoSenderFile(): List<SenderFile> =
        queryVideoFromMediaStore().sortedWith(VideoDateModifiedDescComparator()).mapNotNull { it.file }.toSenderFiles()

    fun audioSenderFile(): List<SenderFile> =
        queryAudioFromMediaStore().sortedWith(AudioSenderFileComparator()).mapNotNull { it.file }.toSenderFiles()

    fun documentSenderFile(): List<SenderFile> =
        queryDocumentsFromMediaStore().sortedWith(DocumentDateDescendingComparator()).mapNotNull { it.file }.toSenderFiles()

    /** The installed apps' packages, named after their package names. */
    fun apkSenderFile(): List<SenderFile> {
        val comparator = ApkSenderFileComparator()
        // Keeps only apps without FLAG_SYSTEM whose sourceDir is readable and between 1 byte and
        // MAX_SENDER_FILE_SIZE minus one. They are ordered by ApkSenderFileComparator on their
        // files, and each is named after its package, so package a.b.c is sent as a.b.c.apk.
        return packageManager.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { it.packageName to File(it.sourceDir) }
            .filter { it.second.canRead() && it.second.length() in 1 until MAX_SENDER_FILE_SIZE }
            .sortedWith { first, second -> comparator.compare(first.second, second.second) }
            .map { (packageName, file) ->
                SenderFile(file, FileExploreFile("$packageName.apk", file.absolutePath, file.length(), file.lastModified()))
            }
    }

    private fun List<File>.toSenderFiles(): List<SenderFile> =
        filter { it.length() in 1 until MAX_SENDER_FILE_SIZE }.map { it.toSenderFile() }

    /**
     * The transfer entry uses the file's own name together with its path, size and last-modified
     * time.
     */
    private fun File.toSenderFile() = SenderFile(this, FileExploreFile(name, absolutePath, length(), lastModified()))

    companion object {
        private const val EXTRA_LOCAL_ADDRESS = "EXTRA_LOCAL_ADDRESS"
        private const val EXTRA_REMOTE_ADDRESS = "EXTRA_REMOTE_ADDRESS"
        private const val EXTRA_REMOTE_DEVICE_INFO = "EXTRA_REMOTE_DEVICE_INFO"
        private const val EXTRA_IS_SERVER = "EXTRA_IS_SERVER"
        private const val EXTRA_SELECTED_ITEMS = "EXTRA_SELECTED_ITEMS"

        // The addresses go in as Serializable extras, which is how getLocalAddress and
        // getRemoteAddress read them back.
        fun getIntent(
            context: Context,
            localAddress: InetAddress,
            remoteAddress: InetAddress,
            remoteDeviceInfo: String,
            isServer: Boolean,
            selectedItems: ArrayList<BackupItemBean>
        ): Intent = Intent(context, FileTransportActivity::class.java)
            .putExtra(EXTRA_LOCAL_ADDRESS, localAddress)
            .putExtra(EXTRA_REMOTE_ADDRESS, remoteAddress)
            .putExtra(EXTRA_REMOTE_DEVICE_INFO, remoteDeviceInfo)
            .putExtra(EXTRA_IS_SERVER, isServer)
            .putParcelableArrayListExtra(EXTRA_SELECTED_ITEMS, selectedItems)

        @Suppress("DEPRECATION")
        fun getLocalAddress(intent: Intent): InetAddress =
            intent.getSerializableExtra(EXTRA_LOCAL_ADDRESS) as? InetAddress
                ?: error("FileTransportActivity get local address fail.")

        @Suppress("DEPRECATION")
        fun getRemoteAddress(intent: Intent): InetAddress =
            intent.getSerializableExtra(EXTRA_REMOTE_ADDRESS) as? InetAddress
                ?: error("FileTransportActivity get remote address fail.")
    }

    data class FileTransportActivityState(
        val connectionStatus: ConnectionStatus = ConnectionStatus.Connecting,
        val messages: List<Message> = emptyList(),
    )

    sealed class ConnectionStatus {
        data object Connecting : ConnectionStatus()
        /**
         * Only Connected carries data: the handshake from the service's Connected status.
         */
        data class Connected(val handshake: Handshake) : ConnectionStatus()
        data object Closed : ConnectionStatus()
    }

    data class Message(
        val time: Long,
        val msg: String,
        val fromRemote: Boolean
    )
}
