/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the constant true.
 * create() returns one instance, held in a nested class and built on first access.
 */
package com.quametia.sync.ui.splash;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashActivityVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SplashActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
