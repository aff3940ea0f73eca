/*
 * Runs a foreground service that starts a data transfer server through the injected repository and
 * shows an ongoing notification while it runs. The server uses the HTTPS port unless the start
 * intent sets is_secured to false. A start command that arrives while the server is already
 * running changes nothing. onDestroy stops the server and removes the notification, and the
 * companion lets callers stop the service or check whether it is running.
 */
package com.quametia.sync.ios

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.quametia.sync.R
import com.quametia.sync.ios.NotificationManager.HTTP_TRANSFER_NOTIFICATION_CHANNEL_ID
import com.quametia.sync.ios.NotificationManager.HTTP_TRANSFER_NOTIFICATION_ID
import com.quametia.sync.ios.data.DataTransferRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataTransferReceiverService : Hilt_DataTransferReceiverService() {
    @Inject
    lateinit var dataTransferRepository: DataTransferRepository

    private val TAG = "DataTransferReceiverService"

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        // A null intent, which the system delivers when it recreates this sticky service, or an
        // intent with no extras falls back to secured mode.
        val isSecured = if (intent != null && extras != null) {
            extras.getBoolean("is_secured", true)
        } else {
            true
        }
        Log.d(
            TAG,
            "onStartCommand: server running: ${dataTransferRepository.isServerRunning()}, is_secured: $isSecured"
        )
        val port = if (isSecured) {
            KtorServer.HTTPS_PORT
        } else {
            KtorServer.HTTP_PORT
        }
        // Only the first start binds a port, so a later start with a different is_secured value
        // leaves the server on its original port.
        if (!dataTransferRepository.isServerRunning()) {
            dataTransferRepository.startServer(port)
            startForeground(HTTP_TRANSFER_NOTIFICATION_ID, createNotification())
        }
        // After the process is killed, the service is recreated with a null intent and so restarts
        // on the HTTPS port.
        return START_STICKY
    }

    private fun createNotification(): Notification {
        return NotificationCompat.Builder(this, HTTP_TRANSFER_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.transfer_server_notification_title))
            .setContentText(getString(R.string.transfer_server_notification_message))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(false)
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
    }

    override fun onDestroy() {
        Log.d(
            TAG,
            "onDestroy: server running: ${dataTransferRepository.isServerRunning()}, thread: ${Thread.currentThread().name}"
        )
        // The server is stopped before the notification is cancelled, so the notification stays up
        // as long as the server runs.
        dataTransferRepository.stopServer()
        getSystemService(NotificationManager::class.java)?.cancel(HTTP_TRANSFER_NOTIFICATION_ID)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        fun stop(context: Context) {
            val intent = Intent(context, DataTransferReceiverService::class.java)
            context.stopService(intent)
        }

        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches the fully qualified class name against every running service the
            // ActivityManager reports.
            for (service: ActivityManager.RunningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
                if (DataTransferReceiverService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }
}
