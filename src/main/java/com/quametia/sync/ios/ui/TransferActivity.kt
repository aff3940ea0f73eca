/*
 * Runs the transfer screen. onCreate picks the first fragment, keeps the screen on, holds a wake
 * lock and observes Wi-Fi through NetworkMonitor. When an update is not an available Wi-Fi
 * network, a non-cancelable dialog counts down on a main-thread Handler once per second. A later
 * Wi-Fi update cancels the countdown and resets the counter. If the countdown reaches the
 * threshold, the receiver service is stopped and the app moves to the ready screen. The counter,
 * the dialog reference and the Handler are shared by these paths, and each path clears the
 * Handler's pending ticks before it dismisses the dialog.
 */
package com.quametia.sync.ios.ui

import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quametia.sync.R
import com.quametia.sync.base.LoadingDialog
import com.quametia.sync.databinding.ActivityTransferBinding
import com.quametia.sync.ios.DataTransferReceiverService
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.data.TransferUpdate
import com.quametia.sync.ios.network.NetworkMonitor
import com.quametia.sync.ios.ui.connection.ServerConnectionFragment
import com.quametia.sync.ios.ui.transfer.TransferDataFragment
import com.quametia.sync.ui.WakeLockManager
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TransferActivity : Hilt_TransferActivity() {
    /**
     * Counted in ticks, where one tick is one second, so about a minute passes before the transfer
     * is abandoned.
     */
    private val maxWifiConnectionThreshold = 60
    private var binding: ActivityTransferBinding? = null
    private val viewModel: TransferViewModel by viewModels()
    /**
     * Null until the first warning is shown. Afterwards it keeps the last dialog, even once
     * dismissed.
     */
    private var wifiConnectionDialog: AlertDialog? = null

    // Handler לצורך עדכוני UI תקופתיים
    private var wifiDisconnectedSeconds = 0
    /**
     * Bound to the main looper so the ticking runnable can update views directly.
     * removeCallbacksAndMessages(null) drops every pending tick at once.
     */
    private val connectionTimeHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var wakeLockManager: WakeLockManager

    companion object {
        /**
         * Together these flags clear the existing task and start this activity as the root of a
         * fresh task.
         */
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, TransferActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Picks the starting fragment from the server and transfer state. States not listed add no
        // fragment, and a recreated activity keeps the fragment it restored.
        if (savedInstanceState == null) when (viewModel.serverState()) {
            KtorServer.ServerState.IDLE -> {
                openServerConnectionFragment()
            }
            KtorServer.ServerState.READY -> {
                when (val state = viewModel.transferState()) {
                    null, is TransferUpdate.OnConnect, is TransferUpdate.OnMetadata -> {
                        openServerConnectionFragment()
                    }
                    is TransferUpdate.OnUpdate -> {
                        openTransferDataFragment()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        wakeLockManager.keepScreenOn(this)
        wakeLockManager.acquireWakeLock("DataTransfer", true)
        networkMonitor.startMonitoring(NetworkCapabilities.TRANSPORT_WIFI)
        // The observer is bound to this activity's lifecycle, so updates stop reaching it once the
        // activity is destroyed.
        networkMonitor.subscribeToUpdated().observe(this) {
            Log.d("LOG_TAG", "network state; $it")
            // Only the first entry is checked. An empty list gives null, which is not true, and so
            // leads to the warning.
            if (it.map { it.type == NetworkMonitor.NetworkType.WIFI && it.isAvailable }.firstOrNull() == true) {
                connectionTimeHandler.removeCallbacksAndMessages(null)
                wifiConnectionDialog?.dismiss()
                // Resets the counter so the next disconnect counts down from the full threshold.
                wifiDisconnectedSeconds = 0
            } else {
                // The counter is not reset here. For example, if a second non-Wi-Fi update arrives
                // after 10 ticks, the new dialog continues from 11 and shows 49.
                showWifiConnectionDialogWarning()
            }
        }
    }

    private fun showWifiConnectionDialogWarning() {
        // Cancels any earlier countdown and dialog so that only one runnable ticks at a time.
        connectionTimeHandler.removeCallbacksAndMessages(null)
        wifiConnectionDialog?.dismiss()

        val dialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle("Wifi Connection lost")
            .setView(R.layout.wifi_lost_dialog)
            .setCancelable(false)

        val alertDialog = dialogBuilder.show()
        wifiConnectionDialog = alertDialog

        // The custom layout's views exist only after show, so the lookup must come after it.
        val messageTv = alertDialog?.findViewById<TextView>(R.id.message_tv)
        val runnable = object : Runnable {
            override fun run() {
                // The first run happens immediately through post, so the count reaches 1 at once
                // and the text shows 59. After n ticks the text shows 60 − n, and tick 60 shows 0
                // and trips the threshold.
                wifiDisconnectedSeconds++
                messageTv?.text =
                    "Transfer can not continue without Wi-Fi connection, please make sure to restore connection in ${maxWifiConnectionThreshold - wifiDisconnectedSeconds}"
                // The next tick is scheduled before the threshold check.
                // removeCallbacksAndMessages in the branch below then cancels that pending tick.
                connectionTimeHandler.postDelayed(this, 1000) // עדכון כל שנייה
                Log.d("LOG_TAG", "connection tick: $wifiDisconnectedSeconds")
                if (wifiDisconnectedSeconds >= maxWifiConnectionThreshold) {
                    connectionTimeHandler.removeCallbacksAndMessages(null)
                    wifiConnectionDialog?.dismiss()
                    // The loading dialog stays up while the service stops and the ready screen
                    // opens with task-clearing flags.
                    LoadingDialog(this@TransferActivity).show()
                    DataTransferReceiverService.stop(this@TransferActivity)
                    gotToReadyScreen()
                }
            }
        }
        connectionTimeHandler.post(runnable)
    }

    /**
     * Uses add rather than replace, which relies on onCreate calling it only when no fragment was
     * restored.
     */
    protected fun openServerConnectionFragment() {
        val connectionFragment =
            ServerConnectionFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, connectionFragment)
            .commit()
    }

    /**
     * Uses replace, so any fragment already in the container is removed.
     */
    internal fun openTransferDataFragment() {
        val transferDataFragment =
            TransferDataFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, transferDataFragment)
            .commit()
    }

    override fun onDestroy() {
        // Undoes what onCreate set up: the network callback, the wake lock and keep-screen-on, and
        // ends a running Wi-Fi countdown with its dialog.
        networkMonitor.stopMonitoring()
        connectionTimeHandler.removeCallbacksAndMessages(null)
        wifiConnectionDialog?.dismiss()
        wakeLockManager.releaseWakeLock()
        wakeLockManager.allowScreenOff(this)
        super.onDestroy()
    }

    private fun gotToReadyScreen() {
        startActivity(ReadyScreenActivity.getIntent(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)))
    }
}
