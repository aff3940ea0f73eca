/*
 * Supplies the boolean from KeyModule.provide() as a Dagger factory, shared through one lazily
 * created instance.
 */
package com.quametia.sync.ios.ui.connection;

import dagger.internal.Factory;

public final class ServerConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServerConnectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServerConnectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first call to create(), when the JVM initialises this holder class, which the
     * language makes thread-safe without explicit synchronization.
     */
    private static final ServerConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServerConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
