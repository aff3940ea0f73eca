/*
 * Builds ChargeActivityVM instances, each given a DataProviderImp taken from the held provider.
 * Unlike the argument-free factories, create returns a new factory on every call, because each
 * factory wraps its own provider.
 */
package com.quametia.sync.ui.charge;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeActivityVM_Factory implements Factory<ChargeActivityVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public ChargeActivityVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public ChargeActivityVM get() {
    // The provider is queried on every get, so whether ViewModels share one DataProviderImp
    // depends on that provider's scope.
    return newInstance(dataProviderImpProvider.get());
  }

  public static ChargeActivityVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new ChargeActivityVM_Factory(dataProviderImpProvider);
  }

  public static ChargeActivityVM newInstance(DataProviderImp dataProviderImp) {
    return new ChargeActivityVM(dataProviderImp);
  }
}
