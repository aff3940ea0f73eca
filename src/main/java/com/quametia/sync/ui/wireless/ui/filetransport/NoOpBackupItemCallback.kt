/*
 * Supplies an RVAdapter callback for BackupItemBean lists that ignores every click.
 */
package com.quametia.sync.ui.wireless.ui.filetransport

import android.view.View
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.ui.backup_selection.BackupItemBean

/**
 * The internal constructor allows creation only within this module.
 */
class NoOpBackupItemCallback internal constructor() : RVAdapter.Callback<BackupItemBean> {

    /**
     * Item clicks do nothing.
     */
    override fun onItemClick(v: View?, m: BackupItemBean) {
    }

    /**
     * Position clicks are ignored as well, and pos is never read.
     */
    override fun onPositionClick(v: View?, m: BackupItemBean, pos: Int) {
    }

}
