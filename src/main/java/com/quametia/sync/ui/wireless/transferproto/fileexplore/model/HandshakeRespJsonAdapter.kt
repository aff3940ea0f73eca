/*
 * Maps HandshakeResp to and from a JSON object whose only recognised key is fileSeparator.
 * fromJson skips every other key and throws if fileSeparator is null or absent. toJson writes an
 * object with just that one key.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandshakeRespJsonAdapter(moshi: Moshi) : JsonAdapter<HandshakeResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileSeparator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fileSeparator")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): HandshakeResp {
    var fileSeparator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws; a repeated key keeps its last value.
        0 -> fileSeparator = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileSeparator", "fileSeparator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without fileSeparator, such as {}, throws here.
    return HandshakeResp(
        fileSeparator = fileSeparator ?: throw Util.missingProperty("fileSeparator",
            "fileSeparator", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandshakeResp?) {
    // Writing null throws; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileSeparator")
    stringAdapter.toJson(writer, value_.fileSeparator)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 prefix characters, 13 for HandshakeResp and 1 parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HandshakeResp").append(')') }
}
