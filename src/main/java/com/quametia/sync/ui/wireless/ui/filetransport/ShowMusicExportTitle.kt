/*
 * Sets the shared progress title label while a music export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showMusicExportTitle() {
    viewBinding.progressTitle.text = "Music export in progress, please wait..."
}
