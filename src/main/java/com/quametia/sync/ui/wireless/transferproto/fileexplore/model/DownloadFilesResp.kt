package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

/**
 * Moshi looks up an adapter named DownloadFilesRespJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class DownloadFilesResp(
    val requestFileMaxConn: Int
)
