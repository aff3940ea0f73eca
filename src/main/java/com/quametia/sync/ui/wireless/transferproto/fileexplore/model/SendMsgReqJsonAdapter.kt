/*
 * Reads and writes SendMsgReq as a JSON object with the keys sendTime and msg, passing sendTime
 * through Moshi's Long adapter and msg through its String adapter. fromJson accepts the keys in
 * any order, skips unrecognized ones and requires both, throwing on a null or absent value. toJson
 * writes sendTime first, then msg.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMsgReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendMsgReq>() {
    /**
     * Index 0 is sendTime and 1 is msg, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sendTime", "msg")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sendTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * 32 is 21 for the prefix, 10 for SendMsgReq and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SendMsgReq").append(')')
    }

    override fun fromJson(reader: JsonReader): SendMsgReq {
        var sendTime: Long? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Because the target is a Long, values above the Int limit, such as 3000000000,
                // parse without overflow.
                0 -> sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime", "sendTime", reader)
                1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendMsgReq(
            sendTime = sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
        )
    }

    /**
     * A null input throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SendMsgReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sendTime")
        longAdapter.toJson(writer, value_.sendTime)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
