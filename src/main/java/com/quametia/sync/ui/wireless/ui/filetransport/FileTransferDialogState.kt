/*
 * Snapshot for the transfer dialog: the current file if there is one, a progress value and
 * ready-made speed text.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import java.util.Optional

data class FileTransferDialogState(
    val transferFile: Optional<FileExploreFile> = Optional.empty(),
    val process: Long = 0,
    val speedString: String = "",
)
