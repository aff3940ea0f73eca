/*
 * Robolectric tests of start-up through the launcher entry. The splash screen picks the next
 * screen from the stored sender flag, the battery level, the charger state, a running receiver
 * service and the device maker with its permissions. battery() sends a sticky battery broadcast
 * that the splash reads on start. nextScreen() pops the next started activity from the application
 * shadow, so each assertion consumes exactly one launch.
 */
package com.quametia.sync

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import com.quametia.sync.constants.PreferenceConstant
import com.quametia.sync.ios.DataTransferReceiverService
import com.quametia.sync.ios.NotificationManager
import com.quametia.sync.ios.ui.TransferActivity
import com.quametia.sync.ui.charge.ChargeActivity
import com.quametia.sync.ui.splash.SplashActivity
import com.quametia.sync.ui.welcome_sender.WelcomeSenderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The scale is fixed at 100, so level reads directly as a percentage; plugged 0 means no
     * charger.
     */
    private fun battery(level: Int, plugged: Int = 0) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
    )

    private fun startFromLauncher(): SplashActivity {
        // Every test starts from the launcher intent, and this check ensures that intent really
        // targets the splash screen.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun appInjectsOneSharedGraphAndRegistersChannels() {
        assertTrue(app is App)
        battery(80)
        val first = startFromLauncher()
        val second = startFromLauncher()
        assertTrue(first.isFinishing)
        // Two separate splash instances holding the same objects shows they come from one app-wide
        // graph rather than per-activity copies.
        assertSame(first.dataProviderImp, second.dataProviderImp)
        assertSame(first.connectionRepository, second.connectionRepository)
        val channels = app.getSystemService(android.app.NotificationManager::class.java)
        assertNotNull(channels.getNotificationChannel(NotificationManager.HTTP_TRANSFER_NOTIFICATION_CHANNEL_ID))
        assertNotNull(channels.getNotificationChannel("WIFI_P2P_SERVICE_CHANNEL"))
    }

    @Test
    fun splashRoutesByTransferAndBattery() {
        val prefs = app.getSharedPreferences("my_pref", 0)
        prefs.edit().putBoolean(PreferenceConstant.IS_SENDER, false).commit()
        // 40 continues while 39 below goes to the charge screen, so 40 is the lowest level that
        // passes without a charger.
        battery(40)
        startFromLauncher()
        assertEquals(WelcomeSenderActivity::class.java.name, nextScreen())
        // The flag stored as false reads true after start, so the splash writes it.
        assertTrue(prefs.getBoolean(PreferenceConstant.IS_SENDER, false))

        battery(39)
        startFromLauncher()
        assertEquals(ChargeActivity::class.java.name, nextScreen())

        // A charger overrides the level check: 5% on USB still continues.
        battery(5, BatteryManager.BATTERY_PLUGGED_USB)
        startFromLauncher()
        assertEquals(WelcomeSenderActivity::class.java.name, nextScreen())

        // With the receiver service reported as running, the splash resumes the transfer screen
        // even though the battery is still at 5% on USB.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, DataTransferReceiverService::class.java) }
        ))
        startFromLauncher()
        assertEquals(TransferActivity::class.java.name, nextScreen())
    }

    @Test
    fun vendorPhoneWithoutObbPermissionStopsAtTheFirmwareDialog() {
        battery(80)
        // This maker is one the splash checks specially; without the WRITE_OBB permission it
        // starts nothing and leaves a dialog showing.
        ShadowBuild.setManufacturer("UNPLUGGED Technologies Ltd.")
        val splash = startFromLauncher()
        assertNull(nextScreen())
        assertTrue(!splash.isFinishing && ShadowDialog.getLatestDialog().isShowing)

        // Once the permission is granted, the same maker passes straight through to the welcome
        // screen.
        shadowOf(app).grantPermissions("android.permission.WRITE_OBB")
        startFromLauncher()
        assertEquals(WelcomeSenderActivity::class.java.name, nextScreen())
    }

    @Test
    fun injectViewModelIsBuiltByViewModels() {
        val charge = Robolectric.buildActivity(ChargeActivity::class.java).setup().get()
        // The ViewModel holding the activity's own injected instance shows that by viewModels()
        // built it from the shared Hilt graph.
        assertSame(charge.dataProviderImp, charge.binding.vm!!.dataProviderImp)
    }
}
