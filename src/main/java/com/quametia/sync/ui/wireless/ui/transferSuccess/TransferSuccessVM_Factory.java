/*
 * Builds TransferSuccessVM instances for the dependency graph. get asks the stored provider for a
 * DataProviderImp on each call and hands it to newInstance, which runs the constructor. create
 * only wraps a provider, while newInstance lets a caller pass the dependency in directly.
 */
package com.quametia.sync.ui.wireless.ui.transferSuccess;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferSuccessVM_Factory implements Factory<TransferSuccessVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public TransferSuccessVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public TransferSuccessVM get() {
    return newInstance(dataProviderImpProvider.get());
  }

  public static TransferSuccessVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new TransferSuccessVM_Factory(dataProviderImpProvider);
  }

  public static TransferSuccessVM newInstance(DataProviderImp dataProviderImp) {
    return new TransferSuccessVM(dataProviderImp);
  }
}
