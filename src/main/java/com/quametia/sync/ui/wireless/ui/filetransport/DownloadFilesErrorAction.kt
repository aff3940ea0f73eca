/*
 * Suspending action that switches the activity's transport view to the ERROR view type.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

internal class DownloadFilesErrorAction(private val activity: FileTransportActivity) {
    suspend fun run() {
        activity.updateTransportView(ViewTypeEnum.ERROR)
    }
}
