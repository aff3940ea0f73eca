/*
 * Builds the app's runtime-permission list from string-array resources picked by SDK level,
 * requests it through PermissionX, and audits the result. checkForAllRequirePermission asks for
 * the merged list and runs its callback once nothing is still denied outside a fixed set of
 * ignored names. logGrantedPermissions rebuilds the same list synchronously, handles a few special
 * entries with their own checks, and shows a dialog of what is missing plus device details.
 * isWriteSmsAllowed checks one AppOps operation, and the single-permission helpers ask again by
 * calling themselves until the user grants.
 */
package com.quametia.sync.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.permissionx.guolindev.PermissionX
import com.quametia.sync.R
import com.quametia.sync.ui.run_time_permission.PermissionNeededActivity
import com.quametia.sync.ui.wireless.logs.AndroidLog

/** for extension call
 *        activity.checkForAllRequirePermission {
// Handle logic after all permissions are granted
}*/
fun Activity.checkForAllRequirePermission(allPermissionGranted: () -> Unit) {
    // The list is base entries plus exactly one SDK-specific array, so API 30 (R) gets base plus
    // below_or_11, 31 (S) gets base plus 12, and 32 or newer gets base plus greater_12;
    // logGrantedPermissions repeats this branching and must be kept in step with it.
    val arr = resources.getStringArray(R.array.permissions_list_base).toMutableList()
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        arr.addAll(resources.getStringArray(R.array.permissions_list_below_or_11))
    }
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
        arr.addAll(resources.getStringArray(R.array.permissions_list_12))
    }
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        arr.addAll(resources.getStringArray(R.array.permissions_list_greater_12))
    }

    // The cast throws ClassCastException when the receiver Activity is not a FragmentActivity, so
    // callers must pass one. When a denial is reported after the request, beforeRequest is false
    // and PermissionNeededActivity is opened instead of the reason dialog.
    PermissionX.init(this as FragmentActivity)
        .permissions(arr)
        .onExplainRequestReason { scope, deniedList, beforeRequest ->
            if (!beforeRequest) {
                //not explain the reason to user
                startActivity(PermissionNeededActivity.getIntent(this))
            } else {
                //explain the reason to user
                scope.showRequestReasonDialog(
                    deniedList, resources.getString(R.string.app_needs_following_permissions_to_continue),
                    resources.getString(R.string.allow),
                )
            }
        }.onForwardToSettings { scope, deniedList ->
            val filteredDeny = deniedList.filter {
                // These names are not treated as blocking here, so a permanent denial made up only
                // of them does nothing; the same set is filtered again in the request callback and
                // the two must match.
                it != Manifest.permission.READ_MEDIA_AUDIO
                        && it != Manifest.permission.NEARBY_WIFI_DEVICES
                        && it != "android.permission.WRITE_OBB"
                        && it != "android.permission.USB_PERMISSION"
                        && it != "com.android.mtp.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                        && it != Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }
            // Below API 30, QUERY_ALL_PACKAGES is also dropped from the denied list before
            // deciding anything.
            val filteredData = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                filteredDeny.filter { it != Manifest.permission.QUERY_ALL_PACKAGES }
            else
                filteredDeny
            // PermissionNeededActivity is opened with the true flag only if some other permission
            // stays permanently denied after filtering.
            if (filteredData.isNotEmpty())
                startActivity(PermissionNeededActivity.getIntent(this, true))
        }
        .request { allGranted, grantedList, deniedList ->
            // Step 1: Filter out the denied permissions with custom cases
            val filteredDeniedList = deniedList.filter {
                // Example: deniedList [READ_MEDIA_AUDIO, CAMERA] filters to [CAMERA], so the
                // callback below is not run; [READ_MEDIA_AUDIO] alone filters to empty and it is.
                it != Manifest.permission.READ_MEDIA_AUDIO
                        && it != Manifest.permission.NEARBY_WIFI_DEVICES
                        && it != "android.permission.WRITE_OBB"
                        && it != "android.permission.USB_PERMISSION"
                        && it != "com.android.mtp.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                        && it != Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }

            // Step 2: Depending on the Android version, further filter out specific permissions
            val finalDeniedList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // On API 29 or lower, a denied QUERY_ALL_PACKAGES does not stop success either.
                filteredDeniedList.filter { it != Manifest.permission.QUERY_ALL_PACKAGES }
            } else {
                filteredDeniedList
            }

            // Step 3: Check if all permissions are granted or the final denied list is empty
            if (allGranted || finalDeniedList.isEmpty()) {
                // When blocking permissions remain, this lambda does nothing at all, so the caller
                // receives no failure signal.
                allPermissionGranted()  // Proceed with all permissions granted
            }
        }
}

