/*
 * Request naming the directory path whose contents should be scanned.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanDirReq(
  val requestPath: String,
)
