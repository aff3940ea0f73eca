/*
 * Shows the file sender dialog for these files, using the address getLocalAddress reads from this
 * activity's intent, and returns the dialog's FileTransferResult.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile

internal suspend fun FileTransportActivity.showReceiveSenderDialog(files: ArrayList<SenderFile>):
        FileTransferResult {
    val remoteAddress = FileTransportActivity.getLocalAddress(intent)
    return showFileSenderDialog(supportFragmentManager, remoteAddress, files)
}
