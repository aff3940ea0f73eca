/*
 * Empty Hilt view model for the splash screen; all behaviour comes from BaseViewModel.
 */
package com.quametia.sync.ui.splash

import com.quametia.sync.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashActivityVM @Inject constructor( ) : BaseViewModel() {

}
