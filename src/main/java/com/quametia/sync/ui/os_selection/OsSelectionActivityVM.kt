/*
 * Keeps the OS chosen on the selection screen by passing it straight to
 * DataTransferRepository.setTransferOs.
 */
package com.quametia.sync.ui.os_selection

import com.quametia.sync.DeviceOs
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.ios.data.DataTransferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OsSelectionActivityVM @Inject constructor(
    private val dataProviderImp: DataProviderImp,
    private val dataTransferRepository: DataTransferRepository

    ) : BaseViewModel() {


    /**
     * Called when the next button is pressed, just before the download screen opens.
     */
    fun setSelectedDeviceOS(os: DeviceOs) {
        dataTransferRepository.setTransferOs(os)
    }

}
