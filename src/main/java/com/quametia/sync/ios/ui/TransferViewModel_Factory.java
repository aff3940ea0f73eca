/*
 * Creates TransferViewModel instances. get takes a DataTransferRepository from the stored Provider
 * and passes it to newInstance, which calls the view model's constructor.
 */
package com.quametia.sync.ios.ui;

import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  private final Provider<DataTransferRepository> dataTransferRepositoryProvider;

  public TransferViewModel_Factory(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    this.dataTransferRepositoryProvider = dataTransferRepositoryProvider;
  }

  @Override
  public TransferViewModel get() {
    // Each get builds a separate TransferViewModel and asks the Provider for a repository again.
    return newInstance(dataTransferRepositoryProvider.get());
  }

  public static TransferViewModel_Factory create(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    return new TransferViewModel_Factory(dataTransferRepositoryProvider);
  }

  // Static, so code holding a repository can build the view model without going through a
  // Provider.
  public static TransferViewModel newInstance(
      DataTransferRepository dataTransferRepository) {
    return new TransferViewModel(dataTransferRepository);
  }
}
