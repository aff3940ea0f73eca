/*
 * Produces a DataTransferRepository, the type both ViewModel factories here take, by handing a
 * KtorServer from its provider to ApplicationModule.provideDataTransferRepository.
 */
package com.quametia.sync.module;

import com.quametia.sync.ios.KtorServer;
import com.quametia.sync.ios.data.DataTransferRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataTransferRepositoryFactory implements Factory<DataTransferRepository> {
  private final ApplicationModule module;

  /**
   * Source of the server handed to the module; held as a provider so the server is resolved per
   * call.
   */
  private final Provider<KtorServer> ktorServerProvider;

  public ApplicationModule_ProvideDataTransferRepositoryFactory(ApplicationModule module,
      Provider<KtorServer> ktorServerProvider) {
    this.module = module;
    this.ktorServerProvider = ktorServerProvider;
  }

  @Override
  public DataTransferRepository get() {
    // The KtorServer is requested only when a repository is, so creating this factory builds no
    // KtorServer.
    return provideDataTransferRepository(module, ktorServerProvider.get());
  }

  public static ApplicationModule_ProvideDataTransferRepositoryFactory create(
      ApplicationModule module, Provider<KtorServer> ktorServerProvider) {
    return new ApplicationModule_ProvideDataTransferRepositoryFactory(module, ktorServerProvider);
  }

  public static DataTransferRepository provideDataTransferRepository(ApplicationModule instance,
      KtorServer ktorServer) {
    // Fails fast with NullPointerException if the module's provideDataTransferRepository returns
    // null, rather than passing null on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideDataTransferRepository(ktorServer));
  }
}
