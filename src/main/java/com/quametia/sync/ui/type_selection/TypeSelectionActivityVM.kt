/*
 * Routes the role choice to the next screen. nextScreen reads the sender flag from the injected
 * DataProviderImp and starts the sender or receiver welcome activity, using the given activity as
 * the context.
 */
package com.quametia.sync.ui.type_selection

import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.ui.welcome_receiver.WelcomeReceiverActivity
import com.quametia.sync.ui.welcome_sender.WelcomeSenderActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TypeSelectionActivityVM @Inject constructor (
    val dataProviderImp: DataProviderImp
) : BaseViewModel() {



    fun nextScreen(typeSelectionActivity: TypeSelectionActivity) {
        if(dataProviderImp.isSender()){
            typeSelectionActivity.startActivity(WelcomeSenderActivity.getIntent(typeSelectionActivity))
        }else{
            typeSelectionActivity.startActivity(WelcomeReceiverActivity.getIntent(typeSelectionActivity))
        }
    }

}
