/*
 * Answers a directory-scan request. When WirelessSettings.isShareMyDir is on, scanChildren builds
 * the listing using the activity. Otherwise the reply is empty.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.file.scanChildren
import com.quametia.sync.ui.wireless.transferproto.fileexplore.FileExploreRequestHandler
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirReq
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.ScanDirResp

class ScanDirRequestHandler(private val activity: FileTransportActivity) :
    FileExploreRequestHandler<ScanDirReq, ScanDirResp> {

    override fun onRequest(isNew: Boolean, request: ScanDirReq): ScanDirResp {
        // isNew is not consulted, so repeated requests get the same kind of answer.
        return if (WirelessSettings.isShareMyDir) {
            scanChildren(request, activity)
        } else {
            // Echoes the requested path with two empty lists, giving a well-formed but empty
            // reply.
            ScanDirResp(request.requestPath, emptyList(), emptyList())
        }
    }
}
