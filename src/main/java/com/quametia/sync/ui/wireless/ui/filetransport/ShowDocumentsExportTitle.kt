/*
 * Sets the shared progress title label while a documents export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showDocumentsExportTitle() {
    viewBinding.progressTitle.text = "Documents export in progress, please wait..."
}
