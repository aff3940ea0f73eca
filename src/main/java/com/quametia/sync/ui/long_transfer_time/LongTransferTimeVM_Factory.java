/*
 * Builds LongTransferTimeVM instances for Dagger by taking one DataProviderImp from a stored
 * provider on each get call and passing it to the view model's constructor through newInstance.
 */
package com.quametia.sync.ui.long_transfer_time;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongTransferTimeVM_Factory implements Factory<LongTransferTimeVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public LongTransferTimeVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public LongTransferTimeVM get() {
    // The provider is asked again on every call, so whether instances share a DataProviderImp
    // depends on the binding passed to create.
    return newInstance(dataProviderImpProvider.get());
  }

  public static LongTransferTimeVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new LongTransferTimeVM_Factory(dataProviderImpProvider);
  }

  public static LongTransferTimeVM newInstance(DataProviderImp dataProviderImp) {
    return new LongTransferTimeVM(dataProviderImp);
  }
}
