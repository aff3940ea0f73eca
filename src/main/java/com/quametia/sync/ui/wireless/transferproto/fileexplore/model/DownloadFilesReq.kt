package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

/**
 * Moshi looks up an adapter named DownloadFilesReqJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class DownloadFilesReq(
    val downloadFiles: List<FileExploreFile>,
    val bufferSize: Int
)
