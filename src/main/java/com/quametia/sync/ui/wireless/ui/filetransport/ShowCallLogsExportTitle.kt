/*
 * Sets the shared progress title label while a call log export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showCallLogsExportTitle() {
    viewBinding.progressTitle.text = "CallLogs export in progress, please wait..."
}
