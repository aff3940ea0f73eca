/*
 * Starts FileRestoreActivity and then finishes this activity, so back navigation does not return
 * to the transport screen.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.content.Intent

import com.quametia.sync.ui.wireless.ui.restoreBackup.FileRestoreActivity

internal class OpenRestoreAction(private val activity: FileTransportActivity) {
    suspend fun run() {
        val intent = Intent(activity, FileRestoreActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
