package com.quametia.sync.utils

import android.content.Context
import android.net.Uri
import java.io.File

object TempUtil {

    /**
     * Copies the content behind uri into a new file in the app's cache folder, named with suffix.
     */
    fun createCopy(context: Context, uri: Uri, suffix: String): File {
        val file = File.createTempFile("copy", suffix, context.cacheDir)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
