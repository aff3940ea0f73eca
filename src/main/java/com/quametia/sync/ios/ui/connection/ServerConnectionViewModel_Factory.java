/*
 * Builds ServerConnectionViewModel instances for Dagger, pulling a DataTransferRepository from the
 * supplied provider on each request.
 */
package com.quametia.sync.ios.ui.connection;

import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerConnectionViewModel_Factory implements Factory<ServerConnectionViewModel> {
  private final Provider<DataTransferRepository> dataTransferRepositoryProvider;

  public ServerConnectionViewModel_Factory(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    this.dataTransferRepositoryProvider = dataTransferRepositoryProvider;
  }

  @Override
  public ServerConnectionViewModel get() {
    // Asks the provider anew on every call and caches nothing, so each get() yields a new
    // ViewModel; whether the repository is shared depends on the provider's own scoping.
    return newInstance(dataTransferRepositoryProvider.get());
  }

  public static ServerConnectionViewModel_Factory create(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    return new ServerConnectionViewModel_Factory(dataTransferRepositoryProvider);
  }

  public static ServerConnectionViewModel newInstance(
      DataTransferRepository dataTransferRepository) {
    return new ServerConnectionViewModel(dataTransferRepository);
  }
}
