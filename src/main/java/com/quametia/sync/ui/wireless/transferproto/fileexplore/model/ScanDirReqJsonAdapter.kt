/*
 * Maps ScanDirReq to and from a JSON object with the single recognised key requestPath. fromJson
 * skips unknown keys and requires requestPath to be present and non-null. toJson writes just that
 * key.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanDirReqJsonAdapter(moshi: Moshi) : JsonAdapter<ScanDirReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "requestPath")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): ScanDirReq {
    var requestPath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 means requestPath; -1 means any other key, which is skipped.
      when (reader.selectName(options)) {
        // Explicit null throws here; a duplicate key keeps the last value.
        0 -> requestPath = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestPath", "requestPath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking requestPath, such as {}, throws here.
    return ScanDirReq(
        requestPath = requestPath ?: throw Util.missingProperty("requestPath", "requestPath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScanDirReq?) {
    // A null value is rejected unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestPath")
    stringAdapter.toJson(writer, value_.requestPath)
    writer.endObject()
  }

  /**
   * 32 is the exact length: 21 prefix characters, 10 for ScanDirReq and 1 parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScanDirReq").append(')') }
}
