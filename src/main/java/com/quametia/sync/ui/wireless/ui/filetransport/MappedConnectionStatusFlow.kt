/*
 * Adapts a Boolean flow into a ConnectionStatus flow. Each collection wraps the downstream
 * collector in MappedConnectionStatusCollector, which then receives every upstream Boolean.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedConnectionStatusFlow(private val upstream: Flow<Boolean>) : Flow<FileTransportActivity.ConnectionStatus> {
    override suspend fun collect(
        collector: FlowCollector<FileTransportActivity.ConnectionStatus>,
    ) {
        upstream.collect(MappedConnectionStatusCollector(collector))
    }
}
