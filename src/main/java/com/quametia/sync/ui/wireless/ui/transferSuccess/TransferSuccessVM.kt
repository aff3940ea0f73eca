/*
 * View model for the transfer-success screen; it only holds the injected repository and adds no
 * behaviour.
 */
package com.quametia.sync.ui.wireless.ui.transferSuccess

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class TransferSuccessVM @Inject constructor(val dataProviderImp: DataProviderImp) : BaseViewModel()
