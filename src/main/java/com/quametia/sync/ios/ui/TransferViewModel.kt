/*
 * Gives UI code one-shot reads of transfer progress, whether the server is running, and server
 * state, each forwarded straight to the injected repository.
 */
package com.quametia.sync.ios.ui

import androidx.lifecycle.ViewModel
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.data.DataTransferRepository
import com.quametia.sync.ios.data.TransferUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransferViewModel @Inject constructor(
    private val dataTransferRepository: DataTransferRepository
) : ViewModel() {

    /**
     * The result is nullable, so callers must handle the case where the repository has no update.
     */
    fun transferState(): TransferUpdate? = dataTransferRepository.transferState()

    fun isServerRunning(): Boolean = dataTransferRepository.isServerRunning()

    fun serverState(): KtorServer.ServerState = dataTransferRepository.serverState()
}
