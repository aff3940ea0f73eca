/*
 * Sets a WifiP2pConnectionFragment's dataProviderImp field from the provider given at
 * construction. injectMembers calls get once per injection and passes the result to the static
 * injectDataProviderImp, which assigns the field directly.
 */
package com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiP2pConnectionFragment_MembersInjector implements MembersInjector<WifiP2pConnectionFragment> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  public WifiP2pConnectionFragment_MembersInjector(Provider<DataProviderImp> dataProviderImpProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
  }

  public static MembersInjector<WifiP2pConnectionFragment> create(
      Provider<DataProviderImp> dataProviderImpProvider) {
    return new WifiP2pConnectionFragment_MembersInjector(dataProviderImpProvider);
  }

  @Override
  public void injectMembers(WifiP2pConnectionFragment instance) {
    // Running injectMembers again on the same fragment replaces the field with whatever the
    // provider returns at that time.
    injectDataProviderImp(instance, dataProviderImpProvider.get());
  }

  public static void injectDataProviderImp(WifiP2pConnectionFragment instance,
      DataProviderImp dataProviderImp) {
    instance.dataProviderImp = dataProviderImp;
  }
}
