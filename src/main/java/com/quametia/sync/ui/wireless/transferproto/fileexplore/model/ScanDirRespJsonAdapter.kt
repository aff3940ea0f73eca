/*
 * Converts ScanDirResp to and from a JSON object with the keys path, childrenDirs and
 * childrenFiles. The constructor gets one delegate adapter per field type from the given Moshi,
 * and fromJson and toJson pass each key's value through its delegate. fromJson reads the keys in
 * any order into nullable locals and builds the object only after the closing brace. As a result,
 * an explicit null fails at once, while a missing key fails only at the end.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScanDirRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScanDirResp>() {
    /**
     * Indexes match the when branches in fromJson: 0 is path, 1 is childrenDirs and 2 is
     * childrenFiles. If this list is reordered, those branches must be reordered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "childrenDirs", "childrenFiles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    private val listOfFileExploreDirAdapter: JsonAdapter<List<FileExploreDir>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreDir::class.java),
            emptySet(), "childrenDirs")

    private val listOfFileExploreFileAdapter: JsonAdapter<List<FileExploreFile>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreFile::class.java),
            emptySet(), "childrenFiles")

    /**
     * Capacity 33 is the exact length of the result: 21 for the prefix, 11 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ScanDirResp").append(')')
    }

    override fun fromJson(reader: JsonReader): ScanDirResp {
        var path: String? = null
        var childrenDirs: List<FileExploreDir>? = null
        var childrenFiles: List<FileExploreFile>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. If a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                1 -> childrenDirs =
                        listOfFileExploreDirAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "childrenDirs", "childrenDirs", reader)
                2 -> childrenFiles =
                        listOfFileExploreFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "childrenFiles", "childrenFiles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked on its own, so an object holding only path fails on childrenDirs.
        return ScanDirResp(
            path = path ?: throw Util.missingProperty("path", "path", reader),
            childrenDirs = childrenDirs ?: throw Util.missingProperty("childrenDirs",
                    "childrenDirs", reader),
            childrenFiles = childrenFiles ?: throw Util.missingProperty("childrenFiles",
                    "childrenFiles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScanDirResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("childrenDirs")
        listOfFileExploreDirAdapter.toJson(writer, value_.childrenDirs)
        writer.name("childrenFiles")
        listOfFileExploreFileAdapter.toJson(writer, value_.childrenFiles)
        writer.endObject()
    }
}
