package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi looks up an adapter named FileExploreFileJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class FileExploreFile(
    val name: String,
    val path: String,
    val size: Long,
    val lastModify: Long
) : Serializable
