package com.quametia.stubs

import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Handler
import android.os.Looper
import android.content.Intent
import java.net.InetAddress
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowWifiP2pManager

/**
 * Stand-in for the phone's Wi-Fi Direct (WifiP2pManager) under Robolectric, whose own shadow
 * throws on discoverPeers/requestPeers. The run sets the peers in range ([setPeers]) and switches
 * Wi-Fi Direct on or off ([setEnabled]); discoverPeers and requestPeers answer with those peers,
 * and connect to one of them forms a group whose owner is 127.0.0.1, this phone being the client;
 * [formGroup] forms one where this phone is the owner (the other phone connected to it). Each change
 * sends the broadcast that Android sends. Use with @Config(shadows = [WifiP2pStandIn::class]).
 */
@Implements(WifiP2pManager::class)
class WifiP2pStandIn : ShadowWifiP2pManager() {

    @Implementation
    protected fun discoverPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        if (!enabled) return post { listener?.onFailure(WifiP2pManager.P2P_UNSUPPORTED) }
        post {
            listener?.onSuccess()
            send(Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, deviceList()))
        }
    }

    @Implementation
    protected fun requestPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.PeerListListener?) {
        post { listener?.onPeersAvailable(deviceList()) }
    }

    @Implementation
    override fun connect(channel: WifiP2pManager.Channel, config: android.net.wifi.p2p.WifiP2pConfig, listener: WifiP2pManager.ActionListener?) {
        if (!enabled || peers.none { it.deviceAddress == config.deviceAddress }) {
            return post { listener?.onFailure(WifiP2pManager.ERROR) }
        }
        post { listener?.onSuccess() }
        formGroup(isGroupOwner = false)
    }

    @Implementation
    override fun requestConnectionInfo(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ConnectionInfoListener?) {
        post { listener?.onConnectionInfoAvailable(WifiP2pInfo(connectionInfo)) }
    }

    @Implementation
    override fun removeGroup(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        connectionInfo = WifiP2pInfo()
        post { listener?.onSuccess() }
        sendConnectionChanged()
    }

    companion object {
        private val peers = mutableListOf<WifiP2pDevice>()
        private var enabled = false
        private var connectionInfo = WifiP2pInfo()

        /** The phones in range, as (name, MAC address) pairs. */
        @JvmStatic
        fun setPeers(vararg devices: Pair<String, String>) {
            peers.clear()
            devices.forEach { (name, address) ->
                peers.add(WifiP2pDevice().apply { deviceName = name; deviceAddress = address })
            }
        }

        /** Switches Wi-Fi Direct on or off; the state broadcast is sticky, as Android's is. */
        @JvmStatic
        fun setEnabled(on: Boolean) {
            enabled = on
            if (!on) {
                peers.clear()
                connectionInfo = WifiP2pInfo()
            }
            @Suppress("DEPRECATION")
            RuntimeEnvironment.getApplication().sendStickyBroadcast(
                Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION).putExtra(
                    WifiP2pManager.EXTRA_WIFI_STATE,
                    if (on) WifiP2pManager.WIFI_P2P_STATE_ENABLED else WifiP2pManager.WIFI_P2P_STATE_DISABLED
                )
            )
        }

        /** Forms a group whose owner is 127.0.0.1; isGroupOwner says whether that is this phone. */
        @JvmStatic
        fun formGroup(isGroupOwner: Boolean) {
            connectionInfo = WifiP2pInfo().apply {
                groupFormed = true
                this.isGroupOwner = isGroupOwner
                groupOwnerAddress = InetAddress.getByName("127.0.0.1")
            }
            sendConnectionChanged()
        }

        @Resetter
        @JvmStatic
        fun resetStandIn() {
            peers.clear()
            enabled = false
            connectionInfo = WifiP2pInfo()
            ShadowWifiP2pManager.reset()
        }

        private fun deviceList() = WifiP2pDeviceList(ArrayList(peers))

        private fun sendConnectionChanged() = send(
            Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, WifiP2pInfo(connectionInfo))
        )

        private fun send(intent: Intent) = RuntimeEnvironment.getApplication().sendBroadcast(intent)

        private fun post(action: () -> Unit) {
            Handler(Looper.getMainLooper()).post(action)
        }
    }
}
