/*
 * Suspending action that asks the activity to open its backup selection fragment.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

internal class OpenBackupSelectionAction(private val activity: FileTransportActivity) {
    suspend fun run() {
        activity.openBackupSelectionFragment()
    }
}
