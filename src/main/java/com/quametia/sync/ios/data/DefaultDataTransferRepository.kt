/*
 * Implements the repository by keeping the transfer OS in a field and forwarding every server call
 * to the injected KtorServer.
 */
package com.quametia.sync.ios.data

import android.util.Log
import androidx.lifecycle.LiveData
import com.quametia.sync.DeviceOs
import com.quametia.sync.ios.KtorServer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultDataTransferRepository @Inject constructor(
    private val ktorServer: KtorServer
) : DataTransferRepository {

    /**
     * Held in memory only and null until setTransferOs runs; nothing here persists it.
     */
    private var transferOs: DeviceOs? = null

    override fun getTransferOs(): DeviceOs? = transferOs

    override fun setTransferOs(os: DeviceOs) {
        transferOs = os
    }

    override fun observeUpdates(): LiveData<TransferUpdate?> = ktorServer.observeTransferUpdates()

    override fun observeServerState(): LiveData<KtorServer.ServerState> = ktorServer.observeServerState()

    override fun startServer(port: Int) {
        ktorServer.start(port)
        // The address is logged after ktorServer.start returns, on the caller's thread.
        Log.d("LOG_TAG", "Listening on address: ${ktorServer.getServerAddress()}")
    }

    override fun serverState(): KtorServer.ServerState = ktorServer.serverState()

    override fun isServerRunning(): Boolean = ktorServer.isServerRunning()

    override fun transferState(): TransferUpdate? = ktorServer.transferState()

    override fun stopServer() {
        // Stop runs in a new IO coroutine that no lifecycle owns, so this call may return before
        // the server has stopped, and a quick startServer may overlap it.
        CoroutineScope(Dispatchers.IO).launch {
            ktorServer.stop()
        }
    }

    override fun getServerUrl(): String? = ktorServer.getServerAddress()
}
