/*
 * Holds a check for whether a connection status equals Closed.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

/**
 * The suspend type lets it serve directly as a Flow predicate, for example in first.
 */
internal val isClosedStatus: suspend (FileTransportActivity.ConnectionStatus) -> Boolean = { status: FileTransportActivity.ConnectionStatus ->
    status == FileTransportActivity.ConnectionStatus.Closed
}
