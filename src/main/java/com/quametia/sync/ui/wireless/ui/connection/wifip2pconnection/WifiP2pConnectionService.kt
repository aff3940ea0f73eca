/*
 * A foreground Android service that manages a Wi-Fi Direct link and a file-browsing session over
 * it. A broadcast receiver tracks P2P state, peers and connection changes. While P2P is on and no
 * group exists, a coroutine loop runs discovery every four seconds; once a group forms, a
 * P2pConnection handshake swaps device details, with the group owner binding and the peer
 * connecting. Bound clients call startConnection to open a FileExplore session, which answers the
 * remote side's scan, send and download requests and reports to the UI through a ResultReceiver
 * using the integer codes in the companion object. onStartCommand must run before any notification
 * update, and initTransportResultReceiver must be called before results can reach the UI.
 */
package com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection

import android.annotation.SuppressLint
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.ResultReceiver
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.quametia.sync.R
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.file.isInSharedStorage
import com.quametia.sync.ui.wireless.file.scanChildren
import com.quametia.sync.ui.wireless.logs.AndroidLog
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExplore
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreObserver
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreRequestHandler
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreState
import com.quametia.sync.ui.wireless.transferproto.fileexplore.Handshake
import com.quametia.sync.ui.wireless.transferproto.fileexplore.bindSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.connectSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.handshakeSuspend
import com.quametia.sync.ui.wireless.transferproto.fileexplore.waitClose
import com.quametia.sync.ui.wireless.transferproto.fileexplore.waitHandshake
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesResp
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendMsgReq
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransfer
import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile
import com.quametia.sync.ui.wireless.transferproto.p2pconn.P2pConnection
import com.quametia.sync.ui.wireless.ui.connection.ConnectionRepository
import com.quametia.sync.ui.wireless.ui.filetransport.FileTransportResultReceiver
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import java.net.InetAddress
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * Hilt fills the two injected fields when the service is created, before onStartCommand runs.
 */
@AndroidEntryPoint
class WifiP2pConnectionService : Hilt_WifiP2pConnectionService() {
    @Inject
    lateinit var connectionRepository: ConnectionRepository

    @Inject
    lateinit var dataProviderImp: DataProviderImp

    /**
     * Assigned only in onStartCommand; updateNotification and onDestroy read it, so a service that
     * is only bound and never started would throw UninitializedPropertyAccessException when those
     * run.
     */
    private lateinit var notificationManager: NotificationManagerCompat
    /**
     * Stays null until initTransportResultReceiver supplies one; every send goes through ?. so
     * results produced before then are silently dropped.
     */
    private var resultReceiver: ResultReceiver? = null
    /**
     * Handle to the discovery loop; each successful discoverPeers callback launches a new loop and
     * overwrites this reference.
     */
    private var searchJob: Job? = null
    /**
     * Mirrors each status string from the repository into the foreground notification.
     */
    private val connectionStatusNotificationObserver = Observer<String> {
        updateNotification(it)
    }
    /**
     * Only a true value stops the service; false is ignored.
     */
    private val connectionStopServiceObserver = Observer<Boolean> {
        if (it) {
            stopSelf()
        }
    }
    /**
     * The SupervisorJob keeps one failing child, such as a transfer, from cancelling the discovery
     * loop or other jobs; cancelling the scope in onDestroy stops them all.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Loop condition for searchP2PDeviceTask; in this class it stays true, so that loop ends
     * through cancellation.
     */
    private var isServiceRunning = true

    private val wifiP2pManager: WifiP2pManager by lazy {
        applicationContext.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
    }
    /**
     * Created once, on first use; passing mainLooper makes the WifiP2pManager listener callbacks
     * run on the main thread.
     */
    private val wifiChannel: WifiP2pManager.Channel by lazy {
        wifiP2pManager.initialize(this, mainLooper, null)
    }

    // WIFI P2P: receives state, peers and connection broadcasts
    private val wifiReceiver = WifiP2pReceiver()

    // WIFI P2P
    var wifiP2pConnectionState = WifiP2pConnectionState()

    /**
     * Bound clients get this service instance itself, so they call its public methods directly.
     */
    private val binder = WifiP2pConnectionServiceBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager = NotificationManagerCompat.from(this)

