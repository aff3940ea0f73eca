/*
 * Finds shareable document files in the device media index, and maps file names and content URIs
 * to media types and local files. queryDocumentsFromMediaStore runs a filtered MediaStore query
 * and turns each row into a MediaStoreDocument. Before Android Q it resolves each row's local File
 * through uri2FileReal. uri2FileReal tries path-prefix rules, the file scheme, per-authority
 * document-ID parsing and finally a DATA-column lookup in getFileFromUri, and returns the first
 * hit or null. getMediaMimeTypeWithFileName uses the suffix table to classify audio, video and
 * image names.
 */
package com.quametia.sync.ui.wireless.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.BaseColumns._ID
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import android.provider.MediaStore.MediaColumns.SIZE
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.quametia.sync.utils.MAX_SENDER_FILE_SIZE
import com.quametia.sync.utils.documentMimeTypes
import com.quametia.sync.utils.excludedPaths
import java.io.File
import java.util.Locale

/**
 * Keys are lowercase suffixes. For the repeated "mpeg" key the later pair wins, so "mpeg" maps to
 * video/mpeg.
 */
val mediaFileSuffixAndMimeType = mapOf(
	"aac" to "audio/aac",
	"avi" to "video/x-msvideo",
	"bmp" to "image/bmp",
	"dv" to "video/x-dv",
	"gif" to "image/gif",
	"jpg" to "image/jpeg",
	"jpeg" to "image/jpeg",
	"mid" to "audio/midi",
	"midi" to "audio/midi",
	"mp3" to "audio/mpeg",
	"mp4" to "video/mp4",
	"mp4a" to "audio/mp4",
	"mpeg" to "audio/mpeg",
	"mpg" to "video/mpeg",
	"mov" to "video/quicktime",
	"mpeg" to "video/mpeg",
	"oga" to "audio/ogg",
	"ogv" to "video/ogg",
	"png" to "image/png",
	"svg" to "image/svg+xml",
	"tif" to "image/tiff",
	"tiff" to "image/tiff",
	"wav" to "audio/wav",
	"wma" to "audio/x-ms-wma",
	"weba" to "audio/webm",
	"webm" to "video/webm",
	"webp" to "image/webp",
	"wm" to "video/x-ms-wmv",
	"flv" to "video/x-flv",
	"mkv" to "video/x-matroska",
	"3gp" to "video/3gp",
	"3g2" to "video/3g2",
	"flac" to "audio/flac"
)

fun getMediaMimeTypeWithFileName(fileName: String): Pair<String, MediaType>? {
	// The greedy group takes the text after the last dot, so "Trip.Clip.MOV" gives "mov". A name
	// with no dot, or one ending in a dot, yields null, and the function then returns null.
	val fileSuffix = Regex(".*\\.(.+)$").find(fileName)?.groupValues?.get(1)?.lowercase(Locale.US)
	val mimeType = mediaFileSuffixAndMimeType[fileSuffix]
	// The category comes from the MIME prefix, and a suffix missing from the table also ends in
	// null.
	return if (mimeType?.startsWith("audio") == true) {
		mimeType to MediaType.Audio
	}else if (mimeType?.startsWith("video") == true) {
		mimeType to MediaType.Video
	}else if (mimeType?.startsWith("image") == true) {
		mimeType to MediaType.Image
	}else {
		null
	}
}

