/*
 * Shows a screen whose single button either opens this app's system settings page or acts as Back,
 * chosen by a Boolean extra in the launch intent. onCreateView reads the extra and sets the
 * matching button label. It also starts observing the view model's onClick LiveData. The observer
 * reads isForwardToSetting when a click arrives, so the button's behaviour always matches the
 * label set at creation.
 */
package com.quametia.sync.ui.run_time_permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.viewModels
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityPermissionNeededBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionNeededActivity : Hilt_PermissionNeededActivity<ActivityPermissionNeededBinding>() {
    private val runTimeViewModel: RunTimePermissionActivityVM by viewModels()

    companion object{
        // The extra is always written, false by default, so a screen launched through this method
        // always finds it.
        fun getIntent(activity: Activity , isForwardToSetting:Boolean=false): Intent {
            val intent = Intent(activity, PermissionNeededActivity::class.java)
            intent.putExtra(EXTRA_IS_FORWARD_TO_SETTING,isForwardToSetting)
            return intent
        }

        const val EXTRA_IS_FORWARD_TO_SETTING = "EXTRA_IS_FORWARD_TO_SETTING"
    }

    /**
     * Stays false unless the launching intent sets the extra. It drives both the button label and
     * what a click does.
     */
    private var isForwardToSetting :Boolean  = false

    override fun getLayoutResource(): Int {
        return R.layout.activity_permission_needed
    }

    override fun getViewModel(): BaseViewModel {
        return runTimeViewModel
    }

    override fun onCreateView() {
        initOnClick()
        // The hasExtra guard keeps the false default when the activity is started by an intent not
        // built with getIntent.
        if(intent.hasExtra(EXTRA_IS_FORWARD_TO_SETTING)) isForwardToSetting = intent.getBooleanExtra(
            EXTRA_IS_FORWARD_TO_SETTING,false)

        if(isForwardToSetting){
            binding.goToSettingsBtn.text = resources.getString(R.string.open_to_settings)
        }else{
            binding.goToSettingsBtn.text = resources.getString(R.string.try_again)
        }
    }

    private fun initOnClick(){
        runTimeViewModel.onClick.observe(this){
            when(it?.id){
                R.id.go_to_settings_btn ->{
                    if(isForwardToSetting){
                        // The "package" scheme with this app's package name opens its system
                        // details page, where the user can change permissions by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                        // Finishing removes this screen, so leaving settings returns to whatever
                        // activity was below it.
                        finish()
                    }else{
                        // Without the flag, the button behaves like the system Back action and
                        // runs any registered back callbacks first.
                        onBackPressedDispatcher.onBackPressed()
                    }

                }
            }
        }
    }
}
