/*
 * Reads and writes FileExploreDir as a JSON object with the keys name, path, childrenCount and
 * lastModify, using one adapter each for the String, Int and Long values. fromJson accepts the
 * keys in any order, skips unknown names, and throws if any of the four is null or missing. toJson
 * writes all four in the order declared here.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileExploreDirJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileExploreDir>() {
    /**
     * selectName gives the indexes 0 to 3 in this order, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "childrenCount",
            "lastModify")

    /**
     * One String adapter serves both name and path.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "childrenCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastModify")

    /**
     * 36 is the length of "GeneratedJsonAdapter(FileExploreDir)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FileExploreDir").append(')')
    }

    override fun fromJson(reader: JsonReader): FileExploreDir {
        var name: String? = null
        var path: String? = null
        var childrenCount: Int? = null
        var lastModify: Long? = null
        reader.beginObject()
        // For {"path":"/a","name":"a","childrenCount":2,"lastModify":0}, the keys fill in by index
        // whatever their order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> childrenCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("childrenCount", "childrenCount", reader)
                3 -> lastModify = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastModify", "lastModify", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys that never appeared throws here, naming that key.
        return FileExploreDir(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            childrenCount = childrenCount ?: throw Util.missingProperty("childrenCount", "childrenCount", reader),
            lastModify = lastModify ?: throw Util.missingProperty("lastModify", "lastModify", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileExploreDir?) {
        // A null value has to go through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("childrenCount")
        intAdapter.toJson(writer, value_.childrenCount)
        writer.name("lastModify")
        longAdapter.toJson(writer, value_.lastModify)
        writer.endObject()
    }
}