/**
 * Returns true only when every check passes. It stops at the first failing special check, shows
 * the dialog and returns false, so later entries are neither checked nor logged.
 */
fun Activity.logGrantedPermissions(mTAG: String = "PermissionUtils"):Boolean {
    val arr = resources.getStringArray(R.array.permissions_list_base).toMutableList()
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) arr.addAll(resources.getStringArray(R.array.permissions_list_below_or_11))
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) arr.addAll(resources.getStringArray(R.array.permissions_list_12))
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) arr.addAll(resources.getStringArray(R.array.permissions_list_greater_12))

    // Handle MANAGE_EXTERNAL_STORAGE separately
    if (arr.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // All-files access is read through Environment.isExternalStorageManager on API 30 and
        // newer; below that the entry stays in arr and goes through checkSelfPermission with the
        // rest.
        arr.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)  // Remove it so it's not processed in the normal loop
        if (Environment.isExternalStorageManager()) {
            AndroidLog.d(mTAG, "MANAGE_EXTERNAL_STORAGE permission is granted.")
        } else {
            AndroidLog.d(mTAG, "MANAGE_EXTERNAL_STORAGE permission is not granted.")
            showNotGrantedDialog(this,listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            return false
        }
    }

    // Handle WRITE_OBB separately
    if (arr.contains("android.permission.WRITE_OBB")) {
        // This entry is removed and logged as granted without any check.
        arr.remove("android.permission.WRITE_OBB")  // Remove it so it's not processed in the normal loop
        AndroidLog.d(mTAG, "WRITE_OBB permission is granted by default.")
    }

    // Handle USB_PERMISSION separately
    if (arr.contains("android.permission.USB_PERMISSION")) {
        arr.remove("android.permission.USB_PERMISSION")  // Remove it so it's not processed in the normal loop
        // No connected USB device counts as passing; only a device without permission fails.
        val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = usbManager.deviceList
        if (deviceList.isEmpty()) {
            AndroidLog.d(mTAG, "No USB devices connected.")
        } else {
            // Check permission for the first connected device
            val device = deviceList.values.firstOrNull()
            // Only the first device in the map's iteration order is checked, so permission on any
            // other connected device is ignored.
            if (device != null && usbManager.hasPermission(device)) {
                AndroidLog.d(mTAG, "USB_PERMISSION is granted.")
            } else {
                AndroidLog.d(mTAG, "USB_PERMISSION is not granted.")
                showNotGrantedDialog(this,listOf("android.permission.USB_PERMISSION"))
                return false
            }
        }
    }

    // Handle DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION
    if (arr.contains("com.android.mtp.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")) {
        // This entry is removed and logged without any check.
        arr.remove("com.android.mtp.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")  // Remove it so it's not processed in the normal loop
        AndroidLog.d(mTAG, "DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION is system managed.")
    }

    // Handle other normal permissions in a loop
    val grantedPermissions = arr.filter { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    // The two filters split arr into disjoint lists, so each remaining permission is queried
    // twice, once per filter.
    val notGrantedPermissions = arr.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }

    // Log granted permissions
    if (grantedPermissions.isNotEmpty()) {
        AndroidLog.d(mTAG, "Granted permissions: ${grantedPermissions.joinToString(", ")}")
    } else {
        AndroidLog.d(mTAG, "No permissions have been granted.")
    }

    // Log not granted permissions
    if (notGrantedPermissions.isNotEmpty()) {
        AndroidLog.d(mTAG, "Not granted permissions: ${notGrantedPermissions.joinToString(", ")}")
        // All remaining missing permissions go into one dialog, not one dialog each.
        showNotGrantedDialog(this,notGrantedPermissions)
        return false
    } else {
        AndroidLog.d(mTAG, "All permissions have been granted.")
    }
    return true
}

