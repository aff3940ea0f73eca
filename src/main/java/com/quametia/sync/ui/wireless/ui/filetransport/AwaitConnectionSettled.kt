package com.quametia.sync.ui.wireless.ui.filetransport

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Suspends until the connection has left the connecting state
internal suspend inline fun FileTransportActivity.awaitConnectionSettled() {
    // Throws NoSuchElementException if the flow ends while still Connecting.
    stateFlow()
        .map { it.connectionStatus }
        .first { it != FileTransportActivity.ConnectionStatus.Connecting }
}
