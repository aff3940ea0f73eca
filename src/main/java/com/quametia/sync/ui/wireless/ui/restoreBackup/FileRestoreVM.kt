package com.quametia.sync.ui.wireless.ui.restoreBackup

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

/**
 * Holds the injected repository and the restore's lock, which outlives a re-created screen.
 */
@HiltViewModel
class FileRestoreVM @Inject constructor(val dataProviderImp: DataProviderImp) : BaseViewModel() {
    val fileTransferMutex = Mutex(false)
}
