/*
 * Shows a screen whose next button opens the screen for the currently recorded transfer OS, and
 * only when the active network is Wi-Fi. Clicks arrive through the view model's onClick LiveData.
 * onCreateView starts observing it, so taps are handled from then on. The OS is read from the view
 * model when the tap happens, not when the screen opens. checkWifiConnected then decides whether
 * the chosen intent is started or a toast is shown.
 */
package com.quametia.sync.ui.ready_screen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.activity.viewModels
import com.quametia.sync.DeviceOs
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityReadyScreenBinding
import com.quametia.sync.ios.ui.TransferActivity
import com.quametia.sync.ui.os_selection.OsSelectionActivity
import com.quametia.sync.ui.wireless.ui.connection.ConnectionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadyScreenActivity: Hilt_ReadyScreenActivity<ActivityReadyScreenBinding>() {
    private val readyViewModel :  ReadyScreenVM by viewModels()

    companion object{
        // Each value in flags is added to the intent's flags in list order; an empty list leaves
        // the intent with its default flags.
        fun getIntent(context: Context, flags : List<Int> = emptyList()): Intent {
            val intent = Intent(context, ReadyScreenActivity::class.java)
            flags.forEach {
                intent.addFlags(it)
            }
            return intent
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_ready_screen
    }

    override fun getViewModel(): BaseViewModel {
        return readyViewModel
    }

    override fun onCreateView() {
        initOnClick()
    }

    private fun initOnClick(){
        // A null event or any view id other than next_btn is ignored.
        readyViewModel.onClick.observe(this){
            if(it?.id == R.id.next_btn){
                val intent: Intent
                // IOS leads to TransferActivity and ANDROID to ConnectionActivity. Any other
                // value, including null when no OS is recorded, sends the user back to
                // OsSelectionActivity.
                when(readyViewModel.selectedDeviceOS){
                    DeviceOs.IOS -> {
                        intent = TransferActivity.getIntent(this)
                    }
                    DeviceOs.ANDROID -> {
                        intent = ConnectionActivity.getIntent(this)
                    }
                    else ->{
                        intent = OsSelectionActivity.getIntent(this)
                    }
                }
                // The destination intent is built before this check, but nothing is started
                // without Wi-Fi; the user only sees a toast.
                if(checkWifiConnected()) {
                    startActivity(intent)
                }else{
                    showToast("Please turn on WI-FI")
                }
            }
        }
    }

    /**
     * Returns true only when the active network carries Wi-Fi transport.
     */
    private fun checkWifiConnected() : Boolean{
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // On Q and later the transport capabilities are checked. When no capabilities come
            // back, as with no active network, the result is false.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.let {
                return it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
            return false
        }else{
            // Older versions use NetworkInfo instead. Both a connected state and TYPE_WIFI are
            // required, and a null network gives false.
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
