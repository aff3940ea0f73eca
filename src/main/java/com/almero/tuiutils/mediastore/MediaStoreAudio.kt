package com.almero.tuiutils.mediastore

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * An audio file of the MediaStore; [dateModified] in seconds, [file] null when it can't be read.
 */
data class MediaStoreAudio(
    val id: Long,
    val displayName: String,
    val size: Long,
    val relativePath: String,
    val mimeType: String,
    val uri: Uri,
    val dateModified: Long,
    val file: File?
)

fun Context.queryAudioFromMediaStore(): List<MediaStoreAudio> =
    queryMediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ::MediaStoreAudio)
