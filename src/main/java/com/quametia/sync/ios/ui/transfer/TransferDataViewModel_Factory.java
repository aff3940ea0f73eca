/*
 * Builds TransferDataViewModel instances for Dagger, pulling a DataTransferRepository from the
 * supplied provider on each request.
 */
package com.quametia.sync.ios.ui.transfer;

import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferDataViewModel_Factory implements Factory<TransferDataViewModel> {
  private final Provider<DataTransferRepository> dataTransferRepositoryProvider;

  public TransferDataViewModel_Factory(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    this.dataTransferRepositoryProvider = dataTransferRepositoryProvider;
  }

  @Override
  public TransferDataViewModel get() {
    // Yields a new ViewModel on every call; nothing is cached here, so any sharing of the
    // repository comes from the provider's scoping.
    return newInstance(dataTransferRepositoryProvider.get());
  }

  public static TransferDataViewModel_Factory create(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    return new TransferDataViewModel_Factory(dataTransferRepositoryProvider);
  }

  /**
   * Direct constructor call, usable without a provider when the repository is already at hand.
   */
  public static TransferDataViewModel newInstance(DataTransferRepository dataTransferRepository) {
    return new TransferDataViewModel(dataTransferRepository);
  }
}
