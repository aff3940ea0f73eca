/*
 * Exposes KeyModule's constant flag as a Factory. get and the static provide both call
 * KeyModule.provide, and create always returns one shared instance.
 */
package com.quametia.sync.ui.wireless.ui.restoreBackup;

import dagger.internal.Factory;

public final class FileRestoreVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FileRestoreVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FileRestoreVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the shared instance on first use, and class initialization guards that step
   * across threads.
   */
  private static final class InstanceHolder {
    private static final FileRestoreVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileRestoreVM_HiltModules_KeyModule_ProvideFactory();
  }
}
