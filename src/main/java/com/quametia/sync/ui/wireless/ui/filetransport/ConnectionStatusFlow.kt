package com.quametia.sync.ui.wireless.ui.filetransport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Each collect re-collects states and forwards every connectionStatus, repeats included, and errors and
 * completion pass through.
 */
class ConnectionStatusFlow(val states: Flow<FileTransportActivity.FileTransportActivityState>) : Flow<FileTransportActivity.ConnectionStatus> {
    override suspend fun collect(collector: FlowCollector<FileTransportActivity.ConnectionStatus>) {
        states.map {
            it.connectionStatus
        }.collect(collector)
    }
}
