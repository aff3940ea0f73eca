/*
 * Shows the total size of the selected backup items in gigabytes and lets the user either proceed
 * or go back to backup selection. The selected items travel in the fragment arguments, which
 * newInstance sets. Proceeding hands them back through the host context's
 * OnBackupSelectionListener, which onAttach captures. It then removes whatever fragment occupies
 * the activity's container.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.FragmentLongTransferTimeBinding
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.long_transfer_time.LongTransferTimeVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LongTransferTimeFragment : Hilt_LongTransferTimeFragment<FragmentLongTransferTimeBinding>() {

    private val viewModel: LongTransferTimeVM by viewModels()

    private var backupSelectionListener: OnBackupSelectionListener? = null

    companion object {
        /**
         * Copies the list before storing it, so later changes to the caller's list do not alter
         * the arguments.
         */
        fun newInstance(selectedItems: ArrayList<BackupItemBean>): LongTransferTimeFragment {
            val fragment = LongTransferTimeFragment()
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_SELECTED_ITEMS", ArrayList(selectedItems))
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Throws IllegalStateException when the arguments lack the list, so only instances built
         * by newInstance can show the size or proceed.
         */
        private fun getSelectedItem(bundle: Bundle): ArrayList<BackupItemBean> {
            val data = bundle.getSerializable("EXTRA_SELECTED_ITEMS") as? ArrayList<BackupItemBean>
            return data ?: error("FileTransportActivity get local address fail.")
        }
    }


    override fun getLayoutResource(): Int = R.layout.fragment_long_transfer_time

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(view: View) {
        displayTotalSize()
        initOnClick()
    }

    private fun initOnClick() {
        binding.proceedBtn.setOnClickListener {
            closeLongTransferTimeFragment()
        }
        binding.changedMyMindBtn.setOnClickListener {
            (requireActivity() as FileTransportActivity).openBackupSelectionFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener receives the selection; otherwise proceeding
        // just removes the fragment.
        if (context is OnBackupSelectionListener) {
            backupSelectionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        backupSelectionListener = null
    }

    private fun closeLongTransferTimeFragment() {
        backupSelectionListener?.onBackupSelectionUpdated(getSelectedItem(requireArguments()))
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        fragment?.let {
            requireActivity().supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun displayTotalSize() {
        // Divides the total by 1024 cubed, so 1,610,612,736 gives 1.5, which is formatted as
        // 1.50GB.
        val sizeInGb = viewModel.calculateTotalSize(requireActivity(), getSelectedItem(requireArguments())) / (1024.0 * 1024.0 * 1024.0)
        binding.sizeTv.text = "%.2fGB".format(sizeInGb)
    }

}