fun Context.queryDocumentsFromMediaStore(): List<MediaStoreDocument> {
	val collection = MediaStore.Files.getContentUri("external")
	// Builds one NOT LIKE placeholder per excluded path; fileArgs supplies their values in the
	// same order, after the size limit.
	val filterExcludedPaths = excludedPaths.joinToString(" AND ") { "${MediaStore.Files.FileColumns.DATA} NOT LIKE ?" }
	// Keeps only non-empty files below MAX_SENDER_FILE_SIZE whose MIME type is in
	// documentMimeTypes; those types are inlined as quoted literals rather than bound.
	val fileSelection = "($SIZE > 0) AND ($SIZE < ?) AND ($MIME_TYPE IN (${documentMimeTypes.joinToString(",") { "'$it'" }})) AND $filterExcludedPaths"
	// Each excluded path is wrapped as %path% so it matches anywhere in the stored file path.
	val fileArgs = listOf(MAX_SENDER_FILE_SIZE.toString()) + excludedPaths.map { "%$it%" }
	
	val projection = arrayListOf(
		_ID,
		MediaStore.Files.FileColumns.DISPLAY_NAME,
		MediaStore.Files.FileColumns.SIZE,
	)
	// RELATIVE_PATH exists only from Android Q, and getRelativePathCompat reads it under the same
	// condition.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
		projection.add(MediaStore.Files.FileColumns.RELATIVE_PATH)
	}
	projection.add(MediaStore.Files.FileColumns.DATE_MODIFIED)
	projection.add(MediaStore.Files.FileColumns.MIME_TYPE)
	
	val cursor = contentResolver.query(
		collection,
		projection.toTypedArray(),
		fileSelection,
		fileArgs.toTypedArray(),
		null
	)

	return if (cursor != null) {
		cursor.use {
			// After moveToLast the position equals the row count minus one; an empty cursor leaves
			// it at -1, so an empty list is returned.
			it.moveToLast()
			val documents = mutableListOf<MediaStoreDocument>()
			val lastPosition = it.position
			if (lastPosition < 0) return@use documents
			for (i in 0..lastPosition) {
				it.moveToPosition(i)
				val id = it.getLong(it.getColumnIndexOrThrow(_ID))
				val displayName = it.getString(it, MediaStore.Files.FileColumns.DISPLAY_NAME)
				val size = it.getLong(it.getColumnIndexOrThrow(SIZE))
				val relativePath = it.getRelativePathCompat()
				val mimeType = it.getString(it, MediaStore.Files.FileColumns.MIME_TYPE)
				val uri = ContentUris.withAppendedId(collection, id)
				val dateModified = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED))
				// From Q the file is rebuilt as external root / relative path / display name;
				// earlier releases resolve it from the item URI. Missing or unreadable files are
				// stored as null.
				val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					File(File(androidRootDir, relativePath), displayName)
				}else {
					uri2FileReal(this, uri)
				}.let {
					if (it?.canRead() == true) {
						it
					}else {
						null
					}
				}
				documents.add(
					MediaStoreDocument(
						id,
						displayName,
						size,
						relativePath,
						mimeType,
						uri,
						dateModified,
						file
					)
				)
			}
			documents
		}
	}else {
		listOf()
	}
}

/**
 * Throws if the fragment is not attached, since activity is forced non-null.
 */
fun Fragment.queryDocumentsFromMediaStore() = activity!!.queryDocumentsFromMediaStore()

private val androidRootDir by lazy { Environment.getExternalStorageDirectory() }


private fun Cursor.getRelativePathCompat(): String =
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
		getString(this, MediaStore.Files.FileColumns.RELATIVE_PATH)
	}else {
		""
	}

/**
 * A SQL NULL value becomes an empty string, so callers never receive null.
 */
private fun Cursor.getString(cursor: Cursor, colName: String): String {
	val index = cursor.getColumnIndex(colName)
	return (if (cursor.isNull(index)) {
		null
	}else {
		cursor.getString(index)
	}) ?: ""
}

/**
 * The strategies run in a fixed order and the first that yields a file wins: FileProvider-style
 * path prefixes, then the file scheme, then document URIs by authority, then a plain DATA query.
 * Otherwise the result is null.
 */
