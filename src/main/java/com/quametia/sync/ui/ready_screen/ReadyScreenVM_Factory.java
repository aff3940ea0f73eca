/*
 * Builds ReadyScreenVM instances for Dagger from two stored providers, a DataProviderImp and a
 * DataTransferRepository. Each get call takes one value from each provider and passes both to
 * newInstance, which calls the view model constructor with them in that order.
 */
package com.quametia.sync.ui.ready_screen;

import com.quametia.sync.data.repository.DataProviderImp;
import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadyScreenVM_Factory implements Factory<ReadyScreenVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<DataTransferRepository> dataTransferRepositoryProvider;

  public ReadyScreenVM_Factory(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.dataTransferRepositoryProvider = dataTransferRepositoryProvider;
  }

  @Override
  public ReadyScreenVM get() {
    // Both providers are asked on every call, so each view model may or may not share
    // dependencies, depending on how those bindings are scoped.
    return newInstance(dataProviderImpProvider.get(), dataTransferRepositoryProvider.get());
  }

  public static ReadyScreenVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    return new ReadyScreenVM_Factory(dataProviderImpProvider, dataTransferRepositoryProvider);
  }

  public static ReadyScreenVM newInstance(DataProviderImp dataProviderImp,
      DataTransferRepository dataTransferRepository) {
    return new ReadyScreenVM(dataProviderImp, dataTransferRepository);
  }
}
