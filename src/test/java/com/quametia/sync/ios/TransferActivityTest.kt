/*
 * Robolectric tests drive TransferActivity against a receiver service started in the test process,
 * send it HTTP requests and then read the activity's fragment container and text views on the main
 * thread. The first test walks through the metadata offer, the accept click, upload progress and a
 * reopen. The others fire ConnectivityManager network-lost callbacks and advance the main looper
 * to run the wifi countdown. They also check that tearing the activity down leaves no stopped
 * service and no uncaught exception. Tests that start the service stop it in finally, so a failing
 * assertion does not leave it running for the next test.
 */
package com.quametia.sync.ios

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.quametia.sync.R
import com.quametia.sync.ios.ui.TransferActivity
import com.quametia.sync.ios.ui.connection.ServerConnectionFragment
import com.quametia.sync.ios.ui.transfer.TransferDataFragment
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TransferActivityTest {
    /**
     * Returns whichever fragment currently sits in R.id.fragment_container, so assertions can
     * check which screen is showing.
     */
    private fun TransferActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)
    private fun TransferActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheConnectionScreenThenTheProgressOfTheUpload() {
        val service = startReceiverService(secured = false)
        try {
            val first = Robolectric.buildActivity(TransferActivity::class.java).setup()
            val activity = first.get()
            assertTrue(activity.screen() is ServerConnectionFragment)

            // The metadata POST runs off the main thread because its reply is only read after the
            // accept click below, and the reply's first element must be 200.
            val reply = inBackground { http("/metadata", "POST", JSON, METADATA) }
            // Polls until the sender name from METADATA shows, proving the offer reached the
            // connection screen before accept is clicked.
            waitOnMain { activity.text(R.id.sender_name_tv).takeIf { it == "Dana" } }
            activity.findViewById<Button>(R.id.accept_btn).performClick()
            assertEquals(200, reply.get(10, TimeUnit.SECONDS).first)
            waitOnMain { activity.screen() as? TransferDataFragment }

            // After this one upload of two bytes, the counter must read "1 / 1" and the file line
            // must show 100%.
            http("/upload", "POST", upload("b.jpg", "Photos"), byteArrayOf(4, 5))
            waitOnMain { activity.text(R.id.transfer_progress_percentage_tv).takeIf { it == "1 / 1" } }
            assertEquals("b.jpg (100%)", activity.text(R.id.file_transfer_progress_tv))

            // Opened again (as Splash does, clearing the task) while the upload is in progress, it goes
            // straight to the progress screen.
            first.pause().stop().destroy()
            val reopened = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
            assertTrue(reopened.screen() is TransferDataFragment)
        } finally {
            service.destroyAndWait()
        }
    }

    @Test
    fun lostWifiCountsDownThenStopsTheTransfer() {
        val activity = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        // Calls onLost on every registered network callback, which simulates wifi loss for
        // whatever listener the activity registered.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // Draining the main looper lets the dialog appear, and right after the loss its countdown
        // text ends at 59.
        shadowOf(Looper.getMainLooper()).idle()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_tv).text
        assertTrue(message.toString(), message.endsWith("in 59"))

        // Advancing 60 seconds of fake time lets the countdown run out, after which the receiver
        // service must be stopped and ReadyScreenActivity started.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        assertEquals(DataTransferReceiverService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals(ReadyScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun recreatedOrLeftItKeepsOneScreenAndEndsTheWifiCountdown() {
        // recreate() rebuilds the activity from saved state; exactly one fragment afterwards means
        // the screen is not added a second time.
        val controller = Robolectric.buildActivity(TransferActivity::class.java).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is destroyed after the loss, so the following 60 seconds must not stop the
        // service, meaning the countdown ends with the activity.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        assertNull(shadowOf(app).nextStoppedService)
    }

    @Test
    fun startOverAfterACancelThenLeavingDoesNotCrash() {
        val service = startReceiverService(secured = false)
        // The thread's current handler is saved so finally can restore it after crashes have been
        // captured.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        try {
            val controller = Robolectric.buildActivity(TransferActivity::class.java).setup()
            val activity = controller.get()
            // Opening the progress screen directly and then posting a CANCEL finish should make
            // the action button read "Start over".
            activity.openTransferDataFragment()
            http("/finished", "POST", mapOf("reason" to "CANCEL"))
            waitOnMain { activity.text(R.id.action_btn).takeIf { it == "Start over" } }
            activity.findViewById<Button>(R.id.action_btn).performClick()
            val crashes = mutableListOf<Throwable>()
            // Uncaught exceptions on this thread are collected instead of ending the run, so
            // delayed work from the click that runs during the 3 seconds after destroy appears as
            // a list entry.
            Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
            service.destroyAndWait()
        }
    }
}
