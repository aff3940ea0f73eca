/*
 * Reads and writes DownloadFilesResp as a JSON object with the single key requestFileMaxConn.
 * Other names are skipped, and a null or missing value throws.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadFilesRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadFilesResp>() {
    /**
     * selectName gives 0 for requestFileMaxConn and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestFileMaxConn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "requestFileMaxConn")

    /**
     * 39 is the length of "GeneratedJsonAdapter(DownloadFilesResp)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DownloadFilesResp").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadFilesResp {
        var requestFileMaxConn: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestFileMaxConn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestFileMaxConn", "requestFileMaxConn", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or {"other":1} reaches this line without a value, so it throws missingProperty.
        return DownloadFilesResp(
            requestFileMaxConn = requestFileMaxConn ?: throw Util.missingProperty("requestFileMaxConn", "requestFileMaxConn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadFilesResp?) {
        // A null value has to go through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestFileMaxConn")
        intAdapter.toJson(writer, value_.requestFileMaxConn)
        writer.endObject()
    }
}
