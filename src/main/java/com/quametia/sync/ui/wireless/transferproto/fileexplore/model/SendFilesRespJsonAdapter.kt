/*
 * Maps SendFilesResp to and from a JSON object whose only recognized key is bufferSize, passing
 * the number to Moshi's Int adapter. Other keys are skipped. A null or absent bufferSize throws
 * instead of falling back to a default.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendFilesRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendFilesResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bufferSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bufferSize")

    /**
     * 35 is 21 for the prefix, 13 for SendFilesResp and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SendFilesResp").append(')')
    }

    override fun fromJson(reader: JsonReader): SendFilesResp {
        var bufferSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bufferSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence check, so a missing bufferSize is reported only after
        // the whole object has been read.
        reader.endObject()
        return SendFilesResp(
            bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
        )
    }

    /**
     * Writes exactly one key. A null value throws NullPointerException unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SendFilesResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bufferSize")
        intAdapter.toJson(writer, value_.bufferSize)
        writer.endObject()
    }
}