        // Create notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                100,
                createNotification("Starting Wi-Fi P2P Connection..."),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }

        // WIFI P2P: Intent filter
        val filter = IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
        }
        registerReceiver(wifiReceiver, filter)

        // The observeForever registrations made here are removed again in onDestroy.
        observe()
        return START_NOT_STICKY
    }

    // 连接状态通过以下两个方法获得
    // wifiManager.action_state_change
    // wifiP2pManager.requestConnectionInfo

    // WIFI P2P: 获取连接信息
    private suspend fun checkWifiConnection(): WifiP2pConnection? {
        val preConnect = wifiP2pConnectionState.wifiP2PConnection.getOrNull()

        val connectionInfo = requestConnectionInfoSuspend(wifiP2pManager, wifiChannel)
        val wifiConnection = connectionInfo.getOrNull()?.takeIf { it.groupFormed && it.groupOwnerAddress != null }?.let {
            WifiP2pConnection(it.isGroupOwner, it.groupOwnerAddress)
        }
        AndroidLog.d(
            TAG,
            "Connection group address: ${wifiConnection?.groupOwnerAddress}, is group owner: ${wifiConnection?.isGroupOwner}"
        )
        if (wifiConnection != preConnect) {
            wifiP2pConnectionState.wifiP2PConnection =
                Optional.ofNullable(wifiConnection)
            // A non-null connection keeps the old status here because p2pHandshake sets
            // Handshaking right after.
            wifiP2pConnectionState.connectionStatus =
                if (wifiConnection == null) ConnectionStatus.NoConnection else wifiP2pConnectionState.connectionStatus
            if (wifiConnection != null) {
                p2pHandshake(wifiConnection)
            }
        }
        return wifiConnection
    }

    // Once the group is formed, the two phones swap their addresses and names.
    private suspend fun p2pHandshake(wifiConnection: WifiP2pConnection) {
        wifiP2pConnectionState.connectionStatus = ConnectionStatus.Handshaking
        val p2pConnection = P2pConnection(AndroidLog, Build.MODEL)
        runCatching {
            if (wifiConnection.isGroupOwner) {
                p2pConnection.bindSuspend(wifiConnection.groupOwnerAddress)
            } else {
                p2pConnection.connectSuspend(wifiConnection.groupOwnerAddress)
            }
        }.onSuccess {
            wifiP2pConnectionState.p2pHandshake = Optional.of(
                P2pHandshake(
                    p2pConnection,
                    p2pConnection.localAddress,
                    p2pConnection.remoteAddress,
                    p2pConnection.remoteDeviceName
                )
            )
            wifiP2pConnectionState.connectionStatus = ConnectionStatus.Connected
        }.onFailure {
            AndroidLog.e(TAG, "P2p handshake fail: ${it.message}", it)
            p2pConnection.close()
            wifiP2pConnectionState.connectionStatus = ConnectionStatus.NoConnection
        }
    }

    // WIFI P2P: Discovery P2P services
    private fun discoverPeers() {
        wifiP2pManager.discoverPeers(wifiChannel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                updateNotification("Discovering devices...")
                Log.e("discoverPeers ==> ", "onSuccess")
                searchJob = serviceScope.launch {
                    searchP2PDeviceTask()
                }
            }

            override fun onFailure(reason: Int) {
                updateNotification("Discovery failed: $reason")
            }
        })
    }

    /**
     * Polls every 4 seconds for as long as the coroutine lives. If P2P is off, peers are cleared.
     * If P2P is on and no group exists, it runs discovery and then reads the peer list. If a group
     * exists, the peers are cleared. For example, two nearby devices produce two P2pPeer entries;
     * a failed discovery yields an empty list and a log line.
     */
    private suspend fun searchP2PDeviceTask() {
        while (isServiceRunning) {
            val preP2pEnable = wifiP2pConnectionState.isP2pEnabled
            val preConnection = wifiP2pConnectionState.wifiP2PConnection
            if (!preP2pEnable) {
                wifiP2pConnectionState.peers = listOf()
            } else if (preConnection.getOrNull() == null) {
                // Discover P2P services
                val res = discoverPeersSuspend(wifiP2pManager, wifiChannel)
                if (res == WifiActionResult.Success) {
                    AndroidLog.d(TAG, "Request discover peer success")

                    // Request WiFi P2P device list
                    val p2pDeviceList = requestPeersSuspend(wifiP2pManager, wifiChannel)
                    // Built only for logging; null when the peer request returned nothing.
                    val peersString = p2pDeviceList.getOrNull()?.deviceList?.joinToString {
                        "${it.deviceName} -> ${it.deviceAddress}"
                    }
                    AndroidLog.d(TAG, "WIFI p2p devices: $peersString")
                    wifiP2pConnectionState.peers =
                        p2pDeviceList.getOrNull()?.deviceList?.map {
                            P2pPeer(
                                it.deviceName,
                                it.deviceAddress
                            )
                        } ?: listOf()
                } else {
                    wifiP2pConnectionState.peers = listOf()
                    AndroidLog.e(TAG, "Request discover peer fail: $res")
                }
            } else {
                wifiP2pConnectionState.peers = listOf()
            }
            delay(4000L) // Discover again after 4 second.
        }
    }

    /**
     * Uses push-button WPS. Status is set to Connecting before the call, and success only means
     * the request was accepted. The actual group result arrives later as a CONNECTION_CHANGED
     * broadcast that runs checkWifiConnection.
     */
    private fun connectToPeer(device: WifiP2pDevice) {
        val config = WifiP2pConfig().apply {
            deviceAddress = device.deviceAddress
            wps.setup = WpsInfo.PBC
        }
        wifiP2pConnectionState.connectionStatus = ConnectionStatus.Connecting

        wifiP2pManager.connect(wifiChannel, config, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                updateNotification("Connection initiated to ${device.deviceName}")
            }

            override fun onFailure(reason: Int) {
                wifiP2pConnectionState.connectionStatus = ConnectionStatus.NoConnection
                updateNotification("Connection failed: $reason")
            }
        })
    }

    @SuppressLint("MissingPermission")
    fun connectDevice(deviceName: String, macAddress: String): Boolean {
        val device = WifiP2pDevice()
        device.deviceName = deviceName
        device.deviceAddress = macAddress
        connectToPeer(device)
        return true
    }

    /**
     * The outcome only reaches the notification; the resulting CONNECTION_CHANGED broadcast lets
     * checkWifiConnection clear the stored connection.
     */
    private fun disconnect() {
        wifiP2pManager.removeGroup(wifiChannel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                updateNotification("Disconnected from group")
            }

            override fun onFailure(reason: Int) {
                updateNotification("Failed to disconnect: $reason")
            }
        })
    }
    /**
     * LiveData.observeForever must be called on the main thread; onStartCommand, which calls this,
     * runs there.
     */
    fun observe() {
        connectionRepository.connectionStatus.observeForever(
            connectionStatusNotificationObserver
        )
        connectionRepository.stopService.observeForever(connectionStopServiceObserver)
    }

    /**
     * PRIORITY_HIGH with setOnlyAlertOnce means later updates under id 100 replace the text
     * without alerting again, and setOngoing keeps the user from swiping the notification away.
     */
    private fun createNotification(content: String): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Wi-Fi P2P Service")
            .setContentText(content)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setAutoCancel(false) // 防止自动取消
            .setOnlyAlertOnce(true)
            .build()
    }

    /**
     * Reuses id 100, so each call replaces the single service notification rather than adding a
     * new one.
     */
    private fun updateNotification(content: String) {
        val notification = createNotification(content)
        notificationManager.notify(100, notification)
    }
    /**
     * A file goes out only if it is non-empty, sharing is turned on, and its path lies in shared
     * storage. For example, with three requested files where one has size 0, at most two reach
     * sendSenderFiles; if none pass, nothing is sent.
     */
    suspend fun sendFiles(files: List<FileExploreFile>) {
        // Only files of the shared storage, and only while sharing is on, go to the peer.
        val senderFiles = files.filter {
            it.size > 0 && WirelessSettings.isShareMyDir && isInSharedStorage(File(it.path))
        }.map {
            SenderFile(File(it.path), it)
        }
        if (senderFiles.isEmpty()) {
            return
        }
        sendSenderFiles(senderFiles)
    }
    /**
     * If another send or download holds the mutex, the request is dropped rather than queued. The
     * cast needs the runtime list to be an ArrayList, or it throws ClassCastException. The UI
     * receives the file list under code 6.
     */
    suspend fun sendSenderFiles(files: List<SenderFile>) {
        if (files.isEmpty()) {
            return
        }
        // Locked
        if (fileTransferMutex.isLocked) {
            return
        }
        fileTransferMutex.lock()
        // Protect old operate status
        delay(200)
        resultReceiver?.send(RESULT_CODE_UPDATE_SEND_TRANSPORT_VIEW, Bundle().apply {
            putSerializable("files", files as ArrayList<SenderFile>)
        })
        // Unlock
        fileTransferMutex.unlock()
    }
    /**
     * Filters out empty files. It hands the UI both the filtered list and the original list, plus
     * the connection limit, under code 5. The same mutex rule applies: a request arriving while
     * another transfer holds the lock is dropped.
     */
    suspend fun downloadFiles(files: List<FileExploreFile>, maxConnection: Int) {
        val fixedFiles = files.filter {
            it.size > 0
        }
        if (fixedFiles.isEmpty()) {
            return
        }
        // Locked
        if (fileTransferMutex.isLocked) {
            return
        }
        fileTransferMutex.lock()

        delay(150)
        resultReceiver?.send(RESULT_CODE_UPDATE_DOWNLOAD_TRANSPORT_VIEW, Bundle().apply {
            putSerializable("fixedFiles", fixedFiles as ArrayList<FileExploreFile>)
            putSerializable("maxConnection", maxConnection)
            putSerializable("files", files as ArrayList<FileExploreFile>)
        })
        // Unlock
        fileTransferMutex.unlock()
    }

    /**
     * Shared by sendSenderFiles and downloadFiles, so only one transfer handoff of either kind
     * runs at a time.
     */
    private val fileTransferMutex by lazy {
        Mutex()
    }
    /**
     * A null argument leaves any earlier receiver in place.
     */
    fun initTransportResultReceiver(resultReceiver: FileTransportResultReceiver?) {
        if (resultReceiver != null) {
            this.resultReceiver = resultReceiver
        }
    }
    /**
     * With sharing off, the remote side gets an empty listing echoed back for the requested path;
     * otherwise scanChildren builds the reply using this service as the context.
     */
    val scanDirRequest = object : FileExploreRequestHandler<ScanDirReq, ScanDirResp> {
        override fun onRequest(isNew: Boolean, request: ScanDirReq): ScanDirResp {
            if (!WirelessSettings.isShareMyDir) {
                return ScanDirResp(request.requestPath, listOf(), listOf())
            }
            return request.scanChildren(this@WifiP2pConnectionService)
        }
    }

    /**
     * Only a new request starts a download, so a repeated delivery of the same request does not
     * start a second one. The reply always carries the transfer buffer size, and maxConnection is
     * read before the coroutine starts.
     */
    private val sendFilesRequest = object : FileExploreRequestHandler<SendFilesReq, SendFilesResp> {
        override fun onRequest(isNew: Boolean, request: SendFilesReq): SendFilesResp {
            if (isNew) {
                val maxConnection = WirelessSettings.transferFileMaxConnection()
                serviceScope.launch {
                    // The remote side sends files, so download them here
                    downloadFiles(request.sendFiles, maxConnection)
                }
            }
            return SendFilesResp(bufferSize = FileTransfer.BUFFER_SIZE)
        }

    }
    /**
     * Mirror of sendFilesRequest: a new remote download request makes this side send the files.
     * The reply tells the remote side its connection limit.
     */
    private val downloadFilesRequest = object : FileExploreRequestHandler<DownloadFilesReq, DownloadFilesResp> {
        override fun onRequest(isNew: Boolean, request: DownloadFilesReq): DownloadFilesResp {
            if (isNew) {
                serviceScope.launch {
                    // The remote side downloads files, so send them from here
                    sendFiles(request.downloadFiles)
                }
            }
            return DownloadFilesResp(requestFileMaxConn = WirelessSettings.transferFileMaxConnection())
        }
    }
    /**
     * Created together with the service and wired to the three handlers above; the same instance
     * serves every startConnection call and is closed in onDestroy.
     */
    var fileExplore = FileExplore(
        AndroidLog,
        scanDirRequest,
        sendFilesRequest,
        downloadFilesRequest
    )

    /**
     * The server binds on its local address and the client connects to the remote one. A failure
     * in either step reports Closed to the UI, and success moves on to the FileExplore handshake.
     */
    fun startConnection(localAddress: InetAddress, remoteAddress: InetAddress, isServer: Boolean) {
        serviceScope.launch {
            runCatching {
                if (isServer) {
                    fileExplore.bindSuspend(localAddress)
                } else {
                    fileExplore.connectSuspend(remoteAddress)
                }
            }.onSuccess {
                handleHandshake(isServer)
            }.onFailure {
                updateConnectionStatus(ConnectionTransferStatus.Closed)
            }
        }
    }

    private fun updateConnectionStatus(status: ConnectionTransferStatus) {
        resultReceiver?.send(RESULT_CODE_CONNECTION_STATUS, Bundle().apply {
            putSerializable("status", status)
        })
    }

    /**
     * The failure text travels under the same "status" key as the status object, told apart only
     * by result code 2.
     */
    private fun updateConnectionFailMsg(msg: String) {
        resultReceiver?.send(RESULT_CODE_CONNECTION_FAIL, Bundle().apply {
            putSerializable("status", msg)
        })
    }

    /**
     * The client starts the handshake, while the server waits at most 2000 ms for it; a timeout
     * throws and takes the failure path. On success, the second notification text overwrites the
     * first. The message observer is added, a sender is told to open backup selection, and the
     * coroutine then suspends until the session closes before reporting Closed.
     */
    private suspend fun handleHandshake(isServer: Boolean) {
        AndroidLog.d(TAG, "Start handshake.")
        runCatching {
            if (!isServer) {
                fileExplore.handshakeSuspend()
            } else {
                withTimeout(2000) {
                    fileExplore.waitHandshake()
                }
            }
        }.onSuccess {
            AndroidLog.d(TAG, "Handshake success!!")
            updateNotification("Connected to remote device")
            updateConnectionStatus(ConnectionTransferStatus.Connected(it))
            updateNotification("Handshake successful")
            // Observe file explore status.
            addFileExploreObserver()
            // when send
            if (dataProviderImp.isSender()) {
                resultReceiver?.send(RESULT_CODE_OPEN_BACKUP_SELECTION, Bundle())
            }
            // Waiting for the browse to close
            fileExplore.waitClose()
            // After closing the browse, exit
            updateConnectionStatus(ConnectionTransferStatus.Closed)
        }.onFailure {
            updateNotification("Connection failed: ${it.message}")
            updateConnectionFailMsg("Handshake fail: ${it.message}")
            AndroidLog.e(TAG, "Handshake fail: ${it.message}", it)
            // Handshake fail, close
            updateConnectionStatus(ConnectionTransferStatus.Closed)
        }
    }

    /**
     * Each call adds another observer, and incoming messages are forwarded under code 3 marked as
     * coming from the remote side. State changes are ignored.
     */
    private fun addFileExploreObserver() {
        fileExplore.addObserver(
            object : FileExploreObserver {
                override fun onNewState(state: FileExploreState) {}
                override fun onNewMsg(msg: SendMsgReq) {
                    resultReceiver?.send(
                        RESULT_CODE_NEW_MESSAGE, Bundle().apply {
                            putSerializable(
                                "status",
                                Message(msg.sendTime, msg.msg, true)
                            )
                        }
                    )
                }

            }
        )
    }

    /**
     * Stops the service when the app's task is swiped away.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Unregisters the receiver and drops the foreground notification. Cancelling serviceScope
     * stops the discovery loop and pending transfer coroutines before both the P2P socket and the
     * FileExplore session are closed. The LiveData observers are then removed.
     */
    override fun onDestroy() {
        unregisterReceiver(wifiReceiver)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        serviceScope.cancel()
        searchJob?.cancel()
        wifiP2pConnectionState.p2pHandshake.getOrNull()?.p2pConnection?.close()
        fileExplore.close()
        notificationManager.cancel(100)
        AndroidLog.d(TAG, "===> Service Destroy")
        connectionRepository.connectionStatus.removeObserver(connectionStatusNotificationObserver)
        connectionRepository.stopService.removeObserver(connectionStopServiceObserver)
        super.onDestroy()
    }

    /**
     * Returns the outer service instance so bound clients can call it.
     */
    inner class WifiP2pConnectionServiceBinder : Binder() {
        fun getService() : WifiP2pConnectionService = this@WifiP2pConnectionService
    }

    /**
     * Result codes tell the UI which payload a Bundle carries; id 100 and CHANNEL_ID are shared by
     * every notification this service posts.
     */
    companion object {
        const val CHANNEL_ID = "WIFI_P2P_SERVICE_CHANNEL"
        private const val TAG = "WifiP2pConnectionService"
        const val RESULT_CODE_CONNECTION_STATUS = 1
        const val RESULT_CODE_CONNECTION_FAIL = 2
        const val RESULT_CODE_NEW_MESSAGE = 3
        const val RESULT_CODE_OPEN_BACKUP_SELECTION = 4
        const val RESULT_CODE_UPDATE_DOWNLOAD_TRANSPORT_VIEW = 5
        const val RESULT_CODE_UPDATE_SEND_TRANSPORT_VIEW = 6
    }

    /**
     * Its equality on owner flag and address is what checkWifiConnection uses to detect a change.
     */
    data class WifiP2pConnection(
        var isGroupOwner: Boolean,
        var groupOwnerAddress: InetAddress
    )
    /**
     * Held so onDestroy can close the socket opened during the handshake.
     */
    data class P2pHandshake(
        var p2pConnection: P2pConnection,
        var localAddress: InetAddress,
        var remoteAddress: InetAddress,
        var remoteDeviceName: String
    )

    /**
     * Mutable state shared by the receiver, the discovery loop and the handshake; when P2P is
     * disabled the whole object is replaced with defaults.
     */
    data class WifiP2pConnectionState(
        var isP2pEnabled: Boolean = false,
        var peers: List<P2pPeer> = listOf<P2pPeer>(),
        var wifiP2PConnection: Optional<WifiP2pConnection> = Optional.empty<WifiP2pConnection>(),
        var p2pHandshake:  Optional<P2pHandshake> = Optional.empty<P2pHandshake>(),
        var connectionStatus: ConnectionStatus = ConnectionStatus.NoConnection,
    )

    data class P2pPeer(
        var deviceName: String,
        var macAddress: String
    )

    /**
     * Serializable so it can travel inside a Bundle to the UI.
     */
    data class Message(
        val time: Long,
        val msg: String,
        val fromRemote: Boolean
    ) : Serializable
    /**
     * Transfer-session status sent to the UI under code 1; Connected carries the handshake result.
     */
    sealed class ConnectionTransferStatus : Serializable {
        data object Connecting : ConnectionTransferStatus()
        data class Connected(
            val handshake: Handshake
        ) : ConnectionTransferStatus()

        data object Closed : ConnectionTransferStatus()

    }
    /**
     * Wi-Fi Direct link progress: connectToPeer sets Connecting, p2pHandshake sets Handshaking and
     * then Connected, and failures return to NoConnection.
     */
    enum class ConnectionStatus {
        NoConnection,
        Connecting,
        Handshaking,
        Connected
    }

    /**
     * Runs on the main thread for the four actions registered in onStartCommand.
     */
    private inner class WifiP2pReceiver : BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            when (intent?.action) {
                // WIFI P2P: WIFI Direct status change
                WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                    // A missing extra defaults to -1, which is not the enabled value, so it takes
                    // the disabled branch and resets all state.
                    val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                    if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                        wifiP2pConnectionState.isP2pEnabled = true
                        // P2P is enabled
                        discoverPeers()
                    } else {
                        // P2P is disabled
                        wifiP2pConnectionState = WifiP2pConnectionState()
                        updateNotification("Wi-Fi Direct Disabled")
                    }
                }
                // WIFI P2P: Peers changed
                WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                    val deviceList =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Android 13 added the type-safe getParcelableExtra; older versions
                            // use the deprecated untyped form.
                            intent.getParcelableExtra(
                                WifiP2pManager.EXTRA_P2P_DEVICE_LIST,
                                WifiP2pDeviceList::class.java
                            )
                        } else {
                            intent.getParcelableExtra<WifiP2pDeviceList>(WifiP2pManager.EXTRA_P2P_DEVICE_LIST)
                        }
                    val peersString = deviceList?.deviceList?.joinToString {
                        "${it.deviceName} -> ${it.deviceAddress}"
                    }
                    AndroidLog.d(TAG, "WIFI p2p devices: $peersString")
                    wifiP2pConnectionState.peers = deviceList?.deviceList?.map {
                        P2pPeer(it.deviceName, it.deviceAddress)
                    } ?: listOf()
                }
                // WIFI P2P: Connection changed
                WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                    AndroidLog.d(TAG, "Connection state change.")
                    // checkWifiConnection suspends, so it runs on an IO coroutine off the main
                    // thread; this scope is separate from serviceScope and is not cancelled with
                    // it.
                    CoroutineScope(Dispatchers.IO).launch {
                        checkWifiConnection()
                    }
                }
                // WIFI P2P: This device changed
                WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {

                }
            }
        }

    }

}
