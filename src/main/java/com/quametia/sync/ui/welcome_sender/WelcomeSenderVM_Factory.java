/*
 * Builds WelcomeSenderVM instances for Dagger. get asks the stored provider for a DataProviderImp
 * on every call and passes it to newInstance, which runs the view model's constructor.
 */
package com.quametia.sync.ui.welcome_sender;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeSenderVM_Factory implements Factory<WelcomeSenderVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public WelcomeSenderVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public WelcomeSenderVM get() {
    // Nothing is cached here, so each get returns a new view model with whatever the provider
    // returns at that moment.
    return newInstance(dataProviderImpProvider.get());
  }

  public static WelcomeSenderVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new WelcomeSenderVM_Factory(dataProviderImpProvider);
  }

  /**
   * Callers that already hold a DataProviderImp can build the view model without a provider.
   */
  public static WelcomeSenderVM newInstance(DataProviderImp dataProviderImp) {
    return new WelcomeSenderVM(dataProviderImp);
  }
}
