/*
 * Carries the files to send and a maxConnection count for SendFilesReqJsonAdapter.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFilesReq(
    val sendFiles: List<FileExploreFile>,
    val maxConnection: Int
)
