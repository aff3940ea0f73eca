/*
 * Produces DownloadAppVM instances, each constructed with a DataProviderImp obtained from the
 * stored provider. A new factory is made for every create call because each keeps its own
 * provider, while newInstance skips the provider entirely.
 */
package com.quametia.sync.ui.download_app;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAppVM_Factory implements Factory<DownloadAppVM> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public DownloadAppVM_Factory(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  @Override
  public DownloadAppVM get() {
    // The dependency is fetched at each get, so its lifetime follows the provider's scope rather
    // than this factory.
    return newInstance(dataProviderImpProvider.get());
  }

  public static DownloadAppVM_Factory create(Provider<DataProviderImp> dataProviderImpProvider) {
    return new DownloadAppVM_Factory(dataProviderImpProvider);
  }

  public static DownloadAppVM newInstance(DataProviderImp dataProviderImp) {
    return new DownloadAppVM(dataProviderImp);
  }
}
