/*
 * Holds a check for whether a connection status is Connected.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

/**
 * Uses a type check rather than equality, so every Connected instance matches.
 */
internal val isConnectedStatus: suspend (FileTransportActivity.ConnectionStatus) -> Boolean = { status: FileTransportActivity.ConnectionStatus ->
    status is FileTransportActivity.ConnectionStatus.Connected
}
