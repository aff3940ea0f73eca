package com.quametia.sync.ui.wireless.transferproto

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val CONNECT_TRIES = 10
private const val CONNECT_RETRY_DELAY = 300L

/**
 * The peer starts listening at about the time this side connects, so a failed connect is tried
 * again a few times; the last failure is thrown.
 */
internal suspend fun connectRetrying(address: InetAddress, port: Int): Socket = withContext(Dispatchers.IO) {
    repeat(CONNECT_TRIES - 1) {
        try {
            return@withContext Socket(address, port)
        } catch (e: IOException) {
            delay(CONNECT_RETRY_DELAY)
        }
    }
    Socket(address, port)
}
