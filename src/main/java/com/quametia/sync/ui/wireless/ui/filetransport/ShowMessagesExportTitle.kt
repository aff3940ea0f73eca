/*
 * Sets the shared progress title label while a messages export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showMessagesExportTitle() {
    viewBinding.progressTitle.text = "Messages export in progress, please wait..."
}
