/*
 * Screen that skips the mode choice as written: on creation it registers click handling, sets the
 * wireless flag and forwards straight to the wireless flow, finishing itself. The target depends
 * on the sender flag in dataProviderImp, which SplashActivity sets. Senders go to
 * ConnectionActivity and all others to ReadyScreenActivity. Clicks arrive through the view model's
 * onClick stream.
 */
package com.quametia.sync.ui.transfer_mode

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityTransferModeSelectionBinding
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import com.quametia.sync.ui.wireless.ui.connection.ConnectionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferModeSelectionActivity : Hilt_TransferModeSelectionActivity<ActivityTransferModeSelectionBinding>() {

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, TransferModeSelectionActivity::class.java)
        }
    }

    private val viewModel: TransferModeSelectionActivityVM by viewModels<TransferModeSelectionActivityVM>()

    override fun getLayoutResource(): Int = R.layout.activity_transfer_mode_selection

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView() {
        initOnClick()
        dataProviderImp.setWireless(true)
        // Called unconditionally, so this screen finishes during creation.
        openWireless()
    }

    private fun initOnClick() {
        viewModel.onClick.observe(this) {
            // A null or unknown id matches no branch; the cable choice only clears the wireless
            // flag and opens nothing.
            when (it?.id) {
                R.id.llCable -> {
                    dataProviderImp.setWireless(false)
                }
                R.id.llWireless -> {
                    dataProviderImp.setWireless(true)
                    openWireless()
                }
            }
        }
    }

    private fun openWireless() {
        // The sender flag is false unless it was set earlier.
        val intent = if (dataProviderImp.isSender()) {
            ConnectionActivity.getIntent(this)
        } else {
            ReadyScreenActivity.getIntent(this)
        }
        startActivity(intent)
        finish()
    }
}
