package com.quametia.sync.ui.wireless

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import java.io.File

/**
 * Settings of the Wi-Fi transfer: where received files go, how many connections a file transfer
 * may open, and whether the peer may browse this phone's folders.
 */
object WirelessSettings {
    private const val PREF_NAME = "wireless_settings"
    private const val KEY_MAX_CONNECTION = "transfer_file_max_connection"
    private const val KEY_SHARE_MY_DIR = "share_my_dir"

    const val MIN_CONNECTION_SIZE = 1
    const val MAX_CONNECTION_SIZE = 8
    private const val DEFAULT_CONNECTION_SIZE = 4

    private lateinit var preferences: SharedPreferences

    lateinit var defaultDownloadDir: File
        private set

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        defaultDownloadDir = File(
            context.getExternalFilesDir(null) ?: context.filesDir,
            Environment.DIRECTORY_DOWNLOADS
        ).apply { mkdirs() }
    }

    fun transferFileMaxConnection(): Int =
        fixTransferFileConnectionSize(preferences.getInt(KEY_MAX_CONNECTION, DEFAULT_CONNECTION_SIZE))

    /** Keeps a connection count within MIN_CONNECTION_SIZE..MAX_CONNECTION_SIZE. */
    fun fixTransferFileConnectionSize(size: Int): Int =
        size.coerceIn(MIN_CONNECTION_SIZE, MAX_CONNECTION_SIZE)

    val isShareMyDir: Boolean
        get() = preferences.getBoolean(KEY_SHARE_MY_DIR, false)
}
