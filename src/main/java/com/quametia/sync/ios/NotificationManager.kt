/*
 * Holds the ids for the HTTP transfer notification and registers two high-importance channels,
 * HTTP transfer and Wi-Fi P2P, with the system notification service, taking their names and
 * descriptions from string resources.
 */
package com.quametia.sync.ios

import android.app.NotificationChannel
import android.content.Context
import com.quametia.sync.R

object NotificationManager {

    const val HTTP_TRANSFER_NOTIFICATION_ID = 341
    const val HTTP_TRANSFER_NOTIFICATION_CHANNEL_ID = "data_transfer_channel"


    /**
     * Android lets a channel with an existing id be created again and only updates its name and
     * description, so this can run more than once.
     */
    fun registerChannels(context: Context) {
        val notificationManager = context.getSystemService(android.app.NotificationManager::class.java)

        // HTTP Channel
        val channelHttp = NotificationChannel(
            HTTP_TRANSFER_NOTIFICATION_CHANNEL_ID,
            context.getString(R.string.http_server_transfer_notification_channel_name),
            android.app.NotificationManager.IMPORTANCE_HIGH
        ).also {
            it.description = context.getString(R.string.http_server_transfer_notification_channel_description)
        }

        // WifiP2p Channel
        val channelWifiP2p = NotificationChannel(
            /* id = */ "WIFI_P2P_SERVICE_CHANNEL",
            /* name = */ context.getString(R.string.wifi_direct_transfer_notification_channel_name),
            /* importance = */ android.app.NotificationManager.IMPORTANCE_HIGH
        ).also {
            it.description = context.getString(R.string.wifi_direct_transfer_notification_channel_description)
        }

        // If the service lookup returns null, no channel is created and nothing is reported.
        notificationManager?.createNotificationChannels(listOf(channelWifiP2p, channelHttp))
    }
}
