/*
 * Suspends the caller while the activity's fileExplore is bound to the given local address.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.fileexplore.bindSuspend

import java.net.InetAddress

internal class BindFileExploreAction(
    private val activity: FileTransportActivity,
    private val localAddress: InetAddress
) {
    /**
     * Any failure thrown by bindSuspend reaches run's caller unchanged.
     */
    suspend fun run() {
        activity.fileExplore.bindSuspend(localAddress)
    }
}
