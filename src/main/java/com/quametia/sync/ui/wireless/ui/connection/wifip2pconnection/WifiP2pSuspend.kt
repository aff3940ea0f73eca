package com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection

import android.annotation.SuppressLint
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import java.util.Optional
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Outcome of a WifiP2pManager action: Success, or Fail with the manager's reason code.
 */
sealed class WifiActionResult {
    data object Success : WifiActionResult()
    data class Fail(val reason: Int) : WifiActionResult()
}

@SuppressLint("MissingPermission")
suspend fun discoverPeersSuspend(
    manager: WifiP2pManager,
    channel: WifiP2pManager.Channel
): WifiActionResult = suspendCancellableCoroutine { cont ->
    manager.discoverPeers(channel, object : WifiP2pManager.ActionListener {
        override fun onSuccess() {
            if (cont.isActive) cont.resume(WifiActionResult.Success)
        }

        override fun onFailure(reason: Int) {
            if (cont.isActive) cont.resume(WifiActionResult.Fail(reason))
        }
    })
}

@SuppressLint("MissingPermission")
suspend fun requestPeersSuspend(
    manager: WifiP2pManager,
    channel: WifiP2pManager.Channel
): Optional<WifiP2pDeviceList> = suspendCancellableCoroutine { cont ->
    manager.requestPeers(channel) { peers ->
        if (cont.isActive) cont.resume(Optional.ofNullable(peers))
    }
}

suspend fun requestConnectionInfoSuspend(
    manager: WifiP2pManager,
    channel: WifiP2pManager.Channel
): Optional<WifiP2pInfo> = suspendCancellableCoroutine { cont ->
    manager.requestConnectionInfo(channel) { info ->
        if (cont.isActive) cont.resume(Optional.ofNullable(info))
    }
}
