/*
 * Builds WelcomeReceiverVM for Dagger from a PreferenceHelper and a ContactMigrationTask. The two
 * providers are kept from construction. get() asks each provider for a value and passes both to
 * newInstance(), which calls the WelcomeReceiverVM constructor. create() wraps the given providers
 * in a new factory on every call.
 */
package com.quametia.sync.ui.welcome_receiver;

import com.quametia.sync.account.migration.ContactMigrationTask;
import com.quametia.sync.data.repository.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeReceiverVM_Factory implements Factory<WelcomeReceiverVM> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ContactMigrationTask> contactMigrationTaskProvider;

  public WelcomeReceiverVM_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ContactMigrationTask> contactMigrationTaskProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.contactMigrationTaskProvider = contactMigrationTaskProvider;
  }

  @Override
  public WelcomeReceiverVM get() {
    // The arguments follow the constructor's order: preference helper first, then the migration
    // task. Both are fetched anew on each get().
    return newInstance(preferenceHelperProvider.get(), contactMigrationTaskProvider.get());
  }

  public static WelcomeReceiverVM_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ContactMigrationTask> contactMigrationTaskProvider) {
    return new WelcomeReceiverVM_Factory(preferenceHelperProvider, contactMigrationTaskProvider);
  }

  public static WelcomeReceiverVM newInstance(PreferenceHelper preferenceHelper,
      ContactMigrationTask contactMigrationTask) {
    return new WelcomeReceiverVM(preferenceHelper, contactMigrationTask);
  }
}
