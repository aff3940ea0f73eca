package com.quametia.sync.ui.wireless.transferproto.filetransfer.model

import com.quametia.sync.ui.wireless.transferproto.fileexplore.model.FileExploreFile
import java.io.File
import java.io.Serializable

/**
 * A local file to serve and the description of it that the peer asks for (by its path).
 */
data class SenderFile(
    val file: File,
    val exploreFile: FileExploreFile
) : Serializable
