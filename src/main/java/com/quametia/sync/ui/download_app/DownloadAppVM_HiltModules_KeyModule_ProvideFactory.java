/*
 * Turns the DownloadAppVM key-set method into a Dagger Factory of Boolean. Because it keeps no
 * state, every create call returns the same instance, which the holder class initialises lazily.
 */
package com.quametia.sync.ui.download_app;

import dagger.internal.Factory;

public final class DownloadAppVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadAppVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownloadAppVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DownloadAppVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadAppVM_HiltModules_KeyModule_ProvideFactory();
  }
}
