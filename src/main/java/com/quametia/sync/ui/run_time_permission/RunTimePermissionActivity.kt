/*
 * Walks the user through the permissions the transfer needs. It shows the view model's fixed
 * permission cards, and when the allow button is clicked it runs checkForAllRequirePermission
 * before deciding where to go. Sending devices go straight to TransferModeSelectionActivity. Other
 * devices must first hold the default SMS app role. The dialog, the role request and the result
 * callback form a loop that repeats until the app becomes default or the user cancels.
 */
package com.quametia.sync.ui.run_time_permission

import android.app.Activity
import android.app.AlertDialog
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.quametia.sync.BR
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityRunTimePermissionBinding
import com.quametia.sync.databinding.ItemRuntimePermissionBinding
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.ui.transfer_mode.TransferModeSelectionActivity
import com.quametia.sync.utils.checkForAllRequirePermission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RunTimePermissionActivity :
    Hilt_RunTimePermissionActivity<ActivityRunTimePermissionBinding>() {

    private val viewModel: RunTimePermissionActivityVM by viewModels()

    private lateinit var adapterPermission: RVAdapter<PermissionBean, ItemRuntimePermissionBinding>

    private lateinit var requestSmsDefaultLauncher: ActivityResultLauncher<Intent>

    private lateinit var unknownSourcePermissionLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutResource() = R.layout.activity_run_time_permission

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView() {

        // Both launchers are registered here, before any click can use them, because
        // registerForActivityResult must be called before the activity is started. Reading either
        // lateinit launcher before this point throws UninitializedPropertyAccessException.
        requestSmsDefaultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Even after RESULT_OK the default package is read again, and the dialog
                    // reappears while this app is still not default. Any other result code is
                    // ignored.
                    if (!isDefaultSmsApp()) {
                        showDefaultSmsAppAlert()
                    }
                }
            }

        unknownSourcePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is not consulted here. Only the current install-unknown-apps
                // setting decides whether the dialog is shown again.
                if (!packageManager.canRequestPackageInstalls()) {
                    showUnknownAppSourcesAlert()
                }
            }

        initOnClick()

        initPermissionAdapter()
    }

    private fun initPermissionAdapter() {
        adapterPermission =
            RVAdapter(R.layout.item_runtime_permission, BR.bean, object :
                RVAdapter.Callback<PermissionBean> {
                override fun onItemClick(v: View?, m: PermissionBean) {}
                override fun onPositionClick(v: View?, m: PermissionBean, pos: Int) {}
            })
        binding.permissionsRv.adapter = adapterPermission

        // Each call to loadPermissions builds a new list, so the rows always show the five fixed
        // entries in the view model's order. Taps on them do nothing.
        adapterPermission.list = viewModel.loadPermissions()

    }

    /**
     * On Android 10 and later this goes through RoleManager. If the SMS role exists but is not
     * held, it is requested. If it is already held, the permission check runs and the transfer
     * screen opens. If the device offers no SMS role, nothing happens at all.
     */
    fun requestDefaultSmsApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(RoleManager::class.java)

            if (roleManager.isRoleAvailable(ROLE)) {
                if (!roleManager.isRoleHeld(ROLE)) {
                    try {
                        val requestRoleIntent = roleManager.createRequestRoleIntent(ROLE)
                        requestSmsDefaultLauncher.launch(requestRoleIntent)
                    } catch (e: Exception) {
                        showToast(e.message)
                    }
                } else {
                    // Unlike nextScreen, this path does not call finish, so this activity stays on
                    // the back stack.
                    checkForAllRequirePermission {
                        dataProviderImp.setPermissionGranted()
                        startActivity(TransferModeSelectionActivity.getIntent(this))
                    }
                }
            }
        } else {
            // Before Android 10 the system's change-default dialog is started with request code
            // 1001, so its result never reaches requestSmsDefaultLauncher.
            val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
            startActivityForResult(intent, 1001)
        }
    }

    private fun requestUnknownSourcePermission() {
        val intent = Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            .setData(Uri.parse("package:$packageName"))
        unknownSourcePermissionLauncher.launch(intent)
    }

    private fun showDefaultSmsAppAlert() {
        AlertDialog.Builder(this)
            .setTitle("Default SMS App Required")
            .setMessage(
                "Your app is not the default SMS app. Please set it as the default SMS app to use this feature.\n" +
                        "Requirement: The app must prompt the user to set it as the default SMS app temporarily during the data transfer process to write SMS messages on the target device. " +
                        "Once the transfer is complete, the user can revert to their original SMS app."
            )
            .setPositiveButton("OK") { _, _ ->
                // Directly request default SMS app role
                requestDefaultSmsApp()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showUnknownAppSourcesAlert() {
        AlertDialog.Builder(this)
            .setTitle("Permission Required")
            .setMessage("Your app does not have permission to install unknown apps. Please enable the permission in settings.")
            .setPositiveButton("Go to Settings") { _, _ ->
                requestUnknownSourcePermission()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * TextUtils.equals accepts a null default package, as when no SMS app is set, and then returns
     * false.
     */
    private fun isDefaultSmsApp(): Boolean {
        val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this)
        return TextUtils.equals(packageName, defaultSmsPackage)
    }

    private fun initOnClick() {
        viewModel.onClick.observe(this) { view ->
            when (view?.id) {
                R.id.allow_btn -> {
                    checkForAllRequirePermission {
                        // Example: on a sending device the SMS role is never checked. On any other
                        // device the app must already be default; otherwise the SMS dialog opens
                        // and no navigation happens.
                        if (dataProviderImp.isSender()) {
                            nextScreen()
                        } else if (isDefaultSmsApp()){
                            nextScreen()
                        }
                        else{
                            showDefaultSmsAppAlert()
                        }
                    }
                }
            }
        }
    }

    /**
     * Permission is recorded as granted before the next screen opens, and finish keeps Back from
     * returning here.
     */
    private fun nextScreen() {
        dataProviderImp.setPermissionGranted()
        startActivity(TransferModeSelectionActivity.getIntent(this))
        finish()
    }

    companion object {
        /**
         * Same string as RoleManager.ROLE_SMS. It is used both to test whether the role is
         * available and to build the request intent.
         */
        const val ROLE = "android.app.role.SMS"

        fun getIntent(activity: Activity): Intent {
            return Intent(activity, RunTimePermissionActivity::class.java)
        }
    }
}
