/*
 * Handshake request sent with a version number and file separator.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandshakeReq(
  val version: Int,
  val fileSeparator: String,
)
