/*
 * Sets the shared progress title label while a videos export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showVideosExportTitle() {
    viewBinding.progressTitle.text = "Videos export in progress, please wait..."
}
