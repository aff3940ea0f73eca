/*
 * Shows a list of backup item types, lets the user pick which ones to send, and passes that choice
 * on when the transfer button is pressed. Items load in a coroutine on the main dispatcher. Once
 * loaded, selectedItems starts filled with them and the button is enabled. The master checkbox and
 * row taps both edit selectedItems and keep the button's enabled look in step, with
 * isCheckboxFromUser keeping code-driven checkbox changes from re-selecting every row. Media
 * selections of 1 GiB or more open LongTransferTimeFragment; anything else is reported to the host
 * and this fragment is removed.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.content.Context
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.quametia.sync.BR
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.FragmentBackupSelectionBinding
import com.quametia.sync.databinding.ItemBackupSelectBinding
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.extension.showErrorToast
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.backup_selection.BackupSelectionActivityVM
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BackupSelectionFragment : Hilt_BackupSelectionFragment<FragmentBackupSelectionBinding>(), CoroutineScope by CoroutineScope(Dispatchers.Main)  {

    private lateinit var adapterBackupItems: RVAdapter<BackupItemBean, ItemBackupSelectBinding>
    private val backupViewModel: BackupSelectionActivityVM by viewModels()
    private val longTransferViewModel: LongTransferTimeVM by viewModels()
    /**
     * Holds what the transfer button acts on. It is filled when loading ends and then edited by
     * row taps and the master checkbox.
     */
    var selectedItems = ArrayList<BackupItemBean>()
    /**
     * Set to false only while code sets the checkbox, so its listener returns early and leaves row
     * selections alone.
     */
    private var isCheckboxFromUser = true
    private var backupSelectionListener: OnBackupSelectionListener? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutResource(): Int = R.layout.fragment_backup_selection

    override fun getViewModel(): BaseViewModel = backupViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is reported to only if it implements the interface; otherwise closing just
        // removes the fragment.
        if(context is OnBackupSelectionListener){
            backupSelectionListener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this fragment is gone, back goes on to the activity, and a load still waiting to
        // run no longer touches the fragment.
        backPressedCallback?.remove()
        cancel()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a close after detach skips the report instead of calling a gone activity.
        backupSelectionListener = null
    }

    override fun onCreateView(view: View) {
        initOnClick()
        initBackupItemsAdapter()
        // The master checkbox selects or clears every row at once.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if(!isCheckboxFromUser) {
                return@setOnCheckedChangeListener
            }
            adapterBackupItems.list?.forEach { item ->
                item.isSelected = isChecked
            }
            if(isChecked){
                selectedItems.clear()
                // Copies the adapter's current list so the selection holds every row.
                selectedItems.addAll(adapterBackupItems.list!!)
            }else{
                selectedItems.clear()
            }
            // Every row's flag may have changed, so the whole list is redrawn.
            adapterBackupItems.notifyDataSetChanged()
            setButtonTheme(isChecked)
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back sends the whole task to the background instead of popping this fragment.
                // The callback is tied to the activity's lifecycle and removed when this fragment
                // is destroyed.
                requireActivity().moveTaskToBack(true)
            }
        }.also { backPressedCallback = it })
    }

    private fun initBackupItemsAdapter() {
        adapterBackupItems = RVAdapter<BackupItemBean, ItemBackupSelectBinding>(R.layout.item_backup_select, BR.bean,
            object : RVAdapter.Callback<BackupItemBean> {
                override fun onPositionClick(v: View?, m: BackupItemBean, pos: Int) {
                    // Flips the row's flag, then adds it or removes it to match.
                    m.isSelected = !m.isSelected
                    if(m.isSelected && !selectedItems.contains(m)){
                        selectedItems.add(m)
                    }else{
                        // Removal matches by title, so every entry sharing that title is dropped.
                        selectedItems.removeIf {
                            it.title == m.title
                        }
                    }
                    // With 5 rows and 5 selected, the checkbox is shown checked; with 4,
                    // unchecked. The flag is cleared around each set so the listener doesn't
                    // rewrite all rows.
                    if(adapterBackupItems.list != null && selectedItems.size == adapterBackupItems.list!!.size) {
                        isCheckboxFromUser = false
                        binding.checkbox.isChecked = true
                        isCheckboxFromUser = true
                    } else {
                        isCheckboxFromUser = false
                        binding.checkbox.isChecked = false
                        isCheckboxFromUser = true
                    }
                    // The button is enabled while at least one item is selected.
                    setButtonTheme(selectedItems.isNotEmpty())
                }
                override fun onItemClick(v: View?, m: BackupItemBean) {}
            })
        binding.backupSelectionRv.adapter = adapterBackupItems
        // loadBackupItems is called twice: one result feeds the adapter and the other fills
        // selectedItems. The UI is then revealed with the button enabled.
        launch {
            adapterBackupItems.list = backupViewModel.loadBackupItems(requireContext())
            selectedItems.addAll(backupViewModel.loadBackupItems((requireContext())))
            requireActivity().runOnUiThread {
                setButtonTheme(true)
                binding.progress.visibility = View.GONE
                binding.backupSelectionRv.visibility = View.VISIBLE
            }
        }
    }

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
        binding.transferBtn.setOnClickListener { view: View? ->
            Log.e("TAG", "initOnClick: " + selectedItems.size)
            // An empty selection only shows an error toast.
            if (selectedItems.isEmpty()) {
                showErrorToast(requireActivity(), getString(R.string.please_select_at_least_one_item))
            } else {
                if (backupViewModel.isMediaTransfer(selectedItems)) {
                    val totalSize = longTransferViewModel.calculateTotalSize(requireActivity(), selectedItems)
                    // Treats the total as bytes: 536,870,912 gives 0.5 and closes directly, while
                    // 2,147,483,648 gives 2.0 and opens the long-transfer screen.
                    val totalSizeByGb = totalSize / (1024.0 * 1024.0 * 1024.0)
                    if (totalSizeByGb < 1.0) {
                        closeBackupSelectionFragment()
                    } else {
                        openLongTransferTimeFragment(selectedItems)
                    }
                } else closeBackupSelectionFragment()
            }
        }
    }

    private fun openLongTransferTimeFragment(selectedItems: List<BackupItemBean>) {
        // Hands over a new list, so later edits to selectedItems don't reach the new fragment.
        val longTransferTimeFragment = LongTransferTimeFragment.newInstance(ArrayList(selectedItems))
        // The new fragment replaces this one in the container and goes on the back stack.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, longTransferTimeFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun closeBackupSelectionFragment() {
        if(backupSelectionListener != null){
            // The host is told before removal, so it still gets the selection when the fragment
            // goes.
            backupSelectionListener!!.onBackupSelectionUpdated(selectedItems)
        }
        // Removes whatever fragment sits in the container, which is this one while it is shown.
        val backupSelectionFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (backupSelectionFragment != null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(backupSelectionFragment)
                .commit()
        }
    }
}
