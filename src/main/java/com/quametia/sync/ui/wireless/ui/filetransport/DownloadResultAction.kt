/*
 * Shows the file-downloader dialog for a fixed list of remote files and suspends until it yields a
 * FileTransferResult.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.WirelessSettings
import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile

internal class DownloadResultAction(
    private val activity: FileTransportActivity,
    private val fixedFiles: List<FileExploreFile>,
    private val maxConnection: Int
) {
    suspend fun run(): FileTransferResult {
        val fragmentManager = activity.supportFragmentManager
        val intent = activity.intent
        // The remote address is read from the activity's launch intent through the companion
        // helper.
        val remoteAddress = FileTransportActivity.getRemoteAddress(intent)
        // Files go to WirelessSettings' default download directory, which is read again on each
        // run.
        val downloadDir = WirelessSettings.defaultDownloadDir
        return showFileDownloaderDialog(fragmentManager, remoteAddress, fixedFiles, downloadDir, maxConnection)
    }
}