fun uri2FileReal(context: Context, uri: Uri): File? {
	/**
	 * 针对众多文件提供者的处理
	 * @param uri content://com.android.providers.downloads.documents/document/1016
	 * @param uri content://com.android.externalstorage.documents/document/primary:testfolder/abc.jpg
	 */
	val authority = uri.authority
	val scheme = uri.scheme
	var data: String? = null
	
	val path = uri.path
	if (path != null) {
		// For the path "/external/DCIM/a.jpg" this checks <external root>/DCIM/a.jpg. The file is
		// returned only if it exists; otherwise the later rules are tried.
		var prefix = "/external/"
		for (tmp in arrayOf(prefix, "/external_path/")) {
			if (path.startsWith(tmp)) {
				prefix = tmp
				data =
					Environment.getExternalStorageDirectory().absolutePath + path.replace(prefix, "/")
				val file = File(data)
				if (file.exists()) return file
			}
		}
		
		// The other prefixes map onto this app's files, cache and external directories, again only
		// when the result exists.
		val file = when {
			path.startsWith("/files_path/") ->
				File(context.filesDir.absolutePath + path.replace("/files_path/", "/"))
			path.startsWith("/cache_path/") ->
				File(context.cacheDir.absolutePath + path.replace("/cache_path/", "/"))
			path.startsWith("/external_files_path/") ->
				File(context.getExternalFilesDir(null)?.absolutePath + path.replace("/external_files_path/", "/"))
			path.startsWith("/external_cache_path/") ->
				File(context.externalCacheDir?.absolutePath + path.replace("/external_cache_path/", "/"))
			else -> null
		}
		if (file?.exists() == true) return file
	}
	
	// A file URI is returned as its path, without an existence check.
	if (ContentResolver.SCHEME_FILE == scheme) {
		return if (path != null) {
			File(path)
		}else {
			null
		}
	}
	// 以 content:// 开头的，比如 content://com.android.providers.media.documents/document/image%3A235700
	if (DocumentsContract.isDocumentUri(context, uri)) {
		if ("com.android.externalstorage.documents" == authority) {
			val docId = DocumentsContract.getDocumentId(uri)
			// Splits on colons and drops trailing empty pieces, so "primary:testfolder/abc.jpg"
			// gives ["primary", "testfolder/abc.jpg"], which resolves under the external root.
			val split = docId.split(":").run {
				take(indexOfLast { it.isNotEmpty() } + 1)
			}.toTypedArray()
			
			val type = split[0]
			return if ("primary".equals(type, ignoreCase = true)) {
				File(Environment.getExternalStorageDirectory().toString() + "/" + split[1])
			}else {
				// Below logic is how External Storage provider build URI for documents
				val mStorageManager =
					context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
				// Reflection lists the storage volumes. A volume matches if it is mounted, is not
				// both primary and emulated, and has a UUID equal to the ID prefix; the result is
				// <volume path>/<rest>. Any reflection error is printed and null is returned.
				try {
					val storageVolumeClazz: Class<*> = Class.forName("android.os.storage.StorageVolume")
					val getVolumeList = mStorageManager.javaClass.getMethod("getVolumeList")
					val getUuid = storageVolumeClazz.getMethod("getUuid")
					val getState = storageVolumeClazz.getMethod("getState")
					val getPath = storageVolumeClazz.getMethod("getPath")
					val isPrimary = storageVolumeClazz.getMethod("isPrimary")
					val isEmulated = storageVolumeClazz.getMethod("isEmulated")
					val result = getVolumeList.invoke(mStorageManager) as Array<*>
					for (storageVolume in result) {
						val mounted = Environment.MEDIA_MOUNTED == getState.invoke(storageVolume) ||
							Environment.MEDIA_MOUNTED_READ_ONLY == getState.invoke(storageVolume)
						//只关注外置SD卡
						if (mounted && !((isPrimary.invoke(storageVolume) as Boolean) && (isEmulated.invoke(
								storageVolume
							) as Boolean))
						) {
							val uuid = getUuid.invoke(storageVolume) as? String
							if (uuid != null) {
								if (uuid == type) {
									return File("${getPath.invoke(storageVolume)?.toString() ?: ""}/" + split[1])
								}
							}
						}
					}
				}catch (e: Exception) {
					e.printStackTrace()
				}
				null
			}
		}else if ("com.android.providers.downloads.documents" == authority) {
			val docId = DocumentsContract.getDocumentId(uri)
			if (TextUtils.isEmpty(docId)) return null
			// "raw:" IDs carry an absolute path after the four-character prefix. "msf:123" gives
			// 123, a plain numeric ID is used as is, and a non-numeric ID returns null.
			if (0 == docId.indexOf("raw:")) {
				return File(docId.substring(4))
			}
			val idText = if (0 == docId.indexOf("msf:")) {
				docId.split(":").run {
					take(indexOfLast { it.isNotEmpty() } + 1)
				}.toTypedArray()[1]
			}else {
				docId
			}
			val id = try {
				idText.toLong()
			}catch (e: Exception) {
				return null
				}
			val contentUris = arrayOf(
				"content://downloads/public_downloads",
				"content://downloads/all_downloads",
				"content://downloads/my_downloads"
			)
			// Each downloads table is tried in order with the ID appended, and exceptions are
			// ignored. If none matches, control falls through to the final null.
			for (index in contentUris.indices) {
				val uri = ContentUris.withAppendedId(Uri.parse(contentUris[index]), id)
				try {
					getFileFromUri(context, uri, "1_1")?.let { return it }
				}catch (e: Exception) {
				}
			}
		}else if ("com.android.providers.media.documents" == authority) {
			val docId = DocumentsContract.getDocumentId(uri)
			// An ID such as "image:235700" selects the images collection and queries row _id
			// 235700. Unknown types give null.
			val split = docId.split(":").run {
				take(indexOfLast { it.isNotEmpty() } + 1)
			}.toTypedArray()
			return when (split[0]) {
				"image" -> {
					getFileFromUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", arrayOf(split[1]), "1_2")
				}
				"video" -> {
					getFileFromUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?", arrayOf(split[1]), "1_2")
				}
				"audio" -> {
					getFileFromUri(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=?", arrayOf(split[1]), "1_2")
				}
				else -> null
			}
		}else if (ContentResolver.SCHEME_CONTENT == scheme) {
			// Other content-scheme document URIs, and non-document content URIs below, are
			// resolved by querying their DATA column directly.
			return getFileFromUri(context, uri, "1_3")
		}
	}else if (ContentResolver.SCHEME_CONTENT == scheme) {
		return getFileFromUri(context, uri, "2")
	}
	return null
}

private fun getFileFromUri(context: Context, uri: Uri, code: String): File? {
	return getFileFromUri(context, uri, null, null, code)
}

/**
 * Three specific authorities are resolved from the URI path alone, without a query: the last path
 * segment as a path, the path minus its first ten characters under external storage, or the path
 * with "/root" removed.
 */
private fun getFileFromUri(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?, code: String): File? {
	if ("com.google.android.apps.photos.content" == uri.authority) {
		if (!TextUtils.isEmpty(uri.lastPathSegment)) {
			return uri.lastPathSegment?.let { File(it) }
		}
	}else if ("com.tencent.mtt.fileprovider" == uri.authority) {
		val path = uri.path
		if (!TextUtils.isEmpty(path)) {
			return File(Environment.getExternalStorageDirectory(), path!!.substring(10, path.length))
		}
	}else if ("com.huawei.hidisk.fileprovider" == uri.authority) {
		val path = uri.path
		if (!TextUtils.isEmpty(path))
			return File(path!!.replace("/root", ""))
	}
	
	// Otherwise reads DATA from the first matching row and closes the cursor in finally. An empty
	// result, a missing column or any exception gives null.
	context.contentResolver?.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), selection, selectionArgs, null)?.let {
		return@getFileFromUri it.run {
			try {
				if (moveToFirst()) {
					var columnIndex = getColumnIndex(MediaStore.Files.FileColumns.DATA)
					if (columnIndex > -1) {
						return@run it.getString(columnIndex).let { File(it) }
					}
				}
			}catch (e: Exception) {
			}finally {
				close()
			}
			return@run null
		}
	}
	return null
}
