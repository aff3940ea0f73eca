package com.quametia.sync.ui.wireless.ui.connection

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer

/** Starts the service as ConnectionActivity does and answers every bindService with it. */
internal fun startP2pService(isSender: Boolean): ServiceController<WifiP2pConnectionService> {
    val controller = Robolectric.buildService(WifiP2pConnectionService::class.java).create().startCommand(0, 1)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, WifiP2pConnectionService::class.java), controller.get().onBind(Intent())
    )
    controller.get().dataProviderImp.setSender(isSender)
    return controller
}

/**
 * Runs the main looper, its clock included, until [value] gives non-null. Frames come only as the
 * clock moves, so an endless progress animation can't keep the looper busy.
 */
internal fun <T : Any> awaitMain(timeoutMs: Long = 15_000, value: () -> T?): T {
    ShadowChoreographer.setPaused(true)
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Runs [block] on another thread, as the other phone. */
internal fun otherPhone(block: suspend () -> Unit): Thread = Thread { runBlocking { block() } }.apply { start() }

internal fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
