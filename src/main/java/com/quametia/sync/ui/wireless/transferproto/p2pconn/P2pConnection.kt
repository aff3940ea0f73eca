package com.quametia.sync.ui.wireless.transferproto.p2pconn

import com.quametia.sync.ui.wireless.ILog
import com.quametia.sync.ui.wireless.transferproto.connectRetrying
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The link of two phones once Wi-Fi Direct has formed a group: the group owner binds, the client
 * connects to the group owner's address, and the two swap device names. Either side may close it;
 * the other side's waitClose then returns.
 */
class P2pConnection(
    private val log: ILog,
    private val localDeviceName: String,
    private val port: Int = PORT
) {
    @Volatile
    private var server: ServerSocket? = null
    @Volatile
    private var socket: Socket? = null
    lateinit var localAddress: InetAddress
        private set
    lateinit var remoteAddress: InetAddress
        private set
    lateinit var remoteDeviceName: String
        private set

    suspend fun bindSuspend(groupOwnerAddress: InetAddress) = handshake(withContext(Dispatchers.IO) {
        ServerSocket(port, 1, groupOwnerAddress).also { server = it }.use { it.accept() }
    })

    suspend fun connectSuspend(groupOwnerAddress: InetAddress) = handshake(connectRetrying(groupOwnerAddress, port))

    private suspend fun handshake(socket: Socket) = withContext(Dispatchers.IO) {
        this@P2pConnection.socket = socket
        DataOutputStream(socket.getOutputStream()).apply { writeUTF(localDeviceName) }.flush()
        remoteDeviceName = DataInputStream(socket.getInputStream()).readUTF()
        localAddress = socket.localAddress
        remoteAddress = socket.inetAddress
        log.d(TAG, "Connected to $remoteDeviceName at $remoteAddress")
    }

    suspend fun waitClose() = withContext(Dispatchers.IO) {
        runCatching { while (socket!!.getInputStream().read() >= 0) continue }
        close()
    }

    fun close() {
        runCatching { server?.close() }
        runCatching { socket?.close() }
    }

    companion object {
        const val PORT = 1996
        private const val TAG = "P2pConnection"
    }
}
