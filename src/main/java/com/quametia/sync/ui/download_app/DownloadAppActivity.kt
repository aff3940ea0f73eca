/*
 * Shows a QR code for getting the app on the device OS that the caller chose. getIntent stores a
 * DeviceOs under the device_os extra. onCreateView reads that extra back to pick the iOS or
 * Android QR image, then subscribes to DownloadAppVM clicks. A continue_btn tap calls
 * openRunTimePermission.
 */
package com.quametia.sync.ui.download_app

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.quametia.sync.DeviceOs
import com.quametia.sync.R
import com.quametia.sync.base.BaseActivity
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityDownloadUpAppBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadAppActivity : Hilt_DownloadAppActivity<ActivityDownloadUpAppBinding>() {

    companion object {
        fun getIntent(activity: Activity, os: DeviceOs) =
            Intent(activity, DownloadAppActivity::class.java).apply {
                // The enum goes in as a Serializable, which matches the getSerializableExtra read
                // in onCreateView.
                putExtra("device_os", os)
            }
    }

    private val downloadAppViewModel by viewModels<DownloadAppVM>()

    override fun getLayoutResource() = R.layout.activity_download_up_app

    override fun getViewModel(): BaseViewModel = downloadAppViewModel


    override fun onCreateView() {
        val os = intent?.getSerializableExtra("device_os") as DeviceOs?
        if (os == null) return
        when (os) {
            DeviceOs.IOS -> binding.downloadUpSyncQr.setImageResource(R.drawable.download_ios_qr)
            DeviceOs.ANDROID -> binding.downloadUpSyncQr.setImageResource(R.drawable.download_android_qr)
        }
        initOnClick()
    }

    private fun initOnClick() {
        downloadAppViewModel.onClick.observe(this) {
            when (it?.id) {
                R.id.continue_btn -> {
                    openRunTimePermission()
                }
            }
        }
    }
}