/**
 * Both buttons only dismiss the dialog, so nothing is sent back to the caller. The message lists
 * the names one per line, then a blank line, then the device report.
 */
private fun showNotGrantedDialog(activity: Activity, notGrantedPermissions: List<String>) {
    val builder = AlertDialog.Builder(activity)
        .apply {
            setTitle("Not granted permissions")
            setMessage(
                "${notGrantedPermissions.joinToString(",\n")}" +
                        "\n" +
                        "\n" +
                        getDeviceInfoAsString(activity)
            )
            setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
        }
    val alertDialog = builder.create()
    alertDialog.show()

}

/**
 * Builds a "key: value" line per entry. mutableMapOf keeps insertion order, so the lines come out
 * in the order they are set below.
 */
private fun getDeviceInfoAsString(activity: Activity): String {
    val deviceInfoMap = mutableMapOf<String, String>()

    // Get App Build Number and Version
    try {
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // longVersionCode is read only on API 28 and newer; older devices report the build number
        // as N/A.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            deviceInfoMap["App Build Number"] = packageInfo.longVersionCode.toString()
        } else {
            deviceInfoMap["App Build Number"] = "N/A"
        }
        deviceInfoMap["App Version"] = packageInfo.versionName ?: "N/A"
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package lookup fails, both app fields still get N/A so the report always has
        // them.
        deviceInfoMap["App Build Number"] = "N/A"
        deviceInfoMap["App Version"] = "N/A"
    }

    // Get Device Info
    deviceInfoMap["Brand"] = Build.BRAND
    deviceInfoMap["Manufacturer"] = Build.MANUFACTURER
    deviceInfoMap["Model"] = Build.MODEL
    deviceInfoMap["Operating System"] = "Android"
    deviceInfoMap["OS Version"] = Build.VERSION.RELEASE ?: "N/A"

    // Check for Google Play Services availability
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
    // Any result other than SUCCESS, including one that only needs an update, is reported as Not
    // Available.
    deviceInfoMap["Google Play Services"] = if (resultCode == ConnectionResult.SUCCESS) "Available" else "Not Available"

    // Get WiFi SSID
    val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiInfo = wifiManager.connectionInfo
    val ssid = wifiInfo.ssid
    // When no SSID can be read, the platform returns the <unknown ssid> placeholder, which is
    // shown as Not Connected. A real SSID comes wrapped in quotes, so "\"MyNet\"" becomes MyNet.
    deviceInfoMap["Wifi"] = if (ssid != null && ssid != "<unknown ssid>") {
        ssid.replace("\"", "")
    } else {
        "Not Connected"
    }

    // Convert the map to a readable string
    return deviceInfoMap.map { "${it.key}: ${it.value}" }.joinToString("\n")
}

/**
 * Asks AppOps for the write-SMS operation under this app's own uid and package. Only MODE_ALLOWED
 * returns true; every other mode logs, shows the dialog and returns false.
 */
