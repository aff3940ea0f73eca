/*
 * A stateless Dagger factory supplies the key-set entry for OsSelectionActivityVM, and both get
 * and provide defer to KeyModule.provide, which returns true.
 */
package com.quametia.sync.ui.os_selection;

import dagger.internal.Factory;

public final class OsSelectionActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OsSelectionActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OsSelectionActivityVM_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, the shared instance is built on the first create call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final OsSelectionActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OsSelectionActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
