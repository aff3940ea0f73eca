package com.almero.tuiutils.mediastore

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * A video file of the MediaStore; [dateModified] in seconds, [file] null when it can't be read.
 */
data class MediaStoreVideo(
    val id: Long,
    val displayName: String,
    val size: Long,
    val relativePath: String,
    val mimeType: String,
    val uri: Uri,
    val dateModified: Long,
    val file: File?
)

fun Context.queryVideoFromMediaStore(): List<MediaStoreVideo> =
    queryMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ::MediaStoreVideo)
