/*
 * Send-side twin of showReceiveSenderDialog. It passes the intent's address and the files to
 * showFileSenderDialog and accepts any List.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.filetransfer.model.SenderFile

internal suspend fun FileTransportActivity.showSendSenderDialog(files: List<SenderFile>): FileTransferResult {
    val remoteAddress = FileTransportActivity.getLocalAddress(intent)
    return showFileSenderDialog(supportFragmentManager, remoteAddress, files)
}
