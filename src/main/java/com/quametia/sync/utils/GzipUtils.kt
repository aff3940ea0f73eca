/*
 * Gzip-compresses and decompresses byte arrays entirely in memory using Okio sinks and sources.
 */
package com.quametia.sync.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import okio.GzipSink
import okio.GzipSource
import okio.buffer
import okio.sink
import okio.source

fun ByteArray.enGzip(): ByteArray =
    ByteArrayOutputStream().use { out ->
        out.sink().use { sink ->
            GzipSink(sink).buffer().use { it.write(this@enGzip) }
        }
        // The bytes are read only after the inner use blocks close the gzip sink, which flushes
        // the compressed data and writes the gzip trailer.
        out.toByteArray()
    }

fun ByteArray.deGzip(): ByteArray {
    GzipSource(ByteArrayInputStream(this).source()).buffer().use {
        return it.readByteArray()
    }
}
