/*
 * Hilt view model that adds only a public DataProviderImp property to what BaseViewModel provides.
 */
package com.quametia.sync.ui.welcome_sender

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeSenderVM @Inject constructor(val dataProviderImp: DataProviderImp) : BaseViewModel() {

}
