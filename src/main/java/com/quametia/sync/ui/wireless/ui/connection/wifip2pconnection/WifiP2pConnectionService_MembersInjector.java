/*
 * Fills a WifiP2pConnectionService's dataProviderImp and connectionRepository fields. The
 * constructor only stores the two providers. Each injectMembers call fetches one value from each
 * provider and passes it to a static setter that writes the matching field directly.
 */
package com.quametia.sync.ui.wireless.ui.connection.wifip2pconnection;

import com.quametia.sync.data.repository.DataProviderImp;
import com.quametia.sync.ui.wireless.ui.connection.ConnectionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiP2pConnectionService_MembersInjector implements MembersInjector<WifiP2pConnectionService> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public WifiP2pConnectionService_MembersInjector(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  public static MembersInjector<WifiP2pConnectionService> create(
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new WifiP2pConnectionService_MembersInjector(dataProviderImpProvider, connectionRepositoryProvider);
  }

  @Override
  public void injectMembers(WifiP2pConnectionService instance) {
    // The data provider is assigned before the repository. If the repository provider throws, the
    // service keeps its new dataProviderImp but not a new connectionRepository.
    injectDataProviderImp(instance, dataProviderImpProvider.get());
    injectConnectionRepository(instance, connectionRepositoryProvider.get());
  }

  /**
   * Usable on its own to set just this field on a service instance.
   */
  public static void injectDataProviderImp(WifiP2pConnectionService instance,
      DataProviderImp dataProviderImp) {
    instance.dataProviderImp = dataProviderImp;
  }

  /**
   * Assigns the given repository as is; whether services share one ConnectionRepository depends on
   * what the provider returns.
   */
  public static void injectConnectionRepository(WifiP2pConnectionService instance,
      ConnectionRepository connectionRepository) {
    instance.connectionRepository = connectionRepository;
  }
}
