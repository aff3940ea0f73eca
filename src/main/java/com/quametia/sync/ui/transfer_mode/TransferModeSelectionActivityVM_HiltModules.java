/*
 * Adds TransferModeSelectionActivityVM to Hilt's view model map with two Dagger modules sharing
 * one class key. KeyModule puts the key into the key set. BindsModule binds the concrete view
 * model as a ViewModel under the same key, so Hilt can resolve it by class.
 */
package com.quametia.sync.ui.transfer_mode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferModeSelectionActivityVM_HiltModules {
  private TransferModeSelectionActivityVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferModeSelectionActivityVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferModeSelectionActivityVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferModeSelectionActivityVM vm);
  }
}
