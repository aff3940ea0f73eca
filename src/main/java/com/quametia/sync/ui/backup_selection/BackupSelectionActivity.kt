/*
 * Lets the user choose which backup item categories to send to a connected device, then opens the
 * next transfer screen. Callers build the launch intent with getIntent, and the Intent extension
 * properties read those extras back when the transfer starts. On creation the click observer and
 * the list adapter are wired, and the items load in a coroutine on the main-thread scope with
 * every item selected at first. Row taps and the select-all checkbox both edit selectedItems and
 * keep the checkbox and the transfer button in step. isCheckboxFromUser must be cleared around any
 * programmatic checkbox change so that the listener does not rerun select-all.
 */
package com.quametia.sync.ui.backup_selection

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.quametia.sync.BR
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityBackupSelectionBinding
import com.quametia.sync.databinding.ItemBackupSelectBinding
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.extension.showErrorToast
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The activity is its own CoroutineScope on Dispatchers.Main, so launched blocks run on the main
 * thread until onDestroy cancels them.
 */
@AndroidEntryPoint
class BackupSelectionActivity : Hilt_BackupSelectionActivity<ActivityBackupSelectionBinding>(),
    CoroutineScope by CoroutineScope(Dispatchers.Main) {
    companion object {
        private const val PARAM_LOCAL_ADDRESS = "local_address_extra_key"
        private const val PARAM_REMOTE_ADDRESS = "remote_address_extra_key"
        private const val PARAM_REMOTE_INFO = "remote_info_extra_key"
        private const val PARAM_IS_SERVER = "is_server_extra_key"
        private const val PARAM_SELECTED_ITEMS = "EXTRA_SELECTED_ITEMS"

        /**
         * These accessors throw IllegalStateException through error() when the extra is absent or
         * has another type, so they must only be read on intents built with the matching keys.
         */
        private val Intent.localAddress: InetAddress
            get() = getSerializableExtra(PARAM_LOCAL_ADDRESS) as? InetAddress
                ?: error("FileTransportActivity get local address fail.")

        private val Intent.selectedItem: ArrayList<BackupItemBean>
            get() = getSerializableExtra(PARAM_SELECTED_ITEMS) as? ArrayList<BackupItemBean>
                ?: error("FileTransportActivity get local address fail.")

        private val Intent.remoteAddress: InetAddress
            get() = getSerializableExtra(PARAM_REMOTE_ADDRESS) as? InetAddress
                ?: error("FileTransportActivity get remote address fail.")

        /**
         * A missing remote info extra becomes an empty string, and a missing server flag becomes
         * false.
         */
        private val Intent.remoteInfo: String
            get() = getStringExtra(PARAM_REMOTE_INFO) ?: ""

        private val Intent.isServer: Boolean
            get() = getBooleanExtra(PARAM_IS_SERVER, false)

        fun getIntent(
            context: Context,
            localAddress: InetAddress,
            remoteAddress: InetAddress,
            remoteDeviceInfo: String,
            isServer: Boolean,
        ): Intent {
            // Both addresses are stored as Serializable extras, which is how the accessors above
            // read them back.
            return Intent(context, BackupSelectionActivity::class.java).apply {
                putExtra(PARAM_LOCAL_ADDRESS, localAddress)
                putExtra(PARAM_REMOTE_ADDRESS, remoteAddress)
                putExtra(PARAM_REMOTE_INFO, remoteDeviceInfo)
                putExtra(PARAM_IS_SERVER, isServer)
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_backup_selection
    override fun getViewModel(): BaseViewModel = backupViewModel

    private val backupViewModel: BackupSelectionActivityVM by viewModels()
    private lateinit var adapterBackupItems: RVAdapter<BackupItemBean, ItemBackupSelectBinding>
    private var isServer = false

    var selectedItems = arrayListOf<BackupItemBean>()
    private var localAddress: InetAddress? = null
    private var remoteAddress: InetAddress? = null
    private var remoteDeviceInfo: String? = null
    /**
     * This flag is false only while code sets the checkbox itself, which tells the listener to
     * ignore that change.
     */
    private var isCheckboxFromUser = true

    override fun onCreateView() {

        initOnClick()

        initBackupItemsAdapter()

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isCheckboxFromUser) {
                // Checking the box marks every row and replaces selectedItems with the whole list;
                // for example, with 5 items it ends at size 5. Unchecking empties it, and all rows
                // are then redrawn.
                adapterBackupItems.list?.forEach { it.isSelected = isChecked }
                if (isChecked) {
                    selectedItems.clear()
                    selectedItems.addAll(adapterBackupItems.list!!)
                } else {
                    selectedItems.clear()
                }
                adapterBackupItems.notifyDataSetChanged()

                setButtonTheme(isChecked)
            }
        }
    }


    private fun initBackupItemsAdapter() {

        // BR.bean is the data binding variable id for the item model
        adapterBackupItems =
            RVAdapter(R.layout.item_backup_select, BR.bean, object : RVAdapter.Callback<BackupItemBean> {
                override fun onPositionClick(v: View?, m: BackupItemBean, pos: Int) {
                    // A row tap flips its flag. A newly selected item is added once; otherwise
                    // every entry with the same title is removed.
                    m.isSelected = !m.isSelected
                    if (m.isSelected && !selectedItems.contains(m)) {
                        selectedItems.add(m)
                    } else {
                        selectedItems.removeIf { it.title == m.title }
                    }

                    val list = adapterBackupItems.list
                    // The checkbox mirrors whether everything is selected: 4 of 4 checks it, and 3
                    // of 4 unchecks it. The flag is lowered around each change so the listener
                    // leaves the selection alone.
                    if (list != null && selectedItems.size == list.size) {
                        isCheckboxFromUser = false
                        binding.checkbox.isChecked = true
                        isCheckboxFromUser = true
                    } else {
                        isCheckboxFromUser = false
                        binding.checkbox.isChecked = false
                        isCheckboxFromUser = true
                    }
                    // The transfer button stays enabled while at least one item is selected.
                    setButtonTheme(selectedItems.isNotEmpty())


                }

                override fun onItemClick(v: View?, m: BackupItemBean) {
                }
            })

        binding.backupSelectionRv.adapter = adapterBackupItems
        // After loading, every item starts selected, so the button is enabled and the progress
        // view is swapped for the list.
        launch {
            adapterBackupItems.list = backupViewModel.loadBackupItems(this@BackupSelectionActivity)
            selectedItems.addAll(backupViewModel.loadBackupItems(this@BackupSelectionActivity))

            runOnUiThread {
                setButtonTheme(true)

                binding.progress.visibility = View.GONE
                binding.backupSelectionRv.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops an item load that is still running when the activity is
        // destroyed.
        cancel()
        super.onDestroy()
    }

    /**
     * The button's enabled state and its background drawable are always changed together.
     */
    private fun setButtonTheme(isEnable: Boolean) {
        if (isEnable) {
            binding.transferBtn.isEnabled = true
            binding.transferBtn.setBackgroundResource(R.drawable.button_bg_light_blue)
        } else {
            binding.transferBtn.isEnabled = false
            binding.transferBtn.setBackgroundResource(R.drawable.button_bg_gray_round)
        }
    }

    private fun initOnClick() {
        // The view model's onClick carries the clicked view, and only the transfer button id is
        // handled.
        backupViewModel.onClick.observe(this) { it ->
            when (it?.id) {
                R.id.transfer_btn -> {
                    Log.e("TAG", "initOnClick: ${selectedItems.size}")
                    if (selectedItems.isNotEmpty()) {
                        // The view model's media check picks the route: media selections go to
                        // LongTransferTimeActivity with all extras and the selection, and others
                        // go straight to openConnectionActivityFromSender.
                        if (backupViewModel.isMediaTransfer(selectedItems)) {
                            startActivity(
                                LongTransferTimeActivity.getIntent(
                                    this,
                                    intent.localAddress,
                                    intent.remoteAddress,
                                    intent.remoteInfo,
                                    intent.isServer,
                                    selectedItems
                                )
                            )

                        } else {
                            openConnectionActivityFromSender(selectedItems)
                        }
                    } else {
                        showErrorToast(this, getString(R.string.please_select_at_least_one_item))
                    }
                }
            }
        }
    }
}
