/*
 * Lets the user pick the sender or receiver role. Clicks come from the view model's onClick stream
 * and are matched by view id. The choice is stored with setSender, and then nextScreen opens the
 * matching welcome screen.
 */
package com.quametia.sync.ui.type_selection

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.quametia.sync.R
import com.quametia.sync.databinding.ActivityTypeSelectionBinding
import com.quametia.sync.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TypeSelectionActivity : Hilt_TypeSelectionActivity<ActivityTypeSelectionBinding>() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_type_selection
    }

    private val activityViewModel: TypeSelectionActivityVM by viewModels()

    override fun getViewModel(): BaseViewModel {
        return activityViewModel
    }

    override fun onCreateView() {
        initOnClick()
    }

    private fun initOnClick() {
        activityViewModel.onClick.observe(this, {
            when (it?.id) {
                R.id.llSender -> {
                    // nextScreen picks the screen from isSender on the view model's
                    // DataProviderImp, so the role is set first. A null click or any other id does
                    // nothing.
                    dataProviderImp.setSender(true)
                    activityViewModel.nextScreen(this)
                }

                R.id.llReceiver -> {
                    dataProviderImp.setSender(false)
                    activityViewModel.nextScreen(this)
                }
            }
        })
    }

    companion object {

        fun getIntent(activity: Activity): Intent {
            return Intent(activity, TypeSelectionActivity::class.java)
        }
    }
}
