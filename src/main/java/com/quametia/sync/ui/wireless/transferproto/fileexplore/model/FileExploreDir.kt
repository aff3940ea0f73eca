package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

/**
 * Moshi looks up an adapter named FileExploreDirJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class FileExploreDir(
    val name: String,
    val path: String,
    val childrenCount: Int,
    val lastModify: Long
)
