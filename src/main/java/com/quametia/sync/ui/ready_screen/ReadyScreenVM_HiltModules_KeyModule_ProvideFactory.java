/*
 * A stateless Dagger factory supplies the key-set entry for ReadyScreenVM, and both get and
 * provide defer to KeyModule.provide, which returns true.
 */
package com.quametia.sync.ui.ready_screen;

import dagger.internal.Factory;

public final class ReadyScreenVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReadyScreenVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadyScreenVM_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, the shared instance is built on the first create call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReadyScreenVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadyScreenVM_HiltModules_KeyModule_ProvideFactory();
  }
}
