/*
 * Supplies BackupSelectionActivityVM instances through Dagger's Factory interface. The ViewModel
 * takes no constructor arguments, so one shared factory serves every request, and its holder class
 * creates it only on first use.
 */
package com.quametia.sync.ui.backup_selection;

import dagger.internal.Factory;

public final class BackupSelectionActivityVM_Factory implements Factory<BackupSelectionActivityVM> {
  @Override
  public BackupSelectionActivityVM get() {
    // Each call builds a fresh ViewModel, because the factory keeps no instance of its own.
    return newInstance();
  }

  public static BackupSelectionActivityVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupSelectionActivityVM newInstance() {
    return new BackupSelectionActivityVM();
  }

  private static final class InstanceHolder {
    private static final BackupSelectionActivityVM_Factory INSTANCE = new BackupSelectionActivityVM_Factory();
  }
}
