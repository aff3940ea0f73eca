package com.quametia.sync.ui.wireless.transferproto.filetransfer

import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile

/**
 * Called on the transfer's IO threads. transferredSize and totalSize count the bytes of all files.
 */
interface FileTransferObserver {
    fun onNewState(state: FileTransferState)
    fun onProgressUpdate(file: FileExploreFile, transferredSize: Long, totalSize: Long)
}
