package com.quametia.sync.ui.wireless.ui.filetransport

/**
 * The type check matches any Connected instance, whatever data it carries.
 */
internal val isConnectedStatus: suspend (FileTransportActivity.Companion.ConnectionStatus) -> Boolean = { s: FileTransportActivity.Companion.ConnectionStatus ->
    s is FileTransportActivity.Companion.ConnectionStatus.Connected
}
