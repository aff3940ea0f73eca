/*
 * Lets the user pick which OS the other device runs, then records that choice and opens the
 * download screen for it. The chosen row is highlighted with a fade and a checked radio icon.
 * Clicks arrive through the view model's onClick stream. selectedOs holds the current choice (1
 * for iOS, 2 for Android), and updateUI redraws both rows from it. The views are bound in
 * onCreateView before the first updateUI call, which needs them.
 */
package com.quametia.sync.ui.os_selection

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.quametia.sync.DeviceOs
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityOsSelectionBinding
import com.quametia.sync.ui.download_app.DownloadAppActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OsSelectionActivity :
    Hilt_OsSelectionActivity<ActivityOsSelectionBinding>() {

    private val activityViewModel: OsSelectionActivityVM by viewModels()

    /**
     * 1 means iOS and 2 means Android; the same numbers drive updateUI and the next button.
     */
    private var selectedOs = 1

    /**
     * These are assigned in onCreateView, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var androidLayoutView: LinearLayout
    private lateinit var iosLayoutView: LinearLayout
    private lateinit var androidCheck: ImageView
    private lateinit var iosCheck: ImageView

    override fun getLayoutResource(): Int = R.layout.activity_os_selection

    override fun getViewModel(): BaseViewModel = activityViewModel

    override fun onCreateView() {

        androidLayoutView = findViewById(R.id.android_layout)
        iosLayoutView = findViewById(R.id.ios_layout)
        androidCheck = findViewById(R.id.android_check)
        iosCheck = findViewById(R.id.ios_check)

        // iOS is preselected every time the view is created, and updateUI runs at once so the
        // first highlight matches it.
        selectedOs = 1
        updateUI()

        // The observer reads the clicked element's id; a null value matches no branch and is
        // ignored.
        activityViewModel.onClick.observe(this) {
            when (it?.id) {
                R.id.ios_layout -> {
                    // Tapping the row that is already selected does nothing, so its fade-in from
                    // 0.3 is not replayed.
                    if (selectedOs != 1) {
                        selectedOs = 1
                        updateUI()
                    }
                }

                R.id.android_layout -> {
                    if (selectedOs != 2) {
                        selectedOs = 2
                        updateUI()
                    }
                }

                // The OS is stored through the view model before the next screen starts, so the
                // repository holds the choice and the intent carries it as well. Any other
                // selectedOs value does nothing.
                R.id.next_btn -> {
                    when (selectedOs) {

                        1 -> {
                            activityViewModel.setSelectedDeviceOS(DeviceOs.IOS)
                            transferFromIOS()
                        }

                        2 -> {
                            activityViewModel.setSelectedDeviceOS(DeviceOs.ANDROID)
                            transferFromAndroid()
                        }
                    }
                }
            }
        }
    }

    private fun updateUI() {
        when (selectedOs) {
            1 -> {
                androidCheck.setImageResource(R.drawable.ic_radio_unchecked)
                iosCheck.setImageResource(R.drawable.ic_radio_checked)
                // The selected row fades from 0.3 to full alpha and gets the blue rounded
                // background. The other row fades from full to 0.3 and turns transparent.
                animateVisibility(iosLayoutView, 500, 0, 0.3f, 1f)
                iosLayoutView.setBackgroundResource(R.drawable.rounded_bottom_blue_background)
                animateVisibility(androidLayoutView, 500, 0, 1f, 0.3f)
                androidLayoutView.setBackgroundColor(resources.getColor(R.color.transparent, null))

            }

            2 -> {
                androidCheck.setImageResource(R.drawable.ic_radio_checked)
                iosCheck.setImageResource(R.drawable.ic_radio_unchecked)
                animateVisibility(androidLayoutView, 500, 0, 0.3f, 1f)
                androidLayoutView.setBackgroundResource(R.drawable.rounded_bottom_blue_background)
                animateVisibility(iosLayoutView, 500, 0, 1f, 0.3f)
                iosLayoutView.setBackgroundColor(resources.getColor(R.color.transparent, null))
            }
        }

    }

    /**
     * Alpha is animated from startAlpha, not from the view's current alpha, so a row jumps to
     * startAlpha before fading. The view is made VISIBLE when the animation starts, and duration
     * and delay are in milliseconds.
     */
    private fun animateVisibility(
        view: View,
        duration: Int,
        startDelay: Int = 0,
        startAlpha: Float,
        endAlpha: Float
    ) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha).apply {
            this.duration = duration.toLong()
            this.startDelay = startDelay.toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        anim.start()
    }

    private fun transferFromIOS() {
        startActivity(DownloadAppActivity.getIntent(this, DeviceOs.IOS))
    }

    private fun transferFromAndroid() {
        startActivity(DownloadAppActivity.getIntent(this, DeviceOs.ANDROID))

    }

    companion object {
        /**
         * This is a plain intent with no extras, since the screen always opens with iOS selected.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, OsSelectionActivity::class.java)
        }
    }
}
