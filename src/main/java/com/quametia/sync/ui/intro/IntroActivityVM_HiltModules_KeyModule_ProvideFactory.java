/*
 * Gives the IntroActivityVM key-set binding a Dagger Factory form. create hands back one shared,
 * lazily created instance, and get forwards to KeyModule.provide each time.
 */
package com.quametia.sync.ui.intro;

import dagger.internal.Factory;

public final class IntroActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroActivityVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IntroActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
