/*
 * Handles a send-files request by launching the download of the requested files in the activity's
 * data scope and replying at once with the transfer buffer size.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreRequestHandler
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.SendFilesResp
import com.quametia.sync.ui.wireless.transferproto.filetransfer.FileTransfer
import kotlin.math.min
import kotlinx.coroutines.launch

class SendFilesRequestHandler(private val activity: FileTransportActivity) :
    FileExploreRequestHandler<SendFilesReq, SendFilesResp> {

    override fun onRequest(isNew: Boolean, request: SendFilesReq): SendFilesResp {
        // Only a request flagged as new starts a download. A repeated request just gets the same
        // reply again.
        if (isNew) {
            activity.dataCoroutineScope.launch {
                val maxSync = WirelessSettings.transferFileMaxConnection()

                // The activity is held weakly; skip the download if it is gone
                activity.activityContainer.get()?.get()?.also { it ->
                    val files = request.sendFiles
                    // Takes the smaller of the requester's maxConnection and the local limit, then
                    // normalizes it. For example, a request of 8 with a local limit of 4 gives 4
                    // before fixTransferFileConnectionSize.
                    val expected = WirelessSettings.fixTransferFileConnectionSize(min(request.maxConnection, maxSync))

                    it.downloadFiles(files, expected)
                }
            }
        }

        // Sent without waiting for the download, since launch only schedules it.
        return SendFilesResp(FileTransfer.BUFFER_SIZE)
    }
}
