package com.almero.tuiutils.actresult

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

private val requestKeys = AtomicInteger()

/**
 * Starts [intent] for a result through the activity's result registry and calls [result] once
 * with the result code and data that come back; when the start fails, [error] gets its message.
 * Call on the main thread.
 */
fun startActivityResult(
    activity: FragmentActivity,
    intent: Intent,
    error: (String) -> Unit,
    result: (resultCode: Int, data: Intent?) -> Unit
) {
    lateinit var launcher: ActivityResultLauncher<Intent>
    launcher = activity.activityResultRegistry.register(
        "startActivityResult#${requestKeys.incrementAndGet()}",
        ActivityResultContracts.StartActivityForResult()
    ) {
        launcher.unregister()
        result(it.resultCode, it.data)
    }
    try {
        launcher.launch(intent)
    } catch (e: Exception) {
        launcher.unregister()
        error(e.message ?: e.toString())
    }
}
