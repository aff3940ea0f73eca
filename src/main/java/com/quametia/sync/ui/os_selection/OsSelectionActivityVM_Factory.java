/*
 * Builds OsSelectionActivityVM instances for Dagger from two stored providers, a DataProviderImp
 * and a DataTransferRepository. Each get call fetches one value from each provider and hands both
 * to newInstance, which passes them to the view model constructor in that same order.
 */
package com.quametia.sync.ui.os_selection;

import com.quametia.sync.data.repository.DataProviderImp;
import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OsSelectionActivityVM_Factory implements Factory<OsSelectionActivityVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<DataTransferRepository> dataTransferRepositoryProvider;

  public OsSelectionActivityVM_Factory(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.dataTransferRepositoryProvider = dataTransferRepositoryProvider;
  }

  @Override
  public OsSelectionActivityVM get() {
    // Both providers are queried on every call, in argument order, and whether the same objects
    // come back depends on the bindings behind them.
    return newInstance(dataProviderImpProvider.get(), dataTransferRepositoryProvider.get());
  }

  public static OsSelectionActivityVM_Factory create(
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    return new OsSelectionActivityVM_Factory(dataProviderImpProvider, dataTransferRepositoryProvider);
  }

  public static OsSelectionActivityVM newInstance(DataProviderImp dataProviderImp,
      DataTransferRepository dataTransferRepository) {
    return new OsSelectionActivityVM(dataProviderImp, dataTransferRepository);
  }
}
