/*
 * Fills the injected fields of a SplashActivity. injectMembers takes one value from each stored
 * Provider and writes it into the activity. The DataProviderImp field is assigned through
 * BaseActivity_MembersInjector, while the connectionRepository field is set directly here. The
 * providers are queried on every injection, so whether objects are new or shared depends on their
 * bindings.
 */
package com.quametia.sync.ui.splash;

import com.quametia.sync.base.BaseActivity_MembersInjector;
import com.quametia.sync.data.repository.DataProviderImp;
import com.quametia.sync.ui.wireless.ui.connection.ConnectionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataProviderImp> dataProviderImpProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<DataProviderImp> dataProviderImpProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.dataProviderImpProvider = dataProviderImpProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataProviderImp> dataProviderImpProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new SplashActivity_MembersInjector(dataProviderImpProvider, connectionRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The base-class field is filled before the activity's own field.
    BaseActivity_MembersInjector.injectDataProviderImp(instance, dataProviderImpProvider.get());
    injectConnectionRepository(instance, connectionRepositoryProvider.get());
  }

  public static void injectConnectionRepository(SplashActivity instance,
      ConnectionRepository connectionRepository) {
    // This assigns the field directly from another class, so connectionRepository cannot be
    // private in SplashActivity.
    instance.connectionRepository = connectionRepository;
  }
}
