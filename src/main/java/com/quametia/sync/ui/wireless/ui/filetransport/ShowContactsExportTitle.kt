/*
 * Sets the shared progress title label while a contacts export runs.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

fun FileTransportActivity.showContactsExportTitle() {
    viewBinding.progressTitle.text = "Contacts export in progress, please wait..."
}
