/*
 * Lets a host context receive a replacement list of selected backup items.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import com.quametia.sync.ui.backup_selection.BackupItemBean

interface OnBackupSelectionListener {
    fun onBackupSelectionUpdated(updatedItems: ArrayList<BackupItemBean>)
}
