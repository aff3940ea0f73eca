/*
 * Reads a passwords upload in full, adds its byte count to the server's running total and
 * broadcasts the text as a "passwords" extra to a single explicit receiver component in another
 * package.
 */
package com.quametia.sync.ios

import android.content.ComponentName
import android.content.Intent
import java.io.InputStream

private suspend fun forwardPasswords(stream: InputStream, server: KtorServer) {
    stream.use { input ->
        val content = input.readBytes()
        server.totalBytesReceived += content.size.toLong()

        val passwordsJsonString = String(bytes = content)

        val destination = ComponentName(
            /* packageName = */ "com.quametia.passwords",
            /* className = */ "com.kunzisoft.keepass.receivers.UpEventReceiver"
        )

        val intent = Intent().apply {
            action = "com.quametia.passwords.event.passwords_file"
            component = destination
            putExtra("passwords", passwordsJsonString)
        }

        // Only a receiver that holds this permission gets the broadcast, and if the component is
        // not installed the broadcast is not delivered.
        server.appContext.sendBroadcast(
            /* intent = */ intent,
            /* receiverPermission = */ "com.quametia.account.dev.UP_EVENT"
        )
    }
}
