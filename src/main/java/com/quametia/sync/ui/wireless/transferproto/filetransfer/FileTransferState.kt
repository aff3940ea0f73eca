/*
 * A transfer's life: NotExecute, then Started, then one of Finished, Canceled or Error, which
 * stays.
 */
package com.quametia.sync.ui.wireless.transferproto.filetransfer

sealed class FileTransferState {
    data object NotExecute : FileTransferState()
    data object Started : FileTransferState()
    data object Finished : FileTransferState()
    data object Canceled : FileTransferState()
    data class Error(val msg: String) : FileTransferState()
}
