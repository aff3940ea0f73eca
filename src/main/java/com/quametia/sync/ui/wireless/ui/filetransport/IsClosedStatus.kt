package com.quametia.sync.ui.wireless.ui.filetransport

/**
 * Compares by equality and is declared suspend to fit flow predicates such as first.
 */
internal val isClosedStatus: suspend (FileTransportActivity.Companion.ConnectionStatus) -> Boolean = { s: FileTransportActivity.Companion.ConnectionStatus ->
    s == FileTransportActivity.Companion.ConnectionStatus.Closed
}
