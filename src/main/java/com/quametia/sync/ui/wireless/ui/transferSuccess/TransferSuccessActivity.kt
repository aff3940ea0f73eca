/*
 * Shows the screen that follows a completed transfer and, when its finish button is clicked,
 * closes every activity in the task and relaunches the splash screen. The activity hands its
 * layout and view model to the base class, then listens for click events published by that view
 * model.
 */
package com.quametia.sync.ui.wireless.ui.transferSuccess

import android.app.Activity
import android.content.Intent

import androidx.activity.viewModels

import com.almero.tuiutils.systembar.annotation.SystemBarStyle
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.FileTransferSuccessActivityBinding
import com.quametia.sync.ui.splash.SplashActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SystemBarStyle(
    statusBarThemeStyle = 1,
    navigationBarThemeStyle = 1
)
class TransferSuccessActivity : Hilt_TransferSuccessActivity<FileTransferSuccessActivityBinding>() {


    private val transferViewModel: TransferSuccessVM by viewModels()

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, TransferSuccessActivity::class.java)
        }
    }

    override fun getLayoutResource(): Int = R.layout.file_transfer_success_activity

    override fun getViewModel(): BaseViewModel? = transferViewModel

    override fun onCreateView() {
        initOnClick()

    }


    private fun initOnClick() {
        // Null events and clicks on any view other than the finish button are ignored.
        transferViewModel.onClick.observe(this) {
            if (it != null) {
                if (it.id == R.id.finish_btn) {
                    val intent = SplashActivity.getIntent(this)
                    // The intent is built first; finishAffinity then closes this activity and
                    // every one below it in the task, so the splash screen starts with nothing to
                    // go back to.
                    finishAffinity()
                    startActivity(intent)
                }
            }


        }
    }

}
