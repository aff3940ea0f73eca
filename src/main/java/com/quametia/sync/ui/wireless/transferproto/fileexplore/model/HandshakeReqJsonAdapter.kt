/*
 * Maps HandshakeReq to and from a JSON object with the keys version and fileSeparator. fromJson
 * reads keys in any order into nullable locals, skips unknown ones and builds the request after
 * the object ends. toJson writes version first, then fileSeparator.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandshakeReqJsonAdapter(moshi: Moshi) : JsonAdapter<HandshakeReq>() {
  /**
   * selectName returns 0 for version, 1 for fileSeparator and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "fileSeparator")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fileSeparator")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): HandshakeReq {
    var version: Int? = null
    var fileSeparator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately, and a repeated key keeps its last value.
        0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> fileSeparator = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileSeparator", "fileSeparator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key being absent throws here; for example, {"version":1} fails on fileSeparator.
    return HandshakeReq(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        fileSeparator = fileSeparator ?: throw Util.missingProperty("fileSeparator",
            "fileSeparator", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandshakeReq?) {
    // A null request is rejected; nullSafe() wraps this adapter when null must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("fileSeparator")
    stringAdapter.toJson(writer, value_.fileSeparator)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 for the prefix, 12 for HandshakeReq and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HandshakeReq").append(')') }
}
