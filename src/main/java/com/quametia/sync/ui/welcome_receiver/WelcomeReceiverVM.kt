/*
 * Runs a one-time contact migration for the receiver screen. When an account of the checked type
 * exists and the preference flag is not yet set, it posts Loading, migrates the contacts, records
 * completion and posts Done.
 */
package com.quametia.sync.ui.welcome_receiver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quametia.sync.account.migration.ContactMigrationTask
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.data.repository.PreferenceHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeReceiverVM @Inject constructor(
    private val preferenceHelper: PreferenceHelper,
    private val contactMigrationTask: ContactMigrationTask,
) : BaseViewModel() {

    private val _contactMigrationState = MutableLiveData<ContactMigrateState>()
    val contactMigrationState: LiveData<ContactMigrateState> = _contactMigrationState

    fun migrateContactsIfNeeded() {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared. postValue
        // may be called from any thread.
        viewModelScope.launch {
            val isAccountExists = contactMigrationTask.checkAccountExistByType()
            // When this check fails, no state is posted and the overlay keeps its layout state. If
            // migrateContacts throws, the flag stays unset and Done is never posted.
            if(isAccountExists && !preferenceHelper.isContactMigrationDone()){
                _contactMigrationState.postValue(ContactMigrateState.Loading)
                contactMigrationTask.migrateContacts()
                preferenceHelper.setContactMigrationDone(true)
                _contactMigrationState.postValue(ContactMigrateState.Done)
            }
        }
    }
}
