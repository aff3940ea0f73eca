package com.almero.tuiutils.mediastore

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore.MediaColumns
import java.io.File

/**
 * Every row of the MediaStore [collection], made into items by [create]. The file is the one on
 * external storage (from its relative path and name from Q, else its DATA path), null when it can't
 * be read.
 */
internal fun <T> Context.queryMediaStore(
    collection: Uri,
    create: (id: Long, displayName: String, size: Long, relativePath: String, mimeType: String,
             uri: Uri, dateModified: Long, file: File?) -> T
): List<T> {
    val pathColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaColumns.RELATIVE_PATH else MediaColumns.DATA
    val projection = arrayOf(
        MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.SIZE,
        pathColumn, MediaColumns.DATE_MODIFIED, MediaColumns.MIME_TYPE
    )
    val cursor = contentResolver.query(collection, projection, null, null, null) ?: return emptyList()
    return cursor.use {
        val items = mutableListOf<T>()
        while (it.moveToNext()) {
            val id = it.getLong(it.getColumnIndexOrThrow(MediaColumns._ID))
            val displayName = it.stringOf(MediaColumns.DISPLAY_NAME)
            val path = it.stringOf(pathColumn)
            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File(File(Environment.getExternalStorageDirectory(), path), displayName)
            } else {
                File(path)
            }
            items.add(
                create(
                    id,
                    displayName,
                    it.getLong(it.getColumnIndexOrThrow(MediaColumns.SIZE)),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) path else "",
                    it.stringOf(MediaColumns.MIME_TYPE),
                    ContentUris.withAppendedId(collection, id),
                    it.getLong(it.getColumnIndexOrThrow(MediaColumns.DATE_MODIFIED)),
                    file.takeIf { f -> f.canRead() }
                )
            )
        }
        items
    }
}

/**
 * A missing column or a null value gives "".
 */
private fun Cursor.stringOf(column: String): String {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) "" else getString(index)
}
