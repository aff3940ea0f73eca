/*
 * Shows a start screen with receive and send buttons and sends the user on according to the chosen
 * role. onCreateView binds both buttons, and when isUpPhone() is false it hides the send button
 * and restyles the receive button as a send action. Clicks come through the view model's onClick
 * observable. Each branch stores the sender flag on dataProviderImp before it opens
 * OsSelectionActivity or calls openRunTimePermission.
 */
package com.quametia.sync.ui.welcome_sender

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityWelcomeSenderBinding
import com.quametia.sync.ui.os_selection.OsSelectionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeSenderActivity : Hilt_WelcomeSenderActivity<ActivityWelcomeSenderBinding>() {
    companion object {
        /**
         * Builds an explicit intent for this screen, with no extras.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, WelcomeSenderActivity::class.java)
        }
    }

    /**
     * The base class gets this through getViewModel, so onClick events posted on it reach the
     * observer below.
     */
    private val welcomeViewModel: WelcomeSenderVM by viewModels()

    private lateinit var receiveFilesBtn: Button
    private lateinit var sendFilesBtn: Button

    override fun getLayoutResource() = R.layout.activity_welcome_sender

    override fun getViewModel(): BaseViewModel {
        return welcomeViewModel
    }

    /**
     * Both button fields are lateinit and are first assigned here, so reading them earlier throws.
     */
    override fun onCreateView() {


        receiveFilesBtn = findViewById(R.id.receive_files_btn)
        sendFilesBtn = findViewById(R.id.send_files_btn)


        if (!welcomeViewModel.isUpPhone()) {
            // INVISIBLE keeps the hidden button's space in the layout.
            sendFilesBtn.visibility = View.INVISIBLE
            receiveFilesBtn.text = getString(R.string.send_files)
            receiveFilesBtn.background = AppCompatResources.getDrawable(this,R.drawable.button_bg_light_blue)
            receiveFilesBtn.setTextColor(AppCompatResources.getColorStateList(this,R.color.white))
        }


        welcomeViewModel.onClick.observe(this) {
            // A null view matches no branch and is ignored.
            when (it?.id) {
                R.id.receive_files_btn -> {

                    // isUpPhone() is checked again on each click. When it is true this button
                    // receives (flag false, OS selection). When it is false it sends (flag true,
                    // permission request), which matches its relabeling above.
                    if (welcomeViewModel.isUpPhone()) {
                        dataProviderImp.setSender(isSender = false)
                        val intent = OsSelectionActivity.getIntent(this)
                        startActivity(intent)
                    } else {
                        dataProviderImp.setSender(isSender = true)
                        openRunTimePermission()
                    }


                }

                R.id.send_files_btn -> {
                    dataProviderImp.setSender(isSender = true)
                    openRunTimePermission()
                }
            }
        }


    }
}
