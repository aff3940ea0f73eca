/*
 * Suspends until the activity's fileExplore completes its handshake, then returns the resulting
 * Handshake to the caller.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.wireless.transferproto.fileexplore.Handshake
import com.quametia.sync.ui.wireless.transferproto.fileexplore.waitHandshake

internal class WaitHandshakeAction(private val activity: FileTransportActivity) {
    suspend fun run(): Handshake {
        return activity.fileExplore.waitHandshake()
    }
}
