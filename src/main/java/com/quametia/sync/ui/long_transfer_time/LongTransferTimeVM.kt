/*
 * Works out how many bytes a backup of the chosen categories would cover. It runs one MediaStore
 * query per selected item and sums the SIZE column of the rows that come back. calculateTotalSize
 * picks the collection URI, and for documents it also builds a filter on MIME type, size and path.
 * getMediaSize runs that query and adds up every row below MAX_SENDER_FILE_SIZE.
 */
package com.quametia.sync.ui.long_transfer_time

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.utils.MAX_SENDER_FILE_SIZE
import com.quametia.sync.utils.documentMimeTypes
import com.quametia.sync.utils.excludedPaths
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LongTransferTimeVM @Inject constructor(val dataProviderImp: DataProviderImp) :
    BaseViewModel() {

    /**
     * Items are not deduplicated, so two entries of the same type count that category twice, and
     * any type other than the four handled adds 0.
     */
    fun calculateTotalSize(context: Context, selectedItems: List<BackupItemBean>): Long {
        var totalSize = 0L

        for (item in selectedItems) {
            totalSize += when (item.itemType) {
                BackupSelectionEnum.Photos -> {
                    getMediaSize(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }

                BackupSelectionEnum.Documents -> {
                    val uri = MediaStore.Files.getContentUri("external")

                    // There is one placeholder per excluded path; two paths give "DATA NOT LIKE ?
                    // AND DATA NOT LIKE ?".
                    val excludeSelection = excludedPaths.joinToString(" AND ") {
                        MediaStore.Files.FileColumns.DATA + " NOT LIKE ?"
                    }

                    // MIME types go into the SQL as quoted literals rather than as bound
                    // arguments.
                    val mimeTypeSelection =
                        "${MediaStore.Files.FileColumns.MIME_TYPE} IN (${
                            documentMimeTypes.joinToString(",") { "'$it'" }
                        })"

                    // The unbalanced parentheses are closed by the wrapping in the next statement,
                    // which gives "(size > 0) AND (size < ?)".
                    val sizeSelection =
                        "${MediaStore.Files.FileColumns.SIZE} > 0) AND (${MediaStore.Files.FileColumns.SIZE} < ?"

                    val selection =
                        "($sizeSelection) AND ($mimeTypeSelection) AND $excludeSelection"

                    // Arguments must follow placeholder order: the size limit first, then each
                    // excluded path wrapped in %, so LIKE matches it anywhere in the file path.
                    val selectionArgs = listOf(
                        MAX_SENDER_FILE_SIZE.toString(),
                        *excludedPaths.map { "%$it%" }.toTypedArray()
                    )
                    getMediaSize(context, uri, selection, selectionArgs)
                }

                BackupSelectionEnum.Videos -> {
                    getMediaSize(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                }

                BackupSelectionEnum.Music -> {
                    getMediaSize(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                }

                else -> 0L
            }
        }

        // Return the total size
        return totalSize
    }

    /**
     * A null cursor leaves the result at 0, and use closes the cursor when the loop ends.
     */
    private fun getMediaSize(
        context: Context,
        uri: Uri,
        selection: String? = null,
        selectionArgs: List<String>? = null
    ): Long {
        var size = 0L
        val projection = arrayOf(MediaStore.MediaColumns.SIZE)

        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs?.toTypedArray(),
            null
        )?.use { cursor ->

            val indexSize = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
            while (cursor.moveToNext()) {
                val fileSize = cursor.getLong(indexSize)
                // Rows at or above the limit are skipped. For documents this repeats the SQL
                // bound, and for photos, videos and music it is the only size filter.
                if (fileSize < MAX_SENDER_FILE_SIZE) {
                    size += fileSize
                }
            }
        }
        return size
    }

}
