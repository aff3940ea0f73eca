/*
 * Holds the download screen's view model, built by Hilt with the data provider; its onClick events
 * come from BaseViewModel.
 */
package com.quametia.sync.ui.download_app

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DownloadAppVM @Inject constructor(
    val dataProviderImp: DataProviderImp
) : BaseViewModel() {

}
