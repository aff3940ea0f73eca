/*
 * Instances come only from createProvider, as the constructor is private; the ConnectivityManager
 * it looks up may be null.
 */
package com.quametia.sync.base.connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Holds the system ConnectivityManager for a screen.
 */
class ConnectivityProvider private constructor(private val connectivityManager: ConnectivityManager?) {

    companion object {
        fun createProvider(context: Context): ConnectivityProvider =
            ConnectivityProvider(context.getSystemService(ConnectivityManager::class.java))
    }
}
