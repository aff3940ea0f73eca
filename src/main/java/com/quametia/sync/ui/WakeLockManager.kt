package com.quametia.sync.ui

import android.content.Context
import android.os.PowerManager

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds at most one lock; a new acquire releases the previous one first.
 */
class WakeLockManager(private val context: Context) {

    private var wakeLock: PowerManager.WakeLock? = null

    // Acquire wake lock
    fun acquireWakeLock(tag: String, screenOn: Boolean = true, timeout: Long = 0L) {
        releaseWakeLock() // Release existing lock before acquiring a new one
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The screen-on variant also wakes the display at acquire; otherwise only the CPU stays
        // awake.
        val flags = if (screenOn) PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP else PowerManager.PARTIAL_WAKE_LOCK
        wakeLock = powerManager.newWakeLock(flags, "WakeLockManager:$tag")

        // Acquire wake lock with optional timeout
        wakeLock?.apply {
            // A timeout of 0 or less holds the lock until releaseWakeLock.
            if (timeout > 0) acquire(timeout) else acquire()
        }
    }

    // Release wake lock
    fun releaseWakeLock() {
        // isHeld skips a lock whose timeout already expired, since releasing an unheld lock
        // throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }

    // Keep screen on (for activities)
    fun keepScreenOn(activity: AppCompatActivity) {
        activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Allow screen to turn off (clear the flag)
    fun allowScreenOff(activity: AppCompatActivity) {
        activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
