/*
 * A stateless Dagger factory supplies the key-set entry for LongTransferTimeVM, and both get and
 * provide defer to KeyModule.provide, which returns true.
 */
package com.quametia.sync.ui.long_transfer_time;

import dagger.internal.Factory;

public final class LongTransferTimeVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LongTransferTimeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LongTransferTimeVM_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, the shared instance is built on the first create call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LongTransferTimeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LongTransferTimeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
