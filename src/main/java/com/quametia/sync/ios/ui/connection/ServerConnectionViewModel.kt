/*
 * Exposes server state and transfer progress as repository-backed LiveData, and turns connection
 * callbacks into ConnectionViewState events that observers of connectionState receive, keeping
 * only the latest.
 */
package com.quametia.sync.ios.ui.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.data.DataTransferRepository
import com.quametia.sync.ios.data.TransferMetadata
import com.quametia.sync.ios.data.TransferUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ServerConnectionViewModel @Inject constructor (
    private val dataTransferRepository: DataTransferRepository
) : ViewModel() {

    val serverState: LiveData<KtorServer.ServerState> =
        dataTransferRepository.observeServerState()
    val transferState: LiveData<TransferUpdate?> =
        dataTransferRepository.observeUpdates()
    val connectionState = MutableLiveData<ConnectionViewState>()

    /**
     * Read from the repository on every access, so it is never fixed at construction.
     */
    val connectionUrl: String?
        get() = dataTransferRepository.getServerUrl()

    fun onConnected(connected: ConnectionViewState.OnConnected) {
        // postValue lets these callbacks run off the main thread; observers get the value on the
        // main thread, and rapid posts collapse into the last.
        connectionState.postValue(connected)
    }

    fun onMetadataReceived(metadata: TransferMetadata) {
        connectionState.postValue(ConnectionViewState.OnMetadataReceived(metadata))
    }

    fun onConnectionError(error: String) {
        connectionState.postValue(ConnectionViewState.OnConnectionError(error))
    }

}
