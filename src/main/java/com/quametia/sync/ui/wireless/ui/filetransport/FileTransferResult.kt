/*
 * Closed set of transfer outcomes: finished, cancelled, or failed with a message.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

sealed class FileTransferResult {
    data object Finished : FileTransferResult()
    data object Cancel : FileTransferResult()
    data class Error(val msg: String) : FileTransferResult()
}
