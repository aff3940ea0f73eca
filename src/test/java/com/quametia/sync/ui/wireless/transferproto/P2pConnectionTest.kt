/*
 * Connects two P2pConnection objects on one free loopback port, with one binding as owner while
 * the other connects. It checks that each side learned the other's device name and that both
 * addresses on both sides are loopback. Closing the client must let the owner's waitClose return
 * within the 10 second timeout.
 */
package com.quametia.sync.ui.wireless.transferproto

import com.quametia.sync.ui.wireless.transferproto.p2pconn.P2pConnection
import java.net.InetAddress
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class P2pConnectionTest {
    @Test(timeout = 10_000)
    fun eachSideGetsTheOthersAddressAndName() = runBlocking {
        val loopback = InetAddress.getLoopbackAddress()
        val port = freePort()
        val owner = P2pConnection(NoLog, "Owner phone", port)
        val client = P2pConnection(NoLog, "Client phone", port)
        // Bind runs concurrently so connectSuspend can reach it, and awaiting it afterwards
        // ensures the owner side has finished too.
        val bound = async { owner.bindSuspend(loopback) }
        client.connectSuspend(loopback)
        bound.await()
        assertEquals("Client phone", owner.remoteDeviceName)
        assertEquals("Owner phone", client.remoteDeviceName)
        assertEquals(listOf(loopback, loopback), listOf(owner.localAddress, owner.remoteAddress))
        assertEquals(listOf(loopback, loopback), listOf(client.localAddress, client.remoteAddress))
        client.close()
        owner.waitClose()
    }
}
