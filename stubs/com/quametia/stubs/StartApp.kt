package com.quametia.stubs

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start command's runner (no stand-in): starts the app as Android does, under Robolectric,
 * and prints each screen that shows: the activity, its visible texts and its buttons.
 * Robolectric creates App from the manifest; this starts the launcher activity and then every
 * activity that a screen starts, until one stays. The host's providers are the stand-ins of
 * HostProviders and the Wi-Fi Direct device is WifiP2pStandIn; the battery reads -Dbattery (percent, 100 when not given), unplugged.
 *
 *     mvn -q test -Dtest=StartApp [-Dbattery=30]
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WifiP2pStandIn::class])
class StartApp {

    @Test
    fun start() {
        HostProviders.install()
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, System.getProperty("battery", "100").toInt())
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var steps = 0
        while (intent != null && steps++ < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("\n== ${type.name}${if (activity.isFinishing) " (finished)" else ""}")
            printViews(activity.window.decorView)
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun printViews(view: View) {
        if (!view.isShown) return
        when {
            view is Button -> println("  [${view.text}]")
            view is TextView && view.text.isNotBlank() -> println("  ${view.text}")
            view is ViewGroup -> (0 until view.childCount).forEach { printViews(view.getChildAt(it)) }
        }
    }
}
