/*
 * Carries one media store entry's id, name, size, location, type, modification time and optional
 * file.
 */
package com.quametia.sync.ui.wireless.utils

import android.net.Uri

import java.io.File

data class MediaStoreDocument(
    val id: Long,
    val displayName: String,
    val size: Long,
    val relativePath: String,
    val mimeType: String,
    val uri: Uri,
    val dateModified:Long,
    val file: File?
)
