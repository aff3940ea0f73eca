/*
 * Reads and writes DownloadFilesReq as a JSON object with the keys downloadFiles and bufferSize,
 * handing each value to an adapter taken from the given Moshi. fromJson accepts the keys in any
 * order and skips unknown names. It throws when a known key is null or missing. toJson always
 * writes both keys, in a fixed order.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadFilesReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadFilesReq>() {
    /**
     * selectName gives 0 for downloadFiles, 1 for bufferSize and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("downloadFiles", "bufferSize")

    private val listOfFileExploreFileAdapter: JsonAdapter<List<FileExploreFile>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreFile::class.java),
            emptySet(), "downloadFiles")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bufferSize")

    /**
     * 38 is the length of "GeneratedJsonAdapter(DownloadFilesReq)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DownloadFilesReq").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadFilesReq {
        var downloadFiles: List<FileExploreFile>? = null
        var bufferSize: Int? = null
        reader.beginObject()
        // For {"bufferSize":4,"x":true,"downloadFiles":[]}, this loop sets bufferSize, skips x and
        // then sets downloadFiles.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> downloadFiles = listOfFileExploreFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadFiles", "downloadFiles", reader)
                1 -> bufferSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and throws here.
        return DownloadFilesReq(
            downloadFiles = downloadFiles ?: throw Util.missingProperty("downloadFiles", "downloadFiles", reader),
            bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadFilesReq?) {
        // A null value has to go through the nullSafe wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("downloadFiles")
        listOfFileExploreFileAdapter.toJson(writer, value_.downloadFiles)
        writer.name("bufferSize")
        intAdapter.toJson(writer, value_.bufferSize)
        writer.endObject()
    }
}
