/*
 * Entry screen that stops a running Wi-Fi Direct connection service on creation, shows the app
 * version, then moves to the next screen and closes itself. onCreate checks the running-service
 * list and, on a match, stops the service and flags the stop in the injected ConnectionRepository.
 * onCreateView then clears a notification when an intent extra asks for it and calls
 * openNextActivity. Routing first holds phones where viewModel.isUpPhone() is true and WRITE_OBB
 * is missing behind a blocking dialog. Otherwise it picks the transfer, sender welcome or charge
 * screen from service state and battery.
 */
package com.quametia.sync.ui.splash

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.quametia.sync.BuildConfig
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivitySplashBinding
import com.quametia.sync.ios.DataTransferReceiverService
import com.quametia.sync.ios.ui.TransferActivity
import com.quametia.sync.ui.charge.ChargeActivity
import com.quametia.sync.ui.welcome_sender.WelcomeSenderActivity
import com.quametia.sync.ui.wireless.ui.connection.ConnectionRepository
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    /**
     * Injected by Hilt and used only in onCreate, to record that the connection service was
     * stopped from here.
     */
    @Inject
    lateinit var connectionRepository: ConnectionRepository

    companion object {
        /**
         * Builds an explicit intent with no extras, so DISMISS_NOTIFICATION reads as false and no
         * notification is cancelled.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, SplashActivity::class.java)
        }
    }

    private val viewModel: SplashActivityVM by viewModels()


    override fun getLayoutResource(): Int = R.layout.activity_splash

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The match is by class name against every running service, so a service left over from an
        // earlier session is stopped before any routing.
        if (isServiceRunning(this, WifiP2pConnectionService::class.java)){
            this.stopService(Intent(this, WifiP2pConnectionService::class.java))
            connectionRepository.updateStopService(true)
        }
    }

    override fun onCreateView() {

        // A missing extra defaults to false; only an explicit true cancels the notification posted
        // under id 1001.
        val isDismissNotification = intent.getBooleanExtra("DISMISS_NOTIFICATION", false)
        if (isDismissNotification){
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1001)
        }

        binding.tvVersion.text = getString(
            R.string.version_text, BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE
        )
        openNextActivity()

    }

    private fun openNextActivity() {
        // A vendor phone whose firmware does not grant WRITE_OBB stops at the firmware dialog.
        if (viewModel.isUpPhone() && !hasOBBPermission()) {
            showFirmwareVersionDialog()
            // Returns without finish(), so this screen stays behind the non-cancelable dialog
            // until its exit button is pressed.
            return
        }

        // The receiver-service check comes first, so a transfer in progress resumes whatever the
        // battery level.
        if (DataTransferReceiverService.isServiceRunning(this)) {
            val intent = TransferActivity.getIntent(this)
            startActivity(intent)
        } else if (isDeviceCharged(40f)) {
            // Marks this device as sender; TransferModeSelectionActivity later reads this flag to
            // choose ConnectionActivity over ReadyScreenActivity.
            dataProviderImp.setSender(true)

            val intent = WelcomeSenderActivity.getIntent(this)
            startActivity(intent)
        } else {
            val intent = ChargeActivity.getIntent(this)

            startActivity(intent)
        }
        // Reached by all three branches, so the splash screen never stays in the back stack behind
        // the next screen.
        finish()
    }

    /**
     * Returns on the first service whose class name equals serviceClass.name, and false when none
     * matches or the list is empty.
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun showFirmwareVersionDialog() {
        // Inflate the custom view
        val view = layoutInflater.inflate(R.layout.dialog_firmware_version_not_supported, null)

        // Get Buttons from the layout
        val updateBtn = view.findViewById<Button>(R.id.updateBtn)
        val exitBtn = view.findViewById<Button>(R.id.exitBtn)

        // With setCancelable(false), back presses and outside taps do nothing, so only the two
        // buttons act.
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()

        // Make the window background transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Handle Update Click
        updateBtn.setOnClickListener {
            // The dialog is not dismissed here, so it is still showing when the user comes back.
            openFirmwareManager(this)
        }

        // Handle Exit Click
        exitBtn.setOnClickListener {
            dialog.dismiss()
            // Dismisses first, then closes the activity, leaving the app without opening any other
            // screen.
            finish()
        }

        dialog.show()
    }

    /**
     * Checks if the device is currently charged or charging.
     *
     * A device is considered charged if:
     * 1. Its battery level is greater than or equal to the provided threshold, OR
     * 2. It is plugged into AC, USB, or Wireless power.
     *
     * @param threshold The percentage threshold (0 - 100).
     * @return `true` if charged OR plugged in, `false` otherwise.
     */
    private fun isDeviceCharged(threshold: Float): Boolean {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver only returns the sticky battery intent and registers nothing;
        // that intent may be null.
        val batteryStatus = registerReceiver(null, intentFilter)

        // Level is scaled to a percentage, for example 150 of 200 gives 75f; with no battery
        // intent it falls back to 0f.
        val level = batteryStatus?.let { intent ->
            val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            (batteryLevel * 100 / batteryScale.toFloat())
        } ?: 0f

        // Unplugged or unknown yields a value matching none of the three sources below, so
        // isPluggedIn is false.
        val plugged = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1

        val isPluggedIn = plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS

        // Either condition is enough, so a device at 5% on a charger still counts as charged.
        return (level >= threshold) || isPluggedIn
    }

    /**
     * Launches the FirmwareManager app using its Package ID
     */
    private fun openFirmwareManager(context: Context) {
        val packageId = "com.quametia.firmwaremanager"

        // Get the intent to launch the app
        val intent = context.packageManager.getLaunchIntentForPackage(packageId)

        // A null launch intent means no launchable activity exists for that package, so only a
        // toast is shown and the dialog stays up.
        if (intent != null) {
            context.startActivity(intent)
        } else {
            // Handle case where the app is not installed
            Toast.makeText(context, "FirmwareManager app not found", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Checks whether the WRITE_OBB permission is granted
     *
     * @return valid obb permission
     */
    private fun hasOBBPermission(): Boolean {
        // The permission is checked by its raw name string, and only PERMISSION_GRANTED counts as
        // true.
        val write_obb_int = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_OBB")
        return write_obb_int == PackageManager.PERMISSION_GRANTED
    }

}
