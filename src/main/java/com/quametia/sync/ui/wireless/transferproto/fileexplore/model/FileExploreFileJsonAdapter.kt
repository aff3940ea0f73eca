/*
 * Maps FileExploreFile to and from a JSON object with the keys name, path, size and lastModify.
 * fromJson gathers each key into a nullable local and builds the object only after all four were
 * read. toJson always writes the keys in that same order.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileExploreFileJsonAdapter(moshi: Moshi) : JsonAdapter<FileExploreFile>() {
  /**
   * Position here is the index selectName returns: name 0, path 1, size 2, lastModify 3; any other
   * key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "path", "size",
      "lastModify")

  /**
   * This one adapter reads and writes both name and path.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "size")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): FileExploreFile {
    var name: String? = null
    var path: String? = null
    var size: Long? = null
    var lastModify: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for a known key
      // throws at once.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        2 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        3 -> lastModify = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastModify",
            "lastModify", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws here, after the whole object was consumed.
    return FileExploreFile(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader),
        lastModify = lastModify ?: throw Util.missingProperty("lastModify", "lastModify", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FileExploreFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("lastModify")
    longAdapter.toJson(writer, value_.lastModify)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length: 21 for the prefix, 15 for FileExploreFile and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("FileExploreFile").append(')')
  }
}
