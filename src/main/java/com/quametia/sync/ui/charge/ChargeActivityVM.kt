/*
 * View model for the charge screen that exposes an injected DataProviderImp and adds nothing else.
 */
package com.quametia.sync.ui.charge

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ChargeActivityVM @Inject constructor(val dataProviderImp: DataProviderImp) : BaseViewModel()
