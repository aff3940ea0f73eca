/*
 * Registers RunTimePermissionActivityVM with Hilt's view model lookup through two Dagger modules:
 * one binds the instance into the ViewModel map, and the other adds its class key to the key set.
 */
package com.quametia.sync.ui.run_time_permission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RunTimePermissionActivityVM_HiltModules {
  private RunTimePermissionActivityVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a plain ViewModel under its class key, so Hilt's view
     * model factory can look it up by class without loading that class early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RunTimePermissionActivityVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RunTimePermissionActivityVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks membership in the key set, and the map key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RunTimePermissionActivityVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
