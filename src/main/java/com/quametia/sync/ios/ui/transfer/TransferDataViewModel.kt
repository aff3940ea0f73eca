/*
 * Exposes the repository's transfer updates and server state as LiveData for the transfer screen.
 */
package com.quametia.sync.ios.ui.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.data.DataTransferRepository
import com.quametia.sync.ios.data.TransferUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransferDataViewModel @Inject constructor(
    private val dataTransferRepository: DataTransferRepository
) : ViewModel() {
    /**
     * Assigned once at construction, so every observer of this view model shares the same
     * repository stream.
     */
    val transferUpdateLiveData: LiveData<TransferUpdate?> = dataTransferRepository.observeUpdates()
    val serverState: LiveData<KtorServer.ServerState> = dataTransferRepository.observeServerState()
}
