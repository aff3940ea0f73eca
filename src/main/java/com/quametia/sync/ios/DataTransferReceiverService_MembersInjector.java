/*
 * Sets the dataTransferRepository field of an existing DataTransferReceiverService instance.
 * injectMembers pulls a value from the stored Provider and passes it to the static
 * injectDataTransferRepository, which assigns the field directly.
 */
package com.quametia.sync.ios;

import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataTransferReceiverService_MembersInjector implements MembersInjector<DataTransferReceiverService> {
  private final Provider<DataTransferRepository> dataTransferRepositoryProvider;

  public DataTransferReceiverService_MembersInjector(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    this.dataTransferRepositoryProvider = dataTransferRepositoryProvider;
  }

  public static MembersInjector<DataTransferReceiverService> create(
      Provider<DataTransferRepository> dataTransferRepositoryProvider) {
    return new DataTransferReceiverService_MembersInjector(dataTransferRepositoryProvider);
  }

  @Override
  public void injectMembers(DataTransferReceiverService instance) {
    // The Provider is asked once per injectMembers call. Whether two services share one repository
    // depends on what that Provider returns.
    injectDataTransferRepository(instance, dataTransferRepositoryProvider.get());
  }

  public static void injectDataTransferRepository(DataTransferReceiverService instance,
      DataTransferRepository dataTransferRepository) {
    // A direct field write, so the field must be visible from this package, and the value is
    // stored as given, null included.
    instance.dataTransferRepository = dataTransferRepository;
  }
}
