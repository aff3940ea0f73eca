/*
 * Drives ConnectionActivity under Robolectric against a started WifiP2pConnectionService, with
 * WifiP2pStandIn as the shadow for Wi-Fi Direct, so the test sets the peers, the enabled state and
 * group forming. The other phone is a P2pConnection run on its own thread over loopback through
 * otherPhone. In the sender case that phone listens and the screen reaches it. In the receiver
 * case it connects once a group forms. Waits go through awaitMain, and the intent handed to
 * FileTransportActivity is checked for its extras. The service starts before the screen so the
 * activity's bindService is answered, and each test destroys the service itself.
 */
package com.quametia.sync.ui.wireless.ui.connection

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quametia.stubs.WifiP2pStandIn
import com.quametia.sync.R
import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.wireless.logs.AndroidLog
import com.quametia.sync.ui.wireless.transferproto.p2pconn.P2pConnection
import com.quametia.sync.ui.wireless.ui.filetransport.FileTransportActivity
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WifiP2pStandIn::class])
class ConnectionActivityTest {
    /**
     * Both ends use this address, so the transport intent's local and remote addresses are each
     * expected to equal it.
     */
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * Stays null in tests that never call openScreen, hence the safe call in tearDown.
     */
    private var screen: ActivityController<ConnectionActivity>? = null
    /**
     * Its name, "Old phone", is what the transport intent must carry as the remote device info.
     */
    private val peer = P2pConnection(AndroidLog, "Old phone")

    @After
    fun tearDown() {
        peer.close()
        screen?.destroy()
    }

    private fun openScreen(items: ArrayList<BackupItemBean>): ConnectionActivity {
        // getIntent only needs a Context, which a built plain Activity supplies without starting
        // ConnectionActivity.
        val intent = ConnectionActivity.getIntent(Robolectric.buildActivity(Activity::class.java).get(), items)
        // The controller is stored before setup(), so tearDown can still destroy the screen if
        // setup throws.
        return Robolectric.buildActivity(ConnectionActivity::class.java, intent).also { screen = it }.setup().get()
    }

    private fun awaitTransportScreen(): Intent = awaitMain {
        // nextStarted consumes each started intent, so intents of other classes are dropped and
        // awaitMain keeps looping.
        nextStarted()?.takeIf { it.component?.className == FileTransportActivity::class.java.name }
    }

    @Test
    fun senderConnectsToAListedPeerAndOpensTheTransportScreen() {
        // Started first so the screen's bindService during openScreen gets this instance.
        val service = startP2pService(isSender = true)
        WifiP2pStandIn.setPeers("New phone" to "02:00:00:00:00:01")
        WifiP2pStandIn.setEnabled(true)
        // The peer listens before the screen opens, so the connect triggered by the click has
        // something to reach.
        val otherPhone = otherPhone { peer.bindSuspend(loopback) }
        val items = arrayListOf(BackupItemBean(0, "Contacts", null, null, BackupSelectionEnum.Contacts, true))
        val activity = openScreen(items)

        val list = activity.findViewById<RecyclerView>(R.id.remote_devices_rv)
        // getChildAt gives null until the peer list reaches the adapter and a row is laid out.
        val row = awaitMain { list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.remote_device_tv) != null } }
        assertEquals("New phone", row.findViewById<TextView>(R.id.remote_device_tv).text)
        row.findViewById<TextView>(R.id.connect_btn).performClick()

        val intent = awaitTransportScreen()
        // join waits at most 5000 ms and does not throw, so a stuck peer shows up in the asserts
        // below.
        otherPhone.join(5000)
        assertEquals(loopback, FileTransportActivity.getLocalAddress(intent))
        assertEquals(loopback, FileTransportActivity.getRemoteAddress(intent))
        assertEquals("Old phone", intent.getStringExtra("EXTRA_REMOTE_DEVICE_INFO"))
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(intent.getBooleanExtra("EXTRA_IS_SERVER", true))
        // The class-less getParcelableArrayListExtra is deprecated from API 33; the suppression
        // covers only this call.
        @Suppress("DEPRECATION")
        assertEquals(items, intent.getParcelableArrayListExtra<BackupItemBean>("EXTRA_SELECTED_ITEMS"))
        assertTrue(activity.isFinishing)
        service.destroy()
    }

    @Test
    fun receiverWaitsForTheGroupAndOpensTheTransportScreenAsServer() {
        val service = startP2pService(isSender = false)
        WifiP2pStandIn.setEnabled(true)
        openScreen(arrayListOf())

        // The screen is group owner here, so the peer connects to it rather than listening.
        WifiP2pStandIn.formGroup(isGroupOwner = true)
        val otherPhone = otherPhone { peer.connectSuspend(loopback) }

        val intent = awaitTransportScreen()
        otherPhone.join(5000)
        // The default is false, so this passes only when the extra is explicitly true.
        assertTrue(intent.getBooleanExtra("EXTRA_IS_SERVER", false))
        assertEquals("Old phone", intent.getStringExtra("EXTRA_REMOTE_DEVICE_INFO"))
        service.destroy()
    }

    @Test
    fun wifiDirectOffClearsThePeers() {
        val service = startP2pService(isSender = true)
        WifiP2pStandIn.setPeers("New phone" to "02:00:00:00:00:01")
        WifiP2pStandIn.setEnabled(true)
        // Re-reads the service's state on every call, so each check sees its current value.
        val state = { service.get().wifiP2pConnectionState }
        // Proves the peers were filled while enabled, so the empty check below shows clearing
        // rather than peers that never arrived.
        awaitMain { state().peers.takeIf { it.isNotEmpty() } }

        WifiP2pStandIn.setEnabled(false)
        awaitMain { state().takeIf { !it.isP2pEnabled } }
        assertTrue(state().peers.isEmpty())
        service.destroy()
    }

    @Test
    fun wifiDirectTextFollowsItsState() {
        val service = startP2pService(isSender = true)
        WifiP2pStandIn.setPeers("New phone" to "02:00:00:00:00:01")
        // Wi-Fi Direct is not enabled before opening, and the test then waits for the disabled
        // text.
        val activity = openScreen(arrayListOf())
        val text = activity.findViewById<TextView>(R.id.waiting_for_connection)
        val off = activity.getString(R.string.wireless_p2p_disabled)
        awaitMain { text.text.toString().takeIf { it == off } }

        WifiP2pStandIn.setEnabled(true)
        val list = activity.findViewById<RecyclerView>(R.id.remote_devices_rv)
        // A listed row shows the enabled state has reached the screen before the text is compared.
        awaitMain { list.getChildAt(0)?.findViewById<TextView>(R.id.remote_device_tv) }
        // Waits for any text other than the disabled one and then compares it, so a wrong text
        // fails the equality instead of timing out.
        assertEquals(activity.getString(R.string.wireless_waiting_for_connection), awaitMain { text.text.toString().takeIf { it != off } })
        service.destroy()
    }

    @Test
    fun aStopRequestStopsTheServiceOnce() {
        val service = startP2pService(isSender = true)
        service.get().connectionRepository.updateStopService(true)
        // takeIf { it } turns false into null, so awaitMain keeps looping until the service has
        // called stopSelf.
        awaitMain { shadowOf(service.get()).isStoppedBySelf.takeIf { it } }
        // The system then destroys it once; its receiver is unregistered only there.
        service.destroy()
    }
}
