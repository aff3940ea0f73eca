package com.quametia.sync.ui.wireless.ui.filetransport

/**
 * Compares by equality and is declared suspend to fit flow predicates such as first.
 */
internal val isClosedStatus: suspend (FileTransportActivity.Companion.ConnectionStatus) -> Boolean = { status: FileTransportActivity.Companion.ConnectionStatus ->
    status == FileTransportActivity.Companion.ConnectionStatus.Closed
}
