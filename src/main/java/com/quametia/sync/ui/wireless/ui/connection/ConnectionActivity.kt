package com.quametia.sync.ui.wireless.ui.connection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.quametia.sync.R
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.databinding.ConnectionActivityBinding
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionFragment
import com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection.WifiP2pConnectionService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Finds the other phone over Wi-Fi Direct: starts WifiP2pConnectionService and hosts
 * WifiP2pConnectionFragment, which goes on to the transfer screen.
 */
@AndroidEntryPoint
class ConnectionActivity : Hilt_ConnectionActivity() {

    @Inject
    lateinit var dataProviderImp: DataProviderImp

    @Inject
    lateinit var connectionRepository: ConnectionRepository

    private val viewBinding by lazy { ConnectionActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        startService(Intent(this, WifiP2pConnectionService::class.java))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.wifi_p2p_fragment_container, WifiP2pConnectionFragment())
                .commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving the search stops the service.
                connectionRepository.updateStopService(true)
                finish()
            }
        })
    }

    /** The items chosen before connecting, carried on to the transfer screen. */
    @Suppress("DEPRECATION")
    val selectedItems: ArrayList<BackupItemBean>
        get() = intent.getParcelableArrayListExtra(EXTRA_SELECTED_ITEMS) ?: arrayListOf()

    companion object {
        private const val EXTRA_SELECTED_ITEMS = "EXTRA_SELECTED_ITEMS"

        fun getIntent(activity: Activity): Intent = Intent(activity, ConnectionActivity::class.java)

        fun getIntent(activity: Activity, selectedItems: ArrayList<BackupItemBean>): Intent =
            getIntent(activity).putParcelableArrayListExtra(EXTRA_SELECTED_ITEMS, selectedItems)
    }
}
