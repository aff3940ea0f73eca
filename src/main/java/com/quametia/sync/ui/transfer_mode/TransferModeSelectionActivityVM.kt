/*
 * Hilt view model that exposes the injected DataProviderImp publicly and adds nothing beyond
 * BaseViewModel.
 */
package com.quametia.sync.ui.transfer_mode

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransferModeSelectionActivityVM @Inject constructor(val dataProviderImp: DataProviderImp) :
    BaseViewModel() {


}
