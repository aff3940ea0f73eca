/*
 * Sets the shared progress title label while a photos export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showPhotosExportTitle() {
    viewBinding.progressTitle.text = "Photos export in progress, please wait..."
}
