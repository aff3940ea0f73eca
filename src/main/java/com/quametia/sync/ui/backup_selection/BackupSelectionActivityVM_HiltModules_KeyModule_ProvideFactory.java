/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry for
 * BackupSelectionActivityVM can be requested like any other binding. The factory holds no state,
 * so one holder-created instance is reused.
 */
package com.quametia.sync.ui.backup_selection;

import dagger.internal.Factory;

public final class BackupSelectionActivityVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupSelectionActivityVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupSelectionActivityVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BackupSelectionActivityVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupSelectionActivityVM_HiltModules_KeyModule_ProvideFactory();
  }
}
