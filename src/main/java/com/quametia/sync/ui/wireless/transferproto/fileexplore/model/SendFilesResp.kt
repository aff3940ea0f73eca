/*
 * Carries a single bufferSize Int, read and written by SendFilesRespJsonAdapter.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFilesResp(
    val bufferSize: Int
)
