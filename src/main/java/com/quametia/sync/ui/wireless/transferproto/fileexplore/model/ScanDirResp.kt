/*
 * Scan result for one path, listing its child directories and files separately.
 */
package com.quametia.sync.ui.wireless.transferproto.fileexplore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScanDirResp(
  val path: String,
  val childrenDirs: List<FileExploreDir>,
  val childrenFiles: List<FileExploreFile>,
)
