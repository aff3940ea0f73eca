package com.quametia.sync.ui.wireless.ui.filetransport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Behaves like ConnectionStatusFlow5: it is cold, runs one collection of s per collect, and keeps
 * consecutive duplicate statuses.
 */
class ConnectionStatusFlow6(val s: Flow<FileTransportActivity.Companion.FileTransportActivityState>) : Flow<FileTransportActivity.Companion.ConnectionStatus> {

    override suspend fun collect(collector: FlowCollector<FileTransportActivity.Companion.ConnectionStatus>) {
        s.map { it.connectionStatus }
            .collect(collector)
    }
}
