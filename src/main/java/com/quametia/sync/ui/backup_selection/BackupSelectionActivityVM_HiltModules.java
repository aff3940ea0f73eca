/*
 * Registers BackupSelectionActivityVM with Hilt's ViewModel lookup in two parts. BindsModule puts
 * the ViewModel into the ViewModel map. KeyModule adds its class to the key set that marks it as a
 * Hilt ViewModel. Both use the same lazy class key so the two entries line up, and the map stores
 * the class name rather than loading the class.
 */
package com.quametia.sync.ui.backup_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BackupSelectionActivityVM_HiltModules {
  /**
   * The outer class only groups the two modules, so it cannot be instantiated.
   */
  private BackupSelectionActivityVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BackupSelectionActivityVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BackupSelectionActivityVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BackupSelectionActivityVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
