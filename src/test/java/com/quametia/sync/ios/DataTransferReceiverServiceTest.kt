/*
 * Checks that starting the receiver service runs its server as a foreground service.
 * startReceiverService and destroyAndWait are shared with other tests. Each polls the main looper
 * through waitOnMain until the repository reports READY or IDLE, so no test talks to a
 * half-started server or leaves one running.
 */
package com.quametia.sync.ios

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Starts the service as the connection screen does; the server runs until the service is destroyed. */
internal fun startReceiverService(secured: Boolean): ServiceController<DataTransferReceiverService> {
    // The is_secured extra chooses the port; startCommand passes flags 0 and start id 1.
    val controller = Robolectric.buildService(
        DataTransferReceiverService::class.java, Intent().putExtra("is_secured", secured)
    ).create().startCommand(0, 1)
    val repository = controller.get().dataTransferRepository
    waitOnMain { repository.serverState().takeIf { it == KtorServer.ServerState.READY } }
    return controller
}

internal fun ServiceController<DataTransferReceiverService>.destroyAndWait() {
    val repository = get().dataTransferRepository
    destroy()
    waitOnMain { repository.serverState().takeIf { it == KtorServer.ServerState.IDLE } }
}

@RunWith(RobolectricTestRunner::class)
class DataTransferReceiverServiceTest {
    @Test
    fun startsTheServerOnThePortItsExtraChoosesInTheForeground() {
        val controller = startReceiverService(secured = false)
        try {
            assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
            // With is_secured false, the server answers on the plain HTTP port.
            assertEquals(200, http("/", headers = mapOf("reason" to "connect"), port = KtorServer.HTTP_PORT).first)
        } finally {
            controller.destroyAndWait()
        }
    }
}
