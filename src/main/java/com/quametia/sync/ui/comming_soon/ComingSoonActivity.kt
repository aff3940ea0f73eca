/*
 * Shows a placeholder screen built from activity_coming_soon, with ComingSoonVM handed to the
 * parent class through getViewModel. onCreateView subscribes to the view model's click events, and
 * the observer does nothing with them.
 */
package com.quametia.sync.ui.comming_soon

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityComingSoonBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComingSoonActivity : Hilt_ComingSoonActivity<ActivityComingSoonBinding>() {
    companion object {
        /**
         * Adds no extras, so the screen takes no input from its caller.
         */
        fun getIntent(activity: Activity) = Intent(activity, ComingSoonActivity::class.java)
    }

    private val comingSoonViewModel by viewModels<ComingSoonVM>()

    override fun getLayoutResource() = R.layout.activity_coming_soon

    override fun getViewModel(): BaseViewModel = comingSoonViewModel


    override fun onCreateView() {
        initOnClick()
    }

    private fun initOnClick() {
        comingSoonViewModel.onClick.observe(this) {
        }

    }
}
