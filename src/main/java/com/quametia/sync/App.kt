package com.quametia.sync

import com.quametia.sync.ios.NotificationManager
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: the root of the Hilt component. It registers the notification channels that
 * the foreground services post to.
 */
@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        NotificationManager.registerChannels(this)
    }
}
