/*
 * Holds the coming-soon screen's view model, which Hilt builds with the data provider and which
 * adds nothing to BaseViewModel.
 */
package com.quametia.sync.ui.comming_soon

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ComingSoonVM @Inject constructor(
    val dataProviderImp: DataProviderImp
) : BaseViewModel()
