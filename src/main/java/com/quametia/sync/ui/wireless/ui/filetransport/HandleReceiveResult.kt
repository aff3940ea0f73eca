/*
 * Runs the transfer of fixedFiles with maxConnection on the main dispatcher, then turns the
 * FileTransferResult into UI: Error switches to the error view, Finished hands off to the restore
 * screen.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun FileTransportActivity.handleReceiveResult(
    files: ArrayList<FileExploreFile>,
    fixedFiles: ArrayList<FileExploreFile>,
    maxConnection: Int
) {
    val result = withContext(Dispatchers.Main) {
        transferResult(fixedFiles, maxConnection)
    }
    if (result is FileTransferResult.Error) {
        withContext(Dispatchers.Main) {
            showErrorState()
        }
    }

    // Only Finished stores the original files, not fixedFiles, and then opens the restore screen.
    // Other non-Error results do nothing.
    if (result is FileTransferResult.Finished) {
        FileTransferDataManager.setTransferFiles(files)
        // Launched in a fresh scope, so this function returns without waiting and the restore
        // action is not cancelled along with the caller.
        CoroutineScope(Dispatchers.Main).launch {
            OpenRestoreAction(this@handleReceiveResult).run()
        }
    }
}
