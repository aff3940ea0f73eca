/*
 * Registers FileRestoreVM with Hilt's view-model lookup through two modules keyed by the same
 * class. BindsModule maps that key to the view model so it can be created. KeyModule adds the key
 * to the set that marks which classes are injectable view models.
 */
package com.quametia.sync.ui.wireless.ui.restoreBackup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileRestoreVM_HiltModules {
  private FileRestoreVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileRestoreVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FileRestoreVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileRestoreVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, so the value is a constant.
      return true;
    }
  }
}
