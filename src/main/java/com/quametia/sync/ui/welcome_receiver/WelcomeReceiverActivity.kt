/*
 * Receiver welcome screen. On creation it sets up click handling, makes the send option visible,
 * starts observing the migration state, and asks the view model to migrate contacts if needed. The
 * migration state drives a loading overlay. The next button continues as receiver to OS selection,
 * while the send option switches the role to sender and calls openRunTimePermission.
 */
package com.quametia.sync.ui.welcome_receiver

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityWelcomeReceiverBinding
import com.quametia.sync.ui.os_selection.OsSelectionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeReceiverActivity : Hilt_WelcomeReceiverActivity<ActivityWelcomeReceiverBinding>()  {

    override fun getLayoutResource(): Int {
        return R.layout.activity_welcome_receiver
    }

    private val activityViewModel: WelcomeReceiverVM by viewModels()

    override fun getViewModel(): BaseViewModel {
        return activityViewModel
    }

    override fun onCreateView() {
        initOnClick()
        // llSend is the way to switch this screen's role to sender.
        binding.llSend.visibility = View.VISIBLE
        observe()
        activityViewModel.migrateContactsIfNeeded()
    }

    private fun observe(){
        activityViewModel.contactMigrationState.observe(this, {
            Log.d("LOG_TAG", "migrate state: $it")
            // Loading sets the migrating text and shows the overlay. Done restores the please-wait
            // text and hides the overlay.
            when(it){
                is ContactMigrateState.Loading -> {
                    binding.loadingIndicatorText.text = getString(R.string.migrating_contacts)
                    binding.loadingWrapper.visibility = View.VISIBLE
                }
                is ContactMigrateState.Done -> {
                    binding.loadingIndicatorText.text = getString(R.string.please_wait)
                    binding.loadingWrapper.visibility = View.GONE
                }
            }
        })
    }

    private fun initOnClick() {
        activityViewModel.onClick.observe(this, {
            // A null click value or any unlisted id is ignored.
            when (it?.id) {
                R.id.btnNext -> {
                    // Set to false again because the llSend branch of this same observer may
                    // already have switched the role to sender.
                    dataProviderImp.setSender(false)
                    startActivity(OsSelectionActivity.getIntent(this))
                }
                R.id.llSend -> {
                    dataProviderImp.setSender(true)
                    openRunTimePermission()
                }
            }
        })
    }

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, WelcomeReceiverActivity::class.java)
        }
    }

}
