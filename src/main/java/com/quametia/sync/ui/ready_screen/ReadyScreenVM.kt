/*
 * View model for the ready screen. It adds one read-only property to BaseViewModel: the transfer
 * OS recorded in DataTransferRepository.
 */
package com.quametia.sync.ui.ready_screen

import com.quametia.sync.DeviceOs
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.ios.data.DataTransferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReadyScreenVM
@Inject constructor(
    val dataProviderImp: DataProviderImp,
    private val dataTransferRepository :  DataTransferRepository) : BaseViewModel() {

    // Queried from the repository on every read, so it reflects the latest stored value; null
    // sends the activity to OS selection.
    val selectedDeviceOS: DeviceOs?
        get() = dataTransferRepository.getTransferOs()
}
