/*
 * A stateless Dagger factory supplies the key-set entry for RunTimePermissionActivityVM, and both
 * get and provide defer to KeyModule.provide, which always returns true.
 */
package com.quametia.sync.ui.run_time_permission;

import dagger.internal.Factory;

public final class RunTimePermissionActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RunTimePermissionActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RunTimePermissionActivityVM_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, the single shared instance is built on the first create call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final RunTimePermissionActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new RunTimePermissionActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
