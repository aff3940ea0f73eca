package com.quametia.stubs

import android.content.ContentValues
import android.os.Environment
import java.io.File

/**
 * Stand-in for Android's MediaStore provider (authority media): one files table behind
 * content://media/VOLUME/file and the images/video/audio media collections, which read their
 * media_type and set it on insert. As the host does, an insert derives _data from relative_path
 * and _display_name (or those from _data), and _size and date_modified from the file when it
 * exists.
 */
class MediaStoreProviderStub : SqliteProvider(
    "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, relative_path TEXT, " +
        "_size INTEGER, mime_type TEXT, media_type INTEGER DEFAULT 0, title TEXT, date_added INTEGER, " +
        "date_modified INTEGER, datetaken INTEGER, duration INTEGER, artist TEXT, album TEXT, width INTEGER, " +
        "height INTEGER, orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT, volume_name TEXT)"
) {
    private val mediaTypes = mapOf("images" to 1, "audio" to 2, "video" to 3)

    override fun table(path: List<String>): Target {
        if (path.getOrNull(1) == "file") return Target("files")
        val type = mediaTypes[path.getOrNull(1)]
        require(type != null && path.getOrNull(2) == "media") { "Unknown URI path $path" }
        return Target("files", fixed = ContentValues().apply { put("media_type", type) }).and("media_type = ?", type.toString())
    }

    override fun prepare(values: ContentValues): ContentValues {
        val root = Environment.getExternalStorageDirectory()
        val file = values.getAsString("_data")?.let(::File)
            ?: File(File(root, values.getAsString("relative_path") ?: ""), values.getAsString("_display_name") ?: return values)
        if (!values.containsKey("_data")) values.put("_data", file.path)
        if (!values.containsKey("_display_name")) values.put("_display_name", file.name)
        if (!values.containsKey("relative_path")) file.parentFile?.takeIf { it.startsWith(root) }?.let { values.put("relative_path", it.relativeTo(root).path + "/") }
        if (file.exists()) {
            if (!values.containsKey("_size")) values.put("_size", file.length())
            if (!values.containsKey("date_modified")) values.put("date_modified", file.lastModified() / 1000)
        }
        return values
    }
}
