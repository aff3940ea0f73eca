package com.quametia.sync.ui.wireless.ui.filetransport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Behaves like ConnectionStatusFlow: it is cold, runs one collection of states per collect, and keeps
 * consecutive duplicate statuses.
 */
class StateConnectionStatusFlow(val states: Flow<FileTransportActivity.FileTransportActivityState>) : Flow<FileTransportActivity.ConnectionStatus> {

    override suspend fun collect(collector: FlowCollector<FileTransportActivity.ConnectionStatus>) {
        states.map { it.connectionStatus }
            .collect(collector)
    }
}
