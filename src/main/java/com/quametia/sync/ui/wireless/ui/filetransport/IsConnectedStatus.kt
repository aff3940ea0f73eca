package com.quametia.sync.ui.wireless.ui.filetransport

/**
 * The type check matches any Connected instance, whatever data it carries.
 */
internal val isConnectedStatus: suspend (FileTransportActivity.Companion.ConnectionStatus) -> Boolean = { status: FileTransportActivity.Companion.ConnectionStatus ->
    status is FileTransportActivity.Companion.ConnectionStatus.Connected
}
