/*
 * Sets the shared progress title label while an applications export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showApplicationsExportTitle() {
    viewBinding.progressTitle.text = "Applications export in progress, please wait..."
}
