/*
 * Supplies DefaultDataTransferRepository objects. It takes a KtorServer from its Provider and
 * passes it through the static newInstance to the repository's constructor.
 */
package com.quametia.sync.ios.data;

import com.quametia.sync.ios.KtorServer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultDataTransferRepository_Factory implements Factory<DefaultDataTransferRepository> {
  private final Provider<KtorServer> ktorServerProvider;

  public DefaultDataTransferRepository_Factory(Provider<KtorServer> ktorServerProvider) {
    this.ktorServerProvider = ktorServerProvider;
  }

  @Override
  public DefaultDataTransferRepository get() {
    // A new repository is built on every get. The KtorServer it receives is whatever the Provider
    // returns for that call.
    return newInstance(ktorServerProvider.get());
  }

  public static DefaultDataTransferRepository_Factory create(
      Provider<KtorServer> ktorServerProvider) {
    return new DefaultDataTransferRepository_Factory(ktorServerProvider);
  }

  public static DefaultDataTransferRepository newInstance(KtorServer ktorServer) {
    return new DefaultDataTransferRepository(ktorServer);
  }
}
