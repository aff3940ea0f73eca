/*
 * Reads a whole vCard upload, adds its byte count to the server's running total, parses every card
 * in it and adds them to the account named in string resources, passing importer progress on to
 * the server.
 */
package com.quametia.sync.ios

import android.util.Log
import com.quametia.sync.R
import ezvcard.Ezvcard
import java.io.InputStream

private suspend fun importContacts(stream: InputStream, server: KtorServer) {
    // use closes the stream even if parsing or the import throws.
    stream.use { input ->
        val content = input.readBytes()
        server.totalBytesReceived += content.size.toLong()

        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        val contentString = String(bytes = content)

        val accountName: String = server.appContext.getString(R.string.up_account_name)
        val accountType = server.appContext.getString(R.string.up_account_type)

        val vCardList = Ezvcard.parse(contentString).all()
        Log.d(server.TAG, "Contacts Vcards received: ${vCardList.size}")

        server.vcfContactImporter.addVCardsToAndroidAccount(
            vCardList, accountName, accountType
        ) { progress ->
            server.updateProgress(fileName = "contacts import", progress)
        }
    }
}