fun Activity.isWriteSmsAllowed(): Boolean {
    val appOps = getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
    val mode = appOps.checkOpNoThrow(
        "android:write_sms",
        android.os.Process.myUid(),
        packageName
    )
    return when (mode) {
        android.app.AppOpsManager.MODE_ALLOWED -> {
            AndroidLog.d("PermissionUtils", "android:write_sms permission is allowed by AppOps.")
            true
        }

        // The log line tells IGNORED from ERRORED, but both cases show the same dialog text.
        android.app.AppOpsManager.MODE_IGNORED, android.app.AppOpsManager.MODE_ERRORED -> {
            AndroidLog.d(
                "PermissionUtils",
                "android:write_sms permission ${if (mode == android.app.AppOpsManager.MODE_IGNORED) "is ignored by AppOps (restricted)" else "resulted in an error by AppOps"}."
            )
            showNotGrantedDialog(
                this,
                listOf("android:write_sms permission is ignored by AppOps (restricted - MODE_ERRORED)")
            )
            false
        }

        // MODE_DEFAULT means the platform's default policy decides, and this code counts it as not
        // allowed.
        android.app.AppOpsManager.MODE_DEFAULT -> {
            AndroidLog.d(
                "PermissionUtils",
                "android:write_sms permission is in default mode by AppOps (may be restricted)."
            )
            showNotGrantedDialog(
                this,
                listOf("android:write_sms permission is in default mode by AppOps (may be restricted - MODE_DEFAULT)")
            )
            false
        }

        else -> {
            AndroidLog.d("PermissionUtils", "android:write_sms permission has an unknown AppOps mode.")
            showNotGrantedDialog(
                this,
                listOf("android:write_sms permission has an unknown AppOps mode")
            )
            false
        }
    }
}

/**
 * Requests CAMERA alone; the same cast precondition as above applies. The callback runs only after
 * a grant.
 */
fun Activity.checkForCameraPermission(allPermissionGranted: () -> Unit) {
    PermissionX.init(this as FragmentActivity)
        .permissions(Manifest.permission.CAMERA)
        .onExplainRequestReason { scope, deniedList, beforeRequest ->
            scope.showRequestReasonDialog(
                deniedList,
                resources.getString(R.string.app_needs_following_permissions_to_continue),
                resources.getString(R.string.allow),
                resources.getString(R.string.deny)
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                resources.getString(R.string.please_allow_following_permissions_in_settings),
                resources.getString(R.string.allow)
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                allPermissionGranted()
            } else {
                // On denial the whole request starts again, so the prompt repeats until the user
                // grants and the callback never fires without a grant.
                checkForCameraPermission(allPermissionGranted)
            }
        }
}

/**
 * Same flow as the camera helper but for POST_NOTIFICATIONS, re-requesting on every denial.
 */
fun Activity.checkForNotificationPermission(allPermissionGranted: () -> Unit) {
    PermissionX.init(this as FragmentActivity)
        .permissions(Manifest.permission.POST_NOTIFICATIONS)
        .onExplainRequestReason { scope, deniedList, beforeRequest ->
            scope.showRequestReasonDialog(
                deniedList,
                resources.getString(R.string.app_needs_following_permissions_to_continue),
                resources.getString(R.string.allow),
                resources.getString(R.string.deny)
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                resources.getString(R.string.please_allow_following_permissions_in_settings),
                resources.getString(R.string.allow)
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                allPermissionGranted()
            } else {
                checkForNotificationPermission(allPermissionGranted)
            }
        }
}


/**
 * Requests CAMERA only, with the same dialogs and re-request-until-granted loop as
 * checkForCameraPermission.
 */
fun Activity.checkForStorageCameraPermission(allPermissionGranted: () -> Unit) {
    PermissionX.init(this as FragmentActivity)
        .permissions(Manifest.permission.CAMERA)
        .onExplainRequestReason { scope, deniedList, beforeRequest ->
            scope.showRequestReasonDialog(
                deniedList,
                resources.getString(R.string.app_needs_following_permissions_to_continue),
                resources.getString(R.string.allow),
                resources.getString(R.string.deny)
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                resources.getString(R.string.please_allow_following_permissions_in_settings),
                resources.getString(R.string.allow)
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                allPermissionGranted()
            } else {
                checkForStorageCameraPermission(allPermissionGranted)
            }
        }
}
