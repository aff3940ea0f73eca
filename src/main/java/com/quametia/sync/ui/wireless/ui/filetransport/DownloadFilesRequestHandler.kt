/*
 * Answers a peer's download-files request. The first delivery of a request starts sending the
 * listed files on the activity's data coroutine scope. Every delivery returns the configured
 * maximum connection count.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreRequestHandler
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.DownloadFilesResp

import kotlinx.coroutines.launch

internal class DownloadFilesRequestHandler(private val activity: FileTransportActivity): FileExploreRequestHandler<DownloadFilesReq, DownloadFilesResp> {
    override fun onRequest(
        isNew: Boolean,
        request: DownloadFilesReq,
    ): DownloadFilesResp {
        // A repeated delivery (isNew false) skips the launch, so the same files are not sent
        // again, but it still gets a response.
        if (isNew) {
            // onRequest is not a suspend function, so sendFiles runs in a launched coroutine and
            // the response returns at once.
            activity.dataCoroutineScope.launch {
                activity.sendFiles(request.downloadFiles)
            }
        }
        return DownloadFilesResp(WirelessSettings.transferFileMaxConnection())
    }
}
