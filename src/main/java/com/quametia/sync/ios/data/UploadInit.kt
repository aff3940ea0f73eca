/*
 * Serializable payload holding a file's name, size and type, encoded through
 * kotlinx.serialization.
 */
package com.quametia.sync.ios.data

import kotlinx.serialization.Serializable

@Serializable
data class UploadInit(
    val filename: String,
    val fileSize: Long,
    val type: String
)
