package com.quametia.sync.ui.wireless.ui.filetransport

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns an "is closed" Boolean into a ConnectionStatus for the wrapped collector: true gives
 * Closed, false Connecting (a Connected status needs a handshake, which a Boolean cannot carry).
 */
internal class MappedConnectionStatusCollector(
    private val downstream: FlowCollector<FileTransportActivity.ConnectionStatus>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(
            if (value) FileTransportActivity.ConnectionStatus.Closed
            else FileTransportActivity.ConnectionStatus.Connecting
        )
    }
}
