/*
 * Fills a ConnectionActivity's dataProviderImp and connectionRepository fields from two providers.
 * injectMembers fetches one value from each provider per call and hands it to the matching static
 * setter. Each setter writes the field directly, so those fields must be visible from this
 * package.
 */
package com.quametia.sync.ui.wireless.ui.connection;

import com.quametia.sync.data.repository.DataProviderImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionActivity_MembersInjector implements MembersInjector<ConnectionActivity> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public ConnectionActivity_MembersInjector(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  public static MembersInjector<ConnectionActivity> create(
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new ConnectionActivity_MembersInjector(dataProviderImpProvider, connectionRepositoryProvider);
  }

  @Override
  public void injectMembers(ConnectionActivity instance) {
    // The providers are queried here rather than in the constructor. If the first get throws,
    // neither field changes; if the second throws, only dataProviderImp is set.
    injectDataProviderImp(instance, dataProviderImpProvider.get());
    injectConnectionRepository(instance, connectionRepositoryProvider.get());
  }

  /**
   * Static setters let a caller assign one field alone, without building the injector or supplying
   * both providers.
   */
  public static void injectDataProviderImp(ConnectionActivity instance,
      DataProviderImp dataProviderImp) {
    instance.dataProviderImp = dataProviderImp;
  }

  public static void injectConnectionRepository(ConnectionActivity instance,
      ConnectionRepository connectionRepository) {
    instance.connectionRepository = connectionRepository;
  }
}
