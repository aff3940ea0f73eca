/*
 * Reads and writes SendFilesReq as a JSON object with the keys sendFiles and maxConnection. The
 * list goes to an adapter for FileExploreFile lists, and the number goes to Moshi's Int adapter.
 * Keys may come in any order and unknown keys are skipped. A null value throws right away, and an
 * absent key throws after the object closes.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendFilesReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendFilesReq>() {
    /**
     * Index 0 selects sendFiles and 1 selects maxConnection in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sendFiles", "maxConnection")

    private val listOfFileExploreFileAdapter: JsonAdapter<List<FileExploreFile>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FileExploreFile::class.java),
            emptySet(), "sendFiles")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxConnection")

    /**
     * 34 is 21 prefix characters, 12 for SendFilesReq and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SendFilesReq").append(')')
    }

    override fun fromJson(reader: JsonReader): SendFilesReq {
        var sendFiles: List<FileExploreFile>? = null
        var maxConnection: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sendFiles = listOfFileExploreFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendFiles", "sendFiles", reader)
                // The Int adapter rejects a number that cannot be represented exactly as an Int,
                // such as 1.5, by throwing an exception rather than truncating it.
                1 -> maxConnection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxConnection", "maxConnection", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendFilesReq(
            sendFiles = sendFiles ?: throw Util.missingProperty("sendFiles", "sendFiles", reader),
            maxConnection = maxConnection ?: throw Util.missingProperty("maxConnection", "maxConnection", reader)
        )
    }

    /**
     * A null value throws NullPointerException, so callers that need to write null must use
     * nullSafe() on this adapter. Keys are written in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: SendFilesReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sendFiles")
        listOfFileExploreFileAdapter.toJson(writer, value_.sendFiles)
        writer.name("maxConnection")
        intAdapter.toJson(writer, value_.maxConnection)
        writer.endObject()
    }
}
