/*
 * Declares the contract for keeping a transfer OS value and controlling a KtorServer: starting and
 * stopping it, and reading its address, state and transfer updates, either directly or as
 * LiveData.
 */
package com.quametia.sync.ios.data

import androidx.lifecycle.LiveData
import com.quametia.sync.DeviceOs
import com.quametia.sync.ios.KtorServer

interface DataTransferRepository {
    fun getTransferOs(): DeviceOs?
    fun setTransferOs(os: DeviceOs)
    fun observeUpdates(): LiveData<TransferUpdate?>
    fun observeServerState(): LiveData<KtorServer.ServerState>
    fun serverState(): KtorServer.ServerState
    fun startServer(port: Int)
    fun stopServer()
    fun getServerUrl(): String?
    fun transferState(): TransferUpdate?
    fun isServerRunning(): Boolean
}
