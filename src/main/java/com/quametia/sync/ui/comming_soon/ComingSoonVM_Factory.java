/*
 * Creates ComingSoonVM objects, passing each one the DataProviderImp that the stored provider
 * returns at that moment. create makes a separate factory for each provider it is handed, and
 * newInstance lets callers build the ViewModel directly.
 */
package com.quametia.sync.ui.comming_soon;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComingSoonVM_Factory implements Factory<ComingSoonVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public ComingSoonVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public ComingSoonVM get() {
    // The provider is consulted again for every ViewModel built.
    return newInstance(dataProviderImpProvider.get());
  }

  public static ComingSoonVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new ComingSoonVM_Factory(dataProviderImpProvider);
  }

  public static ComingSoonVM newInstance(DataProviderImp dataProviderImp) {
    return new ComingSoonVM(dataProviderImp);
  }
}
