/*
 * Builds TransferModeSelectionActivityVM for Dagger, giving it a DataProviderImp. The factory
 * keeps the Provider passed to create() or the constructor. Each get() asks that provider for a
 * value and passes it to newInstance(), which calls the view model constructor. create() makes a
 * new factory on every call.
 */
package com.quametia.sync.ui.transfer_mode;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferModeSelectionActivityVM_Factory implements Factory<TransferModeSelectionActivityVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public TransferModeSelectionActivityVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public TransferModeSelectionActivityVM get() {
    // The provider is queried on every get(), so each view model receives whatever that binding
    // yields at the time.
    return newInstance(dataProviderImpProvider.get());
  }

  public static TransferModeSelectionActivityVM_Factory create(
      Provider<DataProviderImp> dataProviderImpProvider) {
    return new TransferModeSelectionActivityVM_Factory(dataProviderImpProvider);
  }

  public static TransferModeSelectionActivityVM newInstance(DataProviderImp dataProviderImp) {
    return new TransferModeSelectionActivityVM(dataProviderImp);
  }
}
