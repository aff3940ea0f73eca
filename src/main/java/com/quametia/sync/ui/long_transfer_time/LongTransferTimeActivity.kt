/*
 * Shows the estimated size of the items chosen for transfer and lets the user either proceed or go
 * back. On creation it reads the selected items from the launching intent, sums their MediaStore
 * sizes by item type through calculateTotalSize and getMediaSize, and prints the total in
 * gigabytes. Button clicks arrive through the view model's onClick LiveData. The companion's
 * getIntent writes the extra keys that its private readers look up, so both sides must change
 * together.
 */
package com.quametia.sync.ui.long_transfer_time

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.viewModels
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityLongTransferTimeBinding
import com.quametia.sync.enums.BackupSelectionEnum
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.utils.MAX_SENDER_FILE_SIZE
import com.quametia.sync.utils.documentMimeTypes
import com.quametia.sync.utils.excludedPaths
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress

@AndroidEntryPoint
class LongTransferTimeActivity : Hilt_LongTransferTimeActivity<ActivityLongTransferTimeBinding>() {
    /**
     * The viewModels delegate creates this lazily and keeps it for the activity's lifetime, so
     * getViewModel and the click observer share one instance.
     */
    private val viewModel: LongTransferTimeVM by viewModels()
    override fun getLayoutResource() = R.layout.activity_long_transfer_time

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Both steps read the selected-items extra, and getSelectedItem throws IllegalStateException
     * when that extra is missing, so this screen must be launched with an intent built by
     * getIntent.
     */
    override fun onCreateView() {
        displayTotalSize()
        initOnClick()
    }

    private fun initOnClick() {
        // The observer is bound to this activity's lifecycle, and a null view matches neither
        // branch.
        viewModel.onClick.observe(this) { view ->
            when (view?.id) {
                R.id.proceed_btn -> {
                    openConnectionActivityFromSender(intent.getSelectedItem())
                }

                R.id.changed_my_mind_btn -> {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun displayTotalSize() {
        val selectedItems = intent.getSelectedItem()
        val totalSize = calculateTotalSize(selectedItems)

        // Divides bytes by 1024³, so 1,610,612,736 bytes gives 1.5 and is shown as "1.50GB";
        // String.format uses the default locale, so the decimal separator can vary.
        val sizeInGB = totalSize / (1024.0 * 1024 * 1024)
        binding.sizeTv.text = String.format("%.2fGB", sizeInGB)
    }

    /**
     * Adds one query result per selected item, so two items with the same type count that
     * collection twice. Photos, videos and music sum their whole external collection, and any
     * other type except Documents adds 0.
     */
    private fun calculateTotalSize(selectedItems: List<BackupItemBean>): Long {
        var totalSize = 0L

        for (item in selectedItems) {
            totalSize += when (item.itemType) {
                BackupSelectionEnum.Photos -> getMediaSize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                BackupSelectionEnum.Videos -> getMediaSize(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                BackupSelectionEnum.Music -> getMediaSize(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                BackupSelectionEnum.Documents -> {
                    val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    // Adds one "NOT LIKE ?" placeholder per excluded path, joined with AND, so a
                    // file must avoid every excluded path.
                    val excludedClause =
                        excludedPaths.joinToString(" AND ") { "${MediaStore.Files.FileColumns.DATA} NOT LIKE ?" }
                    // The first selection argument is the size limit, followed by one pattern per excluded path
                    val selection =
                        "(${MediaStore.Files.FileColumns.SIZE} > 0 AND ${MediaStore.Files.FileColumns.SIZE} < ?) AND (${MediaStore.Files.FileColumns.MIME_TYPE} IN (${
                            documentMimeTypes.joinToString(",") { "'$it'" }
                        })) AND $excludedClause"
                    // The argument order must match the placeholders: the size limit fills the
                    // first ?, then each path, wrapped in % for a substring match, fills its NOT
                    // LIKE ?.
                    val selectionArgs =
                        mutableListOf(MAX_SENDER_FILE_SIZE.toString()) + excludedPaths.map { "%$it%" }

                    getMediaSize(uri, selection, selectionArgs)
                }
                else -> 0L
            }
        }

        return totalSize
    }

    private fun getMediaSize(
        uri: Uri,
        selection: String? = null,
        selectionArgs: List<String>? = null,
    ): Long {
        // Only the size column is fetched, because nothing else is read.
        val projection = arrayOf(MediaStore.MediaColumns.SIZE)
        var totalSize = 0L

        // A null cursor leaves the total at 0, and use closes the cursor even if reading throws.
        contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs?.toTypedArray(),
            null
        )?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
            while (cursor.moveToNext()) {
                val fileSize = cursor.getLong(sizeIndex)
                // Files at or above MAX_SENDER_FILE_SIZE are skipped for every collection,
                // matching the strict limit already placed in the document selection.
                if (fileSize < MAX_SENDER_FILE_SIZE) {
                    totalSize += fileSize
                }
            }
        }
        return totalSize
    }

    companion object {

        private fun Intent.getLocalAddress(): InetAddress {
            // Throws when the extra is absent or is not an InetAddress.
            return (getSerializableExtra("local_address_extra_key") as? InetAddress)
                ?: throw IllegalStateException("FileTransportActivity get local address fail.")
        }

        private fun Intent.getRemoteAddress(): InetAddress {
            return (getSerializableExtra("remote_address_extra_key") as? InetAddress)
                ?: throw IllegalStateException("FileTransportActivity get remote address fail.")
        }

        private fun Intent.getRemoteInfo(): String {
            // A missing extra yields an empty string.
            return getStringExtra("remote_info_extra_key").orEmpty()
        }

        private fun Intent.getIsServer(): Boolean {
            // Defaults to false when the extra is absent.
            return getBooleanExtra("is_server_extra_key", false)
        }

        private fun Intent.getSelectedItem(): ArrayList<BackupItemBean> {
            // The cast checks only for ArrayList, because element types are erased at runtime. An
            // absent extra or another type throws.
            return (getSerializableExtra(
                "EXTRA_SELECTED_ITEMS") as? ArrayList<BackupItemBean>)
                ?: throw IllegalStateException("FileTransportActivity get local address fail.")
        }

        fun getIntent(
            activity: Activity,
            localAddress: InetAddress,
            remoteAddress: InetAddress,
            remoteDeviceInfo: String,
            isServer: Boolean,
            selectedItems: ArrayList<BackupItemBean>,
        ): Intent {
            return Intent(activity, LongTransferTimeActivity::class.java).apply {
                putExtra("local_address_extra_key", localAddress)
                putExtra("remote_address_extra_key", remoteAddress)
                putExtra("remote_info_extra_key", remoteDeviceInfo)
                putExtra("is_server_extra_key", isServer)
                putExtra(
                    "EXTRA_SELECTED_ITEMS",
                    ArrayList(selectedItems)
                )
            }
        }
    }
}
